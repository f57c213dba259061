/*
 * Binds an inflated fragment_product_list view tree, whose LinearLayout root holds a ComposeView,
 * list and status views, and a search panel that has its own nested binding. Both inflate
 * overloads end in bind, which looks up each child in order. bind either builds the object through
 * the private constructor or throws a NullPointerException that names the first missing ID. The
 * root also serves as productListFragment, so that field and getRoot return one object.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Treated as an ordinary View here, found and checked like the rest; this binding does not set
   * its content.
   */
  @NonNull
  public final ComposeView cityComposeView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Same object as rootView, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout productListFragment;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final SearchPanelBinding searchPanel;

  private FragmentProductListBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView cityComposeView, @NonNull LinearLayout contentContainer,
      @NonNull TextView emptyView, @NonNull RecyclerView mRecyclerView,
      @NonNull LinearLayout productListFragment, @NonNull RetryView retryView,
      @NonNull SearchPanelBinding searchPanel) {
    this.rootView = rootView;
    this.cityComposeView = cityComposeView;
    this.contentContainer = contentContainer;
    this.emptyView = emptyView;
    this.mRecyclerView = mRecyclerView;
    this.productListFragment = productListFragment;
    this.retryView = retryView;
    this.searchPanel = searchPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below fails.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cityComposeView is checked first, so whenever it is missing, it is the ID named in the
      // error, whatever else is also missing.
      id = R.id.cityComposeView;
      ComposeView cityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (cityComposeView == null) {
        break missingId;
      }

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

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root is used directly for this field because a child search does not examine the root
      // itself; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout productListFragment = (LinearLayout) rootView;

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
      // Reached only with a non-null panel view; any checks on the panel's own children are left
      // to SearchPanelBinding.bind.
      SearchPanelBinding binding_searchPanel = SearchPanelBinding.bind(searchPanel);

      return new FragmentProductListBinding((LinearLayout) rootView, cityComposeView,
          contentContainer, emptyView, mRecyclerView, productListFragment, retryView,
          binding_searchPanel);
    }
    // id still holds the value from the lookup that failed, so the message names exactly the view
    // that ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
