/*
 * Holds typed references to the children of layout item_cart_add. inflate creates the tree and
 * calls bind. bind resolves five children by id in the order addImgCart, data_item, itemsTxt,
 * quantity, titleCartAdd, and throws an error naming the first one not found. The regularLayout
 * field is not searched: it is the LinearLayout root itself, so it and getRoot return the same
 * object.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.MultiImageView;
import com.welvibex.torvaTro.widget.NumberEditText;
import com.welvibex.qrcode.tocase.R;

/**
 * Binds layout item_cart_add under a LinearLayout root. addImgCart and quantity are widget classes
 * from com.welvibex.torvaTro.widget.
 */
public final class ItemCartAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiImageView addImgCart;

  @NonNull
  public final LinearLayout dataItem;

  @NonNull
  public final TextView itemsTxt;

  @NonNull
  public final NumberEditText quantity;

  /**
   * Same object as rootView. bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout regularLayout;

  @NonNull
  public final TextView titleCartAdd;

  private ItemCartAddBinding(@NonNull LinearLayout rootView, @NonNull MultiImageView addImgCart,
      @NonNull LinearLayout dataItem, @NonNull TextView itemsTxt, @NonNull NumberEditText quantity,
      @NonNull LinearLayout regularLayout, @NonNull TextView titleCartAdd) {
    this.rootView = rootView;
    this.addImgCart = addImgCart;
    this.dataItem = dataItem;
    this.itemsTxt = itemsTxt;
    this.quantity = quantity;
    this.regularLayout = regularLayout;
    this.titleCartAdd = titleCartAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, attaching with addView requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cart_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addImgCart;
      MultiImageView addImgCart = ViewBindings.findChildViewById(rootView, id);
      if (addImgCart == null) {
        break missingId;
      }

      // The id data_item maps to the camelCase field dataItem.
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

      id = R.id.quantity;
      NumberEditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root's own view is taken by cast. A
      // root that is not a LinearLayout throws ClassCastException here, before titleCartAdd is
      // checked.
      LinearLayout regularLayout = (LinearLayout) rootView;

      id = R.id.titleCartAdd;
      TextView titleCartAdd = ViewBindings.findChildViewById(rootView, id);
      if (titleCartAdd == null) {
        break missingId;
      }

      return new ItemCartAddBinding((LinearLayout) rootView, addImgCart, dataItem, itemsTxt,
          quantity, regularLayout, titleCartAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
