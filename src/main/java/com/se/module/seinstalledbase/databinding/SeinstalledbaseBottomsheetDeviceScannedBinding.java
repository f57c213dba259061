/*
 * Binds the views of the seinstalledbase_bottomsheet_device_scanned layout to typed, final fields,
 * so callers can reach each widget without their own id lookups. Both inflate overloads end in
 * bind, and bind can also be called directly on a view inflated elsewhere. bind resolves fifteen
 * children by id in a fixed order and wraps the nested loader view in its own binding. It builds
 * the holder only once every lookup has succeeded; the first id not found ends the search and is
 * reported by resource name in a NullPointerException.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

/**
 * Instances cannot change: the constructor is private and every field is assigned once, so a
 * binding exists only if bind found all of its views.
 */
public final class SeinstalledbaseBottomsheetDeviceScannedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final Button btnBackToScan;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageView imgCommRef;

  @NonNull
  public final ImageView imgSNo;

  /**
   * Holds the loader's nested binding rather than the raw View, so callers reach the loader's own
   * children through it.
   */
  @NonNull
  public final SeinstalledbaseViewLoaderBinding loaderView;

  @NonNull
  public final TextView txtCommRef;

  @NonNull
  public final TextView txtCommRefValue;

  @NonNull
  public final TextView txtDeviceLabel;

  /**
   * Typed as EditText, unlike the other value fields, so the layout must declare an editable text
   * widget under this id.
   */
  @NonNull
  public final EditText txtDeviceLabelValue;

  @NonNull
  public final TextView txtSNo;

  @NonNull
  public final TextView txtSNoValue;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewTopNotch;

  private SeinstalledbaseBottomsheetDeviceScannedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddDevice, @NonNull Button btnBackToScan, @NonNull View divider,
      @NonNull ImageButton imgBack, @NonNull ImageView imgCommRef, @NonNull ImageView imgSNo,
      @NonNull SeinstalledbaseViewLoaderBinding loaderView, @NonNull TextView txtCommRef,
      @NonNull TextView txtCommRefValue, @NonNull TextView txtDeviceLabel,
      @NonNull EditText txtDeviceLabelValue, @NonNull TextView txtSNo,
      @NonNull TextView txtSNoValue, @NonNull TextView txtTitle, @NonNull View viewTopNotch) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.btnBackToScan = btnBackToScan;
    this.divider = divider;
    this.imgBack = imgBack;
    this.imgCommRef = imgCommRef;
    this.imgSNo = imgSNo;
    this.loaderView = loaderView;
    this.txtCommRef = txtCommRef;
    this.txtCommRefValue = txtCommRefValue;
    this.txtDeviceLabel = txtDeviceLabel;
    this.txtDeviceLabelValue = txtDeviceLabelValue;
    this.txtSNo = txtSNo;
    this.txtSNoValue = txtSNoValue;
    this.txtTitle = txtTitle;
    this.viewTopNotch = viewTopNotch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDeviceScannedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-supplied layout params and stays
    // detached; because attachToParent is false, the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDeviceScannedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams apply, but attaching is always false here, so inflate
    // returns this layout's own root, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.seinstalledbase_bottomsheet_device_scanned, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a true flag with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDeviceScannedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw with id still set to the view that was missing.
    missingId: {
      id = R.id.btnAddDevice;
      // findChildViewById is generic and takes its result type from the variable, so a view with
      // this id but of another widget class fails with ClassCastException rather than yielding
      // null.
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.btnBackToScan;
      Button btnBackToScan = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToScan == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCommRef;
      ImageView imgCommRef = ViewBindings.findChildViewById(rootView, id);
      if (imgCommRef == null) {
        break missingId;
      }

      id = R.id.imgSNo;
      ImageView imgSNo = ViewBindings.findChildViewById(rootView, id);
      if (imgSNo == null) {
        break missingId;
      }

      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // The nested binding is created only after the loader view itself was found, so it is never
      // handed null.
      SeinstalledbaseViewLoaderBinding binding_loaderView = SeinstalledbaseViewLoaderBinding.bind(loaderView);

      id = R.id.txtCommRef;
      TextView txtCommRef = ViewBindings.findChildViewById(rootView, id);
      if (txtCommRef == null) {
        break missingId;
      }

      id = R.id.txtCommRefValue;
      TextView txtCommRefValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCommRefValue == null) {
        break missingId;
      }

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

      id = R.id.txtSNo;
      TextView txtSNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSNo == null) {
        break missingId;
      }

      id = R.id.txtSNoValue;
      TextView txtSNoValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSNoValue == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewTopNotch;
      View viewTopNotch = ViewBindings.findChildViewById(rootView, id);
      if (viewTopNotch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every child was found.
      return new SeinstalledbaseBottomsheetDeviceScannedBinding((ConstraintLayout) rootView,
          btnAddDevice, btnBackToScan, divider, imgBack, imgCommRef, imgSNo, binding_loaderView,
          txtCommRef, txtCommRefValue, txtDeviceLabel, txtDeviceLabelValue, txtSNo, txtSNoValue,
          txtTitle, viewTopNotch);
    }
    // Reached only through a break: if btnAddDevice and btnBackToScan are found but divider is
    // not, id still holds R.id.divider and the message names that resource in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
