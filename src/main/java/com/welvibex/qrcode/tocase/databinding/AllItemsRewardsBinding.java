/*
 * Wraps the all_items_rewards layout in a binding that holds only its LinearLayout root and no
 * child views, so bind does no id lookups at all.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class AllItemsRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AllItemsRewardsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllItemsRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllItemsRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_items_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllItemsRewardsBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView before the cast, and a cast of null
    // succeeds in Java; this check makes a null argument fail with a NullPointerException whose
    // message is rootView, instead of storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any type other than LinearLayout.
    return new AllItemsRewardsBinding((LinearLayout) rootView);
  }
}
