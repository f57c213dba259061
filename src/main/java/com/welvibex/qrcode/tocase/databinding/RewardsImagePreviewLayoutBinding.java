/*
 * Wraps the rewards_image_preview_layout views as typed fields. Both inflate overloads end in
 * bind, which checks the three required ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.TouchImageView;
import com.welvibex.qrcode.tocase.R;

public final class RewardsImagePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgClosedWindow;

  @NonNull
  public final RelativeLayout relativeLayoutCloseParent;

  @NonNull
  public final TouchImageView vpImagePreview;

  /**
   * Private, so only bind creates instances, and every field is non-null.
   */
  private RewardsImagePreviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgClosedWindow,
      @NonNull RelativeLayout relativeLayoutCloseParent, @NonNull TouchImageView vpImagePreview) {
    this.rootView = rootView;
    this.imgClosedWindow = imgClosedWindow;
    this.relativeLayoutCloseParent = relativeLayoutCloseParent;
    this.vpImagePreview = vpImagePreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; adding to parent happens on the next line only when requested,
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.rewards_image_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsImagePreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view's id, skipping the rest.
    missingId: {
      id = R.id.img_closed_window;
      AppCompatImageView imgClosedWindow = ViewBindings.findChildViewById(rootView, id);
      if (imgClosedWindow == null) {
        break missingId;
      }

      id = R.id.relative_layout_close_parent;
      RelativeLayout relativeLayoutCloseParent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCloseParent == null) {
        break missingId;
      }

      id = R.id.vp_image_preview;
      TouchImageView vpImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (vpImagePreview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new RewardsImagePreviewLayoutBinding((RelativeLayout) rootView, imgClosedWindow,
          relativeLayoutCloseParent, vpImagePreview);
    }
    // Turns the failing numeric id into its resource name so the message reads as a layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
