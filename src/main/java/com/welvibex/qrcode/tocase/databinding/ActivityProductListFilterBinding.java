/*
 * Binds the product list filter layout, whose root is a LinearLayout with an app bar, a toolbar,
 * two RecyclerViews, a progress bar, an error image and two text views. Either inflate overload
 * inflates the layout without attaching and hands the root to bind. bind finds each child by ID in
 * the listed order and returns a binding only when all eight are present; otherwise it throws,
 * naming the first missing ID.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.qrcode.tocase.R;

public final class ActivityProductListFilterBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout, so bind requires the layout's top-level view to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final ProgressBar progressBarProductFilters;

  @NonNull
  public final RecyclerView recyclerviewProductListFilter;

  @NonNull
  public final RecyclerView recyclerviewSelectedFilters;

  @NonNull
  public final TextView textFiltersHeader;

  @NonNull
  public final TextView textNoFilters;

  @NonNull
  public final Toolbar toolbarProductListFilter;

  private ActivityProductListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageError,
      @NonNull ProgressBar progressBarProductFilters,
      @NonNull RecyclerView recyclerviewProductListFilter,
      @NonNull RecyclerView recyclerviewSelectedFilters, @NonNull TextView textFiltersHeader,
      @NonNull TextView textNoFilters, @NonNull Toolbar toolbarProductListFilter) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageError = imageError;
    this.progressBarProductFilters = progressBarProductFilters;
    this.recyclerviewProductListFilter = recyclerviewProductListFilter;
    this.recyclerviewSelectedFilters = recyclerviewSelectedFilters;
    this.textFiltersHeader = textFiltersHeader;
    this.textNoFilters = textNoFilters;
    this.toolbarProductListFilter = toolbarProductListFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view it returns is always the LinearLayout root.
    // attachToParent is honoured by the explicit addView below, which throws NullPointerException
    // if the parent is null.
    View root = inflater.inflate(R.layout.activity_product_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while keeping id
    // set to the ID that failed.
    missingId: {
      // The layout IDs use underscores (app_bar_layout), while the fields use camel case
      // (appBarLayout); the mapping between them lives only in these lookups.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.progress_bar_product_filters;
      ProgressBar progressBarProductFilters = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProductFilters == null) {
        break missingId;
      }

      id = R.id.recyclerview_product_list_filter;
      RecyclerView recyclerviewProductListFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProductListFilter == null) {
        break missingId;
      }

      id = R.id.recyclerview_selected_filters;
      // Two RecyclerViews are looked up separately; each must exist, even though they share a
      // type.
      RecyclerView recyclerviewSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSelectedFilters == null) {
        break missingId;
      }

      id = R.id.text_filters_header;
      TextView textFiltersHeader = ViewBindings.findChildViewById(rootView, id);
      if (textFiltersHeader == null) {
        break missingId;
      }

      id = R.id.text_no_filters;
      TextView textNoFilters = ViewBindings.findChildViewById(rootView, id);
      if (textNoFilters == null) {
        break missingId;
      }

      id = R.id.toolbar_product_list_filter;
      Toolbar toolbarProductListFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProductListFilter == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup succeeds, so a wrong root type throws
      // ClassCastException only for a layout that has all eight IDs.
      return new ActivityProductListFilterBinding((LinearLayout) rootView, appBarLayout, imageError,
          progressBarProductFilters, recyclerviewProductListFilter, recyclerviewSelectedFilters,
          textFiltersHeader, textNoFilters, toolbarProductListFilter);
    }
    // If, for example, text_no_filters is absent, the lookups before it succeed and the message
    // names that ID, not toolbar_product_list_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
