/*
 * Connects AddStaffAccountFragment's fields to the views in its inflated layout. Clicks on the
 * region label, the confirm button and the text_title_bank view go to the fragment's onClick
 * through debouncing listeners. The three view fields keep the clicked views so that unbind can
 * remove their listeners. unbind clears the fragment's five view fields, detaches the listeners,
 * and throws if it is called again.
 */
package com.dalnevik.tommy.ui.fragment.me.staff;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class AddStaffAccountFragment_ViewBinding implements Unbinder {
  private AddStaffAccountFragment target;

  private View view7f090023;

  private View view7f090043;

  private View view7f0901a1;

  @UiThread
  public AddStaffAccountFragment_ViewBinding(final AddStaffAccountFragment target, View source) {
    this.target = target;

    View view;
    target.titleBarStaffAdd = Utils.findRequiredViewAsType(source, R.id.title_bar_staff_add, "field 'titleBarStaffAdd'", TitleBar.class);
    // The region label is both a bound field and a click source. It is found once as a plain View,
    // cast to TextView for the field, and kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.area_code, "field 'areaCode' and method 'onClick'");
    target.areaCode = Utils.castView(view, R.id.area_code, "field 'areaCode'", TextView.class);
    view7f090023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f090043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupSelect = Utils.findRequiredViewAsType(source, R.id.group_select, "field 'groupSelect'", RadioGroup.class);
    // text_title_bank has no field in the fragment, so only its click listener is attached and
    // tracked.
    view = Utils.findRequiredView(source, R.id.text_title_bank, "method 'onClick'");
    view7f0901a1 = view;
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
    AddStaffAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    target.titleBarStaffAdd = null;
    target.areaCode = null;
    target.editMobile = null;
    target.btnConfirm = null;
    target.groupSelect = null;

    // Listeners are removed from the kept views so that they no longer hold the fragment after
    // unbinding.
    view7f090023.setOnClickListener(null);
    view7f090023 = null;
    view7f090043.setOnClickListener(null);
    view7f090043 = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
  }
}
