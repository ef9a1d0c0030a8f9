/*
 * Provides view binding for layout_bluetooth_menu by inflating the layout and looking up four
 * required child views by id. The views are held next to the FrameLayout root. inflate always
 * inflates with attach false, adds the view to the parent itself when asked, and then calls bind.
 * bind throws a NullPointerException naming the first id it cannot find.
 */
package com.dalnevik.tommy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevik.tommy.R;

public final class LayoutBluetoothMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bluetoothImage;

  @NonNull
  public final TextView bluetoothText;

  @NonNull
  public final LinearLayout bluetoothView;

  @NonNull
  public final LinearLayout menuView;

  private LayoutBluetoothMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bluetoothImage, @NonNull TextView bluetoothText,
      @NonNull LinearLayout bluetoothView, @NonNull LinearLayout menuView) {
    this.rootView = rootView;
    this.bluetoothImage = bluetoothImage;
    this.bluetoothText = bluetoothText;
    this.bluetoothView = bluetoothView;
    this.menuView = menuView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBluetoothMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBluetoothMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still applies the parent's layout params, and
    // adding the view separately lets bind work on the inflated root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_bluetooth_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBluetoothMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: each lookup breaks out on the first missing view, leaving id set to the id
    // that failed; for example, if bluetooth_text is absent, the error names that id.
    missingId: {
      id = R.id.bluetooth_image;
      ImageView bluetoothImage = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothImage == null) {
        break missingId;
      }

      id = R.id.bluetooth_text;
      TextView bluetoothText = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothText == null) {
        break missingId;
      }

      id = R.id.bluetooth_view;
      LinearLayout bluetoothView = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothView == null) {
        break missingId;
      }

      id = R.id.menu_view;
      LinearLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires the layout's root to be a
      // FrameLayout.
      return new LayoutBluetoothMenuBinding((FrameLayout) rootView, bluetoothImage, bluetoothText,
          bluetoothView, menuView);
    }
    // getResourceName gives the full package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
