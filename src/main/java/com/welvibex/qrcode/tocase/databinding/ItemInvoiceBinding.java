/*
 * Binds the item_invoice layout, a ConstraintLayout row with an icon and five text views for date,
 * amount, number, status and transaction name. The inflate overloads build the row and pass it to
 * bind. Bind resolves the six children in a fixed order and throws at the first one missing,
 * naming it. After a successful bind every field is set, so code filling an invoice row can write
 * to each view without null checks. getRoot returns the ConstraintLayout so the row can be placed
 * in a list or any other container.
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

public final class ItemInvoiceBinding implements ViewBinding {
  /**
   * The row's outer ConstraintLayout, kept private and reached through getRoot so callers cannot
   * replace it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemInvoiceDateTextView;

  @NonNull
  public final ImageView itemInvoiceIconImage;

  @NonNull
  public final TextView itemInvoiceMoneyTextView;

  @NonNull
  public final TextView itemInvoiceNumberTextView;

  @NonNull
  public final TextView itemInvoiceStatusTextView;

  @NonNull
  public final TextView itemInvoiceTransactionNameTextView;

  private ItemInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemInvoiceDateTextView, @NonNull ImageView itemInvoiceIconImage,
      @NonNull TextView itemInvoiceMoneyTextView, @NonNull TextView itemInvoiceNumberTextView,
      @NonNull TextView itemInvoiceStatusTextView,
      @NonNull TextView itemInvoiceTransactionNameTextView) {
    this.rootView = rootView;
    this.itemInvoiceDateTextView = itemInvoiceDateTextView;
    this.itemInvoiceIconImage = itemInvoiceIconImage;
    this.itemInvoiceMoneyTextView = itemInvoiceMoneyTextView;
    this.itemInvoiceNumberTextView = itemInvoiceNumberTextView;
    this.itemInvoiceStatusTextView = itemInvoiceStatusTextView;
    this.itemInvoiceTransactionNameTextView = itemInvoiceTransactionNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no LayoutParams from its XML layout_
    // attributes; the container that adds it applies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the invoice row's root rather than the parent, so the cast
    // in bind sees the ConstraintLayout.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run date, icon, money, number, status and then transaction name, and only the
      // first missing one is reported.
      id = R.id.itemInvoiceDateTextView;
      TextView itemInvoiceDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceDateTextView == null) {
        break missingId;
      }

      id = R.id.itemInvoiceIconImage;
      ImageView itemInvoiceIconImage = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceIconImage == null) {
        break missingId;
      }

      id = R.id.itemInvoiceMoneyTextView;
      TextView itemInvoiceMoneyTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceMoneyTextView == null) {
        break missingId;
      }

      id = R.id.itemInvoiceNumberTextView;
      TextView itemInvoiceNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceNumberTextView == null) {
        break missingId;
      }

      // Example: if the status view is missing, the four earlier lookups succeeded, id holds
      // R.id.itemInvoiceStatusTextView, the message names it, and the transaction name view is
      // never checked.
      id = R.id.itemInvoiceStatusTextView;
      TextView itemInvoiceStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceStatusTextView == null) {
        break missingId;
      }

      id = R.id.itemInvoiceTransactionNameTextView;
      TextView itemInvoiceTransactionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceTransactionNameTextView == null) {
        break missingId;
      }

      // Reaching this line means all six children were found; the cast still requires the root to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new ItemInvoiceBinding((ConstraintLayout) rootView, itemInvoiceDateTextView,
          itemInvoiceIconImage, itemInvoiceMoneyTextView, itemInvoiceNumberTextView,
          itemInvoiceStatusTextView, itemInvoiceTransactionNameTextView);
    }
    // Maps the failing int id back to its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
