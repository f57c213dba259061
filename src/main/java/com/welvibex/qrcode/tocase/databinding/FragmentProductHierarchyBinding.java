/*
 * Binds an inflated fragment_product_hierarchy view tree, whose LinearLayout root holds list,
 * status and search views, to typed fields. bind finds each child in order and fails with a
 * NullPointerException that names the first missing one. The search panel is found as a plain view
 * and then given its own SearchPanelBinding, so callers reach its children through that nested
 * binding.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentProductHierarchyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RetryView retryView;

  /**
   * A nested binding for the search panel subtree rather than a raw view; bind creates it from the
   * child that has the searchPanel ID.
   */
  @NonNull
  public final SearchPanelBinding searchPanel;

  private FragmentProductHierarchyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull TextView emptyView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RetryView retryView, @NonNull SearchPanelBinding searchPanel) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
    this.searchPanel = searchPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductHierarchyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout parameters and attaches separately, so
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentProductHierarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_hierarchy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductHierarchyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing; contentContainer
      // is reported ahead of all the others.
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
      // Typed as View because only its subtree matters here; typed access comes from
      // SearchPanelBinding.bind in the next step.
      View searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }
      // Runs only after the panel view is known to exist, so a missing searchPanel ID is reported
      // by this class rather than passed on as null.
      SearchPanelBinding binding_searchPanel = SearchPanelBinding.bind(searchPanel);

      // The root is cast and stored only as rootView, with no second field of its own, so getRoot
      // is the only way to reach it.
      return new FragmentProductHierarchyBinding((LinearLayout) rootView, contentContainer,
          emptyView, progressBar, recyclerView, retryView, binding_searchPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
