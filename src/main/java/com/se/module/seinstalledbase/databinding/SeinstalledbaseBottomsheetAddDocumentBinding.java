/*
 * Connects the add-document bottom sheet layout to typed fields: two buttons, an image button,
 * label and value texts for document name, type and access type, a title, two plain views and a
 * nested loader binding. inflate produces the view tree and forwards the root to bind. bind
 * resolves thirteen child IDs in a fixed order and stops at the first missing one with a
 * NullPointerException naming it; otherwise it passes every view it found to the private
 * constructor. The fields are public and final, so each binding holds one fixed set of views.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

/**
 * {@link ViewBinding} implementation for {@code seinstalledbase_bottomsheet_add_document.xml}.
 */
public final class SeinstalledbaseBottomsheetAddDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddDocument;

  @NonNull
  public final Button btnBackAddDocument;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same applies to
   * viewTopNotch below.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton imgBack;

  /**
   * Holds a nested binding object rather than a view.
   */
  @NonNull
  public final SeinstalledbaseViewLoaderBinding loaderView;

  @NonNull
  public final TextView txtDocAccessType;

  /**
   * Declared as AppCompatTextView, unlike the neighbouring TextView labels, so the layout must use
   * that class or a subclass under this ID.
   */
  @NonNull
  public final AppCompatTextView txtDocAccessTypeValue;

  @NonNull
  public final TextView txtDocName;

  @NonNull
  public final TextView txtDocNameValue;

  @NonNull
  public final TextView txtDocType;

  @NonNull
  public final AppCompatTextView txtDocTypeValue;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewTopNotch;

  /**
   * Several parameters share the TextView type, so a swapped argument still compiles and binds the
   * wrong view; bind must pass them in exactly this order.
   */
  private SeinstalledbaseBottomsheetAddDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddDocument, @NonNull Button btnBackAddDocument, @NonNull View divider,
      @NonNull ImageButton imgBack, @NonNull SeinstalledbaseViewLoaderBinding loaderView,
      @NonNull TextView txtDocAccessType, @NonNull AppCompatTextView txtDocAccessTypeValue,
      @NonNull TextView txtDocName, @NonNull TextView txtDocNameValue, @NonNull TextView txtDocType,
      @NonNull AppCompatTextView txtDocTypeValue, @NonNull TextView txtTitle,
      @NonNull View viewTopNotch) {
    this.rootView = rootView;
    this.btnAddDocument = btnAddDocument;
    this.btnBackAddDocument = btnBackAddDocument;
    this.divider = divider;
    this.imgBack = imgBack;
    this.loaderView = loaderView;
    this.txtDocAccessType = txtDocAccessType;
    this.txtDocAccessTypeValue = txtDocAccessTypeValue;
    this.txtDocName = txtDocName;
    this.txtDocNameValue = txtDocNameValue;
    this.txtDocType = txtDocType;
    this.txtDocTypeValue = txtDocTypeValue;
    this.txtTitle = txtTitle;
    this.viewTopNotch = viewTopNotch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseBottomsheetAddDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetAddDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false keeps
    // the root detached, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.seinstalledbase_bottomsheet_add_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetAddDocumentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnAddDocument;
      // findChildViewById is generic, so the result is cast to Button at assignment; a view of
      // another class under this ID throws ClassCastException before the null check.
      Button btnAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDocument == null) {
        break missingId;
      }

      id = R.id.btnBackAddDocument;
      Button btnBackAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnBackAddDocument == null) {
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
      // The loader view must be found first because it is the input to the nested bind call, which
      // is why its null check comes before that call.
      SeinstalledbaseViewLoaderBinding binding_loaderView = SeinstalledbaseViewLoaderBinding.bind(loaderView);

      id = R.id.txtDocAccessType;
      TextView txtDocAccessType = ViewBindings.findChildViewById(rootView, id);
      if (txtDocAccessType == null) {
        break missingId;
      }

      id = R.id.txtDocAccessTypeValue;
      AppCompatTextView txtDocAccessTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDocAccessTypeValue == null) {
        break missingId;
      }

      id = R.id.txtDocName;
      TextView txtDocName = ViewBindings.findChildViewById(rootView, id);
      if (txtDocName == null) {
        break missingId;
      }

      id = R.id.txtDocNameValue;
      TextView txtDocNameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDocNameValue == null) {
        break missingId;
      }

      id = R.id.txtDocType;
      TextView txtDocType = ViewBindings.findChildViewById(rootView, id);
      if (txtDocType == null) {
        break missingId;
      }

      id = R.id.txtDocTypeValue;
      AppCompatTextView txtDocTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDocTypeValue == null) {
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

      // Reached only when all thirteen lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new SeinstalledbaseBottomsheetAddDocumentBinding((ConstraintLayout) rootView,
          btnAddDocument, btnBackAddDocument, divider, imgBack, binding_loaderView,
          txtDocAccessType, txtDocAccessTypeValue, txtDocName, txtDocNameValue, txtDocType,
          txtDocTypeValue, txtTitle, viewTopNotch);
    }
    // id still holds the last ID tried, which is the missing one. For example, a layout without
    // the notch view reports a name ending in id/viewTopNotch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
