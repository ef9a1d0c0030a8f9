/*
 * Binds the login fragment's seven view fields and sends clicks from five views to its onClick,
 * then reverses both in unbind. Each lookup fails at bind time if the view is missing from the
 * layout, and unbind nulls the target first so that a second call throws.
 */
package com.dalnevik.tommy.ui.fragment.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * One field for each clickable view, kept so that unbind can remove its listener.
   */
  private View loginAreaCodeView;
  private View checkExamineView;
  private View registeredAccountView;
  private View forgetPasswordView;
  private View btnLoginView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The field name ImageLogo is kept as written, because the error message and the unbind code
    // both use it.
    target.ImageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'ImageLogo'", ImageView.class);
    // login_area_code is bound both as the areaCode field and as a click target, so the view is
    // looked up once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.login_area_code, "field 'areaCode' and method 'onClick'");
    target.areaCode = Utils.castView(view, R.id.login_area_code, "field 'areaCode'", TextView.class);
    loginAreaCodeView = view;
    // Clicks are debounced, so a rapid second tap is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    // check_examine is both the checkExamine CheckBox field and a click source. Its clicks go to
    // onClick as well.
    view = Utils.findRequiredView(source, R.id.check_examine, "field 'checkExamine' and method 'onClick'");
    target.checkExamine = Utils.castView(view, R.id.check_examine, "field 'checkExamine'", CheckBox.class);
    checkExamineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkRemember = Utils.findRequiredViewAsType(source, R.id.check_remember, "field 'checkRemember'", CheckBox.class);
    target.groupSelect = Utils.findRequiredViewAsType(source, R.id.group_select, "field 'groupSelect'", RadioGroup.class);
    // registered_account, forget_password and btn_login only handle clicks and are not stored on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.registered_account, "method 'onClick'");
    registeredAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onClick'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Guards against unbinding twice, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ImageLogo = null;
    target.areaCode = null;
    target.editAccount = null;
    target.editPassword = null;
    target.checkExamine = null;
    target.checkRemember = null;
    target.groupSelect = null;

    // Clearing the listeners drops their hold on the fragment, and nulling the fields releases the
    // views.
    loginAreaCodeView.setOnClickListener(null);
    loginAreaCodeView = null;
    checkExamineView.setOnClickListener(null);
    checkExamineView = null;
    registeredAccountView.setOnClickListener(null);
    registeredAccountView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
