/*
 * Wraps the rewards_info_layout views as typed fields, both when this layout is inflated alone and
 * when RewardsEditAddressBinding.bind passes it the included warning section. bind checks the two
 * required ids in order and throws on the first one missing.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class RewardsInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageInfoRedeemNow;

  @NonNull
  public final TextView tvRewardsInfoText;

  private RewardsInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageInfoRedeemNow, @NonNull TextView tvRewardsInfoText) {
    this.rootView = rootView;
    this.imageInfoRedeemNow = imageInfoRedeemNow;
    this.tvRewardsInfoText = tvRewardsInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView only on request keeps the parent's
    // layout params while leaving attaching to the caller's flag.
    View root = inflater.inflate(R.layout.rewards_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // When nested, a break here makes the enclosing bind fail too, with this layout's id in the
    // message.
    missingId: {
      id = R.id.image_info_redeem_now;
      ImageView imageInfoRedeemNow = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoRedeemNow == null) {
        break missingId;
      }

      id = R.id.tv_rewards_info_text;
      TextView tvRewardsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsInfoText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws, including when the
      // edit-address layout includes some other view under rewards_edit_warning_info.
      return new RewardsInfoLayoutBinding((LinearLayout) rootView, imageInfoRedeemNow,
          tvRewardsInfoText);
    }
    // Only reached after a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
