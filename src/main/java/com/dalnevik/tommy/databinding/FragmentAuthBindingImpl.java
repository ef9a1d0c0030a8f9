/*
 * Turns three variables into view state for the authentication layout. The email flag chooses both
 * the area-code label text and the input type of the mobile field, the area supplies the "+code"
 * text shown when email is off, and a single click listener is shared by the label and the
 * completion button. Each setter stores its value, sets one dirty bit and requests a rebind;
 * executeBindings then reads and clears the bits under the lock and updates only the views whose
 * inputs changed. Bit 0x8 stands for a full refresh and is set by the constructor through
 * invalidateAll.
 */
package com.dalnevik.tommy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.R;

public class FragmentAuthBindingImpl extends FragmentAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4–8 hold views reached only by id; slots 1–3 hold the views with bound
        // expressions, and slot 0 holds the root.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.group_select, 5);
        sViewsWithIds.put(R.id.radio_telephone, 6);
        sViewsWithIds.put(R.id.radio_email, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, three bound views and five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[4]
            );
        // The tags of the three bound views are cleared once mapping has used them.
        this.areaCode.setTag(null);
        this.btnComplete.setTag(null);
        this.editMobile.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply all three variables even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Ids 8, 2 and 3 match the ids that setEmail, setArea and setClick pass to
        // notifyPropertyChanged; any other id leaves the state unchanged and returns false.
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
            // Bit 0x1 marks the email flag; the lock keeps this update atomic with the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setArea(@Nullable com.dalnevik.commons.bean.AreaVo Area) {
        this.mArea = Area;
        synchronized(this) {
            // Bit 0x2 marks the area; it reaches the views only through the 0xb mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 marks the click listener and is picked up by the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and then reset, so a setter that runs during the update sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean email = mEmail;
        com.dalnevik.commons.bean.AreaVo area = mArea;
        android.view.View.OnClickListener click = mClick;
        java.lang.String preAreaCode = null;
        java.lang.String areaCodeText = null;
        boolean emailSelected = false;
        int editMobileInputType = 0;

        // 0xb means email, area or full refresh. For example, setArea alone gives 0x2, which
        // passes here and recomputes the label but not the input type.
        if ((dirtyFlags & 0xbL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset email flag counts as not
            // selected.
            emailSelected = ViewDataBinding.safeUnbox(email);
            if(emailSelected) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // 0x9 means email or full refresh; only these change the input type.
            if((dirtyFlags & 0x9L) != 0) {
                if(emailSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // email address text when email is selected, phone number otherwise
                editMobileInputType = ((emailSelected) ? (32) : (3)) | 1;
            }
        }
        // Bit 0x10 is set above only when email is not selected, so the "+code" string is built
        // only when it will be shown.
        if ((dirtyFlags & 0x10L) != 0) {
            // For example, an area whose getCode() returns 86 gives "+86".
            preAreaCode = "+" + (area != null ? area.getCode() : null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With email selected the label shows the R.string.email resource; otherwise it shows
            // the "+code" text.
            areaCodeText = emailSelected ? this.areaCode.getResources().getString(R.string.email) : preAreaCode;
        }
        // 0xc means click or full refresh; both views get the same listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.areaCode.setOnClickListener(click);
            this.btnComplete.setOnClickListener(click);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaCode, areaCodeText);
        }
        // Runs only when the email flag or a full refresh is pending, and is skipped on builds
        // below SDK 3.
        if ((dirtyFlags & 0x9L) != 0 && getBuildSdkInt() >= 3) {
            this.editMobile.setInputType(editMobileInputType);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
