/*
 * Reads and writes the one required argument of the special events screen, SpecialEventId.
 * fromBundle checks that the key is present and copies its string, and toBundle writes it back
 * under the same key.
 */
package com.se.module.seelectricianrewards.specialEvents.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;


public class SEElectricianRewardsSpecialEventsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SEElectricianRewardsSpecialEventsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SEElectricianRewardsSpecialEventsFragmentArgs fromBundle(@NonNull Bundle b) {
    SEElectricianRewardsSpecialEventsFragmentArgs r = new SEElectricianRewardsSpecialEventsFragmentArgs();
    // Sets the class loader before any value is read from the Bundle.
    b.setClassLoader(SEElectricianRewardsSpecialEventsFragmentArgs.class.getClassLoader());
    // Only presence is checked, so a key mapped to null passes and getSpecialEventId then returns
    // null.
    if (!b.containsKey("SpecialEventId")) throw new IllegalArgumentException("Required argument \"SpecialEventId\" is missing and does not have an android:defaultValue");
    r.arguments.put("SpecialEventId", b.getString("SpecialEventId"));
    return r;
  }

  public String getSpecialEventId() {
    return (String) arguments.get("SpecialEventId");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle b = new Bundle();
    b.putString("SpecialEventId", (String) arguments.get("SpecialEventId"));
    return b;
  }
}
