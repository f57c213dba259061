/*
 * Collects the views of a search screen layout under one object, all inside a ConstraintLayout
 * root. They are an EditText search field, back and clear ImageButtons, a ProgressBar loader, a
 * divider View, and two RecyclerViews: one named for recent search history and one for
 * autocomplete results. inflate builds the view tree from the layout resource, and bind resolves
 * the seven children by id, in field order, before calling the private constructor. A missing
 * child stops the binding with a NullPointerException, so an instance always has all seven
 * references set.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseFragmentDefaultSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the lookup accepts whichever widget class the layout uses for this
   * id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText editTextSearchField;

  @NonNull
  public final ImageButton imgRecentSearchBack;

  @NonNull
  public final ImageButton imgRecentSearchClear;

  @NonNull
  public final ProgressBar loaderRecentSearch;

  @NonNull
  public final RecyclerView recyclerViewRecentSearchHistory;

  @NonNull
  public final RecyclerView recyclerViewSearchAutoComplete;

  private SeinstalledbaseFragmentDefaultSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull EditText editTextSearchField,
      @NonNull ImageButton imgRecentSearchBack, @NonNull ImageButton imgRecentSearchClear,
      @NonNull ProgressBar loaderRecentSearch,
      @NonNull RecyclerView recyclerViewRecentSearchHistory,
      @NonNull RecyclerView recyclerViewSearchAutoComplete) {
    this.rootView = rootView;
    this.divider = divider;
    this.editTextSearchField = editTextSearchField;
    this.imgRecentSearchBack = imgRecentSearchBack;
    this.imgRecentSearchClear = imgRecentSearchClear;
    this.loaderRecentSearch = loaderRecentSearch;
    this.recyclerViewRecentSearchHistory = recyclerViewRecentSearchHistory;
    this.recyclerViewSearchAutoComplete = recyclerViewSearchAutoComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseFragmentDefaultSearchViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseFragmentDefaultSearchViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the method gets back the inflated root itself. The parent
    // only lends layout parameters, and adding to it is done afterwards when requested.
    View root = inflater.inflate(R.layout.seinstalledbase_fragment_default_search_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseFragmentDefaultSearchViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editTextSearchField;
      // findChildViewById is generic, so the result is assigned to EditText without a written
      // cast. If the view with this id is of an incompatible class, the assignment fails with a
      // ClassCastException.
      EditText editTextSearchField = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchField == null) {
        break missingId;
      }

      id = R.id.imgRecentSearchBack;
      ImageButton imgRecentSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (imgRecentSearchBack == null) {
        break missingId;
      }

      id = R.id.imgRecentSearchClear;
      ImageButton imgRecentSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (imgRecentSearchClear == null) {
        break missingId;
      }

      id = R.id.loaderRecentSearch;
      ProgressBar loaderRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (loaderRecentSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewRecentSearchHistory;
      RecyclerView recyclerViewRecentSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecentSearchHistory == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchAutoComplete;
      RecyclerView recyclerViewSearchAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchAutoComplete == null) {
        break missingId;
      }

      // All seven lookups have passed at this point; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new SeinstalledbaseFragmentDefaultSearchViewBinding((ConstraintLayout) rootView, divider,
          editTextSearchField, imgRecentSearchBack, imgRecentSearchClear, loaderRecentSearch,
          recyclerViewRecentSearchHistory, recyclerViewSearchAutoComplete);
    }
    // Example: if loaderRecentSearch is absent, the first four lookups succeed, the break leaves
    // id as R.id.loaderRecentSearch, and the message ends with that entry's
    // package:id/loaderRecentSearch name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
