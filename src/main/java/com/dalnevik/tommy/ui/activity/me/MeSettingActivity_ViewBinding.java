/*
 * Connects the settings screen to its layout: five view fields are looked up by id, and four views
 * get click listeners that forward to the activity's onClick. The clickable views are kept so
 * unbind can detach each listener and drop the references; unbind must run only once, as a second
 * call throws.
 */
package com.dalnevik.tommy.ui.activity.me;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.me.MeText;

public class MeSettingActivity_ViewBinding implements Unbinder {
  private MeSettingActivity target;

  /**
   * These four references exist so unbind can remove the listeners; the two radio buttons have no
   * field in the activity.
   */
  private View mtClearView;

  private View tvLogoutView;

  private View radioChineseView;

  private View radioEnglishView;

  @UiThread
  public MeSettingActivity_ViewBinding(MeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeSettingActivity_ViewBinding(final MeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarSetting = Utils.findRequiredViewAsType(source, R.id.title_bar_setting, "field 'titleBarSetting'", TitleBar.class);
    // The view is found once, then cast into the field and given the listener; the error text
    // names both the field and the method if the id is missing.
    view = Utils.findRequiredView(source, R.id.mt_clear, "field 'mtClear' and method 'onClick'");
    target.mtClear = Utils.castView(view, R.id.mt_clear, "field 'mtClear'", MeText.class);
    mtClearView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mtVersion = Utils.findRequiredViewAsType(source, R.id.mt_version, "field 'mtVersion'", MeText.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupLanguage = Utils.findRequiredViewAsType(source, R.id.group_language, "field 'groupLanguage'", RadioGroup.class);
    // Both radio buttons go to the same onClick, which tells them apart by view id to pick the
    // language.
    view = Utils.findRequiredView(source, R.id.radio_chinese, "method 'onClick'");
    radioChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_english, "method 'onClick'");
    radioEnglishView = view;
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
    MeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarSetting = null;
    target.mtClear = null;
    target.mtVersion = null;
    target.tvLogout = null;
    target.groupLanguage = null;

    // Removing the listeners stops the views calling back into an activity that is finished.
    mtClearView.setOnClickListener(null);
    mtClearView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    radioChineseView.setOnClickListener(null);
    radioChineseView = null;
    radioEnglishView.setOnClickListener(null);
    radioEnglishView = null;
  }
}
