/*
 * Binds the address list screen: inflate builds R.layout.rewards_address_list and bind resolves
 * its required children, including a RecyclerView for the addresses, a loading overlay, a retry
 * view and an add-address button. One child is a nested layout, so bind looks up its container
 * view and delegates to RewardsInfoLayoutBinding.bind, storing that nested binding rather than the
 * raw view. Lookups run in declared order and the first absent ID stops binding with a
 * NullPointerException naming it; a failure inside the nested bind surfaces from that call
 * instead.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

@SuppressWarnings("unused")
public final class RewardsAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRewardsAddNewAddress;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final FrameLayout rewardsAddressListLoadingOverlay;

  @NonNull
  public final RetryView rewardsAddressListRetryView;

  /**
   * Nested binding for the warning info block, built by RewardsInfoLayoutBinding.bind from the
   * view found under rewards_address_list_warning_info.
   */
  @NonNull
  public final RewardsInfoLayoutBinding rewardsAddressListWarningInfo;

  @NonNull
  public final RecyclerView rvAddressList;

  private RewardsAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRewardsAddNewAddress, @NonNull RelativeLayout infoLayout,
      @NonNull FrameLayout rewardsAddressListLoadingOverlay,
      @NonNull RetryView rewardsAddressListRetryView,
      @NonNull RewardsInfoLayoutBinding rewardsAddressListWarningInfo,
      @NonNull RecyclerView rvAddressList) {
    this.rootView = rootView;
    this.btnRewardsAddNewAddress = btnRewardsAddNewAddress;
    this.infoLayout = infoLayout;
    this.rewardsAddressListLoadingOverlay = rewardsAddressListLoadingOverlay;
    this.rewardsAddressListRetryView = rewardsAddressListRetryView;
    this.rewardsAddressListWarningInfo = rewardsAddressListWarningInfo;
    this.rvAddressList = rvAddressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rewards_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, the break always carries the ID that failed; with
    // all other views present but rv_address_list absent, the message names rv_address_list.
    missingId: {
      id = R.id.btn_rewards_add_new_address;
      Button btnRewardsAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardsAddNewAddress == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.rewards_address_list_loading_overlay;
      FrameLayout rewardsAddressListLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAddressListLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.rewards_address_list_retry_view;
      RetryView rewardsAddressListRetryView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAddressListRetryView == null) {
        break missingId;
      }

      id = R.id.rewards_address_list_warning_info;
      View rewardsAddressListWarningInfo = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAddressListWarningInfo == null) {
        break missingId;
      }
      // The nested bind runs with the found view as its root, so its own lookups are confined to
      // that subtree; if it throws, the exception comes from RewardsInfoLayoutBinding and
      // rv_address_list is not yet checked.
      RewardsInfoLayoutBinding binding_rewardsAddressListWarningInfo = RewardsInfoLayoutBinding.bind(rewardsAddressListWarningInfo);

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the inflated root is
      // another type.
      return new RewardsAddressListBinding((LinearLayout) rootView, btnRewardsAddNewAddress,
          infoLayout, rewardsAddressListLoadingOverlay, rewardsAddressListRetryView,
          binding_rewardsAddressListWarningInfo, rvAddressList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
