/*
 * Gives typed access to the handling-unit layout: a LinearLayout root and seven TextViews. Either
 * inflate overload builds the view tree and passes it to bind. bind can also be called on a tree
 * inflated elsewhere. bind finds each child by id and returns an instance only when all of them
 * are present. The object keeps no state beyond the root and these final view references.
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

public final class SedeliverynoteLayoutHandlingUnitBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCaseId;

  @NonNull
  public final TextView txtCheckedInDate;

  @NonNull
  public final TextView txtHandlingUnitNumber;

  @NonNull
  public final TextView txtIsCheckedIn;

  @NonNull
  public final TextView txtIsIssueRaised;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final TextView txtWeight;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private SedeliverynoteLayoutHandlingUnitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCaseId, @NonNull TextView txtCheckedInDate,
      @NonNull TextView txtHandlingUnitNumber, @NonNull TextView txtIsCheckedIn,
      @NonNull TextView txtIsIssueRaised, @NonNull TextView txtVolume,
      @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.txtCaseId = txtCaseId;
    this.txtCheckedInDate = txtCheckedInDate;
    this.txtHandlingUnitNumber = txtHandlingUnitNumber;
    this.txtIsCheckedIn = txtIsCheckedIn;
    this.txtIsIssueRaised = txtIsIssueRaised;
    this.txtVolume = txtVolume;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutHandlingUnitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutHandlingUnitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can then build the root's layout
    // parameters from it, while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_handling_unit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutHandlingUnitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in declaration order, so when several views are missing only the first is
      // reported. For example, if txt_volume and txt_weight are both absent, the message names
      // txt_volume.
      id = R.id.txt_case_id;
      TextView txtCaseId = ViewBindings.findChildViewById(rootView, id);
      if (txtCaseId == null) {
        break missingId;
      }

      id = R.id.txt_checked_in_date;
      TextView txtCheckedInDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckedInDate == null) {
        break missingId;
      }

      id = R.id.txt_handling_unit_number;
      TextView txtHandlingUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtHandlingUnitNumber == null) {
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

      id = R.id.txt_volume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      id = R.id.txt_weight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all seven children
      // were found.
      return new SedeliverynoteLayoutHandlingUnitBinding((LinearLayout) rootView, txtCaseId,
          txtCheckedInDate, txtHandlingUnitNumber, txtIsCheckedIn, txtIsIssueRaised, txtVolume,
          txtWeight);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // that id into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
