/*
 * Keeps typed references to the views of the material info item layout, so callers can fill them
 * without looking each one up again. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds the thirteen child views by id in a fixed order and, once all are present,
 * hands them with the root to the private constructor. The first child that cannot be found stops
 * the lookup, and bind throws a NullPointerException naming that id. The fields are final, so each
 * instance stays tied to one inflated tree.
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

public final class SedeliverynoteLayoutItemMaterialInfoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so no widget methods are offered on it; every other child field here is
   * a TextView.
   */
  @NonNull
  public final View dashedView;

  @NonNull
  public final TextView txtCaseIds;

  @NonNull
  public final TextView txtCheckedInDate;

  @NonNull
  public final TextView txtCheckedInQuantity;

  @NonNull
  public final TextView txtDeliveredQuantity;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtIsCheckedIn;

  @NonNull
  public final TextView txtIsIssueRaised;

  @NonNull
  public final TextView txtMaterial;

  @NonNull
  public final TextView txtOrderedQuantity;

  @NonNull
  public final TextView txtOurReference;

  @NonNull
  public final TextView txtUom;

  @NonNull
  public final TextView txtYourReference;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private SedeliverynoteLayoutItemMaterialInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View dashedView, @NonNull TextView txtCaseIds, @NonNull TextView txtCheckedInDate,
      @NonNull TextView txtCheckedInQuantity, @NonNull TextView txtDeliveredQuantity,
      @NonNull TextView txtDescription, @NonNull TextView txtIsCheckedIn,
      @NonNull TextView txtIsIssueRaised, @NonNull TextView txtMaterial,
      @NonNull TextView txtOrderedQuantity, @NonNull TextView txtOurReference,
      @NonNull TextView txtUom, @NonNull TextView txtYourReference) {
    this.rootView = rootView;
    this.dashedView = dashedView;
    this.txtCaseIds = txtCaseIds;
    this.txtCheckedInDate = txtCheckedInDate;
    this.txtCheckedInQuantity = txtCheckedInQuantity;
    this.txtDeliveredQuantity = txtDeliveredQuantity;
    this.txtDescription = txtDescription;
    this.txtIsCheckedIn = txtIsCheckedIn;
    this.txtIsIssueRaised = txtIsIssueRaised;
    this.txtMaterial = txtMaterial;
    this.txtOrderedQuantity = txtOrderedQuantity;
    this.txtOurReference = txtOurReference;
    this.txtUom = txtUom;
    this.txtYourReference = txtYourReference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutItemMaterialInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutItemMaterialInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; parent only supplies layout params here, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_item_material_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutItemMaterialInfoBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dashed_view;
      // Each lookup searches below rootView and returns null when no view has the id. The checks
      // run in this order, so the error names the earliest missing id: if both txt_material and
      // txt_uom are absent, txt_material is reported.
      View dashedView = ViewBindings.findChildViewById(rootView, id);
      if (dashedView == null) {
        break missingId;
      }

      id = R.id.txt_case_ids;
      TextView txtCaseIds = ViewBindings.findChildViewById(rootView, id);
      if (txtCaseIds == null) {
        break missingId;
      }

      id = R.id.txt_checked_in_date;
      TextView txtCheckedInDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckedInDate == null) {
        break missingId;
      }

      id = R.id.txt_checked_in_quantity;
      TextView txtCheckedInQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckedInQuantity == null) {
        break missingId;
      }

      id = R.id.txt_delivered_quantity;
      TextView txtDeliveredQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveredQuantity == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_is_checked_in;
      TextView txtIsCheckedIn = ViewBindings.findChildViewById(rootView, id);
      if (txtIsCheckedIn == null) {
        break missingId;
      }

      id = R.id.txt_is_issue_raised;
      TextView txtIsIssueRaised = ViewBindings.findChildViewById(rootView, id);
      if (txtIsIssueRaised == null) {
        break missingId;
      }

      id = R.id.txt_material;
      TextView txtMaterial = ViewBindings.findChildViewById(rootView, id);
      if (txtMaterial == null) {
        break missingId;
      }

      id = R.id.txt_ordered_quantity;
      TextView txtOrderedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderedQuantity == null) {
        break missingId;
      }

      id = R.id.txt_our_reference;
      TextView txtOurReference = ViewBindings.findChildViewById(rootView, id);
      if (txtOurReference == null) {
        break missingId;
      }

      id = R.id.txt_uom;
      TextView txtUom = ViewBindings.findChildViewById(rootView, id);
      if (txtUom == null) {
        break missingId;
      }

      id = R.id.txt_your_reference;
      TextView txtYourReference = ViewBindings.findChildViewById(rootView, id);
      if (txtYourReference == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound root is not a LinearLayout, even when
      // all the child ids were found.
      return new SedeliverynoteLayoutItemMaterialInfoBinding((LinearLayout) rootView, dashedView,
          txtCaseIds, txtCheckedInDate, txtCheckedInQuantity, txtDeliveredQuantity, txtDescription,
          txtIsCheckedIn, txtIsIssueRaised, txtMaterial, txtOrderedQuantity, txtOurReference,
          txtUom, txtYourReference);
    }
    // Reached only through a break, when id still holds the first id that was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
