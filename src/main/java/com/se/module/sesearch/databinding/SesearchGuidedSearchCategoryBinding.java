/*
 * Binds a guided-search category row: a ConstraintLayout root holding a divider view and a
 * TextView for the category. inflate builds the views and hands the root to bind, which resolves
 * both children or throws. Once an instance exists, both public fields are non-null.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesearch.R;

public final class SesearchGuidedSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView guidedSearchCategory;

  private SesearchGuidedSearchCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView guidedSearchCategory) {
    this.rootView = rootView;
    this.divider = divider;
    this.guidedSearchCategory = guidedSearchCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchGuidedSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchGuidedSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens through addView below, so the
    // method still returns the row's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sesearch_guided_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchGuidedSearchCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guided_search_category;
      TextView guidedSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (guidedSearchCategory == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException.
      return new SesearchGuidedSearchCategoryBinding((ConstraintLayout) rootView, divider,
          guidedSearchCategory);
    }
    // id holds whichever lookup failed, for example R.id.guided_search_category when the divider
    // exists but the category text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
