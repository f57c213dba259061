/*
 * Wraps the views of the item_product_gallery_image layout in a typed holder. inflate builds the
 * view tree from the layout resource and passes its root to bind, which checks that the
 * picturePreview child exists and keeps the references. The root is a FrameLayout that is exposed
 * both by getRoot and by the public container field, so both always refer to the same object.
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

import com.welvibex.qrcode.tocase.R;

public final class ItemProductGalleryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView picturePreview;

  private ItemProductGalleryImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView picturePreview) {
    this.rootView = rootView;
    this.container = container;
    this.picturePreview = picturePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than the
    // parent, and bind always receives the layout's own root; parent only supplies the root's
    // layout params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_product_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGalleryImageBinding bind(@NonNull View rootView) {
    FrameLayout container = (FrameLayout) rootView;

    // findChildViewById searches only the root's descendants, so the root itself can never match
    // this id.
    ImageView picturePreview = ViewBindings.findChildViewById(rootView, R.id.picturePreview);
    if (picturePreview == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.picturePreview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemProductGalleryImageBinding((FrameLayout) rootView, container, picturePreview);
  }
}
