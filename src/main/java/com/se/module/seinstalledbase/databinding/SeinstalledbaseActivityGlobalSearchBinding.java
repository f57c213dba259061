/*
 * Binds the seinstalledbase_activity_global_search layout, whose three fields are all bindings of
 * included sub-layouts: a loader, a search field and a search result area. inflate routes through
 * bind, which finds each included root by id, passes it to that sub-layout's binding class and
 * throws, naming the first id not found.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseActivityGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeinstalledbaseViewLoaderBinding loaderView;

  /**
   * Its type is the binding of a default search view layout, even though the field name says
   * searchFieldLayout; the view is found under R.id.searchFieldLayout.
   */
  @NonNull
  public final SeinstalledbaseFragmentDefaultSearchViewBinding searchFieldLayout;

  @NonNull
  public final SeinstalledbaseViewSearchResultBinding searchResultLayout;

  private SeinstalledbaseActivityGlobalSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeinstalledbaseViewLoaderBinding loaderView,
      @NonNull SeinstalledbaseFragmentDefaultSearchViewBinding searchFieldLayout,
      @NonNull SeinstalledbaseViewSearchResultBinding searchResultLayout) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.searchFieldLayout = searchFieldLayout;
    this.searchResultLayout = searchResultLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseActivityGlobalSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseActivityGlobalSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seinstalledbase_activity_global_search, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseActivityGlobalSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run loaderView, then searchFieldLayout, then searchResultLayout; when several are
    // missing only the first in this order is reported.
    missingId: {
      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      SeinstalledbaseViewLoaderBinding binding_loaderView = SeinstalledbaseViewLoaderBinding.bind(loaderView);

      id = R.id.searchFieldLayout;
      View searchFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFieldLayout == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always gets the view that was found.
      SeinstalledbaseFragmentDefaultSearchViewBinding binding_searchFieldLayout = SeinstalledbaseFragmentDefaultSearchViewBinding.bind(searchFieldLayout);

      id = R.id.searchResultLayout;
      View searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }
      SeinstalledbaseViewSearchResultBinding binding_searchResultLayout = SeinstalledbaseViewSearchResultBinding.bind(searchResultLayout);

      // Reached only when all three includes exist; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new SeinstalledbaseActivityGlobalSearchBinding((ConstraintLayout) rootView,
          binding_loaderView, binding_searchFieldLayout, binding_searchResultLayout);
    }
    // id still holds the lookup that failed, and its resource name becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
