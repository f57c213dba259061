/*
 * Builds navigation actions from the redemption history screen. Two actions carry one voucher
 * result under the argument key "data", and one carries nothing. Each action object keeps its
 * argument in a map and turns it into a new Bundle when navigation calls getArguments, so the key
 * must match the argument name that the destination reads.
 */
package com.se.module.seelectricianrewards.rewards.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seelectricianrewards.R;

import java.util.HashMap;

import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsRedeemVoucherRes;

public class SEElectricianRewardsRedemptionFragmentDirections {
  /**
   * Only the static factories are used; no instance is made.
   */
  private SEElectricianRewardsRedemptionFragmentDirections() {
  }

  @NonNull
  public static ActionRedemptionHistoryToGvEcodeFragment actionRedemptionHistoryToGvEcodeFragment(SEElectricianRewardsRedeemVoucherRes data) {
    return new ActionRedemptionHistoryToGvEcodeFragment(data);
  }
  @NonNull
  public static ActionRedemptionHistoryToGvQrFragment actionRedemptionHistoryToGvQrFragment(SEElectricianRewardsRedeemVoucherRes data) {
    return new ActionRedemptionHistoryToGvQrFragment(data);
  }
  @NonNull
  public static NavDirections actionRedemptionHistoryToGv() {
    // There are no arguments, so an ActionOnlyNavDirections is enough.
    return new ActionOnlyNavDirections(R.id.action_redemption_history_to_gv);
  }

  public static class ActionRedemptionHistoryToGvEcodeFragment implements NavDirections {
    /**
     * Holds the voucher under "data"; a null voucher is stored and passed on as null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRedemptionHistoryToGvEcodeFragment(SEElectricianRewardsRedeemVoucherRes data) {
      arguments.put("data", data);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle b = new Bundle();
      // Each call makes a new Bundle and puts the voucher into it as a Parcelable.
      b.putParcelable("data", (SEElectricianRewardsRedeemVoucherRes) arguments.get("data"));
      return b;
    }

    @Override
    public int getActionId() {
      return R.id.action_redemption_history_to_gv_ecode_fragment;
    }

    public SEElectricianRewardsRedeemVoucherRes getData() {
      return (SEElectricianRewardsRedeemVoucherRes) arguments.get("data");
    }
  }
  public static class ActionRedemptionHistoryToGvQrFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRedemptionHistoryToGvQrFragment(SEElectricianRewardsRedeemVoucherRes data) {
      arguments.put("data", data);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle b = new Bundle();
      // Works as in the e-code action and uses the same key; only the action ID differs.
      b.putParcelable("data", (SEElectricianRewardsRedeemVoucherRes) arguments.get("data"));
      return b;
    }

    @Override
    public int getActionId() {
      return R.id.action_redemption_history_to_gv_qr_fragment;
    }

    public SEElectricianRewardsRedeemVoucherRes getData() {
      return (SEElectricianRewardsRedeemVoucherRes) arguments.get("data");
    }
  }
}
