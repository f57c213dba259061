/*
 * Wraps the rewards_order_placed_successfully views, whose root is a ScrollView, as typed fields.
 * Inflating goes through bind, which checks the close icon, the browse text and the contact text
 * in that order. It throws a NullPointerException naming the first missing id, so no binding with
 * null fields is ever returned.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

/**
 * Instances are immutable holders; views found once in bind stay the fields' values for the
 * binding's life.
 */
public final class RewardsOrderPlacedSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivCloseRewardOrderSuccess;

  @NonNull
  public final AppCompatTextView tvBrowseRewardCatalogue;

  @NonNull
  public final TextView tvRewardsSuccessContactUs;

  /**
   * Private, so bind is the only way to build an instance, and every field has passed its null
   * check.
   */
  private RewardsOrderPlacedSuccessfullyBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivCloseRewardOrderSuccess,
      @NonNull AppCompatTextView tvBrowseRewardCatalogue,
      @NonNull TextView tvRewardsSuccessContactUs) {
    this.rootView = rootView;
    this.ivCloseRewardOrderSuccess = ivCloseRewardOrderSuccess;
    this.tvBrowseRewardCatalogue = tvBrowseRewardCatalogue;
    this.tvRewardsSuccessContactUs = tvRewardsSuccessContactUs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind was given, typed so callers can use ScrollView methods
    // directly.
    return rootView;
  }

  @NonNull
  public static RewardsOrderPlacedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsOrderPlacedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the conditional addView below does the attaching, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.rewards_order_placed_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsOrderPlacedSuccessfullyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view, skipping
    // the lookups after it.
    missingId: {
      id = R.id.iv_close_reward_order_success;
      AppCompatImageView ivCloseRewardOrderSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRewardOrderSuccess == null) {
        break missingId;
      }

      id = R.id.tv_browse_reward_catalogue;
      AppCompatTextView tvBrowseRewardCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseRewardCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_rewards_success_contact_us;
      TextView tvRewardsSuccessContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsSuccessContactUs == null) {
        break missingId;
      }

      // Casting to ScrollView assumes the layout root is one; another root type throws
      // ClassCastException.
      return new RewardsOrderPlacedSuccessfullyBinding((ScrollView) rootView,
          ivCloseRewardOrderSuccess, tvBrowseRewardCatalogue, tvRewardsSuccessContactUs);
    }
    // Reached only after a break; the numeric id is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
