/*
 * Binds the filter-deliveries layout: a ConstraintLayout root with an export button, a select-all
 * checkbox, two LinearLayouts, a ProgressBar, a RecyclerView, and two included layouts (no-items
 * and toolbar header) wrapped in their own binding types. inflate builds the tree from
 * R.layout.sedeliverynote_fragment_filter_deliveries and calls bind. bind looks up all eight
 * children in a fixed order and throws a NullPointerException naming the first missing ID. A
 * returned instance therefore holds every view, and its public final fields never change after
 * construction.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteFragmentFilterDeliveriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final CheckBox checkboxSelectAll;

  /**
   * layoutDeliveryItems and layoutSelectAll share the LinearLayout type, so swapping them in the
   * constructor call would still compile; only the argument order keeps them apart.
   */
  @NonNull
  public final LinearLayout layoutDeliveryItems;

  @NonNull
  public final SedeliverynoteLayoutNoItemsBinding layoutNoItems;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerDeliveries;

  @NonNull
  public final SedeliverynoteToolbarHeaderBinding toolbar;

  private SedeliverynoteFragmentFilterDeliveriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExport, @NonNull CheckBox checkboxSelectAll,
      @NonNull LinearLayout layoutDeliveryItems,
      @NonNull SedeliverynoteLayoutNoItemsBinding layoutNoItems,
      @NonNull LinearLayout layoutSelectAll, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerDeliveries,
      @NonNull SedeliverynoteToolbarHeaderBinding toolbar) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.checkboxSelectAll = checkboxSelectAll;
    this.layoutDeliveryItems = layoutDeliveryItems;
    this.layoutNoItems = layoutNoItems;
    this.layoutSelectAll = layoutSelectAll;
    this.progressBar = progressBar;
    this.recyclerDeliveries = recyclerDeliveries;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteFragmentFilterDeliveriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteFragmentFilterDeliveriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sedeliverynote_fragment_filter_deliveries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteFragmentFilterDeliveriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first, so a break leaves the failing view's ID in id for the message built
    // after the block.
    missingId: {
      id = R.id.btn_export;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.checkbox_select_all;
      CheckBox checkboxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_delivery_items;
      LinearLayout layoutDeliveryItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryItems == null) {
        break missingId;
      }

      id = R.id.layout_no_items;
      View layoutNoItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoItems == null) {
        break missingId;
      }
      // The no-items include is found as a plain View and wrapped by its own binding's bind; any
      // exception from that call propagates before the later lookups run.
      SedeliverynoteLayoutNoItemsBinding binding_layoutNoItems = SedeliverynoteLayoutNoItemsBinding.bind(layoutNoItems);

      id = R.id.layout_select_all;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      // Looks up R.id.progress_bar, a different ID from R.id.progressBar in the in-progress
      // binding, so the layout XML must use this exact name.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_deliveries;
      RecyclerView recyclerDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeliveries == null) {
        break missingId;
      }

      // The toolbar header include is checked last, so a layout missing both it and an earlier
      // view reports only the earlier one.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SedeliverynoteToolbarHeaderBinding binding_toolbar = SedeliverynoteToolbarHeaderBinding.bind(toolbar);

      // Arguments must follow the constructor's parameter order; the cast requires a
      // ConstraintLayout root, otherwise ClassCastException is thrown.
      return new SedeliverynoteFragmentFilterDeliveriesBinding((ConstraintLayout) rootView, btnExport,
          checkboxSelectAll, layoutDeliveryItems, binding_layoutNoItems, layoutSelectAll,
          progressBar, recyclerDeliveries, binding_toolbar);
    }
    // For example, if every view up to the RecyclerView is found but the toolbar is missing, id is
    // R.id.toolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
