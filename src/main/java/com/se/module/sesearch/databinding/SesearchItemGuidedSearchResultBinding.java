/*
 * Binds a guided-search result row: a ConstraintLayout holding three TextViews,
 * guidedSearchListItem, ivGuidedClose and ivGuidedLoop. inflate produces the row view and passes
 * it to bind. bind resolves the three in a fixed order and either returns a fully populated
 * binding or throws.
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

public final class SesearchItemGuidedSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guidedSearchListItem;

  @NonNull
  public final TextView ivGuidedClose;

  @NonNull
  public final TextView ivGuidedLoop;

  private SesearchItemGuidedSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guidedSearchListItem, @NonNull TextView ivGuidedClose,
      @NonNull TextView ivGuidedLoop) {
    this.rootView = rootView;
    this.guidedSearchListItem = guidedSearchListItem;
    this.ivGuidedClose = ivGuidedClose;
    this.ivGuidedLoop = ivGuidedLoop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchItemGuidedSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchItemGuidedSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams for that parent while
    // still returning the row itself. addView attaches the row only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.sesearch_item_guided_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchItemGuidedSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.guided_search_list_item;
      TextView guidedSearchListItem = ViewBindings.findChildViewById(rootView, id);
      if (guidedSearchListItem == null) {
        break missingId;
      }

      id = R.id.iv_guided_close;
      TextView ivGuidedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidedClose == null) {
        break missingId;
      }

      id = R.id.iv_guided_loop;
      // This view is checked last, so its id is reported only when the two earlier children both
      // exist.
      TextView ivGuidedLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidedLoop == null) {
        break missingId;
      }

      // Casting rootView means only a ConstraintLayout root can be bound; any other type throws
      // ClassCastException before the constructor runs.
      return new SesearchItemGuidedSearchResultBinding((ConstraintLayout) rootView,
          guidedSearchListItem, ivGuidedClose, ivGuidedLoop);
    }
    // getResourceName turns the failing integer id into its resource name for the message. For
    // example, it names R.id.iv_guided_close when the list item exists but the close view does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
