/*
 * Maps the manual device entry bottom sheet layout onto fourteen typed fields, including a custom
 * SEInstalledBaseAutoComplete for txtCommRefValue, two EditText fields and a nested loader
 * binding. inflate builds the tree detached and hands its root to bind. bind looks up each ID in
 * order and throws a NullPointerException naming the first absent one; otherwise it passes all the
 * views to the private constructor in declaration order. The root must be a ConstraintLayout, and
 * the public final fields stay tied to that one root.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;
import com.se.module.seinstalledbase.ui.components.SEInstalledBaseAutoComplete;

/**
 * {@link ViewBinding} implementation for {@code seinstalledbase_bottomsheet_device_manualentry.xml}.
 */
public final class SeinstalledbaseBottomsheetDeviceManualentryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final SeinstalledbaseViewLoaderBinding loaderView;

  @NonNull
  public final TextView txtCommRef;

  @NonNull
  public final AppCompatTextView txtCommRefError;

  /**
   * Declared with the module's own autocomplete class, so the view under this ID in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final SEInstalledBaseAutoComplete txtCommRefValue;

  @NonNull
  public final TextView txtDeviceLabel;

  /**
   * Typed EditText, so callers can read and change its text directly; txtSNoValue below is typed
   * the same way.
   */
  @NonNull
  public final EditText txtDeviceLabelValue;

  @NonNull
  public final TextView txtSNo;

  @NonNull
  public final AppCompatTextView txtSNoError;

  @NonNull
  public final EditText txtSNoValue;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewTopNotch;

  /**
   * The root and fourteen views arrive by position, and many share the TextView or View type.
   * Argument order here and in bind must therefore match, or views end up in the wrong fields
   * without a compile error.
   */
  private SeinstalledbaseBottomsheetDeviceManualentryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddDevice, @NonNull View divider, @NonNull ImageButton imgBack,
      @NonNull SeinstalledbaseViewLoaderBinding loaderView, @NonNull TextView txtCommRef,
      @NonNull AppCompatTextView txtCommRefError,
      @NonNull SEInstalledBaseAutoComplete txtCommRefValue, @NonNull TextView txtDeviceLabel,
      @NonNull EditText txtDeviceLabelValue, @NonNull TextView txtSNo,
      @NonNull AppCompatTextView txtSNoError, @NonNull EditText txtSNoValue,
      @NonNull TextView txtTitle, @NonNull View viewTopNotch) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.divider = divider;
    this.imgBack = imgBack;
    this.loaderView = loaderView;
    this.txtCommRef = txtCommRef;
    this.txtCommRefError = txtCommRefError;
    this.txtCommRefValue = txtCommRefValue;
    this.txtDeviceLabel = txtDeviceLabel;
    this.txtDeviceLabelValue = txtDeviceLabelValue;
    this.txtSNo = txtSNo;
    this.txtSNoError = txtSNoError;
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
  public static SeinstalledbaseBottomsheetDeviceManualentryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied against any container
    // and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDeviceManualentryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seinstalledbase_bottomsheet_device_manualentry, parent, false);
    // Attaching is done here rather than by the inflater so that root stays the inflated layout;
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDeviceManualentryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnAddDevice;
      // Checks run top to bottom, so if both btnAddDevice and txtTitle were absent, only
      // btnAddDevice would be reported.
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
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

      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // The loader view is converted into its nested binding right after it is found, before the
      // remaining lookups run.
      SeinstalledbaseViewLoaderBinding binding_loaderView = SeinstalledbaseViewLoaderBinding.bind(loaderView);

      id = R.id.txtCommRef;
      TextView txtCommRef = ViewBindings.findChildViewById(rootView, id);
      if (txtCommRef == null) {
        break missingId;
      }

      id = R.id.txtCommRefError;
      AppCompatTextView txtCommRefError = ViewBindings.findChildViewById(rootView, id);
      if (txtCommRefError == null) {
        break missingId;
      }

      id = R.id.txtCommRefValue;
      // The generic lookup casts to SEInstalledBaseAutoComplete at assignment, so a view of
      // another class under this ID fails with ClassCastException instead of reaching the null
      // check.
      SEInstalledBaseAutoComplete txtCommRefValue = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtSNoError;
      AppCompatTextView txtSNoError = ViewBindings.findChildViewById(rootView, id);
      if (txtSNoError == null) {
        break missingId;
      }

      id = R.id.txtSNoValue;
      EditText txtSNoValue = ViewBindings.findChildViewById(rootView, id);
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

      // Only reached after every lookup succeeded; the cast throws ClassCastException if rootView
      // is another class.
      return new SeinstalledbaseBottomsheetDeviceManualentryBinding((ConstraintLayout) rootView,
          btnAddDevice, divider, imgBack, binding_loaderView, txtCommRef, txtCommRefError,
          txtCommRefValue, txtDeviceLabel, txtDeviceLabelValue, txtSNo, txtSNoError, txtSNoValue,
          txtTitle, viewTopNotch);
    }
    // getResourceName turns the saved numeric id into a readable package:id/name string. For
    // example, a missing txtSNoError yields a message ending in id/txtSNoError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
