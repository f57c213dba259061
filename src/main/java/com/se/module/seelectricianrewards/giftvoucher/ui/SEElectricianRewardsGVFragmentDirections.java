/*
 * Builds the three navigation actions out of the gift voucher screen: one to additional
 * information with no arguments, and two that carry the same redeemed voucher reply to the e-code
 * screen or the QR screen. Each carrying action keeps the reply in a map. On every getArguments
 * call it puts the reply as a parcelable under "data" in a fresh Bundle, the key that
 * SEElectricianRewardsGVECodeFragmentArgs and SEElectricianRewardsGVQRFragmentArgs read.
 */
package com.se.module.seelectricianrewards.giftvoucher.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seelectricianrewards.R;

import java.util.HashMap;

import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsRedeemVoucherRes;

public class SEElectricianRewardsGVFragmentDirections {
  private SEElectricianRewardsGVFragmentDirections() {
  }

  /**
   * Only an action id is passed, so the destination gets no arguments from here.
   */
  @NonNull
  public static NavDirections actionHomepageToAdditionalInformation() {
    return new ActionOnlyNavDirections(R.id.action_homepage_to_additional_information);
  }
  @NonNull
  public static ActionGvFragmentToGvEcodeFragment actionGvFragmentToGvEcodeFragment(SEElectricianRewardsRedeemVoucherRes data) {
    return new ActionGvFragmentToGvEcodeFragment(data);
  }
  @NonNull
  public static ActionGvFragmentToGvQrFragment actionGvFragmentToGvQrFragment(SEElectricianRewardsRedeemVoucherRes data) {
    return new ActionGvFragmentToGvQrFragment(data);
  }

  public static class ActionGvFragmentToGvEcodeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGvFragmentToGvEcodeFragment(SEElectricianRewardsRedeemVoucherRes data) {
      // Null is accepted; the Bundle then still holds the "data" key, which the e-code screen's
      // args accept and hand back as null.
      arguments.put("data", data);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle b = new Bundle();
      b.putParcelable("data", (SEElectricianRewardsRedeemVoucherRes) arguments.get("data"));
      return b;
    }

    @Override
    public int getActionId() {
      return R.id.action_gv_fragment_to_gv_ecode_fragment;
    }

    public SEElectricianRewardsRedeemVoucherRes getData() {
      return (SEElectricianRewardsRedeemVoucherRes) arguments.get("data");
    }
  }
  /**
   * Takes the same argument as the e-code action with a different action id, so only the
   * destination changes.
   */
  public static class ActionGvFragmentToGvQrFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGvFragmentToGvQrFragment(SEElectricianRewardsRedeemVoucherRes data) {
      arguments.put("data", data);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle b = new Bundle();
      b.putParcelable("data", (SEElectricianRewardsRedeemVoucherRes) arguments.get("data"));
      return b;
    }

    @Override
    public int getActionId() {
      return R.id.action_gv_fragment_to_gv_qr_fragment;
    }

    public SEElectricianRewardsRedeemVoucherRes getData() {
      return (SEElectricianRewardsRedeemVoucherRes) arguments.get("data");
    }
  }
}
