/*
 * Holds typed references to the views of the order-detail item layout: a CardView root whose
 * children are text fields, TitledTextView widgets, a LinearLayout container, a separator and an
 * included order-status section. Either inflate overload builds R.layout.item_order_detail_item
 * and passes its root to bind. bind can also be called directly on a view inflated elsewhere; it
 * finds each child by id and hands them all to the private constructor. The instance keeps only
 * final references, so callers fill the views themselves through the public fields.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.TitledTextView;
import com.welvibex.qrcode.tocase.R;

public final class ItemOrderDetailItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to CardView, so a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerNotaFiscal;

  /**
   * Not a view but a binding object that wraps the included order-status layout, so that section's
   * children are reached through this field's own members.
   */
  @NonNull
  public final ViewOrderStatusItemsBinding containerOrderStatusItem;

  @NonNull
  public final TitledTextView otQtyShipped;

  @NonNull
  public final TextView refDeliveryDetails;

  @NonNull
  public final View separateLine;

  @NonNull
  public final TextView valueCatalogDesc;

  @NonNull
  public final TextView valueDescription;

  @NonNull
  public final TitledTextView valueEstDeliveryDate;

  @NonNull
  public final TitledTextView valueLineNumber;

  @NonNull
  public final TitledTextView valueProductNumber;

  @NonNull
  public final TitledTextView valueQtyShipped;

  @NonNull
  public final TitledTextView valueReqDeliveryDate;

  @NonNull
  public final TitledTextView valueRescheduledDate;

  @NonNull
  public final TitledTextView valueTrackingInfo;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is what
   * backs the NonNull marks on the public fields.
   */
  private ItemOrderDetailItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerNotaFiscal,
      @NonNull ViewOrderStatusItemsBinding containerOrderStatusItem,
      @NonNull TitledTextView otQtyShipped, @NonNull TextView refDeliveryDetails,
      @NonNull View separateLine, @NonNull TextView valueCatalogDesc,
      @NonNull TextView valueDescription, @NonNull TitledTextView valueEstDeliveryDate,
      @NonNull TitledTextView valueLineNumber, @NonNull TitledTextView valueProductNumber,
      @NonNull TitledTextView valueQtyShipped, @NonNull TitledTextView valueReqDeliveryDate,
      @NonNull TitledTextView valueRescheduledDate, @NonNull TitledTextView valueTrackingInfo) {
    this.rootView = rootView;
    this.containerNotaFiscal = containerNotaFiscal;
    this.containerOrderStatusItem = containerOrderStatusItem;
    this.otQtyShipped = otQtyShipped;
    this.refDeliveryDetails = refDeliveryDetails;
    this.separateLine = separateLine;
    this.valueCatalogDesc = valueCatalogDesc;
    this.valueDescription = valueDescription;
    this.valueEstDeliveryDate = valueEstDeliveryDate;
    this.valueLineNumber = valueLineNumber;
    this.valueProductNumber = valueProductNumber;
    this.valueQtyShipped = valueQtyShipped;
    this.valueReqDeliveryDate = valueReqDeliveryDate;
    this.valueRescheduledDate = valueRescheduledDate;
    this.valueTrackingInfo = valueTrackingInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static ItemOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since the view is then added with
   * parent.addView.
   */
  @NonNull
  public static ItemOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while returning the item root itself rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.item_order_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first absent one; if both valueLineNumber
   * and valueTrackingInfo are missing, only valueLineNumber is named because its lookup comes
   * earlier.
   */
  @NonNull
  public static ItemOrderDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the throw below with
    // id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.containerNotaFiscal;
      LinearLayout containerNotaFiscal = ViewBindings.findChildViewById(rootView, id);
      if (containerNotaFiscal == null) {
        break missingId;
      }

      id = R.id.containerOrderStatusItem;
      View containerOrderStatusItem = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderStatusItem == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding as soon as it is found, before the
      // remaining lookups run.
      ViewOrderStatusItemsBinding binding_containerOrderStatusItem = ViewOrderStatusItemsBinding.bind(containerOrderStatusItem);

      id = R.id.otQtyShipped;
      TitledTextView otQtyShipped = ViewBindings.findChildViewById(rootView, id);
      if (otQtyShipped == null) {
        break missingId;
      }

      id = R.id.refDeliveryDetails;
      TextView refDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (refDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.valueCatalogDesc;
      TextView valueCatalogDesc = ViewBindings.findChildViewById(rootView, id);
      if (valueCatalogDesc == null) {
        break missingId;
      }

      id = R.id.valueDescription;
      TextView valueDescription = ViewBindings.findChildViewById(rootView, id);
      if (valueDescription == null) {
        break missingId;
      }

      id = R.id.valueEstDeliveryDate;
      TitledTextView valueEstDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (valueEstDeliveryDate == null) {
        break missingId;
      }

      id = R.id.valueLineNumber;
      TitledTextView valueLineNumber = ViewBindings.findChildViewById(rootView, id);
      if (valueLineNumber == null) {
        break missingId;
      }

      id = R.id.valueProductNumber;
      TitledTextView valueProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (valueProductNumber == null) {
        break missingId;
      }

      id = R.id.valueQtyShipped;
      TitledTextView valueQtyShipped = ViewBindings.findChildViewById(rootView, id);
      if (valueQtyShipped == null) {
        break missingId;
      }

      id = R.id.valueReqDeliveryDate;
      TitledTextView valueReqDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (valueReqDeliveryDate == null) {
        break missingId;
      }

      id = R.id.valueRescheduledDate;
      TitledTextView valueRescheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (valueRescheduledDate == null) {
        break missingId;
      }

      id = R.id.valueTrackingInfo;
      TitledTextView valueTrackingInfo = ViewBindings.findChildViewById(rootView, id);
      if (valueTrackingInfo == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups succeeded; the root is cast only at this
      // point.
      return new ItemOrderDetailItemBinding((CardView) rootView, containerNotaFiscal,
          binding_containerOrderStatusItem, otQtyShipped, refDeliveryDetails, separateLine,
          valueCatalogDesc, valueDescription, valueEstDeliveryDate, valueLineNumber,
          valueProductNumber, valueQtyShipped, valueReqDeliveryDate, valueRescheduledDate,
          valueTrackingInfo);
    }
    // getResourceName turns the numeric id into its package:id/entry name, for example one ending
    // in id/valueLineNumber, so the message tells which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null field, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
