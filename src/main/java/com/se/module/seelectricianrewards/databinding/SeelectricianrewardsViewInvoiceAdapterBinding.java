/*
 * Holds typed references to the invoice row layout's root ConstraintLayout and its five TextViews,
 * so callers do not repeat ID lookups. Both inflate overloads end in bind. bind looks up each
 * child by resource ID and builds the instance only when all five are found. Otherwise it throws a
 * NullPointerException that names the first missing ID. The fields are final and set once in the
 * private constructor, so an instance always refers to the view tree it was bound to.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

/**
 * The DataBinding (wrapper) class for the R.layout.seelectricianrewards_view_invoice_adapter layout file.
 */
public final class SeelectricianrewardsViewInvoiceAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView seelectricianrewardsTextview;

  @NonNull
  public final TextView seelectricianrewardsTextview10;

  @NonNull
  public final TextView seelectricianrewardsTextview11;

  @NonNull
  public final TextView seelectricianrewardsTextview4;

  @NonNull
  public final TextView seelectricianrewardsTextview9;

  private SeelectricianrewardsViewInvoiceAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView seelectricianrewardsTextview, @NonNull TextView seelectricianrewardsTextview10,
      @NonNull TextView seelectricianrewardsTextview11, @NonNull TextView seelectricianrewardsTextview4,
      @NonNull TextView seelectricianrewardsTextview9) {
    this.rootView = rootView;
    this.seelectricianrewardsTextview = seelectricianrewardsTextview;
    this.seelectricianrewardsTextview10 = seelectricianrewardsTextview10;
    this.seelectricianrewardsTextview11 = seelectricianrewardsTextview11;
    this.seelectricianrewardsTextview4 = seelectricianrewardsTextview4;
    this.seelectricianrewardsTextview9 = seelectricianrewardsTextview9;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view inflate created; this
   * is the view callers attach or hand back.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsViewInvoiceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no parent to derive layout params from, and the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsViewInvoiceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching is done below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.seelectricianrewards_view_invoice_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in declaration order, so when several are missing the message names the
   * first one checked; a root that is not a ConstraintLayout fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static SeelectricianrewardsViewInvoiceAdapterBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.seelectricianrewardsTextview;
      TextView seelectricianrewardsTextview = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview10;
      TextView seelectricianrewardsTextview10 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview10 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview11;
      TextView seelectricianrewardsTextview11 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview11 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview4;
      TextView seelectricianrewardsTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview4 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview9;
      TextView seelectricianrewardsTextview9 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview9 == null) {
        break missingId;
      }

      return new SeelectricianrewardsViewInvoiceAdapterBinding((ConstraintLayout) rootView,
          seelectricianrewardsTextview, seelectricianrewardsTextview10,
          seelectricianrewardsTextview11, seelectricianrewardsTextview4,
          seelectricianrewardsTextview9);
    }
    // Turns the ID left by the failed lookup into its full resource name for the message; for
    // example, if only the fourth lookup fails, the message names seelectricianrewardsTextview4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
