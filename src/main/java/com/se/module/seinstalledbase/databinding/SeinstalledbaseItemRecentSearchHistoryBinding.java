/*
 * Holds typed references to the two image buttons and the text view in one row of the
 * seinstalledbase_item_recent_search_history layout. inflate creates the view tree and passes its
 * root to bind. bind looks up the three children in order and throws a NullPointerException naming
 * the first one that is missing. No partial binding is ever returned.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseItemRecentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgRecentSearch;

  @NonNull
  public final ImageButton imgRecentSearchDelete;

  @NonNull
  public final TextView txtRecentlySearchText;

  private SeinstalledbaseItemRecentSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgRecentSearch, @NonNull ImageButton imgRecentSearchDelete,
      @NonNull TextView txtRecentlySearchText) {
    this.rootView = rootView;
    this.imgRecentSearch = imgRecentSearch;
    this.imgRecentSearchDelete = imgRecentSearchDelete;
    this.txtRecentlySearchText = txtRecentlySearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseItemRecentSearchHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemRecentSearchHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the view is added by hand below. This way
    // bind always receives the inflated root itself. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.seinstalledbase_item_recent_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemRecentSearchHistoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // imgRecentSearch is found but imgRecentSearchDelete is not, the exception message names
    // R.id.imgRecentSearchDelete.
    int id;
    missingId: {
      id = R.id.imgRecentSearch;
      ImageButton imgRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgRecentSearch == null) {
        break missingId;
      }

      id = R.id.imgRecentSearchDelete;
      ImageButton imgRecentSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgRecentSearchDelete == null) {
        break missingId;
      }

      id = R.id.txtRecentlySearchText;
      TextView txtRecentlySearchText = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentlySearchText == null) {
        break missingId;
      }

      // This line runs only when all three lookups succeed. The cast requires the layout's root to
      // be a ConstraintLayout.
      return new SeinstalledbaseItemRecentSearchHistoryBinding((ConstraintLayout) rootView,
          imgRecentSearch, imgRecentSearchDelete, txtRecentlySearchText);
    }
    // This line runs only after a break. It turns the failing numeric ID into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
