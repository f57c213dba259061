/*
 * Binds the rewards catalogue item, a RelativeLayout holding a nested rewards list layout and two
 * text views, one for the rewards type and one for the view-all items link. bind first wraps the
 * nested layout in its own binding class. It then looks up the two text views and builds the
 * binding. Callers reach the nested views through rewardsRcView instead of searching the tree
 * themselves.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemRewardsCatalogueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object rather than a view, so its views are read through that object's fields.
   */
  @NonNull
  public final RewardsitemsRecyclerviewBinding rewardsRcView;

  @NonNull
  public final AppCompatTextView textViewRewardsType;

  @NonNull
  public final AppCompatTextView textViewViewAllItems;

  private ItemRewardsCatalogueBinding(@NonNull RelativeLayout rootView,
      @NonNull RewardsitemsRecyclerviewBinding rewardsRcView,
      @NonNull AppCompatTextView textViewRewardsType,
      @NonNull AppCompatTextView textViewViewAllItems) {
    this.rootView = rootView;
    this.rewardsRcView = rewardsRcView;
    this.textViewRewardsType = textViewRewardsType;
    this.textViewViewAllItems = textViewViewAllItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardsCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params here; it is attached to the parent
    // only through the addView call below.
    View root = inflater.inflate(R.layout.item_rewards_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardsCatalogueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rewards_rc_view;
      // Fetched as a plain View because it serves only as the root handed to the nested binding's
      // bind, not as a typed widget.
      View rewardsRcView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRcView == null) {
        break missingId;
      }
      // This nested bind runs before the two text views are looked up, so whatever it does with
      // that subtree happens before their checks.
      RewardsitemsRecyclerviewBinding binding_rewardsRcView = RewardsitemsRecyclerviewBinding.bind(rewardsRcView);

      id = R.id.textViewRewardsType;
      AppCompatTextView textViewRewardsType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRewardsType == null) {
        break missingId;
      }

      id = R.id.textViewViewAllItems;
      AppCompatTextView textViewViewAllItems = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewAllItems == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so it must be the root of this layout; the nested
      // binding object is stored in place of its view.
      return new ItemRewardsCatalogueBinding((RelativeLayout) rootView, binding_rewardsRcView,
          textViewRewardsType, textViewViewAllItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
