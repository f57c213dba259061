/*
 * Binds layout item_call_menu, whose root is a CardView with a description, an image and a title
 * inside. bind searches the root's subtree for the three children in the order description,
 * item_img, title, and throws an error naming the first one absent. The itemCard field is not
 * looked up; it is the root itself.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCallMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView title;

  private ItemCallMenuBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull CardView itemCard, @NonNull ImageView itemImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.itemCard = itemCard;
    this.itemImg = itemImg;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the card is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the card field is taken by casting the
      // root. itemCard and getRoot therefore return the same object, and a root that is not a
      // CardView throws ClassCastException here.
      CardView itemCard = (CardView) rootView;

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCallMenuBinding((CardView) rootView, description, itemCard, itemImg, title);
    }
    // At this point id is the lookup that failed, and its resource name becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
