/*
 * Holds typed references to the result page's ConstraintLayout root and its six required children:
 * a divider, errorPge, the category TabLayout, a ViewPager2, the toolbar component and a WebView.
 * The constructor is private, so instances come only from the static methods. inflate builds the
 * view tree and passes its root to bind, or a caller can call bind on a view that is already
 * inflated. bind resolves every child before it constructs the object, so no public field is ever
 * null; if a child is absent, bind throws instead.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.se.module.sesearch.R;
import com.se.module.sesearch.ui.custom.ErrorPageView;
import com.se.module.sesearch.ui.custom.SeSearchToolbarComponent;

public final class SesearchFragmentResultPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ErrorPageView errorPge;

  @NonNull
  public final TabLayout searchResultCategories;

  @NonNull
  public final ViewPager2 searchResultPager;

  @NonNull
  public final SeSearchToolbarComponent toolbarSearch;

  @NonNull
  public final WebView wvWebView;

  private SesearchFragmentResultPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ErrorPageView errorPge,
      @NonNull TabLayout searchResultCategories, @NonNull ViewPager2 searchResultPager,
      @NonNull SeSearchToolbarComponent toolbarSearch, @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.divider = divider;
    this.errorPge = errorPge;
    this.searchResultCategories = searchResultCategories;
    this.searchResultPager = searchResultPager;
    this.toolbarSearch = toolbarSearch;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchFragmentResultPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchFragmentResultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for that parent
    // while still returning the page's own root. addView then attaches the root only on request,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.sesearch_fragment_result_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchFragmentResultPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorPge;
      ErrorPageView errorPge = ViewBindings.findChildViewById(rootView, id);
      if (errorPge == null) {
        break missingId;
      }

      id = R.id.search_result_categories;
      TabLayout searchResultCategories = ViewBindings.findChildViewById(rootView, id);
      if (searchResultCategories == null) {
        break missingId;
      }

      id = R.id.search_result_pager;
      ViewPager2 searchResultPager = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPager == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      SeSearchToolbarComponent toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.wv_web_view;
      WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new SesearchFragmentResultPageBinding((ConstraintLayout) rootView, divider, errorPge,
          searchResultCategories, searchResultPager, toolbarSearch, wvWebView);
    }
    // Example: if divider and errorPge are present but search_result_categories is absent, id
    // still holds R.id.search_result_categories at the break. That name is reported, and the later
    // children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
