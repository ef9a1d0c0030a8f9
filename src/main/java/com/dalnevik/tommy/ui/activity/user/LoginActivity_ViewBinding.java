/*
 * Looks up welcome_view and image_logo in a source view, which is the window's decor view by
 * default, and stores them in the LoginActivity's fields; a missing view or a wrong type fails
 * there through Utils.
 */
package com.dalnevik.tommy.ui.activity.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.welcomeView = Utils.findRequiredView(source, R.id.welcome_view, "field 'welcomeView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is cleared on the first unbind, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeView = null;
    target.imageView = null;
  }
}
