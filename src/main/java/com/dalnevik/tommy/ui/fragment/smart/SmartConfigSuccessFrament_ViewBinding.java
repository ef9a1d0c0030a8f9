/*
 * Binds the fragment's six view fields and routes clicks on three views to its single onClick,
 * then clears all of it in unbind.
 */
package com.dalnevik.tommy.ui.fragment.smart;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class SmartConfigSuccessFrament_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so a null value marks a binding that has already
   * been released.
   */
  private SmartConfigSuccessFrament target;

  /**
   * The click targets are kept so that unbind can detach their listeners.
   */
  private View editGroupView;
  private View clickCreateGroupView;
  private View btnSaveView;

  @UiThread
  public SmartConfigSuccessFrament_ViewBinding(final SmartConfigSuccessFrament target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and its
    // message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.groupRecyler = Utils.findRequiredViewAsType(source, R.id.group_recyler, "field 'groupRecyler'", RecyclerView.class);
    target.groupProperty = Utils.findRequiredViewAsType(source, R.id.group_property, "field 'groupProperty'", RadioGroup.class);
    target.groupView = Utils.findRequiredView(source, R.id.group_view, "field 'groupView'");
    // edit_group is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.edit_group, "field 'editGroup' and method 'onClick'");
    target.editGroup = Utils.castView(view, R.id.edit_group, "field 'editGroup'", EditText.class);
    editGroupView = view;
    // A debouncing listener drops a click that arrives too soon after the previous one, and then
    // forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_create_group, "method 'onClick'");
    clickCreateGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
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
    SmartConfigSuccessFrament target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.groupRecyler = null;
    target.groupProperty = null;
    target.groupView = null;
    target.editGroup = null;
    target.editNickname = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners that
    // reference the old target.
    editGroupView.setOnClickListener(null);
    editGroupView = null;
    clickCreateGroupView.setOnClickListener(null);
    clickCreateGroupView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
