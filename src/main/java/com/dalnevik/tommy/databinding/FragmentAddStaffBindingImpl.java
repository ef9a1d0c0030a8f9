/*
 * Binds the add-staff screen's views to three values: a Boolean email switch, an area object and a
 * click listener. Each setter stores its value, sets one bit in mDirtyFlags while holding the
 * object's lock, and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits were set. The email switch picks the account field's hint, its
 * input type and whether the area code shows; the area gives the "+"-prefixed code text; the
 * listener goes to the area code and the confirm button.
 */
package com.dalnevik.tommy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

public class FragmentAddStaffBindingImpl extends FragmentAddStaffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 3 are the
        // area code, account field and confirm button, which are found by binding tag instead, and
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.group_account, 5);
        sViewsWithIds.put(R.id.radio_phone, 6);
        sViewsWithIds.put(R.id.radio_email, 7);
        sViewsWithIds.put(R.id.account_view, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentAddStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count, one more than the highest index used in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[4]
            );
        this.areaCode.setTag(null);
        this.btnConfirm.setTag(null);
        this.editAccount.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, and every mask tested in executeBindings includes it, so a
                // full invalidation refreshes all views from whatever the three fields hold, even
                // null.
                mDirtyFlags = 0x8L;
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
        // Ids 8, 2 and 3 go to the email, area and click setters, and any other id returns false.
        // A value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setEmail((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setArea((com.dalnevik.commons.bean.AreaVo) variable);
        }
        else if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmail(@Nullable java.lang.Boolean Email) {
        this.mEmail = Email;
        // Bit 0x1 is what executeBindings tests through mask 0x9; notifyPropertyChanged then tells
        // listeners registered for id 8.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setArea(@Nullable com.dalnevik.commons.bean.AreaVo Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the constructor passes a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during the
        // bind sets a fresh bit and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean email = mEmail;
        java.lang.String areaCode = null;
        com.dalnevik.commons.bean.AreaVo area = mArea;
        android.view.View.OnClickListener click = mClick;
        int clickEmailGoneEmailViewGoneAndroidStringLoginEmailHintAndroidStringLoginAccountHint = 0;
        java.lang.String editAccountAndroidStringLoginEmailHintEditAccountAndroidStringLoginAccountHint = null;
        int editAccountInputTypeInt32EditAccountInputTypeInt3 = 0;
        boolean emailViewGoneEmailInt81 = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null email leaves the flag false, which selects the phone form: visible area
                // code, account hint and phone input type.
                if (email != null) {
                    // read email
                    emailViewGoneEmailInt81 = androidx.databinding.ViewDataBinding.safeUnbox(email);
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(emailViewGoneEmailInt81) {
                        dirtyFlags |= 0x2a0L;
                }
                else {
                        dirtyFlags |= 0x150L;
                }
            }


                // read email ? @string/login_email_hint : @string/login_account_hint
                editAccountAndroidStringLoginEmailHintEditAccountAndroidStringLoginAccountHint = emailViewGoneEmailInt81 ?
                    editAccount.getResources().getString(R.string.login_email_hint) :
                    editAccount.getResources().getString(R.string.login_account_hint);
            // read email ? email address input : phone input
            editAccountInputTypeInt32EditAccountInputTypeInt3 = emailViewGoneEmailInt81 ? android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS: android.text.InputType.TYPE_CLASS_PHONE | android.text.InputType.TYPE_TEXT_VARIATION_NORMAL;
                // read email ? View.GONE : View.VISIBLE
                clickEmailGoneEmailViewGoneAndroidStringLoginEmailHintAndroidStringLoginAccountHint = emailViewGoneEmailInt81 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Runs when area changed or on full invalidation; an area whose code is "86" gives the
        // text "+86".
        if ((dirtyFlags & 0xaL) != 0) {



                if (area != null) {
                    // read area.code
                    areaCode = area.getCode();
                }


                // read ("+") + (area.code)
                areaCode = "+" + areaCode;
        }
        // Mask 0xc is the click bit plus the full-invalidation bit. One listener serves both
        // views, so it has to tell them apart by the view it receives.
        if ((dirtyFlags & 0xcL) != 0) {

            this.areaCode.setOnClickListener(click);
            this.btnConfirm.setOnClickListener(click);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaCode, areaCode);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.areaCode.setVisibility(clickEmailGoneEmailViewGoneAndroidStringLoginEmailHintAndroidStringLoginAccountHint);
            this.editAccount.setHint(editAccountAndroidStringLoginEmailHintEditAccountAndroidStringLoginAccountHint);
            // The input type is applied only when the build SDK level is at least 3.
            if (getBuildSdkInt() >= 3) {
                this.editAccount.setInputType(editAccountInputTypeInt32EditAccountInputTypeInt3);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
