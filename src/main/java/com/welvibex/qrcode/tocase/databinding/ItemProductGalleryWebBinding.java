/*
 * Holds typed references to the item_product_gallery_web layout. inflate creates the views and
 * bind requires a picturePreview image below the FrameLayout root, throwing with the resource name
 * when it is absent. getRoot and container return the one root object.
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

public final class ItemProductGalleryWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView picturePreview;

  private ItemProductGalleryWebBinding(@NonNull FrameLayout rootView,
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
  public static ItemProductGalleryWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductGalleryWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs. Passing a parent still lets the root's layout_* attributes resolve. The one-argument
    // overload passes null, so those attributes are ignored.
    View root = inflater.inflate(R.layout.item_product_gallery_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGalleryWebBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the layout root is anything other than a
    // FrameLayout, before any child lookup runs.
    FrameLayout container = (FrameLayout) rootView;

    ImageView picturePreview = ViewBindings.findChildViewById(rootView, R.id.picturePreview);
    if (picturePreview == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.picturePreview);
      // getResourceName turns the numeric id into its full resource name so that the message
      // identifies the missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemProductGalleryWebBinding((FrameLayout) rootView, container, picturePreview);
  }
}
