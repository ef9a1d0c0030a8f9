/*
 * Fills the account-binding views from three variables. Email mode switches the title, the hint,
 * the input type and whether the area code shows; the area supplies the "+code" text; one click
 * listener goes to the verification, bind and back views. Each setter stores its value, sets its
 * own dirty bit (email 0x1, area 0x2, click 0x4) and requests a rebind. executeBindings takes and
 * clears the bits under the lock, computes values only for the groups whose bits are set, and then
 * writes them to the views. Bit 0x8, set by invalidateAll, is part of every group mask, so the
 * first pass writes everything.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

public class FragmentAccountBindingBindingImpl extends FragmentAccountBindingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two views without binding expressions are listed here, in slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_view, 7);
        sViewsWithIds.put(R.id.edit_verification, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccountBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 6 are the views with binding expressions found by tag,
        // and 7 and 8 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order: for example, titleBack is
        // slot 1 and accountView is slot 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on the tagged views; accountView and editVerification were found
        // by id and never carried one.
        this.areaCode.setTag(null);
        this.bindTitle.setTag(null);
        this.btVerification.setTag(null);
        this.btnBind.setTag(null);
        this.editAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is ORed into all three masks (0x9, 0xa, 0xc), so one invalidate rebuilds
                // every view group.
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

    /**
     * Returns false for any unknown id; a value of the wrong type for a known id fails with
     * ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: email, 2: area, 3: click
        if (8 == variableId) {
            setEmail((Boolean) variable);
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

    public void setEmail(@Nullable Boolean Email) {
        this.mEmail = Email;
        synchronized(this) {
            // Bit 0x1 drives the 0x9 group: title, hint, input type and area-code visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setArea(@Nullable com.dalnevik.commons.bean.AreaVo Area) {
        this.mArea = Area;
        synchronized(this) {
            // Bit 0x2 drives only the area-code text through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 drives the listener group through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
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
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a setter that races with this pass
        // sets a new bit and triggers another pass.
        java.lang.Boolean email = mEmail;
        com.dalnevik.commons.bean.AreaVo area = mArea;
        android.view.View.OnClickListener click = mClick;

        // Defaults for groups that are skipped; each local is written to a view only under the
        // same mask that computes it.
        int countryCallingCodeVISIBLEAreaCODE = 0;
        int emailEditInt11emailEditInt0 = 0;
        java.lang.String areaCodeAreagetCodeAndroidStringConcatenationAreaCodeandroidStringStringValueOfareaCodeareaCode = null;
        boolean emailfalse = false;
        java.lang.String emailResourcesGetStringIdloginEmailHintemailResourcesGetStringIdloginAccountHint = null;
        java.lang.String emailResourcesGetStringIdemailemailResourcesGetStringIdmobile = null;
        int emailEditInt3emailEditInt1 = 0;
        java.lang.String bindTitleResourcesGetStringIdbindTitleemailAndroidStringConcatenationBindTitleemail = null;

        // 0x9 means the email bit or the invalidate bit.
        if ((dirtyFlags & 0x9L) != 0) {


                // A null email skips the unboxing, so emailfalse stays false and null behaves
                // exactly like phone mode.
                if (email != null) {
                    // read email
                    emailfalse = androidx.databinding.ViewDataBinding.safeUnbox(email);
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(emailfalse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(emailfalse) {
                        // 0x20 in email mode, 3 otherwise; the base is ORed with 1 below.
                        emailEditInt11emailEditInt0 = 0x20;
                }
                else {
                        emailEditInt11emailEditInt0 = 3;
                }
            }
            // read (email) ? resources.getString(R.string.login_email_hint) : resources.getString(R.string.login_account_hint)
            emailResourcesGetStringIdloginEmailHintemailResourcesGetStringIdloginAccountHint = ((emailfalse) ? (editAccount.getResources().getString(R.string.login_email_hint)) : (editAccount.getResources().getString(R.string.login_account_hint)));
            if((dirtyFlags & 0x9L) != 0) {
                if(emailfalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read (((email) ? (0x20) : (3))) | (1)
            emailEditInt3emailEditInt1 = (((emailEditInt11emailEditInt0))) | (1);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags = emailfalse ? (dirtyFlags | 0x200L) : (dirtyFlags | 0x100L);
            }

            // read (email) ? bindTitle.getResources().getString(R.string.email) : bindTitle.getResources().getString(R.string.mobile)
            emailResourcesGetStringIdemailemailResourcesGetStringIdmobile = ((emailfalse) ? (bindTitle.getResources().getString(R.string.email)) : (bindTitle.getResources().getString(R.string.mobile)));
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags = emailfalse ? (dirtyFlags | 0x20L) : (dirtyFlags | 0x10L);
            }

            if((dirtyFlags & 0x9L) != 0) {
                if(emailfalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Email mode hides the area code with GONE, so it takes no space; phone mode shows
                // it.
                if(emailfalse) {
                    countryCallingCodeVISIBLEAreaCODE = (View.GONE);
                } else {
                    countryCallingCodeVISIBLEAreaCODE = (View.VISIBLE);
                }


                // read (bindTitle.getResources().getString(R.string.bind_title)) + (emailResourcesGetStringIdemailemailResourcesGetStringIdmobile)
                bindTitleResourcesGetStringIdbindTitleemailAndroidStringConcatenationBindTitleemail = (bindTitle.getResources().getString(R.string.bind_title)) + (emailResourcesGetStringIdemailemailResourcesGetStringIdmobile);
        }
        // 0xa means the area bit or the invalidate bit.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null area the code stays null, and Java concatenation then yields
                // "+null".
                if (area != null) {
                    // read area.getCode()
                    areaCodeAreagetCodeAndroidStringConcatenationAreaCodeandroidStringStringValueOfareaCodeareaCode = area.getCode();
                }


                // read "+" + (areaCodeAreagetCodeAndroidStringConcatenationAreaCodeandroidStringStringValueOfareaCodeareaCode)
                areaCodeAreagetCodeAndroidStringConcatenationAreaCodeandroidStringStringValueOfareaCodeareaCode = "+" + (areaCodeAreagetCodeAndroidStringConcatenationAreaCodeandroidStringStringValueOfareaCodeareaCode);
        }
        // batch finished

        if ((dirtyFlags & 0xaL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaCode, areaCodeAreagetCodeAndroidStringConcatenationAreaCodeandroidStringStringValueOfareaCodeareaCode);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                this.areaCode.setVisibility(countryCallingCodeVISIBLEAreaCODE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindTitle, bindTitleResourcesGetStringIdbindTitleemailAndroidStringConcatenationBindTitleemail);
                this.editAccount.setHint(emailResourcesGetStringIdloginEmailHintemailResourcesGetStringIdloginAccountHint);
                // setInputType is applied only when the device's SDK level is at least 3.
                if(getBuildSdkInt() >= 3) {
                    this.editAccount.setInputType(emailEditInt3emailEditInt1);
                }
        }
        // 0xc means the click bit or the invalidate bit; all three views share the one listener.
        if ((dirtyFlags & 0xcL) != 0) {
                this.btVerification.setOnClickListener(click);
                this.btnBind.setOnClickListener(click);
                this.titleBack.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): email
        flag 1 (0x2L): area
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
