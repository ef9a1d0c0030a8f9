/*
 * Binds five variables of the change-password screen (email, password, area, click and sign) to
 * its views. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits, and it updates only the views whose inputs
 * changed. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 belong to email, password, area, click and sign, and
 * 0x20 is the full refresh set by invalidateAll. Email switches the account field and the
 * area-code label between two modes, password sets the password field's input type, and sign picks
 * the password hint.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.tommy.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views that carry only an id fixed slots 7 to 14 in the array that mapBindings
        // fills; slots 0 to 6 hold the root and the views this class writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.group_select, 8);
        sViewsWithIds.put(R.id.radio_phone, 9);
        sViewsWithIds.put(R.id.radio_email, 10);
        sViewsWithIds.put(R.id.account_view, 11);
        sViewsWithIds.put(R.id.code_view, 12);
        sViewsWithIds.put(R.id.edit_verification, 13);
        sViewsWithIds.put(R.id.user_agreement, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1L;
    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 must cover the highest slot used here, 14, and each cast in the
        // private constructor relies on its slot holding that view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never reports a
        // change; the views follow in the order the base constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        // Resets the tags of the views this class writes to, then setRootTag marks the root with
        // this binding.
        this.btVerification.setTag(null);
        this.btnSubmit.setTag(null);
        this.checkExamine.setTag(null);
        this.editAccount.setTag(null);
        this.editPassword.setTag(null);
        this.loginAreaCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass set every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, since 0x20 alone passes every mask that
                // executeBindings tests on the pending bits.
                mDirtyFlags = 0x20L;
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
        // Returns false for an id not listed, so a caller can tell the variable does not belong to
        // this layout; a value of the wrong type for a listed id fails at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setEmail((Boolean) variable);
        }
        else if (21 == variableId) {
            setPassword((Boolean) variable);
        }
        else if (2 == variableId) {
            setArea((com.dalnevik.commons.bean.AreaVo) variable);
        }
        else if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setSign((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmail(@Nullable Boolean Email) {
        // Each setter follows the same steps: store the value, set its own bit under the lock that
        // executeBindings also takes, notify listeners with the variable's id, and schedule a
        // rebind.
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable Boolean Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setArea(@Nullable com.dalnevik.commons.bean.AreaVo Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSign(@Nullable Boolean Sign) {
        this.mSign = Sign;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean email = mEmail;
        java.lang.String areaStringCode = null;
        boolean emailGetValue = false;
        java.lang.Boolean password = mPassword;
        java.lang.CharSequence edit2Hint = null;
        int edit2InputType = 0;
        int edit2InputTypeEditAndroidInte = 0;
        com.dalnevik.commons.bean.AreaVo area = mArea;
        java.lang.CharSequence loginAreaCodeAndroidString = null;
        android.view.View.OnClickListener click = mClick;
        java.lang.CharSequence edit1HintLoginAre = null;
        boolean passwordGetValue = false;
        java.lang.Boolean sign = mSign;
        int editAccountAndroidInputTypeValue = 0;
        int editAccounttestInt = 0;

        // Email and area both feed the area-code label, so this block runs when either of them
        // changed; a null email counts as false.
        if ((dirtyFlags & 0x25L) != 0) {



                if (email != null) {
                    // read email.booleanValue()
                    emailGetValue = email.booleanValue();
                }
            // The bits from 0x100 upward only record which branch of a test was taken. Of them,
            // only 0x1000 (email false) is read again, further down.
            if((dirtyFlags & 0x21L) != 0) {
                if(emailGetValue) {
                        dirtyFlags |= 0xa00L;
                }
                else {
                        dirtyFlags |= 0x500L;
                }
            }
            if((dirtyFlags & 0x25L) != 0) {
                if(emailGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // Worked values: email true gives 32 | 1 = 33, and email false or null gives 3 | 1
                // = 3.
                if(emailGetValue) {
                    editAccounttestInt = 32;
                }
                else {
                    editAccounttestInt = 3;
                }


                // read email ? 32 : 3
                editAccountAndroidInputTypeValue = (editAccounttestInt) | (1);
            // The account hint depends only on email, so a change to area alone leaves the hint
            // unchanged.
            if((dirtyFlags & 0x21L) != 0) {
                if(emailGetValue) {
                        edit1HintLoginAre = editAccount.getResources().getString(R.string.login_email_hint);
                }
                else {
                        edit1HintLoginAre = editAccount.getResources().getString(R.string.login_account_hint);
                }
            }
        }
        // A null password counts as false.
        if ((dirtyFlags & 0x22L) != 0) {



                if (password != null) {
                    // read password.booleanValue()
                    passwordGetValue = password.booleanValue();
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(passwordGetValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // Worked values: password true gives 32 | 128 = 160, and false or null gives 1 |
                // 128 = 129.
                if(passwordGetValue) {
                    edit2InputType = 32;
                }
                else {
                    edit2InputType = 1;
                }


                // read password ? 32 : 1
                edit2InputTypeEditAndroidInte = (edit2InputType) | (128);
        }
        // The password field's hint comes from sign, not from password: sign true selects
        // login_password_hint, and false or null selects login_reset_password_hint.
        if ((dirtyFlags & 0x30L) != 0) {



                boolean signGetValue = false;
                if (sign != null) {
                    // read sign.booleanValue()
                    signGetValue = sign.booleanValue();
                }
            if((dirtyFlags & 0x30L) != 0) {
                if(signGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if(signGetValue) {
                    edit2Hint = editPassword.getResources().getString(R.string.login_password_hint);
                }
                else {
                    edit2Hint = editPassword.getResources().getString(R.string.login_reset_password_hint);
                }
        }
        // Built only when email was false, because bit 0x1000 is set only on that branch above; an
        // area whose code is 86 gives "+86".
        if ((dirtyFlags & 0x1000L) != 0) {



                // read ("+") + (area.code)
                areaStringCode = ("+") + (area != null ? area.getCode() : null);
        }
        // In email mode the label shows the email string resource instead of the area code.
        if ((dirtyFlags & 0x25L) != 0) {
                if(emailGetValue) {
                        loginAreaCodeAndroidString = loginAreaCode.getResources().getString(R.string.email);
                }
                else {
                        loginAreaCodeAndroidString = areaStringCode;
                }
        }
        // batch finished

        if ((dirtyFlags & 0x28L) != 0) {

            // One listener handles clicks on the verification button, submit button, check box and
            // area-code label; a null click removes it from all four.
            this.btVerification.setOnClickListener(click);
            this.btnSubmit.setOnClickListener(click);
            this.checkExamine.setOnClickListener(click);
            this.loginAreaCode.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The account input type is computed under the wider 0x25 mask but is applied only
            // here, under 0x21, together with the hint, so a change to area alone does not reapply
            // it.
            this.editAccount.setHint(edit1HintLoginAre);
            // setInputType is skipped when the SDK level is below 3.
            if (getBuildSdkInt() >= 3) {
                this.editAccount.setInputType(editAccountAndroidInputTypeValue);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.editPassword.setHint(edit2Hint);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            if (getBuildSdkInt() >= 3) {
                this.editPassword.setInputType(edit2InputTypeEditAndroidInte);
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The data binding adapter is used here rather than setText directly, and it skips the
            // call when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginAreaCode, loginAreaCodeAndroidString);
        }
    }
}
