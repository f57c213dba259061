/*
 * Gives typed access to the in-progress delivery item layout: a ConstraintLayout root with a box
 * image, two nested ConstraintLayouts and four TextViews. inflate creates the tree and hands it to
 * bind. bind looks up the seven children one by one, stopping at the first that is missing. A
 * returned binding therefore holds a non-null reference to each child, and the root and those
 * references are its only state.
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

public final class SedeliverynoteLayoutItemDeliveriesInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBox;

  /**
   * Found by id inside the root, so it is a separate object from rootView despite sharing its
   * type.
   */
  @NonNull
  public final ConstraintLayout layoutConstraint;

  /**
   * A second nested ConstraintLayout. Like the one above, it must exist in the layout, or bind
   * throws.
   */
  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDeliveryNumber;

  @NonNull
  public final TextView txtDeliveryStatus;

  @NonNull
  public final TextView txtUnitsCount;

  /**
   * Private, so bind is the only route to an instance, and it passes only views that have already
   * been found.
   */
  private SedeliverynoteLayoutItemDeliveriesInProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBox, @NonNull ConstraintLayout layoutConstraint,
      @NonNull ConstraintLayout layoutHeader, @NonNull TextView txtDate,
      @NonNull TextView txtDeliveryNumber, @NonNull TextView txtDeliveryStatus,
      @NonNull TextView txtUnitsCount) {
    this.rootView = rootView;
    this.imgBox = imgBox;
    this.layoutConstraint = layoutConstraint;
    this.layoutHeader = layoutHeader;
    this.txtDate = txtDate;
    this.txtDeliveryNumber = txtDeliveryNumber;
    this.txtDeliveryStatus = txtDeliveryStatus;
    this.txtUnitsCount = txtUnitsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutItemDeliveriesInProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout parameters. Callers that need the parent's
    // parameters should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutItemDeliveriesInProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is done
    // separately, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_item_deliveries_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutItemDeliveriesInProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these seven lookups decides the reported id. If layout_header and txt_date
      // are both missing, the break happens at layout_header, and that name appears in the
      // message.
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

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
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

      id = R.id.txt_units_count;
      TextView txtUnitsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitsCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even when every
      // child was found.
      return new SedeliverynoteLayoutItemDeliveriesInProgressBinding((ConstraintLayout) rootView,
          imgBox, layoutConstraint, layoutHeader, txtDate, txtDeliveryNumber, txtDeliveryStatus,
          txtUnitsCount);
    }
    // Reached only by a break. id then names the first required view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
