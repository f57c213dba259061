/*
 * Binds the seinstalledbase_activity_edit_device layout: two buttons, a label, an editable label
 * value and included loader and toolbar sub-layouts. inflate routes through bind, which looks up
 * six required ids in a fixed order and throws, naming the first one absent. The two includes are
 * found as plain views and then passed to their own binding classes, so this class stores those
 * bindings and not the included views.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseActivityEditDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackToDetails;

  @NonNull
  public final Button btnEditDevice;

  @NonNull
  public final SeinstalledbaseViewLoaderBinding loaderView;

  @NonNull
  public final SeinstalledbaseViewToolbarBinding toolbarView;

  @NonNull
  public final TextView txtDeviceLabel;

  /**
   * An EditText, unlike the TextView above it, so this is the field whose text a user can change.
   */
  @NonNull
  public final EditText txtDeviceLabelValue;

  private SeinstalledbaseActivityEditDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackToDetails, @NonNull Button btnEditDevice,
      @NonNull SeinstalledbaseViewLoaderBinding loaderView,
      @NonNull SeinstalledbaseViewToolbarBinding toolbarView, @NonNull TextView txtDeviceLabel,
      @NonNull EditText txtDeviceLabelValue) {
    this.rootView = rootView;
    this.btnBackToDetails = btnBackToDetails;
    this.btnEditDevice = btnEditDevice;
    this.loaderView = loaderView;
    this.toolbarView = toolbarView;
    this.txtDeviceLabel = txtDeviceLabel;
    this.txtDeviceLabelValue = txtDeviceLabelValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseActivityEditDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseActivityEditDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.seinstalledbase_activity_edit_device, parent, false);
    // Attaching happens before bind, so if a view is missing the root has already been added to
    // parent when the exception is thrown; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks only views below rootView, each in turn; the first null result stops the search and
   * leads to the throw.
   */
  @NonNull
  public static SeinstalledbaseActivityEditDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it names the view that failed; e.g.
      // with both buttons present and loaderView absent, the message names loaderView.
      id = R.id.btnBackToDetails;
      Button btnBackToDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToDetails == null) {
        break missingId;
      }

      id = R.id.btnEditDevice;
      Button btnEditDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDevice == null) {
        break missingId;
      }

      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // The nested binding is created only after the null check above, so it always receives an
      // existing view.
      SeinstalledbaseViewLoaderBinding binding_loaderView = SeinstalledbaseViewLoaderBinding.bind(loaderView);

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      SeinstalledbaseViewToolbarBinding binding_toolbarView = SeinstalledbaseViewToolbarBinding.bind(toolbarView);

      id = R.id.txtDeviceLabel;
      TextView txtDeviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceLabel == null) {
        break missingId;
      }

      id = R.id.txtDeviceLabelValue;
      EditText txtDeviceLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceLabelValue == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new SeinstalledbaseActivityEditDeviceBinding((ConstraintLayout) rootView,
          btnBackToDetails, btnEditDevice, binding_loaderView, binding_toolbarView, txtDeviceLabel,
          txtDeviceLabelValue);
    }
    // Turns the failing numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
