/*
 * Binds a popup menu layout holding delete, edit and move buttons for a device, under a
 * LinearLayout root, to typed fields. Both inflate overloads end in bind, which looks up each
 * button once and passes them to the private constructor, so later access to a button needs no
 * lookup.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbasePopupDeviceMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteDevice;

  @NonNull
  public final Button btnEditDevice;

  @NonNull
  public final Button btnMoveDevice;

  private SeinstalledbasePopupDeviceMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteDevice, @NonNull Button btnEditDevice,
      @NonNull Button btnMoveDevice) {
    this.rootView = rootView;
    this.btnDeleteDevice = btnDeleteDevice;
    this.btnEditDevice = btnEditDevice;
    this.btnMoveDevice = btnMoveDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbasePopupDeviceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbasePopupDeviceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching happens below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seinstalledbase_popup_device_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbasePopupDeviceMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the button that was not found. For example, a layout without
    // the move button fails after delete and edit have resolved, and the message carries the move
    // button's resource name.
    missingId: {
      id = R.id.btnDeleteDevice;
      Button btnDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDevice == null) {
        break missingId;
      }

      id = R.id.btnEditDevice;
      Button btnEditDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDevice == null) {
        break missingId;
      }

      id = R.id.btnMoveDevice;
      Button btnMoveDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveDevice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // buttons were found.
      return new SeinstalledbasePopupDeviceMenuBinding((LinearLayout) rootView, btnDeleteDevice,
          btnEditDevice, btnMoveDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
