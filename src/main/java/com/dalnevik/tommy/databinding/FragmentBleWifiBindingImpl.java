/*
 * Maps two variables onto the Wi-Fi setup layout: the password flag sets the password field's
 * input type, and a single click listener goes to both the network button and the checkbox. The
 * setters record a dirty bit and request a rebind; executeBindings reads and clears the bits under
 * the lock and touches only the affected views. Bit 0x4 means a full refresh and is set by the
 * constructor.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

public class FragmentBleWifiBindingImpl extends FragmentBleWifiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 4–7; slots 1–3 are the views with bound expressions, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.iv_routers, 5);
        sViewsWithIds.put(R.id.device_tips, 6);
        sViewsWithIds.put(R.id.current_wifi, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentBleWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBleWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[4]
            );
        // The tags of the three bound views are cleared after mapping.
        this.btnDistributionNetwork.setTag(null);
        this.checkExamine.setTag(null);
        this.etWifiPassword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 21 and 3 match the notifyPropertyChanged calls in the setters; any other id returns
        // false.
        if (21 == variableId) {
            setPassword((Boolean) variable);
        }
        else if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPassword(@Nullable Boolean Password) {
        this.mPassword = Password;
        synchronized(this) {
            // Bit 0x1 marks the password flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 marks the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock, so a bit set by a concurrent setter survives for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean password = mPassword;
        android.view.View.OnClickListener click = mClick;
        int passwordInputType = 0;

        // 0x5 means password or full refresh. For example, setClick alone gives 0x2, which skips
        // this block and leaves the input type untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null flag unboxes to false, which gives 129 below.
            boolean passwordValue = ViewDataBinding.safeUnbox(password);
            if(passwordValue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // True gives 0x90|1 = 145. False or null gives 0x80|1 = 129.
            passwordInputType = ((passwordValue) ? (0x90) : (0x80)) | 1;
        }
        // 0x6 means click or full refresh; both views share one listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnDistributionNetwork.setOnClickListener(click);
            this.checkExamine.setOnClickListener(click);
        }
        // Uses the value computed in the 0x5 block, so both checks need the same mask; it is
        // skipped on builds below SDK 3.
        if ((dirtyFlags & 0x5L) != 0 && getBuildSdkInt() >= 3) {
            this.etWifiPassword.setInputType(passwordInputType);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every bit is set at first; invalidateAll in the constructor reduces it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
