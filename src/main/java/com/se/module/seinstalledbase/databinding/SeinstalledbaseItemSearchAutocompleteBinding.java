/*
 * Holds typed references to the two text views of the seinstalledbase_item_search_autocomplete row
 * layout. inflate creates the view tree and passes its root to bind. bind resolves both children
 * in order and builds the binding only if both exist. Otherwise it throws a NullPointerException
 * naming the missing ID.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseItemSearchAutocompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtSearchTypeValue;

  @NonNull
  public final TextView txtSearchValue;

  private SeinstalledbaseItemSearchAutocompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtSearchTypeValue, @NonNull TextView txtSearchValue) {
    this.rootView = rootView;
    this.txtSearchTypeValue = txtSearchTypeValue;
    this.txtSearchValue = txtSearchValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseItemSearchAutocompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemSearchAutocompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment happens by hand below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.seinstalledbase_item_search_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemSearchAutocompleteBinding bind(@NonNull View rootView) {
    // Because id is assigned before each lookup, the code after a break knows which view was
    // absent. For example, if txtSearchTypeValue resolves but txtSearchValue does not, the
    // exception names R.id.txtSearchValue.
    int id;
    missingId: {
      id = R.id.txtSearchTypeValue;
      TextView txtSearchTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchTypeValue == null) {
        break missingId;
      }

      id = R.id.txtSearchValue;
      TextView txtSearchValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchValue == null) {
        break missingId;
      }

      return new SeinstalledbaseItemSearchAutocompleteBinding((ConstraintLayout) rootView,
          txtSearchTypeValue, txtSearchValue);
    }
    // This line runs only after a break. It converts the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
