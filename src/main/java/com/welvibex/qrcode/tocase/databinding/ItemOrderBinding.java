/*
 * Holds typed references into the item_order layout, whose root must be a CardView: five text
 * views and one nested status binding, so callers need no repeated id lookups. Both inflate
 * overloads end in bind, which is the only path to the private constructor. bind searches for each
 * required child in a fixed order and throws on the first one that is absent, so a built object
 * never holds a null field.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.TitledTextView;
import com.welvibex.qrcode.tocase.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Keeps a binding built from the containerOrderStatus view rather than that view, so the status
   * section's children are reached through its fields.
   */
  @NonNull
  public final ViewOrderStatusItemsBinding containerOrderStatus;

  @NonNull
  public final TitledTextView valueCustomerId;

  @NonNull
  public final TitledTextView valueOrderId;

  @NonNull
  public final TextView valueProposalName;

  @NonNull
  public final TitledTextView valueReleaseDate;

  @NonNull
  public final TitledTextView valueTotalPrice;

  private ItemOrderBinding(@NonNull CardView rootView,
      @NonNull ViewOrderStatusItemsBinding containerOrderStatus,
      @NonNull TitledTextView valueCustomerId, @NonNull TitledTextView valueOrderId,
      @NonNull TextView valueProposalName, @NonNull TitledTextView valueReleaseDate,
      @NonNull TitledTextView valueTotalPrice) {
    this.rootView = rootView;
    this.containerOrderStatus = containerOrderStatus;
    this.valueCustomerId = valueCustomerId;
    this.valueOrderId = valueOrderId;
    this.valueProposalName = valueProposalName;
    this.valueReleaseDate = valueReleaseDate;
    this.valueTotalPrice = valueTotalPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Narrows ViewBinding's View return type to CardView.
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching lets LayoutInflater create LayoutParams for
    // that parent, while the add stays an explicit step below. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into id, so a break leaves id naming the first child that
    // was not found. Lookups run in alphabetical order of id name, so if valueOrderId and
    // valueTotalPrice are both absent, only valueOrderId is reported.
    missingId: {
      id = R.id.containerOrderStatus;
      View containerOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderStatus == null) {
        break missingId;
      }
      ViewOrderStatusItemsBinding binding_containerOrderStatus = ViewOrderStatusItemsBinding.bind(containerOrderStatus);

      id = R.id.valueCustomerId;
      TitledTextView valueCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (valueCustomerId == null) {
        break missingId;
      }

      id = R.id.valueOrderId;
      TitledTextView valueOrderId = ViewBindings.findChildViewById(rootView, id);
      if (valueOrderId == null) {
        break missingId;
      }

      id = R.id.valueProposalName;
      TextView valueProposalName = ViewBindings.findChildViewById(rootView, id);
      if (valueProposalName == null) {
        break missingId;
      }

      id = R.id.valueReleaseDate;
      TitledTextView valueReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (valueReleaseDate == null) {
        break missingId;
      }

      id = R.id.valueTotalPrice;
      TitledTextView valueTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (valueTotalPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a CardView, even after every
      // child was found.
      return new ItemOrderBinding((CardView) rootView, binding_containerOrderStatus,
          valueCustomerId, valueOrderId, valueProposalName, valueReleaseDate, valueTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
