/*
 * Binds the layout_title_bar layout without the data binding runtime: a FrameLayout root and three
 * TextViews, found by id once and kept in final fields. Both inflate overloads inflate the layout
 * detached, optionally add it to the parent, then call bind. bind looks up each child in turn and
 * throws NullPointerException naming the first id it cannot find. There is no dirty state or
 * rebinding, so the fields stay fixed for the life of the object.
 */
package com.dalnevik.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevik.commons.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleBack;

  @NonNull
  public final TextView titleOther;

  @NonNull
  public final TextView titleTitle;

  /**
   * titleView refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout titleView;

  private LayoutTitleBarBinding(@NonNull FrameLayout rootView, @NonNull TextView titleBack,
      @NonNull TextView titleOther, @NonNull TextView titleTitle, @NonNull FrameLayout titleView) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleOther = titleOther;
    this.titleTitle = titleTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params. The view is added by hand so that bind
    // receives the layout root, whereas inflate with true would return the parent.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor while id holds the
    // failing resource. For example, if title_other is absent, id equals R.id.title_other when the
    // block exits.
    missingId: {
      id = R.id.title_back;
      TextView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_other;
      TextView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      id = R.id.title_title;
      TextView titleTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      FrameLayout titleView = (FrameLayout) rootView;

      return new LayoutTitleBarBinding((FrameLayout) rootView, titleBack, titleOther, titleTitle,
          titleView);
    }
    // getResourceName turns the int id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
