/*
 * Wraps the subscriptions layout, whose root is itself a RecyclerView, so callers can reach it
 * through a typed field. inflate builds the view tree and defers to bind, which needs no id lookup
 * because the only bound view is the root.
 */
package com.se.module.senotificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.se.module.senotificationcenter.R;

public final class SenotificationcenterFragmentSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewSubscriptions;

  private SenotificationcenterFragmentSubscriptionsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewSubscriptions) {
    this.rootView = rootView;
    this.recyclerViewSubscriptions = recyclerViewSubscriptions;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SenotificationcenterFragmentSubscriptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenotificationcenterFragmentSubscriptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.senotificationcenter_fragment_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenotificationcenterFragmentSubscriptionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so recyclerViewSubscriptions and getRoot return one
    // view. A root of another type throws ClassCastException.
    RecyclerView recyclerViewSubscriptions = (RecyclerView) rootView;

    return new SenotificationcenterFragmentSubscriptionsBinding((RecyclerView) rootView,
        recyclerViewSubscriptions);
  }
}
