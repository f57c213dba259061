/*
 * Binds R.layout.seinstalledbase_fragment_swb_listing to five typed view fields plus the
 * ConstraintLayout root. Construction always goes through bind, either directly on an existing
 * tree or from the inflate overloads, and bind checks the five ids in declaration order. Any
 * missing id stops the process with a NullPointerException whose message carries that id's
 * resource name, so a holder is never partly filled.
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

public final class SeinstalledbaseFragmentSwbListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSortSwbListing;

  @NonNull
  public final ProgressBar loadMoreSwbListing;

  @NonNull
  public final RecyclerView recyclerViewSwbListing;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutSwbListing;

  @NonNull
  public final RetryView retryViewSwbListing;

  /**
   * Private; bind supplies views already confirmed non-null.
   */
  private SeinstalledbaseFragmentSwbListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSortSwbListing, @NonNull ProgressBar loadMoreSwbListing,
      @NonNull RecyclerView recyclerViewSwbListing,
      @NonNull SwipeRefreshLayout refreshLayoutSwbListing,
      @NonNull RetryView retryViewSwbListing) {
    this.rootView = rootView;
    this.imgSortSwbListing = imgSortSwbListing;
    this.loadMoreSwbListing = loadMoreSwbListing;
    this.recyclerViewSwbListing = recyclerViewSwbListing;
    this.refreshLayoutSwbListing = refreshLayoutSwbListing;
    this.retryViewSwbListing = retryViewSwbListing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full overload with no parent and no attaching, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static SeinstalledbaseFragmentSwbListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseFragmentSwbListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root, not parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.seinstalledbase_fragment_swb_listing, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseFragmentSwbListingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set for the error below.
    int id;
    // Example: if imgSortSwbListing, loadMoreSwbListing and recyclerViewSwbListing resolve but
    // refreshLayoutSwbListing is missing, the error names R.id.refreshLayoutSwbListing and
    // retryViewSwbListing is never searched.
    missingId: {
      id = R.id.imgSortSwbListing;
      // Only descendants of rootView are searched; a view with this id but another class throws
      // ClassCastException here.
      ImageView imgSortSwbListing = ViewBindings.findChildViewById(rootView, id);
      if (imgSortSwbListing == null) {
        break missingId;
      }

      id = R.id.loadMoreSwbListing;
      ProgressBar loadMoreSwbListing = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreSwbListing == null) {
        break missingId;
      }

      id = R.id.recyclerViewSwbListing;
      RecyclerView recyclerViewSwbListing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSwbListing == null) {
        break missingId;
      }

      id = R.id.refreshLayoutSwbListing;
      SwipeRefreshLayout refreshLayoutSwbListing = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutSwbListing == null) {
        break missingId;
      }

      id = R.id.retryViewSwbListing;
      RetryView retryViewSwbListing = ViewBindings.findChildViewById(rootView, id);
      if (retryViewSwbListing == null) {
        break missingId;
      }

      return new SeinstalledbaseFragmentSwbListingBinding((ConstraintLayout) rootView,
          imgSortSwbListing, loadMoreSwbListing, recyclerViewSwbListing, refreshLayoutSwbListing,
          retryViewSwbListing);
    }
    // getResourceName maps the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
