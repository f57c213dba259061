/*
 * Wraps the LinearLayout inflated from R.layout.item_cart_retailer_product and holds its title,
 * its two stock text views and its logo image. inflate creates the view tree and passes it to
 * bind, which resolves the four children by id in a fixed order. bind returns a full binding only
 * when all four are found; otherwise it throws a NullPointerException naming the first id it could
 * not find.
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

import com.welvibex.qrcode.tocase.R;

public final class ItemCartRetailerProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCartRetailerProductInStock;

  @NonNull
  public final ImageView itemCartRetailerProductLogo;

  @NonNull
  public final TextView itemCartRetailerProductOfStock;

  @NonNull
  public final TextView itemCartRetailerProductTitle;

  private ItemCartRetailerProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCartRetailerProductInStock,
      @NonNull ImageView itemCartRetailerProductLogo,
      @NonNull TextView itemCartRetailerProductOfStock,
      @NonNull TextView itemCartRetailerProductTitle) {
    this.rootView = rootView;
    this.itemCartRetailerProductInStock = itemCartRetailerProductInStock;
    this.itemCartRetailerProductLogo = itemCartRetailerProductLogo;
    this.itemCartRetailerProductOfStock = itemCartRetailerProductOfStock;
    this.itemCartRetailerProductTitle = itemCartRetailerProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRetailerProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRetailerProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false keeps the parent's layout params while leaving
    // attaching to the addView call, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_cart_retailer_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRetailerProductBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched in the order in-stock, logo, of-stock, title; the first null ends the
    // block, so views after it are not searched and id keeps the failing id.
    missingId: {
      id = R.id.itemCartRetailerProductInStock;
      TextView itemCartRetailerProductInStock = ViewBindings.findChildViewById(rootView, id);
      if (itemCartRetailerProductInStock == null) {
        break missingId;
      }

      id = R.id.itemCartRetailerProductLogo;
      ImageView itemCartRetailerProductLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemCartRetailerProductLogo == null) {
        break missingId;
      }

      id = R.id.itemCartRetailerProductOfStock;
      TextView itemCartRetailerProductOfStock = ViewBindings.findChildViewById(rootView, id);
      if (itemCartRetailerProductOfStock == null) {
        break missingId;
      }

      id = R.id.itemCartRetailerProductTitle;
      TextView itemCartRetailerProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartRetailerProductTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after every lookup succeeds; any other root type
      // throws ClassCastException here.
      return new ItemCartRetailerProductBinding((LinearLayout) rootView,
          itemCartRetailerProductInStock, itemCartRetailerProductLogo,
          itemCartRetailerProductOfStock, itemCartRetailerProductTitle);
    }
    // The missing id is converted to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
