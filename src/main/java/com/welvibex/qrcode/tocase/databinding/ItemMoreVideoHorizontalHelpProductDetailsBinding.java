/*
 * Binds the item_more_video_horizontal_help_product_details layout. inflate builds it, and bind
 * pulls the thumbnail and title from under the ConstraintLayout root into final fields. Both are
 * required, and bind throws naming the first id it cannot find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.TopRoundedImageView;
import com.welvibex.qrcode.tocase.R;

public final class ItemMoreVideoHorizontalHelpProductDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TopRoundedImageView, so the layout's thumbnail must be that view class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TopRoundedImageView videoThumbHelpProductDetails;

  @NonNull
  public final AppCompatTextView videoTitle;

  private ItemMoreVideoHorizontalHelpProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopRoundedImageView videoThumbHelpProductDetails,
      @NonNull AppCompatTextView videoTitle) {
    this.rootView = rootView;
    this.videoThumbHelpProductDetails = videoThumbHelpProductDetails;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreVideoHorizontalHelpProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreVideoHorizontalHelpProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the row itself for bind, and a given parent
    // still sets its layout params. The row is added by hand only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_more_video_horizontal_help_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreVideoHorizontalHelpProductDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // There are only two lookups. If the thumbnail is present and videoTitle is not, the block is
    // left with id equal to R.id.videoTitle, and that name goes into the message.
    missingId: {
      id = R.id.videoThumbHelpProductDetails;
      TopRoundedImageView videoThumbHelpProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbHelpProductDetails == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new ItemMoreVideoHorizontalHelpProductDetailsBinding((ConstraintLayout) rootView,
          videoThumbHelpProductDetails, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
