/*
 * Binds a search-category page whose root is a CoordinatorLayout holding eight required children.
 * They are a ChipGroup, errorPge, a HorizontalScrollView for selected filters, a
 * PinCodePickerView, the result RecyclerView, a LinearLayout loader, and two TextViews for the
 * filter icon and the filter count. inflate turns the layout into views and hands the root to
 * bind. bind checks the children one after another in a fixed order and constructs the binding
 * only once all eight are present. Callers can therefore read every public field without null
 * checks, but each id must stay in the layout or bind throws.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.se.module.sesearch.R;
import com.se.module.sesearch.ui.custom.ErrorPageView;
import com.se.module.sesearch.ui.custom.PinCodePickerView;

public final class SesearchItemSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChipGroup cgChipGroup;

  @NonNull
  public final ErrorPageView errorPge;

  @NonNull
  public final HorizontalScrollView lySelectedFilters;

  @NonNull
  public final PinCodePickerView pincodePicker;

  @NonNull
  public final RecyclerView searchPageResultList;

  @NonNull
  public final LinearLayout searchResultsLoader;

  @NonNull
  public final TextView tvFilterIcon;

  @NonNull
  public final TextView tvNumberOfFilters;

  private SesearchItemSearchCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ChipGroup cgChipGroup, @NonNull ErrorPageView errorPge,
      @NonNull HorizontalScrollView lySelectedFilters, @NonNull PinCodePickerView pincodePicker,
      @NonNull RecyclerView searchPageResultList, @NonNull LinearLayout searchResultsLoader,
      @NonNull TextView tvFilterIcon, @NonNull TextView tvNumberOfFilters) {
    this.rootView = rootView;
    this.cgChipGroup = cgChipGroup;
    this.errorPge = errorPge;
    this.lySelectedFilters = lySelectedFilters;
    this.pincodePicker = pincodePicker;
    this.searchPageResultList = searchPageResultList;
    this.searchResultsLoader = searchResultsLoader;
    this.tvFilterIcon = tvFilterIcon;
    this.tvNumberOfFilters = tvNumberOfFilters;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller attaches the root and supplies its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is left
    // to addView, so the returned view is always the CoordinatorLayout root; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sesearch_item_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchItemSearchCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.cg_chip_group;
      ChipGroup cgChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (cgChipGroup == null) {
        break missingId;
      }

      id = R.id.errorPge;
      ErrorPageView errorPge = ViewBindings.findChildViewById(rootView, id);
      if (errorPge == null) {
        break missingId;
      }

      id = R.id.ly_selected_filters;
      HorizontalScrollView lySelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (lySelectedFilters == null) {
        break missingId;
      }

      id = R.id.pincode_picker;
      PinCodePickerView pincodePicker = ViewBindings.findChildViewById(rootView, id);
      if (pincodePicker == null) {
        break missingId;
      }

      id = R.id.search_page_result_list;
      RecyclerView searchPageResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchPageResultList == null) {
        break missingId;
      }

      id = R.id.searchResultsLoader;
      LinearLayout searchResultsLoader = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsLoader == null) {
        break missingId;
      }

      id = R.id.tv_filter_icon;
      TextView tvFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterIcon == null) {
        break missingId;
      }

      id = R.id.tv_number_of_filters;
      TextView tvNumberOfFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfFilters == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a CoordinatorLayout.
      return new SesearchItemSearchCategoryBinding((CoordinatorLayout) rootView, cgChipGroup,
          errorPge, lySelectedFilters, pincodePicker, searchPageResultList, searchResultsLoader,
          tvFilterIcon, tvNumberOfFilters);
    }
    // Example: with the first four children present and search_page_result_list absent, id holds
    // R.id.search_page_result_list at the break. That name is reported, and the loader and both
    // TextViews are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
