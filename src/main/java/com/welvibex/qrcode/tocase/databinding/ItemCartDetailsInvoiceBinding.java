/*
 * Keeps typed references to a layout whose ConstraintLayout root holds thirteen required child
 * views. Most are AppCompatTextViews, plus a separator View, an AppCompatImageView and a nested
 * ConstraintLayout. Inflation goes through bind, which fetches each view in field order and throws
 * at the first that is absent. The constructor only runs after all thirteen are found, so no
 * public field is null. The binding holds no state beyond these references; callers read and
 * update the views through its fields.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCartDetailsInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemCartDetailsAllowedQRCode;

  @NonNull
  public final View itemCartDetailsInvoiceSeparator;

  @NonNull
  public final AppCompatTextView itemCartDetailsInvoiceSubtitle;

  @NonNull
  public final AppCompatTextView itemCartDetailsInvoiceTitle;

  @NonNull
  public final AppCompatTextView itemCartDetailsInvoicesOverview;

  @NonNull
  public final AppCompatImageView itemCartDetailsQuoteIcon;

  @NonNull
  public final ConstraintLayout itemStatusLayout;

  /**
   * The three status entries each come as a label view and a separate count view, so a count's
   * text can be set without touching its label.
   */
  @NonNull
  public final AppCompatTextView txtPending;

  @NonNull
  public final AppCompatTextView txtPendingCount;

  @NonNull
  public final AppCompatTextView txtRejected;

  @NonNull
  public final AppCompatTextView txtRejectedCount;

  @NonNull
  public final AppCompatTextView txtVerified;

  @NonNull
  public final AppCompatTextView txtVerifiedCount;

  private ItemCartDetailsInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemCartDetailsAllowedQRCode,
      @NonNull View itemCartDetailsInvoiceSeparator,
      @NonNull AppCompatTextView itemCartDetailsInvoiceSubtitle,
      @NonNull AppCompatTextView itemCartDetailsInvoiceTitle,
      @NonNull AppCompatTextView itemCartDetailsInvoicesOverview,
      @NonNull AppCompatImageView itemCartDetailsQuoteIcon,
      @NonNull ConstraintLayout itemStatusLayout, @NonNull AppCompatTextView txtPending,
      @NonNull AppCompatTextView txtPendingCount, @NonNull AppCompatTextView txtRejected,
      @NonNull AppCompatTextView txtRejectedCount, @NonNull AppCompatTextView txtVerified,
      @NonNull AppCompatTextView txtVerifiedCount) {
    this.rootView = rootView;
    this.itemCartDetailsAllowedQRCode = itemCartDetailsAllowedQRCode;
    this.itemCartDetailsInvoiceSeparator = itemCartDetailsInvoiceSeparator;
    this.itemCartDetailsInvoiceSubtitle = itemCartDetailsInvoiceSubtitle;
    this.itemCartDetailsInvoiceTitle = itemCartDetailsInvoiceTitle;
    this.itemCartDetailsInvoicesOverview = itemCartDetailsInvoicesOverview;
    this.itemCartDetailsQuoteIcon = itemCartDetailsQuoteIcon;
    this.itemStatusLayout = itemStatusLayout;
    this.txtPending = txtPending;
    this.txtPendingCount = txtPendingCount;
    this.txtRejected = txtRejected;
    this.txtRejectedCount = txtRejectedCount;
    this.txtVerified = txtVerified;
    this.txtVerifiedCount = txtVerifiedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching inside inflate would return the parent
    // rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_cart_details_invoice, parent, false);
    // The root is attached by hand instead; parent must be non-null when attachToParent is true,
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Before every lookup, id is overwritten with the id being sought, so after a break it holds
      // the one that failed.
      id = R.id.itemCartDetailsAllowedQRCode;
      // findChildViewById infers its return type from the variable, so a view of the wrong class
      // at this id raises ClassCastException here rather than yielding null.
      AppCompatTextView itemCartDetailsAllowedQRCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsAllowedQRCode == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsInvoiceSeparator;
      View itemCartDetailsInvoiceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsInvoiceSeparator == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsInvoiceSubtitle;
      AppCompatTextView itemCartDetailsInvoiceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsInvoiceSubtitle == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsInvoiceTitle;
      AppCompatTextView itemCartDetailsInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsInvoicesOverview;
      AppCompatTextView itemCartDetailsInvoicesOverview = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsInvoicesOverview == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsQuoteIcon;
      AppCompatImageView itemCartDetailsQuoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsQuoteIcon == null) {
        break missingId;
      }

      id = R.id.itemStatusLayout;
      // The nested layout is fetched like any other view; each lookup searches the whole tree
      // under the root, not only its direct children.
      ConstraintLayout itemStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusLayout == null) {
        break missingId;
      }

      // Lookups continue in field order. If everything up to itemStatusLayout is found but
      // txtPending is absent, the error names txtPending and no later view is checked.
      id = R.id.txtPending;
      AppCompatTextView txtPending = ViewBindings.findChildViewById(rootView, id);
      if (txtPending == null) {
        break missingId;
      }

      id = R.id.txtPendingCount;
      AppCompatTextView txtPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingCount == null) {
        break missingId;
      }

      id = R.id.txtRejected;
      AppCompatTextView txtRejected = ViewBindings.findChildViewById(rootView, id);
      if (txtRejected == null) {
        break missingId;
      }

      id = R.id.txtRejectedCount;
      AppCompatTextView txtRejectedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRejectedCount == null) {
        break missingId;
      }

      id = R.id.txtVerified;
      AppCompatTextView txtVerified = ViewBindings.findChildViewById(rootView, id);
      if (txtVerified == null) {
        break missingId;
      }

      id = R.id.txtVerifiedCount;
      AppCompatTextView txtVerifiedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifiedCount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemCartDetailsInvoiceBinding((ConstraintLayout) rootView,
          itemCartDetailsAllowedQRCode, itemCartDetailsInvoiceSeparator,
          itemCartDetailsInvoiceSubtitle, itemCartDetailsInvoiceTitle,
          itemCartDetailsInvoicesOverview, itemCartDetailsQuoteIcon, itemStatusLayout, txtPending,
          txtPendingCount, txtRejected, txtRejectedCount, txtVerified, txtVerifiedCount);
    }
    // Only the break path arrives here; getResourceName expands the int id into the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers of bind or inflate
    // never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
