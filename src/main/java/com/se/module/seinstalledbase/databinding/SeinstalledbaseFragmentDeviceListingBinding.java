/*
 * Exposes the views of a device listing layout under a ConstraintLayout root. They are a sort
 * ImageView, a load-more ProgressBar, a RecyclerView for the list, a SwipeRefreshLayout, and a
 * RetryView from this module's UI components. inflate turns the layout resource into views and
 * gives the root to bind, which resolves the five children by id in field order and only then
 * constructs the binding. If any child is missing, bind throws a NullPointerException naming the
 * first absent id, so no partly filled instance is created.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;
import com.se.module.seinstalledbase.ui.components.RetryView;

public final class SeinstalledbaseFragmentDeviceListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSortDeviceListing;

  @NonNull
  public final ProgressBar loadMoreDeviceListing;

  @NonNull
  public final RecyclerView recyclerViewDeviceListing;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutDeviceListing;

  /**
   * RetryView is the module's own view class; the lookup expects the view with this id to be of
   * that type.
   */
  @NonNull
  public final RetryView retryViewDeviceListing;

  private SeinstalledbaseFragmentDeviceListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSortDeviceListing, @NonNull ProgressBar loadMoreDeviceListing,
      @NonNull RecyclerView recyclerViewDeviceListing,
      @NonNull SwipeRefreshLayout refreshLayoutDeviceListing,
      @NonNull RetryView retryViewDeviceListing) {
    this.rootView = rootView;
    this.imgSortDeviceListing = imgSortDeviceListing;
    this.loadMoreDeviceListing = loadMoreDeviceListing;
    this.recyclerViewDeviceListing = recyclerViewDeviceListing;
    this.refreshLayoutDeviceListing = refreshLayoutDeviceListing;
    this.retryViewDeviceListing = retryViewDeviceListing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseFragmentDeviceListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseFragmentDeviceListingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the listing root itself rather than the parent,
    // while a non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.seinstalledbase_fragment_device_listing, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseFragmentDeviceListingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.imgSortDeviceListing;
      ImageView imgSortDeviceListing = ViewBindings.findChildViewById(rootView, id);
      if (imgSortDeviceListing == null) {
        break missingId;
      }

      id = R.id.loadMoreDeviceListing;
      ProgressBar loadMoreDeviceListing = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreDeviceListing == null) {
        break missingId;
      }

      id = R.id.recyclerViewDeviceListing;
      RecyclerView recyclerViewDeviceListing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDeviceListing == null) {
        break missingId;
      }

      id = R.id.refreshLayoutDeviceListing;
      // The refresh layout is searched for below the root like the other views, so it is found
      // whether or not it wraps the RecyclerView.
      SwipeRefreshLayout refreshLayoutDeviceListing = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutDeviceListing == null) {
        break missingId;
      }

      id = R.id.retryViewDeviceListing;
      RetryView retryViewDeviceListing = ViewBindings.findChildViewById(rootView, id);
      if (retryViewDeviceListing == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different top element fails here
      // with a ClassCastException.
      return new SeinstalledbaseFragmentDeviceListingBinding((ConstraintLayout) rootView,
          imgSortDeviceListing, loadMoreDeviceListing, recyclerViewDeviceListing,
          refreshLayoutDeviceListing, retryViewDeviceListing);
    }
    // Example: with every view but retryViewDeviceListing present, four lookups succeed and the
    // message names the retryViewDeviceListing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
