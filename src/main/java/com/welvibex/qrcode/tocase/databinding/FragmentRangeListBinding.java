/*
 * Holds typed references to the views of the range list layout so callers need no repeated id
 * lookups. Either inflate overload creates the layout and passes its root to bind. bind can also
 * be called on a root that is already inflated. It finds each required child, wraps the search
 * panel subtree in its own binding and builds the instance. A missing child stops construction
 * with a NullPointerException naming the first absent id, so a constructed instance has every
 * field set.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentRangeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as the root, not a separate child, so no lookup is done for it.
   */
  @NonNull
  public final FrameLayout rangeListFragment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RetryView retryView;

  /**
   * Nested binding built from the subtree found under the searchPanel id.
   */
  @NonNull
  public final SearchPanelBinding searchPanel;

  private FragmentRangeListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull TextView emptyView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout rangeListFragment,
      @NonNull RecyclerView recyclerView, @NonNull RetryView retryView,
      @NonNull SearchPanelBinding searchPanel) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.rangeListFragment = rangeListFragment;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
    this.searchPanel = searchPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_range_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRangeListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so after a break the variable still names the view
    // that was not found.
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reuses the root itself; the cast throws ClassCastException if the layout root is not a
      // FrameLayout.
      FrameLayout rangeListFragment = (FrameLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.searchPanel;
      View searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }
      SearchPanelBinding binding_searchPanel = SearchPanelBinding.bind(searchPanel);

      return new FragmentRangeListBinding((FrameLayout) rootView, contentContainer, emptyView,
          progressBar, rangeListFragment, recyclerView, retryView, binding_searchPanel);
    }
    // getResourceName turns the int id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
