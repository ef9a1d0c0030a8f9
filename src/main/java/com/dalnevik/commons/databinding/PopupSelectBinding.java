/*
 * Binds the popup_select layout without the data binding runtime: a LinearLayout root holding a
 * LinearLayout called selectLinear and a cancel TextView. inflate always inflates detached, adds
 * the root to the parent only on request, then hands it to bind. bind looks up both children by id
 * and builds the binding, or throws NullPointerException that names the id it could not find.
 */
package com.dalnevik.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevik.commons.R;

public final class PopupSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectLinear;

  @NonNull
  public final TextView textCancel;

  private PopupSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout selectLinear,
      @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.selectLinear = selectLinear;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means bind always receives the popup root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.popup_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, so only the first missing id is reported: if select_linear is
    // absent, text_cancel is never checked.
    missingId: {
      id = R.id.select_linear;
      LinearLayout selectLinear = ViewBindings.findChildViewById(rootView, id);
      if (selectLinear == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PopupSelectBinding((LinearLayout) rootView, selectLinear, textCancel);
    }
    // The int id is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
