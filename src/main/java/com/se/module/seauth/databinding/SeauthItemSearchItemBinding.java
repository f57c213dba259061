/*
 * Binds one row of the seauth_item_search_item layout: a LinearLayout holding a title TextView and
 * a description TextView. inflate builds the row and passes it to bind. bind finds both text views
 * by ID, reuses the root as searchItemLayout, and constructs the instance, so each call to bind
 * costs two lookups.
 */
package com.se.module.seauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seauth.R;

public final class SeauthItemSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchItemDescription;

  /**
   * Same object as rootView, because the row's root carries this ID.
   */
  @NonNull
  public final LinearLayout searchItemLayout;

  @NonNull
  public final TextView searchItemTitle;

  private SeauthItemSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchItemDescription, @NonNull LinearLayout searchItemLayout,
      @NonNull TextView searchItemTitle) {
    this.rootView = rootView;
    this.searchItemDescription = searchItemDescription;
    this.searchItemLayout = searchItemLayout;
    this.searchItemTitle = searchItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeauthItemSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeauthItemSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the row, while attaching is left to the flag below. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.seauth_item_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeauthItemSearchItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.searchItemDescription;
      TextView searchItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchItemDescription == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, and placed between the two lookups. A root that is not a
      // LinearLayout therefore throws ClassCastException before searchItemTitle is checked.
      LinearLayout searchItemLayout = (LinearLayout) rootView;

      id = R.id.searchItemTitle;
      TextView searchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchItemTitle == null) {
        break missingId;
      }

      return new SeauthItemSearchItemBinding((LinearLayout) rootView, searchItemDescription,
          searchItemLayout, searchItemTitle);
    }
    // For example, a missing searchItemTitle leaves id at R.id.searchItemTitle, so the message
    // names that ID even though searchItemDescription was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
