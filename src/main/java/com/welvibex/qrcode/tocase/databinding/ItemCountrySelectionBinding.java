/*
 * Wraps the item_country_selection layout, a ConstraintLayout holding a divider, a label TextView
 * and a flag ImageView, in a ViewBinding. Both inflate overloads inflate the layout and delegate
 * to bind. bind resolves the three children by id in declaration order and throws a
 * NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCountrySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View itemCountrySelectionProfileChipDivider;

  @NonNull
  public final TextView itemCountrySelectionProfileChipText;

  @NonNull
  public final ImageView itemCountySelectionProfileFlag;

  private ItemCountrySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemCountrySelectionProfileChipDivider,
      @NonNull TextView itemCountrySelectionProfileChipText,
      @NonNull ImageView itemCountySelectionProfileFlag) {
    this.rootView = rootView;
    this.itemCountrySelectionProfileChipDivider = itemCountrySelectionProfileChipDivider;
    this.itemCountrySelectionProfileChipText = itemCountrySelectionProfileChipText;
    this.itemCountySelectionProfileFlag = itemCountySelectionProfileFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is present it supplies layout params, while attachment is deferred to addView.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountrySelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view. For example, a missing flag
    // leaves id at R.id.itemCountySelectionProfileFlag after the divider and text were found.
    missingId: {
      id = R.id.itemCountrySelectionProfileChipDivider;
      View itemCountrySelectionProfileChipDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemCountrySelectionProfileChipDivider == null) {
        break missingId;
      }

      id = R.id.itemCountrySelectionProfileChipText;
      TextView itemCountrySelectionProfileChipText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountrySelectionProfileChipText == null) {
        break missingId;
      }

      id = R.id.itemCountySelectionProfileFlag;
      // The lookup result is cast to the declared type, so a view with this id that is not an
      // ImageView throws ClassCastException instead of being reported as missing.
      ImageView itemCountySelectionProfileFlag = ViewBindings.findChildViewById(rootView, id);
      if (itemCountySelectionProfileFlag == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout, so any other root type fails here with
      // ClassCastException after all children were found.
      return new ItemCountrySelectionBinding((ConstraintLayout) rootView,
          itemCountrySelectionProfileChipDivider, itemCountrySelectionProfileChipText,
          itemCountySelectionProfileFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
