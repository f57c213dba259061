/*
 * Wraps the LinearLayout inflated from R.layout.item_cart_ez_selector_add and keeps typed
 * references to the views inside it. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order and then either builds the binding or throws, naming the
 * first id it could not find. All fields are final and set once in the private constructor, so
 * each binding stays tied to a single view tree.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.MultiImageView;
import com.welvibex.qrcode.tocase.R;

public final class ItemCartEzSelectorAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiImageView addImgCart;

  /**
   * container is the root LinearLayout itself, not a child; bind fills it by casting rootView, so
   * container and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout dataItem;

  @NonNull
  public final TextView itemsTxt;

  @NonNull
  public final TextView titleCartAdd;

  @NonNull
  public final ImageView veil;

  private ItemCartEzSelectorAddBinding(@NonNull LinearLayout rootView,
      @NonNull MultiImageView addImgCart, @NonNull LinearLayout container,
      @NonNull LinearLayout dataItem, @NonNull TextView itemsTxt, @NonNull TextView titleCartAdd,
      @NonNull ImageView veil) {
    this.rootView = rootView;
    this.addImgCart = addImgCart;
    this.container = container;
    this.dataItem = dataItem;
    this.itemsTxt = itemsTxt;
    this.titleCartAdd = titleCartAdd;
    this.veil = veil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartEzSelectorAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartEzSelectorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view; the explicit addView below does the attaching, and it throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_cart_ez_selector_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartEzSelectorAddBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id just tried, so
    // the message names that view and the views after it are never searched.
    missingId: {
      id = R.id.addImgCart;
      MultiImageView addImgCart = ViewBindings.findChildViewById(rootView, id);
      if (addImgCart == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.data_item;
      LinearLayout dataItem = ViewBindings.findChildViewById(rootView, id);
      if (dataItem == null) {
        break missingId;
      }

      id = R.id.itemsTxt;
      TextView itemsTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemsTxt == null) {
        break missingId;
      }

      id = R.id.titleCartAdd;
      TextView titleCartAdd = ViewBindings.findChildViewById(rootView, id);
      if (titleCartAdd == null) {
        break missingId;
      }

      id = R.id.veil;
      ImageView veil = ViewBindings.findChildViewById(rootView, id);
      if (veil == null) {
        break missingId;
      }

      return new ItemCartEzSelectorAddBinding((LinearLayout) rootView, addImgCart, container,
          dataItem, itemsTxt, titleCartAdd, veil);
    }
    // getResourceName turns the int id into text of the form package:id/entry; a missing data_item
    // view, for example, is reported by its id/data_item name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
