/*
 * Binds the layout_access_wifi layout, whose root is itself a TextView, so rootView and accessWifi
 * refer to the same view. Both inflate overloads inflate without attaching, add the root to the
 * parent only when asked, and then go through bind.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnevik.tommy.R;

public final class LayoutAccessWifiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView accessWifi;

  private LayoutAccessWifiBinding(@NonNull TextView rootView, @NonNull TextView accessWifi) {
    this.rootView = rootView;
    this.accessWifi = accessWifi;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccessWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccessWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_access_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccessWifiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    TextView accessWifi = (TextView) rootView;

    return new LayoutAccessWifiBinding((TextView) rootView, accessWifi);
  }
}
