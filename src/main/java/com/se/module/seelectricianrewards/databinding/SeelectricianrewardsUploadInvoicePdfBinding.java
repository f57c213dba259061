/*
 * Binds the upload-invoice PDF item layout by looking up its invoice_image ImageView and iv_remove
 * TextView under a root ConstraintLayout and exposing both as final fields. Both inflate overloads
 * end in bind, which stops at the first view it cannot find and reports that view's resource name.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsUploadInvoicePdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView invoiceImage;

  @NonNull
  public final TextView ivRemove;

  private SeelectricianrewardsUploadInvoicePdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView invoiceImage, @NonNull TextView ivRemove) {
    this.rootView = rootView;
    this.invoiceImage = invoiceImage;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsUploadInvoicePdfBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsUploadInvoicePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added to the parent afterwards, so bind always
    // receives the inflated root itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.seelectricianrewards_upload_invoice_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsUploadInvoicePdfBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump out with id still holding the missing view's
    // id, so the exception can name that view.
    missingId: {
      id = R.id.invoice_image;
      ImageView invoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (invoiceImage == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      TextView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException.
      return new SeelectricianrewardsUploadInvoicePdfBinding((ConstraintLayout) rootView,
          invoiceImage, ivRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
