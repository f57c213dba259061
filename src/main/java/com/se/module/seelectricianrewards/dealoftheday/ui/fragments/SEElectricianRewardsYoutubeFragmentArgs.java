/*
 * Reads the single video link the video screen opens with from its argument Bundle, and toBundle
 * writes it back under the same "videoLink" key, the one
 * ActionQuestionDialogFragmentToYoutubeFragment puts.
 */
package com.se.module.seelectricianrewards.dealoftheday.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;


public class SEElectricianRewardsYoutubeFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SEElectricianRewardsYoutubeFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SEElectricianRewardsYoutubeFragmentArgs fromBundle(@NonNull Bundle b) {
    SEElectricianRewardsYoutubeFragmentArgs r = new SEElectricianRewardsYoutubeFragmentArgs();
    b.setClassLoader(SEElectricianRewardsYoutubeFragmentArgs.class.getClassLoader());
    // A missing key throws IllegalArgumentException; a key holding null passes, and getVideoLink
    // then returns null.
    if (!b.containsKey("videoLink")) throw new IllegalArgumentException("Required argument \"videoLink\" is missing and does not have an android:defaultValue");
    r.arguments.put("videoLink", b.getString("videoLink"));
    return r;
  }

  public String getVideoLink() {
    return (String) arguments.get("videoLink");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle b = new Bundle();
    b.putString("videoLink", (String) arguments.get("videoLink"));
    return b;
  }
}
