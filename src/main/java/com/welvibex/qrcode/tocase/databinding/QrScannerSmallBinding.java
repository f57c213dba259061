/*
 * Binds the qr_scanner_small layout to the same typed fields, ids and view types as
 * QrScannerBinding, differing only in the layout resource it inflates. Both layouts must therefore
 * contain every one of those ids. Callers inflate through either overload or pass an existing root
 * to bind. An instance exists only when each child was found, so no field is null. The
 * ConstraintLayout root is returned by getRoot and is also held as coordinator.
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

public final class QrScannerSmallBinding implements ViewBinding {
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

  @NonNull
  public final CompoundBarcodeView rewardsBarcodeView;

  @NonNull
  public final Toolbar rewardsScanToolbar;

  @NonNull
  public final ImageView schneiderLogoImageview;

  /**
   * Private, so instances come only from bind with every view already verified. Each field is set
   * once here.
   */
  private QrScannerSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Button btnManualEntry,
      @NonNull ConstraintLayout coordinator, @NonNull ImageButton imgBtnFlashlight,
      @NonNull CompoundBarcodeView rewardsBarcodeView, @NonNull Toolbar rewardsScanToolbar,
      @NonNull ImageView schneiderLogoImageview) {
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
  public static QrScannerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrScannerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params for that parent. The addView
    // below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.qr_scanner_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrScannerSmallBinding bind(@NonNull View rootView) {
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

      // Taken from the root by cast rather than by lookup, so coordinator is the same view as
      // getRoot(). A root that is not a ConstraintLayout throws ClassCastException here, before
      // the remaining children are checked.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.imgBtnFlashlight;
      ImageButton imgBtnFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnFlashlight == null) {
        break missingId;
      }

      id = R.id.rewards_barcode_view;
      // The lookup's generic result is cast to CompoundBarcodeView. A view with this id but of
      // another class throws ClassCastException instead of being reported as missing.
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

      return new QrScannerSmallBinding((ConstraintLayout) rootView, appbarLayout, btnManualEntry,
          coordinator, imgBtnFlashlight, rewardsBarcodeView, rewardsScanToolbar,
          schneiderLogoImageview);
    }
    // id stops at the first absent view in lookup order. A layout lacking both the app bar and the
    // toolbar reports only R.id.appbar_layout, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
