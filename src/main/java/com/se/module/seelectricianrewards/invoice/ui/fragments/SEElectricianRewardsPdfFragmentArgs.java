/*
 * Holds the URL and name the PDF screen opens with. fromBundle reads them from its argument Bundle
 * and toBundle writes them back under the same "url" and "name" keys.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;


public class SEElectricianRewardsPdfFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SEElectricianRewardsPdfFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SEElectricianRewardsPdfFragmentArgs fromBundle(@NonNull Bundle b) {
    SEElectricianRewardsPdfFragmentArgs r = new SEElectricianRewardsPdfFragmentArgs();
    b.setClassLoader(SEElectricianRewardsPdfFragmentArgs.class.getClassLoader());
    // Both keys must be present or IllegalArgumentException is thrown, with url checked first; a
    // key holding null passes, and its getter returns null.
    if (!b.containsKey("url")) throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    r.arguments.put("url", b.getString("url"));
    if (!b.containsKey("name")) throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    r.arguments.put("name", b.getString("name"));
    return r;
  }

  public String getUrl() {
    return (String) arguments.get("url");
  }

  public String getName() {
    return (String) arguments.get("name");
  }

  /**
   * A new Bundle is built on each call, so changing it leaves these args as they are.
   */
  @NonNull
  public Bundle toBundle() {
    Bundle b = new Bundle();
    b.putString("url", (String) arguments.get("url"));
    b.putString("name", (String) arguments.get("name"));
    return b;
  }
}
