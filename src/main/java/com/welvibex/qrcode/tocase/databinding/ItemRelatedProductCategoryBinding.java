/*
 * Gives typed access to the related-product category item layout: a title text view, a product
 * RecyclerView and a button. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child, casts the root and stores everything in final fields set once by the
 * private constructor. bind can also wrap a tree that was inflated elsewhere.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemRelatedProductCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView categoryTitle;

  @NonNull
  public final RecyclerView relatedProducts;

  @NonNull
  public final AppCompatButton viewAllVideosHelpProductDetails;

  private ItemRelatedProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView categoryTitle, @NonNull RecyclerView relatedProducts,
      @NonNull AppCompatButton viewAllVideosHelpProductDetails) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.relatedProducts = relatedProducts;
    this.viewAllVideosHelpProductDetails = viewAllVideosHelpProductDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as its concrete ConstraintLayout type, which Java allows as a covariant
    // override, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemRelatedProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, while false stops
    // it from attaching; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.item_related_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedProductCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the listed order. If categoryTitle is present but relatedProducts is absent,
    // id still holds R.id.relatedProducts when the block exits, so that view is reported and the
    // button is never checked.
    missingId: {
      id = R.id.categoryTitle;
      AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.relatedProducts;
      RecyclerView relatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (relatedProducts == null) {
        break missingId;
      }

      id = R.id.viewAllVideosHelpProductDetails;
      AppCompatButton viewAllVideosHelpProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewAllVideosHelpProductDetails == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root; any other view type
      // throws ClassCastException here.
      return new ItemRelatedProductCategoryBinding((ConstraintLayout) rootView, categoryTitle,
          relatedProducts, viewAllVideosHelpProductDetails);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
