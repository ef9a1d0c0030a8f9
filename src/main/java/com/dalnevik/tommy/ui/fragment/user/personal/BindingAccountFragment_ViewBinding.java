/*
 * Connects BindingAccountFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also attaches click listeners to the back
 * and bind views that forward to the fragment's onClick. unbind reverses this by nulling the
 * fields and detaching the listeners, and it can succeed only once per binder.
 */
package com.dalnevik.tommy.ui.fragment.user.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.user.SignUpVerificationView;

public class BindingAccountFragment_ViewBinding implements Unbinder {
  private BindingAccountFragment target;

  /**
   * Kept so unbind can remove the listener from the title_back view.
   */
  private View view7f0901ad;

  /**
   * Kept so unbind can remove the listener from the btn_bind view.
   */
  private View view7f09003f;

  @UiThread
  public BindingAccountFragment_ViewBinding(final BindingAccountFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.bindTitle = Utils.findRequiredViewAsType(source, R.id.bind_title, "field 'bindTitle'", TextView.class);
    target.areaCode = Utils.findRequiredViewAsType(source, R.id.area_code, "field 'areaCode'", TextView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editVerification = Utils.findRequiredViewAsType(source, R.id.edit_verification, "field 'editVerification'", EditText.class);
    target.signUpVerification = Utils.findRequiredViewAsType(source, R.id.sign_up_verification, "field 'signUpVerification'", SignUpVerificationView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0901ad = view;
    // The debouncing listener drops repeat taps arriving in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    view7f09003f = view;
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
    BindingAccountFragment target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindTitle = null;
    target.areaCode = null;
    target.editAccount = null;
    target.editVerification = null;
    target.signUpVerification = null;

    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f09003f.setOnClickListener(null);
    view7f09003f = null;
  }
}
