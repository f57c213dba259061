/*
 * Gives typed access to the item_order_delivery_details layout, rooted in a LinearLayout, through
 * seven child fields: a LinearLayout container, five TitledTextView values and one plain TextView.
 * Construction only goes through bind, reached either directly or from an inflate overload. bind
 * resolves the children one by one and stops with an exception at the first missing id, so every
 * field of a returned object is set.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.TitledTextView;
import com.welvibex.qrcode.tocase.R;

public final class ItemOrderDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this one is a layout, and it is looked up first, so a tree missing it
   * fails before any value view is checked.
   */
  @NonNull
  public final LinearLayout containerTrackingNumber;

  @NonNull
  public final TitledTextView viewCarrier;

  @NonNull
  public final TitledTextView viewRouting;

  @NonNull
  public final TitledTextView viewShipmentDate;

  @NonNull
  public final TitledTextView viewShipmentLocation;

  @NonNull
  public final TextView viewShipmentNum;

  @NonNull
  public final TitledTextView viewShipmentQnt;

  private ItemOrderDeliveryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTrackingNumber, @NonNull TitledTextView viewCarrier,
      @NonNull TitledTextView viewRouting, @NonNull TitledTextView viewShipmentDate,
      @NonNull TitledTextView viewShipmentLocation, @NonNull TextView viewShipmentNum,
      @NonNull TitledTextView viewShipmentQnt) {
    this.rootView = rootView;
    this.containerTrackingNumber = containerTrackingNumber;
    this.viewCarrier = viewCarrier;
    this.viewRouting = viewRouting;
    this.viewShipmentDate = viewShipmentDate;
    this.viewShipmentLocation = viewShipmentLocation;
    this.viewShipmentNum = viewShipmentNum;
    this.viewShipmentQnt = viewShipmentQnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root is built without a parent's
    // LayoutParams and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here because the explicit addView below does the
    // attaching. That addView throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.item_order_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump past the return. At that point id
    // still holds the resource searched for last, which is the missing one.
    missingId: {
      id = R.id.containerTrackingNumber;
      LinearLayout containerTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerTrackingNumber == null) {
        break missingId;
      }

      id = R.id.viewCarrier;
      TitledTextView viewCarrier = ViewBindings.findChildViewById(rootView, id);
      if (viewCarrier == null) {
        break missingId;
      }

      id = R.id.viewRouting;
      TitledTextView viewRouting = ViewBindings.findChildViewById(rootView, id);
      if (viewRouting == null) {
        break missingId;
      }

      id = R.id.viewShipmentDate;
      TitledTextView viewShipmentDate = ViewBindings.findChildViewById(rootView, id);
      if (viewShipmentDate == null) {
        break missingId;
      }

      id = R.id.viewShipmentLocation;
      TitledTextView viewShipmentLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewShipmentLocation == null) {
        break missingId;
      }

      id = R.id.viewShipmentNum;
      TextView viewShipmentNum = ViewBindings.findChildViewById(rootView, id);
      if (viewShipmentNum == null) {
        break missingId;
      }

      id = R.id.viewShipmentQnt;
      TitledTextView viewShipmentQnt = ViewBindings.findChildViewById(rootView, id);
      if (viewShipmentQnt == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemOrderDeliveryDetailsBinding((LinearLayout) rootView, containerTrackingNumber,
          viewCarrier, viewRouting, viewShipmentDate, viewShipmentLocation, viewShipmentNum,
          viewShipmentQnt);
    }
    // getResourceName yields the full package:type/entry name, so the message reads "Missing
    // required view with ID:" followed by a name such as one ending in id/viewShipmentNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
