/*
 * Gives typed access to the completed-delivery item layout: a ConstraintLayout root with a box
 * image, a nested ConstraintLayout and three TextViews. inflate builds the tree and passes it to
 * bind. bind resolves each child in a fixed order and either returns a binding with every field
 * set or throws, so no instance holds a null view.
 */
package com.se.module.sedeliverynote.databinding;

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

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutItemDeliveriesCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBox;

  /**
   * A nested container found by id. It is a different object from rootView, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final TextView txtDeliveryNumber;

  @NonNull
  public final TextView txtDeliveryStatus;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so fields are only ever set from bind's checked lookups.
   */
  private SedeliverynoteLayoutItemDeliveriesCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBox, @NonNull ConstraintLayout layoutConstraint,
      @NonNull TextView txtDeliveryNumber, @NonNull TextView txtDeliveryStatus,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.imgBox = imgBox;
    this.layoutConstraint = layoutConstraint;
    this.txtDeliveryNumber = txtDeliveryNumber;
    this.txtDeliveryStatus = txtDeliveryStatus;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutItemDeliveriesCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutItemDeliveriesCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater build the root's layout
    // parameters from it. Adding the view is left to the check below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_item_deliveries_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutItemDeliveriesCompletedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order. For example, if only txt_header is missing, the first four
      // lookups succeed, then the break leaves id as txt_header for the message.
      id = R.id.img_box;
      ImageView imgBox = ViewBindings.findChildViewById(rootView, id);
      if (imgBox == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      ConstraintLayout layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.txt_delivery_number;
      TextView txtDeliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryNumber == null) {
        break missingId;
      }

      id = R.id.txt_delivery_status;
      TextView txtDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root element is not a
      // ConstraintLayout.
      return new SedeliverynoteLayoutItemDeliveriesCompletedBinding((ConstraintLayout) rootView,
          imgBox, layoutConstraint, txtDeliveryNumber, txtDeliveryStatus, txtHeader);
    }
    // Runs only after a break. It converts the last id assigned, which is the one not found, into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
