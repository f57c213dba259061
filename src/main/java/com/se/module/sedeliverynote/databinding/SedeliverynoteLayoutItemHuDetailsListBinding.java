/*
 * Gives typed access to one row of the handling-unit details list: a LinearLayout root with a
 * CheckBox, a raise-issue ImageButton and six TextViews. inflate creates the row and passes it to
 * bind. bind resolves all eight children in a fixed order and either returns a fully populated
 * binding or throws for the first missing id. The layout's ids mix underscore and camelCase names,
 * such as txt_status and txtMaterialNumber, but every field is still named in camelCase.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutItemHuDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageButton imgBtnRaiseIssue;

  @NonNull
  public final TextView txtIssueRaised;

  @NonNull
  public final TextView txtMaterialDescription;

  @NonNull
  public final TextView txtMaterialNumber;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private, so every instance comes from bind, with all eight children already found.
   */
  private SedeliverynoteLayoutItemHuDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageButton imgBtnRaiseIssue,
      @NonNull TextView txtIssueRaised, @NonNull TextView txtMaterialDescription,
      @NonNull TextView txtMaterialNumber, @NonNull TextView txtOrderNumber,
      @NonNull TextView txtQuantity, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgBtnRaiseIssue = imgBtnRaiseIssue;
    this.txtIssueRaised = txtIssueRaised;
    this.txtMaterialDescription = txtMaterialDescription;
    this.txtMaterialNumber = txtMaterialNumber;
    this.txtOrderNumber = txtOrderNumber;
    this.txtQuantity = txtQuantity;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutItemHuDetailsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, so the row gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutItemHuDetailsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the row's layout parameters from it without
    // attaching. A list adapter can then add the row later.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_item_hu_details_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. Otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutItemHuDetailsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The checkbox is looked up first, so if it and any later view are both missing, the message
      // names checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // This id is written in camelCase in the layout. Renaming it there changes the R.id constant
      // that this line refers to.
      id = R.id.imgBtnRaiseIssue;
      ImageButton imgBtnRaiseIssue = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRaiseIssue == null) {
        break missingId;
      }

      id = R.id.txt_issue_raised;
      TextView txtIssueRaised = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueRaised == null) {
        break missingId;
      }

      id = R.id.txtMaterialDescription;
      TextView txtMaterialDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtMaterialDescription == null) {
        break missingId;
      }

      id = R.id.txtMaterialNumber;
      TextView txtMaterialNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMaterialNumber == null) {
        break missingId;
      }

      id = R.id.txtOrderNumber;
      TextView txtOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // Lookups run in field order. If only txt_status is missing, the first seven lookups succeed
      // before the break reports txt_status.
      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root element is not a LinearLayout.
      return new SedeliverynoteLayoutItemHuDetailsListBinding((LinearLayout) rootView, checkbox,
          imgBtnRaiseIssue, txtIssueRaised, txtMaterialDescription, txtMaterialNumber, txtOrderNumber,
          txtQuantity, txtStatus);
    }
    // Reached only through a break. It converts the id of the missing view into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
