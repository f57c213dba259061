/*
 * Wraps the ConstraintLayout inflated from R.layout.item_cart_retailer_group and holds its title,
 * subtitle and amount text views plus its logo and arrow images. Each inflate overload hands the
 * view to bind, which looks up the five children in a fixed order. If all are found, they go to
 * the private constructor together with the root; at the first missing one, bind throws a
 * NullPointerException naming that id. The fields are final and never reassigned, so the binding
 * always reflects one inflated tree.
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

public final class ItemCartRetailerGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCartRetailerGroupAmount;

  @NonNull
  public final ImageView itemCartRetailerGroupArrow;

  @NonNull
  public final ImageView itemCartRetailerGroupLogo;

  @NonNull
  public final TextView itemCartRetailerGroupSubtitle;

  @NonNull
  public final TextView itemCartRetailerGroupTitle;

  private ItemCartRetailerGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCartRetailerGroupAmount,
      @NonNull ImageView itemCartRetailerGroupArrow, @NonNull ImageView itemCartRetailerGroupLogo,
      @NonNull TextView itemCartRetailerGroupSubtitle,
      @NonNull TextView itemCartRetailerGroupTitle) {
    this.rootView = rootView;
    this.itemCartRetailerGroupAmount = itemCartRetailerGroupAmount;
    this.itemCartRetailerGroupArrow = itemCartRetailerGroupArrow;
    this.itemCartRetailerGroupLogo = itemCartRetailerGroupLogo;
    this.itemCartRetailerGroupSubtitle = itemCartRetailerGroupSubtitle;
    this.itemCartRetailerGroupTitle = itemCartRetailerGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRetailerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRetailerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce matching layout params; attaching happens through addView
    // below, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_retailer_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRetailerGroupBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is amount, arrow, logo, subtitle, title; if the logo and title are both
    // absent, only the logo id is reported, because the block is left at the first null.
    missingId: {
      id = R.id.itemCartRetailerGroupAmount;
      TextView itemCartRetailerGroupAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemCartRetailerGroupAmount == null) {
        break missingId;
      }

      id = R.id.itemCartRetailerGroupArrow;
      ImageView itemCartRetailerGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemCartRetailerGroupArrow == null) {
        break missingId;
      }

      id = R.id.itemCartRetailerGroupLogo;
      ImageView itemCartRetailerGroupLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemCartRetailerGroupLogo == null) {
        break missingId;
      }

      id = R.id.itemCartRetailerGroupSubtitle;
      TextView itemCartRetailerGroupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartRetailerGroupSubtitle == null) {
        break missingId;
      }

      id = R.id.itemCartRetailerGroupTitle;
      TextView itemCartRetailerGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartRetailerGroupTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a layout whose
      // root is another type throws ClassCastException here rather than the missing-view error.
      return new ItemCartRetailerGroupBinding((ConstraintLayout) rootView,
          itemCartRetailerGroupAmount, itemCartRetailerGroupArrow, itemCartRetailerGroupLogo,
          itemCartRetailerGroupSubtitle, itemCartRetailerGroupTitle);
    }
    // The resource name of the id being searched becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
