/*
 * Binds R.layout.seinstalledbase_fragment_project to a holder with five typed views and its
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * finds each view by id in a fixed order and returns a holder only if none is missing; otherwise
 * it throws a NullPointerException naming the first absent id.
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

public final class SeinstalledbaseFragmentProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final ProgressBar loadMore;

  @NonNull
  public final RecyclerView recyclerViewMyProjects;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutMyProjects;

  @NonNull
  public final RetryView retryViewProjectListing;

  /**
   * Reached only from bind once all five lookups have succeeded, so no field is ever null.
   */
  private SeinstalledbaseFragmentProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSort, @NonNull ProgressBar loadMore,
      @NonNull RecyclerView recyclerViewMyProjects,
      @NonNull SwipeRefreshLayout refreshLayoutMyProjects,
      @NonNull RetryView retryViewProjectListing) {
    this.rootView = rootView;
    this.imgSort = imgSort;
    this.loadMore = loadMore;
    this.recyclerViewMyProjects = recyclerViewMyProjects;
    this.refreshLayoutMyProjects = refreshLayoutMyProjects;
    this.retryViewProjectListing = retryViewProjectListing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and attachToParent false.
   */
  @NonNull
  public static SeinstalledbaseFragmentProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseFragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given because a true value would make inflate return parent rather than the
    // inflated root that bind expects.
    View root = inflater.inflate(R.layout.seinstalledbase_fragment_project, parent, false);
    // Attaching is done by hand after inflation; it needs parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseFragmentProjectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set for the error below.
    int id;
    // Example: if imgSort and loadMore resolve but recyclerViewMyProjects does not, id is
    // R.id.recyclerViewMyProjects at the break and the remaining two lookups never run.
    missingId: {
      id = R.id.imgSort;
      // A match of the wrong class throws ClassCastException on this assignment; only a missing id
      // reaches the null check.
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.loadMore;
      ProgressBar loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.recyclerViewMyProjects;
      RecyclerView recyclerViewMyProjects = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyProjects == null) {
        break missingId;
      }

      id = R.id.refreshLayoutMyProjects;
      SwipeRefreshLayout refreshLayoutMyProjects = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutMyProjects == null) {
        break missingId;
      }

      id = R.id.retryViewProjectListing;
      RetryView retryViewProjectListing = ViewBindings.findChildViewById(rootView, id);
      if (retryViewProjectListing == null) {
        break missingId;
      }

      return new SeinstalledbaseFragmentProjectBinding((ConstraintLayout) rootView, imgSort,
          loadMore, recyclerViewMyProjects, refreshLayoutMyProjects, retryViewProjectListing);
    }
    // The numeric id is turned into its resource name before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
