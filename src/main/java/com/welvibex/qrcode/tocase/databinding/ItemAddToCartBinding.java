/*
 * Binds the item_add_to_cart layout, whose root LinearLayout is also exposed as the addCart field.
 * Inflating always ends in bind, which looks up the title text and the veil image by ID. If either
 * is absent, bind throws a NullPointerException that names the first one missing.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemAddToCartBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout addCart;

  public final TextView titleCartAdd;

  public final ImageView veil;

  private ItemAddToCartBinding(LinearLayout rootView, LinearLayout addCart, TextView titleCartAdd,
      ImageView veil) {
    this.rootView = rootView;
    this.addCart = addCart;
    this.titleCartAdd = titleCartAdd;
    this.veil = veil;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAddToCartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAddToCartBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root itself. Attaching, when asked
    // for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAddToCartBinding bind(View rootView) {
    // The root view itself is the addCart view.
    LinearLayout addCart = (LinearLayout) rootView;

    // addCart is not looked up, because the child search only covers views below the root. The
    // cast above runs before any lookup, so a root that is not a LinearLayout fails first with
    // ClassCastException.
    int id;
    missingId: {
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

      // rootView and addCart are the same object, so getRoot() and addCart reach one view.
      return new ItemAddToCartBinding((LinearLayout) rootView, addCart, titleCartAdd, veil);
    }
    // Gives a readable package:id/entry name in place of the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
