/*
 * Binds the five corner and edge image views of view_multiple_imageview to typed fields. Unlike
 * most inflate helpers, inflate here requires a parent. It inflates the layout's children straight
 * into that parent and then runs bind on the parent itself, so rootView is the caller's ViewGroup
 * and not a newly created view. bind finds each image view by ID in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ViewMultipleImageviewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate it is the caller's parent, typed only as
   * View because no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final ImageView bottomLeft;

  @NonNull
  public final ImageView bottomRight;

  @NonNull
  public final ImageView topLeft;

  @NonNull
  public final ImageView topRight;

  private ViewMultipleImageviewBinding(@NonNull View rootView, @NonNull ImageView bottom,
      @NonNull ImageView bottomLeft, @NonNull ImageView bottomRight, @NonNull ImageView topLeft,
      @NonNull ImageView topRight) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.topLeft = topLeft;
    this.topRight = topRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultipleImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, because the annotation is not enforced at run time; the
    // message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind is given
    // parent rather than a separate root.
    inflater.inflate(R.layout.view_multiple_imageview, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMultipleImageviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the ID just tried, feeding the single error
    // path below.
    missingId: {
      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomLeft;
      ImageView bottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeft == null) {
        break missingId;
      }

      id = R.id.bottomRight;
      ImageView bottomRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomRight == null) {
        break missingId;
      }

      id = R.id.topLeft;
      ImageView topLeft = ViewBindings.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.topRight;
      ImageView topRight = ViewBindings.findChildViewById(rootView, id);
      if (topRight == null) {
        break missingId;
      }

      return new ViewMultipleImageviewBinding(rootView, bottom, bottomLeft, bottomRight, topLeft,
          topRight);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
