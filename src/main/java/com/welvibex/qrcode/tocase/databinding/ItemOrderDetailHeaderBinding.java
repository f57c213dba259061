/*
 * Collects the eighteen required children of the item_order_detail_header layout, which is rooted
 * in a CardView. They are two layout containers, one nested status binding, ten TitledTextViews,
 * three CheckBoxes and two TextViews. Both inflate overloads inflate that layout and pass its root
 * to bind, the only caller of the private constructor. bind looks the children up in alphabetical
 * order of id name, binds the nested status section as soon as its view is found, and throws
 * NullPointerException at the first absent id, so no field of a returned object is null.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.TitledTextView;
import com.welvibex.qrcode.tocase.R;

public final class ItemOrderDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This LinearLayout and the FrameLayout below are container views rather than value views, and
   * by name order they are looked up first.
   */
  @NonNull
  public final LinearLayout containerFlags;

  @NonNull
  public final FrameLayout containerFrame;

  /**
   * A binding, not a View: it is built in bind from the view with id containerOrderStatusHeader1,
   * so that section's children are reached through its fields.
   */
  @NonNull
  public final ViewOrderStatusItemsBinding containerOrderStatusHeader1;

  @NonNull
  public final TitledTextView valueAddress;

  @NonNull
  public final TitledTextView valueCustomer;

  @NonNull
  public final TitledTextView valueDeliveryService;

  @NonNull
  public final TitledTextView valueDistributor;

  /**
   * This field and the other two CheckBox fields carry on/off state through the CheckBox API, such
   * as isChecked, unlike the text-valued fields around them.
   */
  @NonNull
  public final CheckBox valueExpressDelivery;

  @NonNull
  public final CheckBox valueGroupShipping;

  @NonNull
  public final TitledTextView valueOrderId;

  @NonNull
  public final TitledTextView valueOrderPlaced;

  @NonNull
  public final CheckBox valueOrderTracking;

  @NonNull
  public final TitledTextView valuePaymentTerms;

  @NonNull
  public final TextView valueProposalName;

  @NonNull
  public final TitledTextView valuePurchaserId;

  @NonNull
  public final TextView valueQuoteName;

  @NonNull
  public final TitledTextView valueReleaseDate;

  @NonNull
  public final TitledTextView valueSpecialTerms;

  /**
   * Takes one argument per field, in the same order as the declarations. Being private, it is
   * reached only from bind, after every lookup has succeeded.
   */
  private ItemOrderDetailHeaderBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerFlags, @NonNull FrameLayout containerFrame,
      @NonNull ViewOrderStatusItemsBinding containerOrderStatusHeader1,
      @NonNull TitledTextView valueAddress, @NonNull TitledTextView valueCustomer,
      @NonNull TitledTextView valueDeliveryService, @NonNull TitledTextView valueDistributor,
      @NonNull CheckBox valueExpressDelivery, @NonNull CheckBox valueGroupShipping,
      @NonNull TitledTextView valueOrderId, @NonNull TitledTextView valueOrderPlaced,
      @NonNull CheckBox valueOrderTracking, @NonNull TitledTextView valuePaymentTerms,
      @NonNull TextView valueProposalName, @NonNull TitledTextView valuePurchaserId,
      @NonNull TextView valueQuoteName, @NonNull TitledTextView valueReleaseDate,
      @NonNull TitledTextView valueSpecialTerms) {
    this.rootView = rootView;
    this.containerFlags = containerFlags;
    this.containerFrame = containerFrame;
    this.containerOrderStatusHeader1 = containerOrderStatusHeader1;
    this.valueAddress = valueAddress;
    this.valueCustomer = valueCustomer;
    this.valueDeliveryService = valueDeliveryService;
    this.valueDistributor = valueDistributor;
    this.valueExpressDelivery = valueExpressDelivery;
    this.valueGroupShipping = valueGroupShipping;
    this.valueOrderId = valueOrderId;
    this.valueOrderPlaced = valueOrderPlaced;
    this.valueOrderTracking = valueOrderTracking;
    this.valuePaymentTerms = valuePaymentTerms;
    this.valueProposalName = valueProposalName;
    this.valuePurchaserId = valuePurchaserId;
    this.valueQuoteName = valueQuoteName;
    this.valueReleaseDate = valueReleaseDate;
    this.valueSpecialTerms = valueSpecialTerms;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root typed as a CardView rather than a plain View.
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams from one and is not attached, so the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so LayoutInflater only uses parent to create fitting LayoutParams.
    // The add follows explicitly, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_order_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to search for into id, so a break out of this block
    // leaves the first missing id there for the message below.
    missingId: {
      id = R.id.containerFlags;
      LinearLayout containerFlags = ViewBindings.findChildViewById(rootView, id);
      if (containerFlags == null) {
        break missingId;
      }

      id = R.id.containerFrame;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.containerOrderStatusHeader1;
      // Held as a plain View, since nothing here uses it except the nested bind call.
      View containerOrderStatusHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderStatusHeader1 == null) {
        break missingId;
      }
      // Runs before the remaining fifteen lookups, so any exception from the nested bind takes
      // precedence over a missing value view further down.
      ViewOrderStatusItemsBinding binding_containerOrderStatusHeader1 = ViewOrderStatusItemsBinding.bind(containerOrderStatusHeader1);

      id = R.id.valueAddress;
      TitledTextView valueAddress = ViewBindings.findChildViewById(rootView, id);
      if (valueAddress == null) {
        break missingId;
      }

      id = R.id.valueCustomer;
      TitledTextView valueCustomer = ViewBindings.findChildViewById(rootView, id);
      if (valueCustomer == null) {
        break missingId;
      }

      id = R.id.valueDeliveryService;
      TitledTextView valueDeliveryService = ViewBindings.findChildViewById(rootView, id);
      if (valueDeliveryService == null) {
        break missingId;
      }

      id = R.id.valueDistributor;
      TitledTextView valueDistributor = ViewBindings.findChildViewById(rootView, id);
      if (valueDistributor == null) {
        break missingId;
      }

      id = R.id.valueExpressDelivery;
      CheckBox valueExpressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (valueExpressDelivery == null) {
        break missingId;
      }

      id = R.id.valueGroupShipping;
      CheckBox valueGroupShipping = ViewBindings.findChildViewById(rootView, id);
      if (valueGroupShipping == null) {
        break missingId;
      }

      id = R.id.valueOrderId;
      TitledTextView valueOrderId = ViewBindings.findChildViewById(rootView, id);
      if (valueOrderId == null) {
        break missingId;
      }

      id = R.id.valueOrderPlaced;
      TitledTextView valueOrderPlaced = ViewBindings.findChildViewById(rootView, id);
      if (valueOrderPlaced == null) {
        break missingId;
      }

      id = R.id.valueOrderTracking;
      CheckBox valueOrderTracking = ViewBindings.findChildViewById(rootView, id);
      if (valueOrderTracking == null) {
        break missingId;
      }

      id = R.id.valuePaymentTerms;
      TitledTextView valuePaymentTerms = ViewBindings.findChildViewById(rootView, id);
      if (valuePaymentTerms == null) {
        break missingId;
      }

      id = R.id.valueProposalName;
      TextView valueProposalName = ViewBindings.findChildViewById(rootView, id);
      if (valueProposalName == null) {
        break missingId;
      }

      id = R.id.valuePurchaserId;
      TitledTextView valuePurchaserId = ViewBindings.findChildViewById(rootView, id);
      if (valuePurchaserId == null) {
        break missingId;
      }

      // If both valueQuoteName and valueSpecialTerms are absent, valueQuoteName comes first by
      // name, so the exception names only it.
      id = R.id.valueQuoteName;
      TextView valueQuoteName = ViewBindings.findChildViewById(rootView, id);
      if (valueQuoteName == null) {
        break missingId;
      }

      id = R.id.valueReleaseDate;
      TitledTextView valueReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (valueReleaseDate == null) {
        break missingId;
      }

      id = R.id.valueSpecialTerms;
      TitledTextView valueSpecialTerms = ViewBindings.findChildViewById(rootView, id);
      if (valueSpecialTerms == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the passed view is not a CardView. The
      // arguments follow the constructor's declaration order.
      return new ItemOrderDetailHeaderBinding((CardView) rootView, containerFlags, containerFrame,
          binding_containerOrderStatusHeader1, valueAddress, valueCustomer, valueDeliveryService,
          valueDistributor, valueExpressDelivery, valueGroupShipping, valueOrderId,
          valueOrderPlaced, valueOrderTracking, valuePaymentTerms, valueProposalName,
          valuePurchaserId, valueQuoteName, valueReleaseDate, valueSpecialTerms);
    }
    // getResourceName gives the package:type/entry form of the id, so the message ends with a name
    // such as one ending in id/valueQuoteName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
