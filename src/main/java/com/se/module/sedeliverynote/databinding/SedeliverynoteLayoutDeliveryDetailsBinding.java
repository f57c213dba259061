/*
 * Binds the delivery details layout, a LinearLayout root with eight TextViews covering carrier,
 * gross weight, total volume, parcel count, shipper address, sold-to, ship-to and tracking number.
 * inflate creates the tree and passes the root to bind. bind looks up each TextView by id in field
 * order and builds the binding only when all eight exist. The binding only holds the references
 * and writes no text into them.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView field is public and final: it is set once in the constructor, never replaced,
   * and readable by any holder of the binding.
   */
  @NonNull
  public final TextView txtCarrier;

  @NonNull
  public final TextView txtGrossWeight;

  @NonNull
  public final TextView txtNumberOfParcels;

  @NonNull
  public final TextView txtShipTo;

  @NonNull
  public final TextView txtShipperAddress;

  @NonNull
  public final TextView txtSoldTo;

  @NonNull
  public final TextView txtTotalVolume;

  @NonNull
  public final TextView txtTrackingNumber;

  private SedeliverynoteLayoutDeliveryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCarrier, @NonNull TextView txtGrossWeight,
      @NonNull TextView txtNumberOfParcels, @NonNull TextView txtShipTo,
      @NonNull TextView txtShipperAddress, @NonNull TextView txtSoldTo,
      @NonNull TextView txtTotalVolume, @NonNull TextView txtTrackingNumber) {
    this.rootView = rootView;
    this.txtCarrier = txtCarrier;
    this.txtGrossWeight = txtGrossWeight;
    this.txtNumberOfParcels = txtNumberOfParcels;
    this.txtShipTo = txtShipTo;
    this.txtShipperAddress = txtShipperAddress;
    this.txtSoldTo = txtSoldTo;
    this.txtTotalVolume = txtTotalVolume;
    this.txtTrackingNumber = txtTrackingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: there is no parent, so no parent-derived layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the view is added below, and only if
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutDeliveryDetailsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks stop at the first absent view: if txt_ship_to is missing, carrier, gross weight and
      // parcel count pass, the block breaks with id set to txt_ship_to, and the four later ids are
      // never looked up.
      id = R.id.txt_carrier;
      TextView txtCarrier = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrier == null) {
        break missingId;
      }

      id = R.id.txt_gross_weight;
      TextView txtGrossWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtGrossWeight == null) {
        break missingId;
      }

      id = R.id.txt_number_of_parcels;
      TextView txtNumberOfParcels = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberOfParcels == null) {
        break missingId;
      }

      id = R.id.txt_ship_to;
      TextView txtShipTo = ViewBindings.findChildViewById(rootView, id);
      if (txtShipTo == null) {
        break missingId;
      }

      id = R.id.txt_shipper_address;
      TextView txtShipperAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtShipperAddress == null) {
        break missingId;
      }

      id = R.id.txt_sold_to;
      TextView txtSoldTo = ViewBindings.findChildViewById(rootView, id);
      if (txtSoldTo == null) {
        break missingId;
      }

      id = R.id.txt_total_volume;
      TextView txtTotalVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalVolume == null) {
        break missingId;
      }

      id = R.id.txt_tracking_number;
      TextView txtTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackingNumber == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new SedeliverynoteLayoutDeliveryDetailsBinding((LinearLayout) rootView, txtCarrier,
          txtGrossWeight, txtNumberOfParcels, txtShipTo, txtShipperAddress, txtSoldTo,
          txtTotalVolume, txtTrackingNumber);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name so the
    // exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
