/*
 * Binds the all_items_rewards_base layout: a CardView root holding a FrameLayout, two ImageViews
 * and two AppCompatTextViews. The inflate overloads only create the tree and then delegate to
 * bind. bind fills each field from a lookup under the root and throws a NullPointerException
 * naming the first absent id. The card root is stored twice, as rootView and as
 * rewardsAllItemView.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class AllItemsRewardsBaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flImageLayout;

  @NonNull
  public final ImageView ivDigitalGift;

  @NonNull
  public final ImageView ivPhysicalGift;

  /**
   * Same object as rootView; bind assigns it by a cast rather than finding it by id.
   */
  @NonNull
  public final CardView rewardsAllItemView;

  @NonNull
  public final AppCompatTextView tvRewardsAllPoints;

  @NonNull
  public final AppCompatTextView tvRewardsItemType;

  private AllItemsRewardsBaseBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flImageLayout, @NonNull ImageView ivDigitalGift,
      @NonNull ImageView ivPhysicalGift, @NonNull CardView rewardsAllItemView,
      @NonNull AppCompatTextView tvRewardsAllPoints,
      @NonNull AppCompatTextView tvRewardsItemType) {
    this.rootView = rootView;
    this.flImageLayout = flImageLayout;
    this.ivDigitalGift = ivDigitalGift;
    this.ivPhysicalGift = ivPhysicalGift;
    this.rewardsAllItemView = rewardsAllItemView;
    this.tvRewardsAllPoints = tvRewardsAllPoints;
    this.tvRewardsItemType = tvRewardsItemType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllItemsRewardsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllItemsRewardsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; a true attachToParent
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.all_items_rewards_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllItemsRewardsBaseBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_image_layout;
      FrameLayout flImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (flImageLayout == null) {
        break missingId;
      }

      id = R.id.iv_digital_gift;
      ImageView ivDigitalGift = ViewBindings.findChildViewById(rootView, id);
      if (ivDigitalGift == null) {
        break missingId;
      }

      id = R.id.iv_physical_gift;
      ImageView ivPhysicalGift = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysicalGift == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // only after the first three lookups succeed; a missing fl_image_layout, for example, is
      // reported first as a NullPointerException.
      CardView rewardsAllItemView = (CardView) rootView;

      id = R.id.tv_rewards_all_points;
      AppCompatTextView tvRewardsAllPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsAllPoints == null) {
        break missingId;
      }

      id = R.id.tv_rewards_item_type;
      AppCompatTextView tvRewardsItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsItemType == null) {
        break missingId;
      }

      // The root is cast again here; both casts yield the same object, so rootView and
      // rewardsAllItemView are identical.
      return new AllItemsRewardsBaseBinding((CardView) rootView, flImageLayout, ivDigitalGift,
          ivPhysicalGift, rewardsAllItemView, tvRewardsAllPoints, tvRewardsItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
