/*
 * Wraps the item_extended_catalog_range_with_image layout in a binding that holds its LinearLayout
 * root, one ImageView and two TextViews. Either inflate overload creates the view tree and passes
 * its root to bind. bind checks the three children in order: image, name, then parent name. It
 * stops at the first one that is absent and names that id in a NullPointerException, so a binding
 * exists only when all three views were found.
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

public final class ItemExtendedCatalogRangeWithImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemParentName;

  private ItemExtendedCatalogRangeWithImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemName,
      @NonNull TextView itemParentName) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemParentName = itemParentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendedCatalogRangeWithImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendedCatalogRangeWithImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root, so bind searches the item and
    // not the parent container. Attaching happens separately below.
    View root = inflater.inflate(R.layout.item_extended_catalog_range_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedCatalogRangeWithImageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last and is reported when that view is missing.
    int id;
    // Any lookup that comes back null breaks out of this block with id still set to that view's
    // id. The code after the block depends on this.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_parent_name;
      TextView itemParentName = ViewBindings.findChildViewById(rootView, id);
      if (itemParentName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children were found.
      return new ItemExtendedCatalogRangeWithImageBinding((LinearLayout) rootView, itemImage,
          itemName, itemParentName);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
