/*
 * Binds the mixed image item layout. It is a ConstraintLayout holding a picture, an overlay view,
 * an icon, a text view and a ConstraintLayout Group. bind first takes the root as container. It
 * then looks up five children by id in order and throws naming the first one that is absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class MixedImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as getRoot(). It is taken by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView productPicture;

  @NonNull
  public final TextView webTransparent;

  /**
   * Changing the Group's visibility changes the visibility of every view it references in the
   * layout. It can therefore override visibility set on those views one by one.
   */
  @NonNull
  public final Group webTransparentGroup;

  @NonNull
  public final ImageView youtubeIcon;

  private MixedImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View overlay,
      @NonNull ImageView productPicture, @NonNull TextView webTransparent,
      @NonNull Group webTransparentGroup, @NonNull ImageView youtubeIcon) {
    this.rootView = rootView;
    this.container = container;
    this.overlay = overlay;
    this.productPicture = productPicture;
    this.webTransparent = webTransparent;
    this.webTransparentGroup = webTransparentGroup;
    this.youtubeIcon = youtubeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MixedImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MixedImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mixed_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MixedImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is first assigned. A root that is not a ConstraintLayout
      // therefore throws ClassCastException rather than reaching the missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.productPicture;
      ImageView productPicture = ViewBindings.findChildViewById(rootView, id);
      if (productPicture == null) {
        break missingId;
      }

      id = R.id.webTransparent;
      TextView webTransparent = ViewBindings.findChildViewById(rootView, id);
      if (webTransparent == null) {
        break missingId;
      }

      // Group is a View subclass, so it is found like any other child even though it draws nothing
      // itself.
      id = R.id.webTransparentGroup;
      Group webTransparentGroup = ViewBindings.findChildViewById(rootView, id);
      if (webTransparentGroup == null) {
        break missingId;
      }

      id = R.id.youtubeIcon;
      ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container; both fields refer to one view.
      return new MixedImageItemBinding((ConstraintLayout) rootView, container, overlay,
          productPicture, webTransparent, webTransparentGroup, youtubeIcon);
    }
    // The message names the child whose lookup failed, for example overlay when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
