/*
 * Binds the item_more_video_help_product_details layout, a ConstraintLayout holding a language
 * label, a thumbnail image and a title. inflate creates the views and passes the root to bind.
 * bind finds the three children, checks that each exists and stores them with the root in final
 * fields.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemMoreVideoHelpProductDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView languageLabel;

  @NonNull
  public final AppCompatImageView videoThumbHelpProductDetails;

  @NonNull
  public final AppCompatTextView videoTitle;

  private ItemMoreVideoHelpProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView languageLabel,
      @NonNull AppCompatImageView videoThumbHelpProductDetails,
      @NonNull AppCompatTextView videoTitle) {
    this.rootView = rootView;
    this.languageLabel = languageLabel;
    this.videoThumbHelpProductDetails = videoThumbHelpProductDetails;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreVideoHelpProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreVideoHelpProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, which bind needs, while a non-null
    // parent still supplies layout params. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.item_more_video_help_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreVideoHelpProductDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go label, thumbnail, title, and the first null one breaks out. For example, a layout
    // without videoTitle leaves id at R.id.videoTitle after the other two succeed.
    missingId: {
      id = R.id.languageLabel;
      AppCompatTextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      id = R.id.videoThumbHelpProductDetails;
      // The found view is assigned to an AppCompatImageView, so a child with this id of another
      // type throws ClassCastException rather than breaking out.
      AppCompatImageView videoThumbHelpProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbHelpProductDetails == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new ItemMoreVideoHelpProductDetailsBinding((ConstraintLayout) rootView, languageLabel,
          videoThumbHelpProductDetails, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
