/*
 * Binds the nine form views of BluetoothAddTimerFrament from a root view in its constructor and
 * sets them back to null in unbind. No click handlers are wired here, so the fragment attaches its
 * own listeners in init.
 */
package com.dalnevik.tommy.ui.fragment.device.bluetooth;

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

public class BluetoothAddTimerFrament_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; while it is not null, the fields are still bound.
   */
  private BluetoothAddTimerFrament target;

  @UiThread
  public BluetoothAddTimerFrament_ViewBinding(BluetoothAddTimerFrament target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, with the quoted field
    // name in the message, so a changed layout fails at bind time rather than leaving a null
    // field.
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
    BluetoothAddTimerFrament target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are dropped; listeners that the fragment set on these views
    // stay attached to the views themselves.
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
