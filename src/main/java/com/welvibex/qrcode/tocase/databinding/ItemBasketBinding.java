/*
 * Holds typed references to the five child views of layout item_basket. Both inflate overloads
 * funnel into bind, which searches the inflated tree for each child in declaration order and fails
 * on the first one that is absent. A returned binding therefore has every field set. Callers read
 * the fields directly, and getRoot gives the top view to place in a list or container.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.NumberEditText;
import com.welvibex.qrcode.tocase.R;

/**
 * Binds layout item_basket, rooted in a ConstraintLayout. The quantity field is a NumberEditText
 * from com.welvibex.torvaTro.widget.
 */
public final class ItemBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBasketProductIcon;

  @NonNull
  public final NumberEditText itemBasketProductQuantity;

  @NonNull
  public final AppCompatTextView itemBasketProductSubtitle;

  @NonNull
  public final AppCompatTextView itemBasketProductTitle;

  @NonNull
  public final View itemBasketSeparator;

  private ItemBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBasketProductIcon,
      @NonNull NumberEditText itemBasketProductQuantity,
      @NonNull AppCompatTextView itemBasketProductSubtitle,
      @NonNull AppCompatTextView itemBasketProductTitle, @NonNull View itemBasketSeparator) {
    this.rootView = rootView;
    this.itemBasketProductIcon = itemBasketProductIcon;
    this.itemBasketProductQuantity = itemBasketProductQuantity;
    this.itemBasketProductSubtitle = itemBasketProductSubtitle;
    this.itemBasketProductTitle = itemBasketProductTitle;
    this.itemBasketSeparator = itemBasketSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is created without parent layout
    // params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added separately
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out with id still set to the view that was missing,
    // and only a full run of the lookups reaches the return.
    missingId: {
      id = R.id.itemBasketProductIcon;
      ImageView itemBasketProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductIcon == null) {
        break missingId;
      }

      id = R.id.itemBasketProductQuantity;
      // findChildViewById is generic, so the result is cast to NumberEditText at this assignment.
      // A view of another class under this id throws ClassCastException, not the missing-view
      // error.
      NumberEditText itemBasketProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductQuantity == null) {
        break missingId;
      }

      id = R.id.itemBasketProductSubtitle;
      AppCompatTextView itemBasketProductSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductSubtitle == null) {
        break missingId;
      }

      id = R.id.itemBasketProductTitle;
      AppCompatTextView itemBasketProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketProductTitle == null) {
        break missingId;
      }

      id = R.id.itemBasketSeparator;
      // The separator is kept as a plain View, so a view of any class with this id is accepted.
      View itemBasketSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketSeparator == null) {
        break missingId;
      }

      return new ItemBasketBinding((ConstraintLayout) rootView, itemBasketProductIcon,
          itemBasketProductQuantity, itemBasketProductSubtitle, itemBasketProductTitle,
          itemBasketSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
