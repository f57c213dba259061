/*
 * Binds a product section of the sesupport_item_create_case_product layout. The section holds a
 * scan label, a heading, three text inputs (date code, reference and serial number) each paired
 * with its SESupportTextInputLayout wrapper, and a summary card. bind resolves nine children by id
 * in a fixed order and takes the root LinearLayout directly as createCaseProductLayout. It then
 * passes the root and all ten views to the private constructor. As with the other item rows,
 * either inflate overload delegates to bind.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.se.module.sesupport.R;
import com.se.module.sesupport.widgets.SESupportTextInputLayout;

public final class SesupportItemCreateCaseProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caseScanQrCode;

  @NonNull
  public final TextView createCaseLabelProductDetails;

  /**
   * Each input is exposed twice: the TextInputEditText that holds the text and, separately, its
   * SESupportTextInputLayout wrapper. Each is resolved by its own id; neither is derived from the
   * other.
   */
  @NonNull
  public final TextInputEditText createCaseProductDateCode;

  @NonNull
  public final SESupportTextInputLayout createCaseProductDateCodeLayout;

  /**
   * This is the same object that getRoot() returns; bind assigns it from the root instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout createCaseProductLayout;

  @NonNull
  public final TextInputEditText createCaseProductRef;

  @NonNull
  public final SESupportTextInputLayout createCaseProductRefLayout;

  @NonNull
  public final TextInputEditText createCaseProductSerialNumber;

  @NonNull
  public final SESupportTextInputLayout createCaseProductSerialNumberLayout;

  @NonNull
  public final CardView createCaseProductSummary;

  private SesupportItemCreateCaseProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caseScanQrCode, @NonNull TextView createCaseLabelProductDetails,
      @NonNull TextInputEditText createCaseProductDateCode,
      @NonNull SESupportTextInputLayout createCaseProductDateCodeLayout,
      @NonNull LinearLayout createCaseProductLayout,
      @NonNull TextInputEditText createCaseProductRef,
      @NonNull SESupportTextInputLayout createCaseProductRefLayout,
      @NonNull TextInputEditText createCaseProductSerialNumber,
      @NonNull SESupportTextInputLayout createCaseProductSerialNumberLayout,
      @NonNull CardView createCaseProductSummary) {
    this.rootView = rootView;
    this.caseScanQrCode = caseScanQrCode;
    this.createCaseLabelProductDetails = createCaseLabelProductDetails;
    this.createCaseProductDateCode = createCaseProductDateCode;
    this.createCaseProductDateCodeLayout = createCaseProductDateCodeLayout;
    this.createCaseProductLayout = createCaseProductLayout;
    this.createCaseProductRef = createCaseProductRef;
    this.createCaseProductRefLayout = createCaseProductRefLayout;
    this.createCaseProductSerialNumber = createCaseProductSerialNumber;
    this.createCaseProductSerialNumberLayout = createCaseProductSerialNumberLayout;
    this.createCaseProductSummary = createCaseProductSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportItemCreateCaseProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied; embed the section through the
    // three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportItemCreateCaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sesupport_item_create_case_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportItemCreateCaseProductBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.caseScanQrCode;
      TextView caseScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (caseScanQrCode == null) {
        break missingId;
      }

      id = R.id.createCaseLabelProductDetails;
      TextView createCaseLabelProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelProductDetails == null) {
        break missingId;
      }

      id = R.id.createCaseProductDateCode;
      // The generic lookup is cast to TextInputEditText at this assignment. A different widget
      // class under this id throws a ClassCastException here instead of breaking out.
      TextInputEditText createCaseProductDateCode = ViewBindings.findChildViewById(rootView, id);
      if (createCaseProductDateCode == null) {
        break missingId;
      }

      id = R.id.createCaseProductDateCodeLayout;
      // The field is typed as the module's SESupportTextInputLayout, so the view under this id
      // must be that class or a subclass of it, or the assignment throws a ClassCastException.
      SESupportTextInputLayout createCaseProductDateCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseProductDateCodeLayout == null) {
        break missingId;
      }

      // The root fills createCaseProductLayout without a lookup and without changing id, so a
      // later failure still reports the id that actually failed.
      LinearLayout createCaseProductLayout = (LinearLayout) rootView;

      id = R.id.createCaseProductRef;
      TextInputEditText createCaseProductRef = ViewBindings.findChildViewById(rootView, id);
      if (createCaseProductRef == null) {
        break missingId;
      }

      id = R.id.createCaseProductRefLayout;
      SESupportTextInputLayout createCaseProductRefLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseProductRefLayout == null) {
        break missingId;
      }

      id = R.id.createCaseProductSerialNumber;
      TextInputEditText createCaseProductSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (createCaseProductSerialNumber == null) {
        break missingId;
      }

      id = R.id.createCaseProductSerialNumberLayout;
      SESupportTextInputLayout createCaseProductSerialNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseProductSerialNumberLayout == null) {
        break missingId;
      }

      // The summary card is checked last. If it is missing while everything else is present, the
      // message names createCaseProductSummary, but any earlier missing view is reported instead.
      id = R.id.createCaseProductSummary;
      CardView createCaseProductSummary = ViewBindings.findChildViewById(rootView, id);
      if (createCaseProductSummary == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Several neighbouring
      // parameters share a type, so a swap would still compile. For example, exchanging
      // createCaseProductRef and createCaseProductSerialNumber would bind each field to the
      // other's input.
      return new SesupportItemCreateCaseProductBinding((LinearLayout) rootView, caseScanQrCode,
          createCaseLabelProductDetails, createCaseProductDateCode,
          createCaseProductDateCodeLayout, createCaseProductLayout, createCaseProductRef,
          createCaseProductRefLayout, createCaseProductSerialNumber,
          createCaseProductSerialNumberLayout, createCaseProductSummary);
    }
    // id holds whichever lookup failed first. For example, a layout without
    // createCaseProductRefLayout stops after six lookups and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
