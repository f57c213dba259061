/*
 * Binds the qr_scanner layout to typed fields for a scan screen: an app bar and toolbar, a
 * manual-entry button, a flashlight image button, a logo image and the CompoundBarcodeView that
 * shows the scanner. The inflate overloads inflate the layout and pass the root to bind. bind
 * builds the object only after finding each child, so every field is non-null on an instance. The
 * root is a ConstraintLayout, returned by getRoot and also exposed as coordinator.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.welvibex.qrcode.tocase.R;

public final class QrScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnManualEntry;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final ImageButton imgBtnFlashlight;

  /**
   * Barcode view from the journeyapps scanner library. The binding only holds the reference and
   * makes no calls on it.
   */
  @NonNull
  public final CompoundBarcodeView rewardsBarcodeView;

  @NonNull
  public final Toolbar rewardsScanToolbar;

  @NonNull
  public final ImageView schneiderLogoImageview;

  /**
   * Private and reached only from bind, once every lookup has succeeded.
   */
  private QrScannerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull Button btnManualEntry, @NonNull ConstraintLayout coordinator,
      @NonNull ImageButton imgBtnFlashlight, @NonNull CompoundBarcodeView rewardsBarcodeView,
      @NonNull Toolbar rewardsScanToolbar, @NonNull ImageView schneiderLogoImageview) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnManualEntry = btnManualEntry;
    this.coordinator = coordinator;
    this.imgBtnFlashlight = imgBtnFlashlight;
    this.rewardsBarcodeView = rewardsBarcodeView;
    this.rewardsScanToolbar = rewardsScanToolbar;
    this.schneiderLogoImageview = schneiderLogoImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params for that parent.
    // addView follows only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrScannerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnManualEntry;
      Button btnManualEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnManualEntry == null) {
        break missingId;
      }

      // coordinator is not looked up but cast from the root, so it and getRoot() are the same
      // view. The cast throws ClassCastException when the root is not a ConstraintLayout, and it
      // does so before the flashlight and later lookups run.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.imgBtnFlashlight;
      ImageButton imgBtnFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnFlashlight == null) {
        break missingId;
      }

      id = R.id.rewards_barcode_view;
      // The generic lookup casts to the declared type. A view with this id that is not a
      // CompoundBarcodeView therefore throws ClassCastException rather than breaking out as
      // missing.
      CompoundBarcodeView rewardsBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsBarcodeView == null) {
        break missingId;
      }

      id = R.id.rewards_scan_toolbar;
      Toolbar rewardsScanToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rewardsScanToolbar == null) {
        break missingId;
      }

      id = R.id.schneiderLogoImageview;
      ImageView schneiderLogoImageview = ViewBindings.findChildViewById(rootView, id);
      if (schneiderLogoImageview == null) {
        break missingId;
      }

      return new QrScannerBinding((ConstraintLayout) rootView, appbarLayout, btnManualEntry,
          coordinator, imgBtnFlashlight, rewardsBarcodeView, rewardsScanToolbar,
          schneiderLogoImageview);
    }
    // Holds the first id that was not found. For example, a layout without the flashlight button
    // reports R.id.imgBtnFlashlight even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
