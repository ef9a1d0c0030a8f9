/*
 * Binds AddTimerFrament's nine view fields to the views with matching ids inside source; no click
 * listeners are set here. unbind clears each field and throws if the bindings were already
 * cleared, so it can succeed only once per binding.
 */
package com.dalnevik.tommy.ui.fragment.device.timer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.device.TimerHourView;
import com.dalnevik.tommy.weight.view.ruler.RulerView;
import com.dalnevik.tommy.weight.view.wheel.WheelView;

public class AddTimerFrament_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as cleared.
   */
  private AddTimerFrament target;

  @UiThread
  public AddTimerFrament_ViewBinding(AddTimerFrament target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or holds a view of another type, so the layout
    // must contain every one of these views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.timerName = Utils.findRequiredViewAsType(source, R.id.timer_name, "field 'timerName'", EditText.class);
    target.runningRulerText = Utils.findRequiredViewAsType(source, R.id.running_ruler_text, "field 'runningRulerText'", TextView.class);
    target.pauseRulerText = Utils.findRequiredViewAsType(source, R.id.pause_text, "field 'pauseRulerText'", TextView.class);
    target.runningRuler = Utils.findRequiredViewAsType(source, R.id.running_ruler, "field 'runningRuler'", RulerView.class);
    target.pauseRuler = Utils.findRequiredViewAsType(source, R.id.pause_ruler, "field 'pauseRuler'", RulerView.class);
    target.wheelWeek = Utils.findRequiredViewAsType(source, R.id.wheel_week, "field 'wheelWeek'", WheelView.class);
    target.openingView = Utils.findRequiredViewAsType(source, R.id.opening_view, "field 'openingView'", TimerHourView.class);
    target.closingView = Utils.findRequiredViewAsType(source, R.id.closing_view, "field 'closingView'", TimerHourView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTimerFrament target = this.target;
    // target is nulled before the fields are cleared, so a second call fails here instead of
    // clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.timerName = null;
    target.runningRulerText = null;
    target.pauseRulerText = null;
    target.runningRuler = null;
    target.pauseRuler = null;
    target.wheelWeek = null;
    target.openingView = null;
    target.closingView = null;
  }
}
