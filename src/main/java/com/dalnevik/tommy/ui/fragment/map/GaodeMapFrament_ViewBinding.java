/*
 * Finds the map view and the close button in the fragment's inflated layout, stores the map view
 * into the fragment, and routes close clicks to the fragment's onClick. unbind clears that
 * reference and the listener, and throws if it is called a second time.
 */
package com.dalnevik.tommy.ui.fragment.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.dalnevik.tommy.R;

public class GaodeMapFrament_ViewBinding implements Unbinder {
  private GaodeMapFrament target;

  private View view7f0900eb;

  @UiThread
  public GaodeMapFrament_ViewBinding(final GaodeMapFrament target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.map_close, "method 'onClick'");
    view7f0900eb = view;
    // The debouncing listener filters out rapid repeat clicks before it calls the fragment's
    // onClick.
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
    GaodeMapFrament target = this.target;
    // Unbinding twice is an error, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
  }
}
