/*
 * Binds the all_rewards_items_recyclerview layout, a LinearLayout root with one RecyclerView found
 * by the id rc_view_all_item. Both inflate overloads end in bind, which throws a
 * NullPointerException naming that id when it is absent. So any binding that is returned always
 * carries a non-null RecyclerView.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class AllRewardsItemsRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the snake_case id rc_view_all_item; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rcViewAllItem;

  private AllRewardsItemsRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcViewAllItem) {
    this.rootView = rootView;
    this.rcViewAllItem = rcViewAllItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllRewardsItemsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllRewardsItemsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; when attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.all_rewards_items_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllRewardsItemsRecyclerviewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rc_view_all_item;
      RecyclerView rcViewAllItem = ViewBindings.findChildViewById(rootView, id);
      if (rcViewAllItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException even though
      // the lookup has already passed.
      return new AllRewardsItemsRecyclerviewBinding((LinearLayout) rootView, rcViewAllItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
