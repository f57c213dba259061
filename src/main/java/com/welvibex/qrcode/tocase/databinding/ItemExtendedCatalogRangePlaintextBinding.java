/*
 * Wraps the item_extended_catalog_range_plaintext layout, a LinearLayout root with two TextViews,
 * in one object whose fields give typed access to those views. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order, then either builds the binding or throws for
 * the first id it could not find, so every child field of a returned binding has been checked
 * non-null.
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

import com.welvibex.qrcode.tocase.R;

public final class ItemExtendedCatalogRangePlaintextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemParentName;

  private ItemExtendedCatalogRangePlaintextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemName, @NonNull TextView itemParentName) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemParentName = itemParentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendedCatalogRangePlaintextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendedCatalogRangePlaintextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, and bind needs
    // that root. parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_extended_catalog_range_plaintext, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedCatalogRangePlaintextBinding bind(@NonNull View rootView) {
    // id holds the view looked up last and is reported when that view is missing.
    int id;
    missingId: {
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

      return new ItemExtendedCatalogRangePlaintextBinding((LinearLayout) rootView, itemName,
          itemParentName);
    }
    // id still holds the lookup that failed, so a missing item_parent_name is reported by that
    // name and not as item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
