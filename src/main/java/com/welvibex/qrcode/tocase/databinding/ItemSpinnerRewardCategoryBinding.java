/*
 * Binds a spinner item layout for reward categories whose root is a single TextView. bind stores
 * that same view both as the root and as the public tvItemSpinnerSubCategory field.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ItemSpinnerRewardCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemSpinnerSubCategory;

  private ItemSpinnerRewardCategoryBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemSpinnerSubCategory) {
    this.rootView = rootView;
    this.tvItemSpinnerSubCategory = tvItemSpinnerSubCategory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerRewardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerRewardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params of the inflated view; the view is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_spinner_reward_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerRewardCategoryBinding bind(@NonNull View rootView) {
    // A null argument is rejected here with a NullPointerException named rootView, despite the
    // non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so this field is the root cast to TextView rather than a child
    // found by id; a root of another type throws ClassCastException.
    TextView tvItemSpinnerSubCategory = (TextView) rootView;

    return new ItemSpinnerRewardCategoryBinding((TextView) rootView, tvItemSpinnerSubCategory);
  }
}
