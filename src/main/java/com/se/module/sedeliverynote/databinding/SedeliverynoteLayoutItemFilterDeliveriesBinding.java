/*
 * Gives typed access to the filter-deliveries item layout: a ConstraintLayout root with twelve
 * required children, including a download image, two checkboxes, three nested ConstraintLayouts,
 * four TextViews and a divider. inflate builds the tree and passes it to bind. bind finds the
 * children in a fixed order and throws on the first one that is absent. A returned binding
 * therefore has every field non-null, and it holds no state other than these view references.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutItemFilterDeliveriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, not as a button. Callers attach click handling to this view directly.
   */
  @NonNull
  public final ImageView btnDownload;

  /**
   * One of two CheckBoxes in the item. Each is found by its own id, so they are independent views.
   */
  @NonNull
  public final CheckBox checkboxDate;

  @NonNull
  public final CheckBox checkboxDelivery;

  @NonNull
  public final ImageView imgBox;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * A third ConstraintLayout alongside layoutConstraint and layoutHeader. All three are found by
   * id inside the root.
   */
  @NonNull
  public final ConstraintLayout subLayoutConstraint;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDeliveryNumber;

  @NonNull
  public final TextView txtDeliveryStatus;

  @NonNull
  public final TextView txtUnitsCount;

  /**
   * Typed as plain View, so any kind of view with the view_divider id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance comes from bind after all twelve lookups have succeeded.
   */
  private SedeliverynoteLayoutItemFilterDeliveriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDownload, @NonNull CheckBox checkboxDate,
      @NonNull CheckBox checkboxDelivery, @NonNull ImageView imgBox,
      @NonNull ConstraintLayout layoutConstraint, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout subLayoutConstraint, @NonNull TextView txtDate,
      @NonNull TextView txtDeliveryNumber, @NonNull TextView txtDeliveryStatus,
      @NonNull TextView txtUnitsCount, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.checkboxDate = checkboxDate;
    this.checkboxDelivery = checkboxDelivery;
    this.imgBox = imgBox;
    this.layoutConstraint = layoutConstraint;
    this.layoutHeader = layoutHeader;
    this.subLayoutConstraint = subLayoutConstraint;
    this.txtDate = txtDate;
    this.txtDeliveryNumber = txtDeliveryNumber;
    this.txtDeliveryStatus = txtDeliveryStatus;
    this.txtUnitsCount = txtUnitsCount;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutItemFilterDeliveriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutItemFilterDeliveriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters. Attaching is handled by the check
    // below.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_item_filter_deliveries, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutItemFilterDeliveriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order, which is alphabetical by field name. For example, if
      // checkbox_date and view_divider are both missing, the break happens at checkbox_date, the
      // third lookup, and view_divider is never searched for.
      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.checkbox_date;
      // The result is assigned to a CheckBox variable, so a view with this id of any other type
      // causes a ClassCastException instead of a break.
      CheckBox checkboxDate = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDate == null) {
        break missingId;
      }

      id = R.id.checkbox_delivery;
      CheckBox checkboxDelivery = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDelivery == null) {
        break missingId;
      }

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

      id = R.id.sub_layout_constraint;
      ConstraintLayout subLayoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (subLayoutConstraint == null) {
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

      id = R.id.view_divider;
      // This lookup accepts any View, so only a missing view, not a mismatched type, can fail it.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only after all twelve lookups return non-null. Casting the root still throws
      // ClassCastException if it is not a ConstraintLayout.
      return new SedeliverynoteLayoutItemFilterDeliveriesBinding((ConstraintLayout) rootView,
          btnDownload, checkboxDate, checkboxDelivery, imgBox, layoutConstraint, layoutHeader,
          subLayoutConstraint, txtDate, txtDeliveryNumber, txtDeliveryStatus, txtUnitsCount,
          viewDivider);
    }
    // id holds the failed lookup's id, so the message names exactly the one view that stopped the
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
