/*
 * Gives typed access to the four views of R.layout.seinstalledbase_fragment_search_result_listing
 * and to its ConstraintLayout root. inflate creates the tree and calls bind, and bind can also be
 * handed an existing tree. In both cases it resolves the views by id, in order, and either returns
 * a complete holder or throws a NullPointerException naming the first missing view.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SeinstalledbaseFragmentSearchResultListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadMore;

  @NonNull
  public final RecyclerView recyclerViewSearchResult;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutSearchListing;

  @NonNull
  public final RetryView retryViewSearchListing;

  /**
   * Instances come only from bind, which passes views it has already checked for null.
   */
  private SeinstalledbaseFragmentSearchResultListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadMore, @NonNull RecyclerView recyclerViewSearchResult,
      @NonNull SwipeRefreshLayout refreshLayoutSearchListing,
      @NonNull RetryView retryViewSearchListing) {
    this.rootView = rootView;
    this.loadMore = loadMore;
    this.recyclerViewSearchResult = recyclerViewSearchResult;
    this.refreshLayoutSearchListing = refreshLayoutSearchListing;
    this.retryViewSearchListing = retryViewSearchListing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseFragmentSearchResultListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, leaving the new tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseFragmentSearchResultListingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach so it returns the layout root itself; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.seinstalledbase_fragment_search_result_listing, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseFragmentSearchResultListingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set for the error below.
    int id;
    // For instance, when loadMore is found and recyclerViewSearchResult is not, id still holds
    // R.id.recyclerViewSearchResult after the break, so that name appears in the error.
    missingId: {
      id = R.id.loadMore;
      ProgressBar loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchResult;
      RecyclerView recyclerViewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResult == null) {
        break missingId;
      }

      id = R.id.refreshLayoutSearchListing;
      SwipeRefreshLayout refreshLayoutSearchListing = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutSearchListing == null) {
        break missingId;
      }

      id = R.id.retryViewSearchListing;
      RetryView retryViewSearchListing = ViewBindings.findChildViewById(rootView, id);
      if (retryViewSearchListing == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new SeinstalledbaseFragmentSearchResultListingBinding((ConstraintLayout) rootView,
          loadMore, recyclerViewSearchResult, refreshLayoutSearchListing, retryViewSearchListing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
