/*
 * Wraps the item_product_comparison_info layout, a ConstraintLayout with seven required children:
 * three AppCompatTextView, three ImageButton and one ImageView. Both inflate overloads create the
 * tree and end in bind, and bind can also be called on a view inflated elsewhere. bind resolves
 * the children in a fixed order and either returns a binding in which all seven fields are
 * non-null or throws an exception naming the first id it could not find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemProductComparisonInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commercialReference;

  /**
   * One of three ImageButton children, with greenPremium and removeButton; a view with this id of
   * another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageButton greenPremium;

  @NonNull
  public final AppCompatTextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final AppCompatTextView publicPrice;

  @NonNull
  public final ImageButton removeButton;

  /**
   * Private, so instances come only from bind, which calls this only after all seven lookups
   * succeeded.
   */
  private ItemProductComparisonInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commercialReference, @NonNull ImageButton favoriteButton,
      @NonNull ImageButton greenPremium, @NonNull AppCompatTextView productDescription,
      @NonNull ImageView productImage, @NonNull AppCompatTextView publicPrice,
      @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.commercialReference = commercialReference;
    this.favoriteButton = favoriteButton;
    this.greenPremium = greenPremium;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.publicPrice = publicPrice;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductComparisonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductComparisonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params; the addView below performs the
    // attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_comparison_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductComparisonInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // For example, if commercialReference and favoriteButton are found but greenPremium is not, id
    // holds R.id.greenPremium when the block is left, the other four lookups are skipped, and only
    // greenPremium is named even if more views are missing.
    missingId: {
      id = R.id.commercialReference;
      AppCompatTextView commercialReference = ViewBindings.findChildViewById(rootView, id);
      if (commercialReference == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.greenPremium;
      ImageButton greenPremium = ViewBindings.findChildViewById(rootView, id);
      if (greenPremium == null) {
        break missingId;
      }

      id = R.id.productDescription;
      AppCompatTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.publicPrice;
      AppCompatTextView publicPrice = ViewBindings.findChildViewById(rootView, id);
      if (publicPrice == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ItemProductComparisonInfoBinding((ConstraintLayout) rootView, commercialReference,
          favoriteButton, greenPremium, productDescription, productImage, publicPrice,
          removeButton);
    }
    // getResourceName maps the integer id back to its full package:type/entry name, so the
    // exception message names the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
