/*
 * Wraps the LinearLayout inflated from R.layout.item_cart_list_cart and gives typed access to its
 * text views, its MultiImageView, its menu ImageView and its root. Each inflate call passes the
 * new view to bind, which resolves the children one by one in a fixed order. bind returns a
 * complete binding only when every required child is found; otherwise it throws a
 * NullPointerException naming the first id that is missing. The fields are final, so after
 * construction the binding always points at the same views.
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

public final class ItemCartListCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCartListCartDate;

  @NonNull
  public final TextView itemCartListCartDescription;

  @NonNull
  public final MultiImageView itemCartListCartImage;

  @NonNull
  public final ImageView itemCartListCartMenu;

  @NonNull
  public final TextView itemCartListCartTitle;

  /**
   * regularLayout is not a separate child: bind takes it by casting rootView, so it is the same
   * view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout regularLayout;

  @NonNull
  public final TextView separator;

  private ItemCartListCartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCartListCartDate, @NonNull TextView itemCartListCartDescription,
      @NonNull MultiImageView itemCartListCartImage, @NonNull ImageView itemCartListCartMenu,
      @NonNull TextView itemCartListCartTitle, @NonNull LinearLayout regularLayout,
      @NonNull TextView separator) {
    this.rootView = rootView;
    this.itemCartListCartDate = itemCartListCartDate;
    this.itemCartListCartDescription = itemCartListCartDescription;
    this.itemCartListCartImage = itemCartListCartImage;
    this.itemCartListCartMenu = itemCartListCartMenu;
    this.itemCartListCartTitle = itemCartListCartTitle;
    this.regularLayout = regularLayout;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartListCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartListCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the inflater can still use parent for layout
    // params; addView then attaches it only on request, and it throws if parent is null.
    View root = inflater.inflate(R.layout.item_cart_list_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartListCartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order date, description, image, menu, title, separator; the first null
    // stops the search, and id keeps that view's id for the error message below.
    missingId: {
      id = R.id.itemCartListCartDate;
      TextView itemCartListCartDate = ViewBindings.findChildViewById(rootView, id);
      if (itemCartListCartDate == null) {
        break missingId;
      }

      id = R.id.itemCartListCartDescription;
      TextView itemCartListCartDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCartListCartDescription == null) {
        break missingId;
      }

      id = R.id.itemCartListCartImage;
      MultiImageView itemCartListCartImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCartListCartImage == null) {
        break missingId;
      }

      id = R.id.itemCartListCartMenu;
      ImageView itemCartListCartMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemCartListCartMenu == null) {
        break missingId;
      }

      id = R.id.itemCartListCartTitle;
      TextView itemCartListCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartListCartTitle == null) {
        break missingId;
      }

      // This cast happens partway through the lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, after the first five children were found and before separator is
      // searched.
      LinearLayout regularLayout = (LinearLayout) rootView;

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemCartListCartBinding((LinearLayout) rootView, itemCartListCartDate,
          itemCartListCartDescription, itemCartListCartImage, itemCartListCartMenu,
          itemCartListCartTitle, regularLayout, separator);
    }
    // The int id is turned into a resource name of the form package:id/entry so that the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
