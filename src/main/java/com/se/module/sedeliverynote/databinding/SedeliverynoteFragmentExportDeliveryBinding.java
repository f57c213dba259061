/*
 * Binds the export-delivery layout: a FrameLayout root that holds two included layouts, one for
 * the export form and one for the PDF, each wrapped in its own binding type, plus a plain View and
 * a ProgressBar. inflate builds the tree from R.layout.sedeliverynote_fragment_export_delivery and
 * passes it to bind. bind resolves the children in a fixed order and throws a NullPointerException
 * naming the first ID that is absent, so a returned binding always has all four children.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteFragmentExportDeliveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SedeliverynoteLayoutExportDeliveryBinding layoutExportDelivery;

  @NonNull
  public final SedeliverynoteLayoutPdfBinding layoutPdf;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layoutWhiteScreen;

  @NonNull
  public final ProgressBar progressBar;

  private SedeliverynoteFragmentExportDeliveryBinding(@NonNull FrameLayout rootView,
      @NonNull SedeliverynoteLayoutExportDeliveryBinding layoutExportDelivery,
      @NonNull SedeliverynoteLayoutPdfBinding layoutPdf, @NonNull View layoutWhiteScreen,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layoutExportDelivery = layoutExportDelivery;
    this.layoutPdf = layoutPdf;
    this.layoutWhiteScreen = layoutWhiteScreen;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteFragmentExportDeliveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteFragmentExportDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.sedeliverynote_fragment_export_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteFragmentExportDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it identifies exactly which required view
    // was missing.
    missingId: {
      id = R.id.layout_export_delivery;
      View layoutExportDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutExportDelivery == null) {
        break missingId;
      }
      // Both included layouts are bound here, in turn, through their own binding types before the
      // plain View and the ProgressBar are looked up; any exception from those bind calls
      // propagates out of this method.
      SedeliverynoteLayoutExportDeliveryBinding binding_layoutExportDelivery = SedeliverynoteLayoutExportDeliveryBinding.bind(layoutExportDelivery);

      id = R.id.layout_pdf;
      View layoutPdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdf == null) {
        break missingId;
      }
      SedeliverynoteLayoutPdfBinding binding_layoutPdf = SedeliverynoteLayoutPdfBinding.bind(layoutPdf);

      id = R.id.layout_white_screen;
      View layoutWhiteScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhiteScreen == null) {
        break missingId;
      }

      // Uses R.id.progress_bar, which is a separate ID from R.id.progressBar in the in-progress
      // binding, so each layout file must use the name its binding expects.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise ClassCastException is thrown.
      return new SedeliverynoteFragmentExportDeliveryBinding((FrameLayout) rootView,
          binding_layoutExportDelivery, binding_layoutPdf, layoutWhiteScreen, progressBar);
    }
    // For example, if both included layouts exist but layout_white_screen does not, id is
    // R.id.layout_white_screen and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
