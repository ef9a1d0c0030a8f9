/*
 * Connects LevelResetFrament's view fields and reset button to the inflated layout, and releases
 * them again. The constructor looks up the title bar, wave view and radio group by id, and each
 * must exist with the expected type. It also routes clicks on btn_reset to target.onClick. unbind
 * clears all of it, and a second call throws IllegalStateException.
 */
package com.dalnevik.tommy.ui.fragment.device;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.device.WaveView;

public class LevelResetFrament_ViewBinding implements Unbinder {
  private LevelResetFrament target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View btnReset;

  @UiThread
  public LevelResetFrament_ViewBinding(final LevelResetFrament target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView.class);
    target.levelGroup = Utils.findRequiredViewAsType(source, R.id.level_group, "field 'levelGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    btnReset = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so one tap sends
    // one reset request.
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
    LevelResetFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared for any later unbind call.
    this.target = null;

    target.titleBar = null;
    target.waveView = null;
    target.levelGroup = null;

    btnReset.setOnClickListener(null);
    btnReset = null;
  }
}
