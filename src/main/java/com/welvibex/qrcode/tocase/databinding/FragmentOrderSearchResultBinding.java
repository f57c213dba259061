// Generated form of a view binding: the fragment's layout res/layout/fragment_order_search_result.xml.
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvibex.qrcode.tocase.R;

/**
 * Holds the search results screen's root FrameLayout with its orders list and progress bar, both
 * required at bind time.
 */
public final class FragmentOrderSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentOrderSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView ordersRecyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ordersRecyclerView = ordersRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentOrderSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate, so the returned view is the new root, which bind needs; attaching
    // follows by hand.
    View root = inflater.inflate(R.layout.fragment_order_search_result, parent, false);
    if (attachToParent) {
      // If parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups must succeed; on the first null, id names that view for the error below.
    missingId: {
      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast holds only for a FrameLayout root.
      return new FragmentOrderSearchResultBinding((FrameLayout) rootView, ordersRecyclerView, progressBar);
    }
    // Reached only when a lookup broke out; the name comes from the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
