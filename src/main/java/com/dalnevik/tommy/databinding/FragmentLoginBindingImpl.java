/*
 * Maps the login screen's four bindable values onto its views. Each setter stores its value, ORs
 * its own dirty bit under the lock, notifies property callbacks and requests a rebind.
 * executeBindings takes and clears the bits once, then runs four independent branches, each
 * guarded by a mask of the inputs it reads plus the everything bit. Changing one value therefore
 * redraws only what depends on it. The constructor maps twelve views, sets the two link tags and
 * calls invalidateAll, so every branch runs on the first pass with null values treated as false.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

/**
 * Dirty bits: 0x1 is password, 0x2 is area, 0x4 is click, 0x8 is email and 0x10 is everything.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are the views with expressions, found through their binding_N tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Four id-only views fill slots 8 to 11: the phone/email group, its two buttons and the
        // remember box.
        sViewsWithIds.put(R.id.group_select, 8);
        sViewsWithIds.put(R.id.radio_phone, 9);
        sViewsWithIds.put(R.id.radio_email, 10);
        sViewsWithIds.put(R.id.check_remember, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 to 7 are the views with expressions and 8 to 11 are the
        // id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters, for example checkRemember comes
        // from slot 11 and loginAreaCode from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.btnLogin.setTag(null);
        this.checkExamine.setTag(null);
        this.editAccount.setTag(null);
        this.editPassword.setTag(null);
        // The links carry the strings "false" and "true", not booleans, so a handler has to
        // compare or parse the text.
        this.forgetPassword.setTag("false");
        this.loginAreaCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registeredAccount.setTag("true");
        setRootTag(root);
        // The everything bit set here leads all four branches to run, with every value still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all four masks, so the first pass sets the listeners, the account
                // field, the area label and the password field.
                mDirtyFlags = 0x10L;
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
        // Four ids map to the four setters, and each id is distinct. Any other id returns false,
        // and a value of the wrong type fails at the cast.
        if (21 == variableId) {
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setPassword(@Nullable java.lang.Boolean Password) {
        this.mPassword = Password;
        synchronized(this) {
            // Only the 0x11 branch reads this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setArea(@Nullable com.dalnevik.commons.bean.AreaVo Area) {
        this.mArea = Area;
        synchronized(this) {
            // Only the 0x1a branch reads this bit, since the area shows only in the label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only the 0x14 listener branch reads this bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setEmail(@Nullable java.lang.Boolean Email) {
        this.mEmail = Email;
        synchronized(this) {
            // Bit 0x8 is in two masks, 0x18 and 0x1a, so an email change updates the account field
            // and the label together.
            mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            // Clearing before any view work means a setter called during this pass schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean password = mPassword;
        com.dalnevik.commons.bean.AreaVo area = mArea;
        android.view.View.OnClickListener click = mClick;
        java.lang.Boolean email = mEmail;

        // 0x14 is click (0x4) or everything (0x10); a null click leaves all five views with no
        // handler.
        if ((dirtyFlags & 0x14L) != 0) {
            this.btnLogin.setOnClickListener(click);
            this.checkExamine.setOnClickListener(click);
            this.forgetPassword.setOnClickListener(click);
            this.loginAreaCode.setOnClickListener(click);
            this.registeredAccount.setOnClickListener(click);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox maps null to false. True gives text input with the email variation and the
            // email hint; false or null gives phone input and the account hint.
            boolean emailValue = androidx.databinding.ViewDataBinding.safeUnbox(email);
            // An e-mail address in email mode, otherwise a phone number.
            this.editAccount.setInputType(emailValue
                    ? android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    : android.text.InputType.TYPE_CLASS_PHONE);
            this.editAccount.setHint(emailValue
                    ? this.editAccount.getResources().getString(R.string.login_email_hint)
                    : this.editAccount.getResources().getString(R.string.login_account_hint));
        }

        // 0x1a is area (0x2), email (0x8) or everything (0x10). The label reads both values, so a
        // change to either one recomputes it.
        if ((dirtyFlags & 0x1aL) != 0) {
            // The email label replaces the calling code in email mode, e.g. code 86 gives "+86" otherwise.
            java.lang.String areaCodeText = androidx.databinding.ViewDataBinding.safeUnbox(email)
                    ? this.loginAreaCode.getResources().getString(R.string.email)
                    : "+" + (area != null ? area.getCode() : null);
            // The adapter leaves the view alone when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginAreaCode, areaCodeText);
        }

        // 0x11 is password (0x1) or everything (0x10). For example, true gives TYPE_CLASS_TEXT
        // with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, while false or null gives
        // TYPE_TEXT_VARIATION_PASSWORD.
        if ((dirtyFlags & 0x11L) != 0) {
            // The check box shows the password as plain text.
            this.editPassword.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                    | (androidx.databinding.ViewDataBinding.safeUnbox(password)
                    ? android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD));
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): area
        flag 2 (0x4L): click
        flag 3 (0x8L): email
        flag 4 (0x10L): null
    flag mapping end*/
}
