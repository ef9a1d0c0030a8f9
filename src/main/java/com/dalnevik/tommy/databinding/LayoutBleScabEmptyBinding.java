/*
 * Binds the layout_ble_scab_empty layout, whose only view is a root TextView exposed through
 * getRoot; there are no other fields. inflate creates the view, adds it to parent only when
 * attachToParent is true, and returns bind on it.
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

public final class LayoutBleScabEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutBleScabEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBleScabEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBleScabEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ble_scab_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBleScabEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null view throws NullPointerException with message "rootView", and a root that is not a
      // TextView fails the cast below.
      throw new NullPointerException("rootView");
    }

    return new LayoutBleScabEmptyBinding((TextView) rootView);
  }
}
