/*
 * Binds the range image item layout, whose FrameLayout root holds a plain ImageView and a
 * TouchImageView, by inflating R.layout.range_image_item and resolving both children by ID in
 * bind. If either is absent, bind throws a NullPointerException naming the first absent ID, so a
 * returned binding always has both fields set.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.TouchImageView;
import com.welvibex.qrcode.tocase.R;

@SuppressWarnings("unused")
public final class RangeImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TouchImageView mTouchImage;

  private RangeImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TouchImageView mTouchImage) {
    this.rootView = rootView;
    this.image = image;
    this.mTouchImage = mTouchImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, and only when attachToParent is true,
    // which needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.range_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order fixes which ID is reported when both are absent: image is checked before
    // mTouchImage, so image is the one named.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mTouchImage;
      TouchImageView mTouchImage = ViewBindings.findChildViewById(rootView, id);
      if (mTouchImage == null) {
        break missingId;
      }

      return new RangeImageItemBinding((FrameLayout) rootView, image, mTouchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
