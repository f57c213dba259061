/*
 * Holds typed references to the views of the fragment_subcategory layout, whose top view is a
 * FrameLayout. The inflate overloads create the layout and hand it to bind, which checks the
 * required children one by one and passes them to the private constructor. One child, searchPanel,
 * is wrapped in its own SearchPanelBinding, so callers reach it through that nested binding rather
 * than as a plain View. Missing children make bind throw instead of returning a partial binding.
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

public final class FragmentSubcategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root: bind assigns the cast root view here rather than looking up a
   * child.
   */
  @NonNull
  public final FrameLayout catalogCategoriesFragment;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View recyclerViewDelimiter;

  @NonNull
  public final RetryView retryView;

  /**
   * A nested binding, built by SearchPanelBinding.bind from the view found under the searchPanel
   * id.
   */
  @NonNull
  public final SearchPanelBinding searchPanel;

  /**
   * Private so that only bind creates instances, once every lookup has succeeded. The argument
   * order must match the call in bind, because several parameters would accept one another's view
   * without a compile error.
   */
  private FragmentSubcategoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout catalogCategoriesFragment, @NonNull LinearLayout contentContainer,
      @NonNull TextView emptyView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull View recyclerViewDelimiter,
      @NonNull RetryView retryView, @NonNull SearchPanelBinding searchPanel) {
    this.rootView = rootView;
    this.catalogCategoriesFragment = catalogCategoriesFragment;
    this.contentContainer = contentContainer;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewDelimiter = recyclerViewDelimiter;
    this.retryView = retryView;
    this.searchPanel = searchPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new view itself rather than the
    // parent. The view is then added manually when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcategoryBinding bind(@NonNull View rootView) {
    // Done before the labeled block because it needs no lookup and cannot be missing. A root that
    // is not a FrameLayout throws ClassCastException here, before any child is checked.
    FrameLayout catalogCategoriesFragment = (FrameLayout) rootView;
    // Kept outside the block so that, after a break, it still holds the id of the child that was
    // not found.
    int id;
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewDelimiter;
      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      View recyclerViewDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDelimiter == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.searchPanel;
      // Found as a plain View first, so that a missing panel is reported under its own id by this
      // method's error path.
      View searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }
      // Runs only after the outer lookup has succeeded. Nothing here catches a failure from
      // SearchPanelBinding.bind, so such a failure leaves this method directly rather than through
      // the missing-id message below.
      SearchPanelBinding binding_searchPanel = SearchPanelBinding.bind(searchPanel);

      // Reached only when all seven lookups succeed. The constructor stores the nested binding,
      // not the raw searchPanel view.
      return new FragmentSubcategoryBinding((FrameLayout) rootView, catalogCategoriesFragment,
          contentContainer, emptyView, progressBar, recyclerView, recyclerViewDelimiter, retryView,
          binding_searchPanel);
    }
    // Reached only through a break; the numeric id becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
