/*
 * Binds the seinstalledbase_item_search_autocomplete_heading layout, whose root is one TextView.
 * As a result, getRoot and txtSearchCategoryHeading return the same view. inflate hands the
 * inflated view to bind, which rejects null and casts the view directly instead of looking up a
 * child.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseItemSearchAutocompleteHeadingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSearchCategoryHeading;

  private SeinstalledbaseItemSearchAutocompleteHeadingBinding(@NonNull TextView rootView,
      @NonNull TextView txtSearchCategoryHeading) {
    this.rootView = rootView;
    this.txtSearchCategoryHeading = txtSearchCategoryHeading;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseItemSearchAutocompleteHeadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemSearchAutocompleteHeadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params, and attachment happens by hand below.
    // Passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.seinstalledbase_item_search_autocomplete_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemSearchAutocompleteHeadingBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The heading is the root view itself, so no ID lookup can fail here. Only the cast can fail,
    // if the root is not a TextView.
    TextView txtSearchCategoryHeading = (TextView) rootView;

    return new SeinstalledbaseItemSearchAutocompleteHeadingBinding((TextView) rootView,
        txtSearchCategoryHeading);
  }
}
