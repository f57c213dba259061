/*
 * Holds the question and video strings the question dialog opens with. fromBundle reads them from
 * its argument Bundle and toBundle writes them back under the same keys, so a round trip keeps
 * both. These are the keys that ActionScratchCardFragmentToQuestionDialogFragment.getArguments
 * puts.
 */
package com.se.module.seelectricianrewards.dealoftheday.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;


public class SEElectricianRewardsQuestionDialogFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SEElectricianRewardsQuestionDialogFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SEElectricianRewardsQuestionDialogFragmentArgs fromBundle(@NonNull Bundle b) {
    SEElectricianRewardsQuestionDialogFragmentArgs r = new SEElectricianRewardsQuestionDialogFragmentArgs();
    b.setClassLoader(SEElectricianRewardsQuestionDialogFragmentArgs.class.getClassLoader());
    // Only presence is checked: a key mapped to null passes, and getQuestion or getVideo then
    // returns null. A missing key throws IllegalArgumentException before any object is returned.
    if (!b.containsKey("question")) throw new IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue");
    r.arguments.put("question", b.getString("question"));
    if (!b.containsKey("video")) throw new IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue");
    r.arguments.put("video", b.getString("video"));
    return r;
  }

  public String getQuestion() {
    return (String) arguments.get("question");
  }

  public String getVideo() {
    return (String) arguments.get("video");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle b = new Bundle();
    b.putString("question", (String) arguments.get("question"));
    b.putString("video", (String) arguments.get("video"));
    return b;
  }
}
