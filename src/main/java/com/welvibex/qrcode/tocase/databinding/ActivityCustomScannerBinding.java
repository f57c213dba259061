/*
 * Binds the activity_custom_scanner layout, which holds a CompoundBarcodeView from the journeyapps
 * barcode scanner library plus text views, a flashlight ImageButton and its RelativeLayout.
 * inflate builds the tree and hands the root to bind. bind looks up seven required children by id
 * and returns them with the root, or throws naming the first absent one. The root must be a
 * CoordinatorLayout and is also the coordinator field.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.welvibex.qrcode.tocase.R;

public final class ActivityCustomScannerBinding implements ViewBinding {
   @NonNull
  private final CoordinatorLayout rootView;

   @NonNull
  public final CompoundBarcodeView barcodeView;

   @NonNull
  public final TextView cancelButton;

   /**
    * Same instance as rootView; bind casts the root for it instead of searching.
    */
   @NonNull
  public final CoordinatorLayout coordinator;

   @NonNull
  public final LinearLayout layoutResult;

   /**
    * Bound from R.id.scanner_content, whose spelling differs from the field name.
    */
   @NonNull
  public final TextView scannerContent;

   @NonNull
  public final TextView scannerFormat;

   @NonNull
  public final ImageButton switchFlashlight;

   @NonNull
  public final RelativeLayout switchLayout;

  private ActivityCustomScannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CompoundBarcodeView barcodeView, @NonNull TextView cancelButton,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout layoutResult,
      @NonNull TextView scannerContent, @NonNull TextView scannerFormat,
      @NonNull ImageButton switchFlashlight, @NonNull RelativeLayout switchLayout) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.cancelButton = cancelButton;
    this.coordinator = coordinator;
    this.layoutResult = layoutResult;
    this.scannerContent = scannerContent;
    this.scannerFormat = scannerFormat;
    this.switchFlashlight = switchFlashlight;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; parent only shapes layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_custom_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barcodeView;
      // Checks run as barcodeView, cancelButton, layoutResult, scanner_content, scanner_format,
      // switchFlashlight, switchLayout; if cancelButton and switchLayout are both absent, only
      // cancelButton is named.
      CompoundBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot be the missing view; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.scanner_content;
      TextView scannerContent = ViewBindings.findChildViewById(rootView, id);
      if (scannerContent == null) {
        break missingId;
      }

      id = R.id.scanner_format;
      TextView scannerFormat = ViewBindings.findChildViewById(rootView, id);
      if (scannerFormat == null) {
        break missingId;
      }

      id = R.id.switchFlashlight;
      // A view with this id of another type fails the ImageButton assignment with
      // ClassCastException, not a missing-view error.
      ImageButton switchFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashlight == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      return new ActivityCustomScannerBinding((CoordinatorLayout) rootView, barcodeView,
          cancelButton, coordinator, layoutResult, scannerContent, scannerFormat, switchFlashlight,
          switchLayout);
    }
    // Yields a name ending in ":id/scanner_format" when that lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
