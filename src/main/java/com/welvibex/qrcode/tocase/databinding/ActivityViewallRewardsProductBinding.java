/*
 * Binds a LinearLayout root whose only bound child is an included layout, exposed as a nested
 * AllRewardsItemsRecyclerviewBinding and not as a raw view. inflate builds the tree from
 * R.layout.activity_viewall_rewards_product. bind finds the include by id, wraps it in the nested
 * binding, and builds the holder.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ActivityViewallRewardsProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so callers reach the included layout's views through its fields, not through
   * this class.
   */
  @NonNull
  public final AllRewardsItemsRecyclerviewBinding viewAllRewardsRcView;

  private ActivityViewallRewardsProductBinding(@NonNull LinearLayout rootView,
      @NonNull AllRewardsItemsRecyclerviewBinding viewAllRewardsRcView) {
    this.rootView = rootView;
    this.viewAllRewardsRcView = viewAllRewardsRcView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewallRewardsProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewallRewardsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_viewall_rewards_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewallRewardsProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.viewAll_rewards_rc_view;
      // Looked up as a plain View because it is only passed on to the nested binding's bind; a
      // null result skips that call and goes to the error path.
      View viewAllRewardsRcView = ViewBindings.findChildViewById(rootView, id);
      if (viewAllRewardsRcView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view;
      // anything it throws passes straight out of this method.
      AllRewardsItemsRecyclerviewBinding binding = AllRewardsItemsRecyclerviewBinding.bind(viewAllRewardsRcView);

      // The cast requires a LinearLayout root, and the nested binding, not the raw included view,
      // is what gets stored.
      return new ActivityViewallRewardsProductBinding((LinearLayout) rootView, binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
