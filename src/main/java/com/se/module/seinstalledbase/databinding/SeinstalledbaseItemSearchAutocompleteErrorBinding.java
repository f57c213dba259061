/*
 * Binds the seinstalledbase_item_search_autocomplete_error layout, whose root is a single
 * TextView. As a result, the root and txtSearchValue refer to the same view. inflate passes the
 * inflated view to bind, which checks it and casts it instead of searching for any child.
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

public final class SeinstalledbaseItemSearchAutocompleteErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSearchValue;

  private SeinstalledbaseItemSearchAutocompleteErrorBinding(@NonNull TextView rootView,
      @NonNull TextView txtSearchValue) {
    this.rootView = rootView;
    this.txtSearchValue = txtSearchValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseItemSearchAutocompleteErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemSearchAutocompleteErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the view is attached by hand below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.seinstalledbase_item_search_autocomplete_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemSearchAutocompleteErrorBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null. This check rejects a null root before
    // that can happen.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is done because the root itself is the text view. The cast throws
    // ClassCastException if the layout's root is some other type.
    TextView txtSearchValue = (TextView) rootView;

    return new SeinstalledbaseItemSearchAutocompleteErrorBinding((TextView) rootView,
        txtSearchValue);
  }
}
