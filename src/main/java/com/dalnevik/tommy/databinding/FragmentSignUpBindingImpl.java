/*
 * Applies the five sign-up values to the views in batches. Each setter stores its value, sets its
 * own dirty bit, notifies property listeners and requests a rebind; executeBindings later runs
 * only the view updates whose inputs changed. The constructor maps the tree into a 14-slot array,
 * passes the slots to the base, clears the binding tags and calls invalidateAll, so the first pass
 * sets every view. Some groups share inputs: the area label depends on both area and email, so a
 * change to either one rebuilds it. mDirtyFlags is the only shared state and is always touched
 * under the object's lock.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

/**
 * Dirty bits: 0x1 is sign, 0x2 is password, 0x4 is area, 0x8 is click, 0x10 is email and 0x20 is everything.
 */
public class FragmentSignUpBindingImpl extends FragmentSignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without expressions are found by id and placed after the tagged ones, at slots 10 to
     * 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 are the views with expressions, found through their binding_N tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_select, 10);
        sViewsWithIds.put(R.id.radio_phone, 11);
        sViewsWithIds.put(R.id.radio_email, 12);
        sViewsWithIds.put(R.id.edit_verification, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, nine tagged views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Once the views are mapped, their binding_N marker tags are cleared.
        this.btVerification.setTag(null);
        this.btnSubmit.setTag(null);
        this.checkExamine.setTag(null);
        this.editAccount.setTag(null);
        this.editPassword.setTag(null);
        this.loginAreaCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signUpTitle.setTag(null);
        this.titleBack.setTag(null);
        this.userAgreement.setTag(null);
        // Keeps this binding on the root, so bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x20 bit alone matches every mask in executeBindings, so one pass redoes all
                // groups.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones starting value, before the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged: 23 for sign, 21 for
        // password, 2 for area, 3 for click and 8 for email.
        if (23 == variableId) {
            setSign((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setPassword((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setArea((com.dalnevik.commons.bean.AreaVo) variable);
        }
        else if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setEmail((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids leave every field untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify,
     * then schedule the pass. Because the bit is set before the pass is scheduled, that pass picks
     * it up.
     */
    public void setSign(@Nullable java.lang.Boolean Sign) {
        this.mSign = Sign;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setPassword(@Nullable java.lang.Boolean Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setArea(@Nullable com.dalnevik.commons.bean.AreaVo Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setEmail(@Nullable java.lang.Boolean Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setter running during the pass marks
            // a new bit, and the next pass handles it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean sign = mSign;
        java.lang.Boolean password = mPassword;
        com.dalnevik.commons.bean.AreaVo area = mArea;
        android.view.View.OnClickListener click = mClick;
        java.lang.Boolean email = mEmail;

        // 0x28 is click or everything; the same listener, possibly null, goes to all five views.
        if ((dirtyFlags & 0x28L) != 0) {
            this.btVerification.setOnClickListener(click);
            this.btnSubmit.setOnClickListener(click);
            this.checkExamine.setOnClickListener(click);
            this.loginAreaCode.setOnClickListener(click);
            this.titleBack.setOnClickListener(click);
        }

        // 0x30 is email or everything. For example, flags of 0x10 after setEmail(true) run this
        // block and the area block, but no other.
        if ((dirtyFlags & 0x30L) != 0) {
            // safeUnbox maps a null email to false, so the default is phone mode.
            boolean emailValue = androidx.databinding.ViewDataBinding.safeUnbox(email);
            // An e-mail address in email mode, otherwise a phone number.
            this.editAccount.setInputType(emailValue
                    ? android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    : android.text.InputType.TYPE_CLASS_PHONE);
            // The hint follows the same choice as the input type.
            this.editAccount.setHint(emailValue
                    ? this.editAccount.getResources().getString(R.string.login_email_hint)
                    : this.editAccount.getResources().getString(R.string.login_account_hint));
            // The selected tab follows the mode; its change listener keeps the fragment's flag in step.
            this.groupSelect.check(emailValue ? R.id.radio_email : R.id.radio_phone);
        }

        // 0x34 is area, email or everything, because the label depends on both values.
        if ((dirtyFlags & 0x34L) != 0) {
            // The email label replaces the calling code in email mode, e.g. code 86 gives "+86" otherwise.
            java.lang.String areaCodeText = androidx.databinding.ViewDataBinding.safeUnbox(email)
                    ? this.loginAreaCode.getResources().getString(R.string.email)
                    : "+" + (area != null ? area.getCode() : null);
            // Sets the text through the adapter, which skips the update when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginAreaCode, areaCodeText);
        }

        // 0x22 is password or everything. For example, setPassword(true) gives flags of 0x2, and
        // only this block runs.
        if ((dirtyFlags & 0x22L) != 0) {
            // The check box shows the password as plain text.
            this.editPassword.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                    | (androidx.databinding.ViewDataBinding.safeUnbox(password)
                    ? android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD));
        }

        // 0x21 is sign or everything; the one flag sets four views together.
        if ((dirtyFlags & 0x21L) != 0) {
            // A null sign reads as false, which gives the password-recovery texts.
            boolean signValue = androidx.databinding.ViewDataBinding.safeUnbox(sign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpTitle, signValue
                    ? this.signUpTitle.getResources().getString(R.string.sign_up)
                    : this.signUpTitle.getResources().getString(R.string.password_recovery));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, signValue
                    ? this.btnSubmit.getResources().getString(R.string.sign_up)
                    : this.btnSubmit.getResources().getString(R.string.confirm));
            this.editPassword.setHint(signValue
                    ? this.editPassword.getResources().getString(R.string.login_password_hint)
                    : this.editPassword.getResources().getString(R.string.login_reset_password_hint));
            // GONE rather than INVISIBLE, so the agreement takes no space in reset mode.
            this.userAgreement.setVisibility(signValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sign
        flag 1 (0x2L): password
        flag 2 (0x4L): area
        flag 3 (0x8L): click
        flag 4 (0x10L): email
        flag 5 (0x20L): null
    flag mapping end*/
}
