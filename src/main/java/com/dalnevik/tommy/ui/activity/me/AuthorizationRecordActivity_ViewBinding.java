/*
 * Binds the activity's three view fields by id and clears them again on unbind; the one-argument
 * constructor searches the window's decor view, the two-argument one any given root view.
 */
package com.dalnevik.tommy.ui.activity.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class AuthorizationRecordActivity_ViewBinding implements Unbinder {
  private AuthorizationRecordActivity target;

  @UiThread
  public AuthorizationRecordActivity_ViewBinding(AuthorizationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationRecordActivity_ViewBinding(AuthorizationRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type, and the
    // message names the field.
    target.authorizationTitleBar = Utils.findRequiredViewAsType(source, R.id.authorization_title_bar, "field 'authorizationTitleBar'", TitleBar.class);
    target.authorizationTabLayout = Utils.findRequiredViewAsType(source, R.id.authorization_tab_layout, "field 'authorizationTabLayout'", TabLayout.class);
    target.authorizationViewPager = Utils.findRequiredViewAsType(source, R.id.authorization_view_pager, "field 'authorizationViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationRecordActivity target = this.target;
    // Setting target to null first makes a second unbind call fail instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorizationTitleBar = null;
    target.authorizationTabLayout = null;
    target.authorizationViewPager = null;
  }
}
