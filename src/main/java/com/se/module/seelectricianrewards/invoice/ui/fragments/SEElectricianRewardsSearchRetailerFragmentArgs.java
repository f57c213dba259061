/*
 * Holds three required string arguments, state, city and QRCode, in one private map keyed by name.
 * fromBundle and fromSavedStateHandle read them, the nested Builder creates or edits them, and
 * toBundle and toSavedStateHandle write them back under the same keys. All three must be present
 * and non-null: each reader, the Builder constructor and each setter throws
 * IllegalArgumentException on null. The readers check keys in the order state, city, QRCode and
 * stop at the first failure.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SEElectricianRewardsSearchRetailerFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SEElectricianRewardsSearchRetailerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SEElectricianRewardsSearchRetailerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads state, city and QRCode in that order. Each key must be present and hold a non-null
   * string, otherwise IllegalArgumentException names the first offending argument. For example, a
   * bundle with state and city set but QRCode mapped to null throws the non-null error for QRCode
   * after the first two have been read.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static SEElectricianRewardsSearchRetailerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SEElectricianRewardsSearchRetailerFragmentArgs __result = new SEElectricianRewardsSearchRetailerFragmentArgs();
    bundle.setClassLoader(SEElectricianRewardsSearchRetailerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("state")) {
      String state;
      state = bundle.getString("state");
      // getString also returns null when the key holds a value that is not a String. A wrongly
      // typed entry therefore fails here with the null-value message rather than a
      // ClassCastException.
      if (state == null) {
        throw new IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("state", state);
    } else {
      throw new IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("city")) {
      String city;
      city = bundle.getString("city");
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("city", city);
    } else {
      throw new IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("QRCode")) {
      String QRCode;
      QRCode = bundle.getString("QRCode");
      if (QRCode == null) {
        throw new IllegalArgumentException("Argument \"QRCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("QRCode", QRCode);
    } else {
      throw new IllegalArgumentException("Required argument \"QRCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same rules and order as fromBundle, reading typed values from a SavedStateHandle instead of a
   * Bundle.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static SEElectricianRewardsSearchRetailerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SEElectricianRewardsSearchRetailerFragmentArgs __result = new SEElectricianRewardsSearchRetailerFragmentArgs();
    if (savedStateHandle.contains("state")) {
      String state;
      // The generic get is assigned to a String, so a value of another type throws
      // ClassCastException here. A stored null fails the check below instead.
      state = savedStateHandle.get("state");
      if (state == null) {
        throw new IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("state", state);
    } else {
      throw new IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("city")) {
      String city;
      city = savedStateHandle.get("city");
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("city", city);
    } else {
      throw new IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("QRCode")) {
      String QRCode;
      QRCode = savedStateHandle.get("QRCode");
      if (QRCode == null) {
        throw new IllegalArgumentException("Argument \"QRCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("QRCode", QRCode);
    } else {
      throw new IllegalArgumentException("Required argument \"QRCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Non-null for instances made by the readers or the Builder, since each rejects null for every
   * key.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getState() {
    return (String) arguments.get("state");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCity() {
    return (String) arguments.get("city");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getQRCode() {
    return (String) arguments.get("QRCode");
  }

  /**
   * Writes each present key with putString. Since all values are non-null strings, toBundle
   * followed by fromBundle gives an equal instance.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("state")) {
      String state = (String) arguments.get("state");
      __result.putString("state", state);
    }
    if (arguments.containsKey("city")) {
      String city = (String) arguments.get("city");
      __result.putString("city", city);
    }
    if (arguments.containsKey("QRCode")) {
      String QRCode = (String) arguments.get("QRCode");
      __result.putString("QRCode", QRCode);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("state")) {
      String state = (String) arguments.get("state");
      __result.set("state", (String) state);
    }
    if (arguments.containsKey("city")) {
      String city = (String) arguments.get("city");
      __result.set("city", (String) city);
    }
    if (arguments.containsKey("QRCode")) {
      String QRCode = (String) arguments.get("QRCode");
      __result.set("QRCode", (String) QRCode);
    }
    return __result;
  }

  /**
   * Equal when, for each key in turn, both maps contain it or both lack it, and the strings are
   * equal. Presence is compared first because an absent key and a null value both read as null.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SEElectricianRewardsSearchRetailerFragmentArgs that = (SEElectricianRewardsSearchRetailerFragmentArgs) object;
    if (arguments.containsKey("state") != that.arguments.containsKey("state")) {
      return false;
    }
    if (getState() != null ? !getState().equals(that.getState()) : that.getState() != null) {
      return false;
    }
    if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
      return false;
    }
    if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
      return false;
    }
    if (arguments.containsKey("QRCode") != that.arguments.containsKey("QRCode")) {
      return false;
    }
    if (getQRCode() != null ? !getQRCode().equals(that.getQRCode()) : that.getQRCode() != null) {
      return false;
    }
    return true;
  }

  /**
   * Combines the three string hashes with multiplier 31, counting null as 0. Example with state
   * "a", city "b" and QRCode "c": 31 * 1 + 97 = 128, then 128 * 31 + 98 = 4066, then 4066 * 31 +
   * 99 = 126145.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getState() != null ? getState().hashCode() : 0);
    result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
    result = 31 * result + (getQRCode() != null ? getQRCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SEElectricianRewardsSearchRetailerFragmentArgs{"
        + "state=" + getState()
        + ", city=" + getCity()
        + ", QRCode=" + getQRCode()
        + "}";
  }

  /**
   * build() passes this map to the private constructor, which copies it, so setter calls made
   * after build() do not alter instances already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies an existing instance's entries, so a single setter call can derive a changed copy
     * while the original stays as it was.
     */
    public Builder(SEElectricianRewardsSearchRetailerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each argument is checked just before it is stored. A null city therefore throws after state
     * has been put into the half-built map, and no Builder is returned.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String state, @NonNull String city, @NonNull String QRCode) {
      if (state == null) {
        throw new IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("state", state);
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("city", city);
      if (QRCode == null) {
        throw new IllegalArgumentException("Argument \"QRCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QRCode", QRCode);
    }

    /**
     * Setters keep the constructor's non-null rule and return this for chaining.
     */
    @NonNull
    public Builder setState(@NonNull String state) {
      if (state == null) {
        throw new IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("state", state);
      return this;
    }

    @NonNull
    public Builder setCity(@NonNull String city) {
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("city", city);
      return this;
    }

    @NonNull
    public Builder setQRCode(@NonNull String QRCode) {
      if (QRCode == null) {
        throw new IllegalArgumentException("Argument \"QRCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QRCode", QRCode);
      return this;
    }

    @NonNull
    public SEElectricianRewardsSearchRetailerFragmentArgs build() {
      SEElectricianRewardsSearchRetailerFragmentArgs result = new SEElectricianRewardsSearchRetailerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public String getState() {
      return (String) arguments.get("state");
    }

    @NonNull
    public String getCity() {
      return (String) arguments.get("city");
    }

    @NonNull
    public String getQRCode() {
      return (String) arguments.get("QRCode");
    }
  }
}
