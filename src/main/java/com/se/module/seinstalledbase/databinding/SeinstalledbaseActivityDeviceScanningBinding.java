/*
 * Binds the seinstalledbase_activity_device_scanning layout: a barcode view, a torch image, a
 * manual-entry button, a status text and two included sub-layouts. inflate routes through bind,
 * which looks up each required id in turn and throws with the name of the first one absent. The
 * loader and toolbar includes are first found as plain views and then passed to their own binding
 * classes, which resolve the views inside them.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseActivityDeviceScanningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompoundBarcodeView barcodeView;

  @NonNull
  public final ImageView btnCameraTorch;

  @NonNull
  public final Button btnManualEntry;

  /**
   * Holds the binding object for the view found under R.id.loaderView, not the view itself; code
   * reaches that sub-layout's views through it.
   */
  @NonNull
  public final SeinstalledbaseViewLoaderBinding loaderView;

  @NonNull
  public final SeinstalledbaseViewToolbarBinding toolbarView;

  @NonNull
  public final TextView zxingStatusView;

  private SeinstalledbaseActivityDeviceScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompoundBarcodeView barcodeView, @NonNull ImageView btnCameraTorch,
      @NonNull Button btnManualEntry, @NonNull SeinstalledbaseViewLoaderBinding loaderView,
      @NonNull SeinstalledbaseViewToolbarBinding toolbarView,
      @NonNull TextView zxingStatusView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.btnCameraTorch = btnCameraTorch;
    this.btnManualEntry = btnManualEntry;
    this.loaderView = loaderView;
    this.toolbarView = toolbarView;
    this.zxingStatusView = zxingStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseActivityDeviceScanningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseActivityDeviceScanningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.seinstalledbase_activity_device_scanning, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are absent only the first missing one is
   * reported.
   */
  @NonNull
  public static SeinstalledbaseActivityDeviceScanningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barcodeView;
      CompoundBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.btnCameraTorch;
      ImageView btnCameraTorch = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraTorch == null) {
        break missingId;
      }

      id = R.id.btnManualEntry;
      Button btnManualEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnManualEntry == null) {
        break missingId;
      }

      id = R.id.loaderView;
      // Typed as plain View, because only its presence is checked here; its typed binding is made
      // on the line after the null check.
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null.
      SeinstalledbaseViewLoaderBinding binding_loaderView = SeinstalledbaseViewLoaderBinding.bind(loaderView);

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      SeinstalledbaseViewToolbarBinding binding_toolbarView = SeinstalledbaseViewToolbarBinding.bind(toolbarView);

      // The resource id zxing_status_view backs the zxingStatusView field; it is checked last, so
      // it is reported only if every earlier view exists.
      id = R.id.zxing_status_view;
      TextView zxingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (zxingStatusView == null) {
        break missingId;
      }

      return new SeinstalledbaseActivityDeviceScanningBinding((ConstraintLayout) rootView,
          barcodeView, btnCameraTorch, btnManualEntry, binding_loaderView, binding_toolbarView,
          zxingStatusView);
    }
    // At this point id holds whichever lookup just failed, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
