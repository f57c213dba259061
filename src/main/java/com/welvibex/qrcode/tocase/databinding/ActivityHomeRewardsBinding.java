/*
 * Wraps the activity_home_rewards layout and exposes its LinearLayout root and eleven typed views
 * for the rewards screen. Both inflate overloads pass through bind, which resolves ten children by
 * id in a fixed order. bind stops at the first child it cannot find and reports that child's
 * resource name in a NullPointerException. The eleventh field, layoutMainRewards, is not looked
 * up; bind takes it from the root. All references are fixed at construction.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ActivityHomeRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyGiftTextMessage;

  @NonNull
  public final LinearLayout emptyGiftView;

  @NonNull
  public final FrameLayout homeRewardsFragProgress;

  @NonNull
  public final AppCompatImageView ivGift;

  /**
   * This field refers to the same object as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout layoutMainRewards;

  @NonNull
  public final LinearLayout llRewardsPoints;

  @NonNull
  public final RetryView rewardsDetailRetryView;

  @NonNull
  public final CardView rewardsPointsView;

  @NonNull
  public final AppCompatTextView tvExpiringDate;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final RecyclerView verticalRv;

  private ActivityHomeRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyGiftTextMessage, @NonNull LinearLayout emptyGiftView,
      @NonNull FrameLayout homeRewardsFragProgress, @NonNull AppCompatImageView ivGift,
      @NonNull LinearLayout layoutMainRewards, @NonNull LinearLayout llRewardsPoints,
      @NonNull RetryView rewardsDetailRetryView, @NonNull CardView rewardsPointsView,
      @NonNull AppCompatTextView tvExpiringDate, @NonNull TextView tvPoints,
      @NonNull RecyclerView verticalRv) {
    this.rootView = rootView;
    this.emptyGiftTextMessage = emptyGiftTextMessage;
    this.emptyGiftView = emptyGiftView;
    this.homeRewardsFragProgress = homeRewardsFragProgress;
    this.ivGift = ivGift;
    this.layoutMainRewards = layoutMainRewards;
    this.llRewardsPoints = llRewardsPoints;
    this.rewardsDetailRetryView = rewardsDetailRetryView;
    this.rewardsPointsView = rewardsPointsView;
    this.tvExpiringDate = tvExpiringDate;
    this.tvPoints = tvPoints;
    this.verticalRv = verticalRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root against parent
    // without adding it. The optional add follows, and it throws NullPointerException if attaching
    // is requested with a null parent.
    View root = inflater.inflate(R.layout.activity_home_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id holding the id of the first
    // absent view. When all ten views are present, the return inside the block is reached and the
    // throw below is skipped.
    missingId: {
      id = R.id.empty_gift_text_message;
      TextView emptyGiftTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyGiftTextMessage == null) {
        break missingId;
      }

      id = R.id.empty_gift_view;
      LinearLayout emptyGiftView = ViewBindings.findChildViewById(rootView, id);
      if (emptyGiftView == null) {
        break missingId;
      }

      id = R.id.home_rewards_frag_progress;
      FrameLayout homeRewardsFragProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeRewardsFragProgress == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // There is no lookup and no change to id here: the root is cast and reused. A root that is
      // not a LinearLayout therefore fails with ClassCastException, not with the missing-id
      // message.
      LinearLayout layoutMainRewards = (LinearLayout) rootView;

      id = R.id.ll_rewardsPoints;
      LinearLayout llRewardsPoints = ViewBindings.findChildViewById(rootView, id);
      if (llRewardsPoints == null) {
        break missingId;
      }

      // As with every lookup, a view that has this id but an incompatible class throws
      // ClassCastException at this assignment instead of reaching the missing-id exception.
      id = R.id.rewards_detail_retry_view;
      RetryView rewardsDetailRetryView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDetailRetryView == null) {
        break missingId;
      }

      id = R.id.rewards_points_view;
      CardView rewardsPointsView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsPointsView == null) {
        break missingId;
      }

      id = R.id.tvExpiringDate;
      AppCompatTextView tvExpiringDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiringDate == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.vertical_rv;
      RecyclerView verticalRv = ViewBindings.findChildViewById(rootView, id);
      if (verticalRv == null) {
        break missingId;
      }

      return new ActivityHomeRewardsBinding((LinearLayout) rootView, emptyGiftTextMessage,
          emptyGiftView, homeRewardsFragProgress, ivGift, layoutMainRewards, llRewardsPoints,
          rewardsDetailRetryView, rewardsPointsView, tvExpiringDate, tvPoints, verticalRv);
    }
    // If getResourceName cannot resolve id, it throws Resources.NotFoundException, and that
    // exception replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
