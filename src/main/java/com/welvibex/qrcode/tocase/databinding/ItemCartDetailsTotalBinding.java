/*
 * Binds the layout item_cart_details_total, a ConstraintLayout holding a buy button, price and
 * title texts, and a warning mark with its message. inflate produces the view tree, and bind
 * resolves the five children by id in declaration order before constructing the binding. If any
 * child is absent, bind stops at it and throws NullPointerException with its resource name, so a
 * returned binding has every field set. Callers then reach the views through the public final
 * fields.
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

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

public final class ItemCartDetailsTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An IconedButton rather than a platform button, so the layout must declare that class for this
   * id or the cast on lookup fails.
   */
  @NonNull
  public final IconedButton itemCartDetailsBuyBtn;

  @NonNull
  public final TextView itemCartDetailsTotalPrice;

  @NonNull
  public final TextView itemCartDetailsTotalTitle;

  @NonNull
  public final ImageView itemCartDetailsTotalWarningMark;

  @NonNull
  public final TextView itemCartDetailsTotalWarningMessage;

  private ItemCartDetailsTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconedButton itemCartDetailsBuyBtn,
      @NonNull TextView itemCartDetailsTotalPrice, @NonNull TextView itemCartDetailsTotalTitle,
      @NonNull ImageView itemCartDetailsTotalWarningMark,
      @NonNull TextView itemCartDetailsTotalWarningMessage) {
    this.rootView = rootView;
    this.itemCartDetailsBuyBtn = itemCartDetailsBuyBtn;
    this.itemCartDetailsTotalPrice = itemCartDetailsTotalPrice;
    this.itemCartDetailsTotalTitle = itemCartDetailsTotalTitle;
    this.itemCartDetailsTotalWarningMark = itemCartDetailsTotalWarningMark;
    this.itemCartDetailsTotalWarningMessage = itemCartDetailsTotalWarningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the binding is created the same way in both cases; addView
    // below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_details_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsTotalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leads to the exception below.
    int id;
    // Each lookup overwrites id before testing the result. For example, if price and title are
    // present but the warning mark is absent, the break leaves id at
    // itemCartDetailsTotalWarningMark and the message names it, while the warning message is never
    // searched.
    missingId: {
      id = R.id.itemCartDetailsBuyBtn;
      IconedButton itemCartDetailsBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsBuyBtn == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsTotalPrice;
      TextView itemCartDetailsTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsTotalPrice == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsTotalTitle;
      TextView itemCartDetailsTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsTotalTitle == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsTotalWarningMark;
      ImageView itemCartDetailsTotalWarningMark = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsTotalWarningMark == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsTotalWarningMessage;
      TextView itemCartDetailsTotalWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsTotalWarningMessage == null) {
        break missingId;
      }

      return new ItemCartDetailsTotalBinding((ConstraintLayout) rootView, itemCartDetailsBuyBtn,
          itemCartDetailsTotalPrice, itemCartDetailsTotalTitle, itemCartDetailsTotalWarningMark,
          itemCartDetailsTotalWarningMessage);
    }
    // getResourceName converts the numeric id left by the failing lookup into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
