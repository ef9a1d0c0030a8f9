/*
 * Fills the five view fields of ChangePasswordFragment from the inflated layout and clears them
 * again in unbind. It attaches no click listeners, so the fragment sets its own in init.
 */
package com.dalnevik.tommy.ui.fragment.user.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  @UiThread
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, naming the field in
    // the message.
    target.editOriginalPassword = Utils.findRequiredViewAsType(source, R.id.edit_original_password, "field 'editOriginalPassword'", EditText.class);
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_password, "field 'titleBar'", TitleBar.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // unbind can run only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOriginalPassword = null;
    target.editNewPassword = null;
    target.editConfirmPassword = null;
    target.titleBar = null;
    target.btnComplete = null;
  }
}
