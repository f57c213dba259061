/*
 * Carries the redeemed voucher reply to the QR screen under the "data" key that
 * ActionGvFragmentToGvQrFragment writes. fromBundle reads it back and toBundle restores it under
 * that key, matching the e-code screen's args except for the destination.
 */
package com.se.module.seelectricianrewards.giftvoucher.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsRedeemVoucherRes;

public class SEElectricianRewardsGVQRFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SEElectricianRewardsGVQRFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SEElectricianRewardsGVQRFragmentArgs fromBundle(@NonNull Bundle b) {
    SEElectricianRewardsGVQRFragmentArgs r = new SEElectricianRewardsGVQRFragmentArgs();
    b.setClassLoader(SEElectricianRewardsGVQRFragmentArgs.class.getClassLoader());
    // A missing key throws IllegalArgumentException, and the class loader set above lets
    // getParcelable find the reply class.
    if (!b.containsKey("data")) throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    r.arguments.put("data", (SEElectricianRewardsRedeemVoucherRes) b.getParcelable("data"));
    return r;
  }

  public SEElectricianRewardsRedeemVoucherRes getData() {
    return (SEElectricianRewardsRedeemVoucherRes) arguments.get("data");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle b = new Bundle();
    b.putParcelable("data", (SEElectricianRewardsRedeemVoucherRes) arguments.get("data"));
    return b;
  }
}
