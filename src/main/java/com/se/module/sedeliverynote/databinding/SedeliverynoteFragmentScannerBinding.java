/*
 * Gives typed access to the 14 views of the scanner layout, whose root is a ConstraintLayout.
 * inflate builds R.layout.sedeliverynote_fragment_scanner and passes the root to bind. bind
 * resolves every child by id in a fixed order before calling the private constructor. No included
 * layouts are involved, so every field is a direct view reference. The scan, success and failure
 * containers are all required at bind time, whichever one is showing.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.se.module.sedeliverynote.R;

public final class SedeliverynoteFragmentScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompoundBarcodeView barcodeView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnEnterCode;

  @NonNull
  public final Button btnFailEnterCode;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final Button btnScanAgain;

  @NonNull
  public final LinearLayout failureLayout;

  @NonNull
  public final ImageButton imgBtnFlashlight;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final LinearLayout layoutOverpacked;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final ImageView schneiderLogoImageview;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final SwitchCompat switchOverPacking;

  /**
   * Only bind calls this constructor, after each argument has been found non-null; the values are
   * stored unchanged.
   */
  private SedeliverynoteFragmentScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompoundBarcodeView barcodeView, @NonNull ImageButton btnClose,
      @NonNull Button btnEnterCode, @NonNull Button btnFailEnterCode, @NonNull ImageButton btnInfo,
      @NonNull Button btnScanAgain, @NonNull LinearLayout failureLayout,
      @NonNull ImageButton imgBtnFlashlight, @NonNull ImageView imgScan,
      @NonNull LinearLayout layoutOverpacked, @NonNull LinearLayout scanLayout,
      @NonNull ImageView schneiderLogoImageview, @NonNull LinearLayout successLayout,
      @NonNull SwitchCompat switchOverPacking) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.btnClose = btnClose;
    this.btnEnterCode = btnEnterCode;
    this.btnFailEnterCode = btnFailEnterCode;
    this.btnInfo = btnInfo;
    this.btnScanAgain = btnScanAgain;
    this.failureLayout = failureLayout;
    this.imgBtnFlashlight = imgBtnFlashlight;
    this.imgScan = imgScan;
    this.layoutOverpacked = layoutOverpacked;
    this.scanLayout = scanLayout;
    this.schneiderLogoImageview = schneiderLogoImageview;
    this.successLayout = successLayout;
    this.switchOverPacking = switchOverPacking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always returns the root given at construction, never a child view.
    return rootView;
  }

  @NonNull
  public static SedeliverynoteFragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteFragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is done by hand just below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.sedeliverynote_fragment_scanner, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteFragmentScannerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id holding the first view that was not found.
    int id;
    // Checks run in field order, so the id reported on failure is the earliest missing one in this
    // sequence. For example, with barcodeView and btnClose both absent, only barcodeView is named.
    missingId: {
      id = R.id.barcodeView;
      // If a view carries this id but is not a CompoundBarcodeView, the assignment throws a
      // ClassCastException rather than yielding null.
      CompoundBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnEnterCode;
      Button btnEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterCode == null) {
        break missingId;
      }

      id = R.id.btnFailEnterCode;
      Button btnFailEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (btnFailEnterCode == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnScanAgain;
      Button btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      id = R.id.failure_layout;
      LinearLayout failureLayout = ViewBindings.findChildViewById(rootView, id);
      if (failureLayout == null) {
        break missingId;
      }

      id = R.id.imgBtnFlashlight;
      ImageButton imgBtnFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnFlashlight == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.layout_overpacked;
      LinearLayout layoutOverpacked = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverpacked == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      LinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.schneiderLogoImageview;
      ImageView schneiderLogoImageview = ViewBindings.findChildViewById(rootView, id);
      if (schneiderLogoImageview == null) {
        break missingId;
      }

      id = R.id.success_layout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.switch_over_packing;
      // The layout must provide a SwitchCompat or a subclass of it under this id; an
      // android.widget.Switch does not match the type.
      SwitchCompat switchOverPacking = ViewBindings.findChildViewById(rootView, id);
      if (switchOverPacking == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 14 lookups succeed; a different root
      // type then fails with a ClassCastException.
      return new SedeliverynoteFragmentScannerBinding((ConstraintLayout) rootView, barcodeView,
          btnClose, btnEnterCode, btnFailEnterCode, btnInfo, btnScanAgain, failureLayout,
          imgBtnFlashlight, imgScan, layoutOverpacked, scanLayout, schneiderLogoImageview,
          successLayout, switchOverPacking);
    }
    // Only a break reaches this point, with id still set to the view that was not found;
    // getResourceName converts it to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
