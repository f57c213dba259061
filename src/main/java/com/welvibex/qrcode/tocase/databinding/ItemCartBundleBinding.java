/*
 * Gives typed access to the views of the item_cart_bundle layout, so callers don't have to look
 * them up by id themselves. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each required child in a fixed order and stops at the first one that is absent. It
 * then throws a NullPointerException naming that view's resource; otherwise it hands every view to
 * the private constructor. The root FrameLayout is stored twice, as rootView and as
 * detailItemLayout, because bind takes detailItemLayout from the root itself instead of looking it
 * up.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.NumberEditText;
import com.welvibex.torvaTro.widget.RoundedImageView;
import com.welvibex.qrcode.tocase.R;

public final class ItemCartBundleBinding implements ViewBinding {
  /**
   * This is the same instance as detailItemLayout, and it is what getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cartBundleView;

  @NonNull
  public final View delimiter;

  /**
   * bind never looks this up by id; it casts the root to FrameLayout, so this field and getRoot
   * always refer to one object.
   */
  @NonNull
  public final FrameLayout detailItemLayout;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final View legendGuideline;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productsQuantity;

  @NonNull
  public final NumberEditText quantityDetail;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  @NonNull
  public final TextView viewProducts;

  /**
   * The constructor is private, so every instance comes from bind, which has already rejected any
   * missing view.
   */
  private ItemCartBundleBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cartBundleView, @NonNull View delimiter,
      @NonNull FrameLayout detailItemLayout, @NonNull ImageView expandIcon,
      @NonNull View legendGuideline, @NonNull RoundedImageView logo, @NonNull TextView price,
      @NonNull TextView productsQuantity, @NonNull NumberEditText quantityDetail,
      @NonNull TextView title, @NonNull View view, @NonNull TextView viewProducts) {
    this.rootView = rootView;
    this.cartBundleView = cartBundleView;
    this.delimiter = delimiter;
    this.detailItemLayout = detailItemLayout;
    this.expandIcon = expandIcon;
    this.legendGuideline = legendGuideline;
    this.logo = logo;
    this.price = price;
    this.productsQuantity = productsQuantity;
    this.quantityDetail = quantityDetail;
    this.title = title;
    this.view = view;
    this.viewProducts = viewProducts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to addView, because inflating with attach set to true would return the parent instead
    // of this layout's root, and bind needs that root.
    View root = inflater.inflate(R.layout.item_cart_bundle, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBundleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, so only a run
    // where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.cartBundleView;
      ConstraintLayout cartBundleView = ViewBindings.findChildViewById(rootView, id);
      if (cartBundleView == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout detailItemLayout = (FrameLayout) rootView;

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.legend_guideline;
      View legendGuideline = ViewBindings.findChildViewById(rootView, id);
      if (legendGuideline == null) {
        break missingId;
      }

      id = R.id.logo;
      RoundedImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productsQuantity;
      TextView productsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productsQuantity == null) {
        break missingId;
      }

      id = R.id.quantityDetail;
      NumberEditText quantityDetail = ViewBindings.findChildViewById(rootView, id);
      if (quantityDetail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewProducts;
      TextView viewProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewProducts == null) {
        break missingId;
      }

      return new ItemCartBundleBinding((FrameLayout) rootView, cartBundleView, delimiter,
          detailItemLayout, expandIcon, legendGuideline, logo, price, productsQuantity,
          quantityDetail, title, view, viewProducts);
    }
    // This is reached only through a break, so id holds the first missing view in lookup order.
    // For example, if cartBundleView exists but delimiter does not, the message ends in
    // "<package>:id/delimiter" and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
