/*
 * Holds typed references to the PDF fragment layout's views. The inflate overloads create the view
 * tree and pass it to bind. bind looks up each required child by id in a fixed order and wraps the
 * included header and no-internet layouts in their own bindings. It throws on the first id that is
 * not found.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsPdfFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPdfView;

  @NonNull
  public final FrameLayout ivPdf;

  /**
   * Holds a nested binding rather than a view, built by bind from the included layout's root.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

  @NonNull
  public final ProgressBar pbLoadingProgressItem;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  private SeelectricianrewardsPdfFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPdfView, @NonNull FrameLayout ivPdf,
      @NonNull SeelectricianrewardsHeaderBinding layoutHeader,
      @NonNull SeelectricianrewardsNoInternetLayoutBinding noInternetLayout,
      @NonNull ProgressBar pbLoadingProgressItem, @NonNull AppCompatTextView tvErrorMessage) {
    this.rootView = rootView;
    this.constraintPdfView = constraintPdfView;
    this.ivPdf = ivPdf;
    this.layoutHeader = layoutHeader;
    this.noInternetLayout = noInternetLayout;
    this.pbLoadingProgressItem = pbLoadingProgressItem;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsPdfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params apply when the view is inflated, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsPdfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflated layout's own root the returned view.
    // It is added to the parent only when asked, and asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.seelectricianrewards_pdf_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsPdfFragmentBinding bind(@NonNull View rootView) {
    // id sits outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Any missing view breaks out of this block. The only way to return normally is the
    // constructor call at its end.
    missingId: {
      id = R.id.constraint_pdf_view;
      ConstraintLayout constraintPdfView = ViewBindings.findChildViewById(rootView, id);
      if (constraintPdfView == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      FrameLayout ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // The included layout is found as a plain View and then bound with its own binding class.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      SeelectricianrewardsHeaderBinding binding_layoutHeader = SeelectricianrewardsHeaderBinding.bind(layoutHeader);

      id = R.id.no_internet_layout;
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      SeelectricianrewardsNoInternetLayoutBinding binding_noInternetLayout = SeelectricianrewardsNoInternetLayoutBinding.bind(noInternetLayout);

      id = R.id.pb_loading_progress_item;
      ProgressBar pbLoadingProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingProgressItem == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException.
      return new SeelectricianrewardsPdfFragmentBinding((ConstraintLayout) rootView,
          constraintPdfView, ivPdf, binding_layoutHeader, binding_noInternetLayout,
          pbLoadingProgressItem, tvErrorMessage);
    }
    // The message names the failing resource in the package:type/entry form, for example ending in
    // id/iv_pdf when the frame layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
