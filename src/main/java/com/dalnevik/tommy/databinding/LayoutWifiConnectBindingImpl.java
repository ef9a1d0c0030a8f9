/*
 * Concrete binding for the Wi-Fi provisioning layout. It maps the tree into seven slots, passes
 * the views to the parent in constructor order, and schedules a full rebind. setClick and
 * setPassword each store their value, OR their own bit under the lock, notify and request a
 * rebind. executeBindings takes a snapshot of the bits, clears them, and updates only the listener
 * group, the input-type group, or both.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.tommy.R;

/**
 * The password field, the toggle and the button are tagged at 1 to 3; the rest are found
 * by id. Bit 0x1 is click, 0x2 password, 0x4 a full rebind.
 */
public class LayoutWifiConnectBindingImpl extends LayoutWifiConnectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 4 to 6. These numbers must match the casts of bindings[4] to
        // bindings[6] passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_device_mode, 4);
        sViewsWithIds.put(R.id.device_tips, 5);
        sViewsWithIds.put(R.id.current_wifi, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutWifiConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, the tagged views at 1 to 3, and the views mapped by id at 4 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutWifiConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, bindings[3] is the button and goes
        // first, while bindings[1] is the password field and goes fifth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the lookup tags once mapBindings has used them.
        this.btnDistributionNetwork.setTag(null);
        this.checkExamine.setTag(null);
        this.etWifiPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves bit 0x4 set. Both masks include it, so the first pass wires the listeners
        // and sets the input type with the password hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit covers any pending bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 21 are the ids the two setters pass to notifyPropertyChanged. Any other id returns
        // false.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setPassword((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable java.lang.Boolean Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under one lock, so a setter that races with this pass triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.Boolean password = mPassword;
        int passwordInputType = 0;

        // 0x5 is the click bit 0x1 plus the full rebind 0x4. The button and the toggle share one
        // listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnDistributionNetwork.setOnClickListener(click);
            this.checkExamine.setOnClickListener(click);
        }

        // 0x6 is the password bit 0x2 plus 0x4. For example, true gives the visible variation, and
        // null or false give the hidden one.
        if ((dirtyFlags & 0x6L) != 0) {
            // TYPE_CLASS_TEXT with the visible or the hidden password variation.
            passwordInputType = androidx.databinding.ViewDataBinding.safeUnbox(password)
                    ? (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    : (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // The selection is set after the type change, placing the cursor after the last
            // character. An empty field gives position 0.
            this.etWifiPassword.setInputType(passwordInputType);
            this.etWifiPassword.setSelection(this.etWifiPassword.getText().length());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): password
        flag 2 (0x4L): null
    flag mapping end*/
}
