/*
 * Binds the in-progress deliveries fragment layout: a ConstraintLayout root that holds an included
 * download popup and an included no-items layout, each wrapped in its own binding type, plus a
 * ProgressBar and a RecyclerView. inflate builds the tree from
 * R.layout.sedeliverynote_fragment_deliveries_in_progress and hands it to bind, and bind can also
 * be called directly on an existing tree. Lookups run in a fixed order and stop at the first
 * missing child, throwing a NullPointerException that names it, so no instance is built with a
 * missing view.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteFragmentDeliveriesInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included popup; views inside it are reached through this object's
   * fields rather than through fields of this class.
   */
  @NonNull
  public final SedeliverynotePopupDownloadBinding layoutDownload;

  @NonNull
  public final SedeliverynoteLayoutNoItemsBinding layoutNoItems;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerDeliveriesInProgress;

  private SedeliverynoteFragmentDeliveriesInProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull SedeliverynotePopupDownloadBinding layoutDownload,
      @NonNull SedeliverynoteLayoutNoItemsBinding layoutNoItems, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerDeliveriesInProgress) {
    this.rootView = rootView;
    this.layoutDownload = layoutDownload;
    this.layoutNoItems = layoutNoItems;
    this.progressBar = progressBar;
    this.recyclerDeliveriesInProgress = recyclerDeliveriesInProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteFragmentDeliveriesInProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteFragmentDeliveriesInProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards only on request, so the parent supplies
    // layout params either way. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sedeliverynote_fragment_deliveries_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteFragmentDeliveriesInProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so breaking out of this block carries the ID that was
    // not found to the error below.
    missingId: {
      id = R.id.layout_download;
      View layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }
      // The included root is handed to the nested binding's own bind before the remaining lookups,
      // so any exception it throws propagates before the ProgressBar or RecyclerView are checked.
      SedeliverynotePopupDownloadBinding binding_layoutDownload = SedeliverynotePopupDownloadBinding.bind(layoutDownload);

      id = R.id.layout_no_items;
      View layoutNoItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoItems == null) {
        break missingId;
      }
      SedeliverynoteLayoutNoItemsBinding binding_layoutNoItems = SedeliverynoteLayoutNoItemsBinding.bind(layoutNoItems);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_deliveries_in_progress;
      RecyclerView recyclerDeliveriesInProgress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeliveriesInProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new SedeliverynoteFragmentDeliveriesInProgressBinding((ConstraintLayout) rootView,
          binding_layoutDownload, binding_layoutNoItems, progressBar, recyclerDeliveriesInProgress);
    }
    // For example, if both included layouts are found but the ProgressBar is not, id still equals
    // R.id.progressBar and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
