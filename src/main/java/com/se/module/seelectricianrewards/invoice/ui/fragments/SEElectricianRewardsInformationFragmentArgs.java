/*
 * Holds three required boolean screen arguments under the keys "uploadInfo", "scanInfo" and
 * "UploadOrScanInfo" in one raw map. Instances are made by fromBundle or fromSavedStateHandle when
 * reading incoming arguments, or by Builder when a caller assembles them. toBundle and
 * toSavedStateHandle write the same keys back out, so reading and writing round-trip. Each way of
 * creating an instance fills all three keys or throws, so the getters always find a value to
 * unbox.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SEElectricianRewardsInformationFragmentArgs implements NavArgs {
  /**
   * Maps argument names to boxed Boolean values; the getters unbox them, so a missing key would
   * surface as a NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which fill the map right after creating the object.
   */
  private SEElectricianRewardsInformationFragmentArgs() {
  }

  /**
   * Copies the Builder's map with putAll, so setters called on the Builder after build do not
   * change the built object.
   */
  private SEElectricianRewardsInformationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SEElectricianRewardsInformationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SEElectricianRewardsInformationFragmentArgs __result = new SEElectricianRewardsInformationFragmentArgs();
    // Sets the Bundle's class loader to this class's loader before any value is read from it.
    bundle.setClassLoader(SEElectricianRewardsInformationFragmentArgs.class.getClassLoader());
    // Keys are checked in order uploadInfo, scanInfo, UploadOrScanInfo, so the exception names the
    // first missing one and later keys are not looked at.
    if (bundle.containsKey("uploadInfo")) {
      boolean uploadInfo = bundle.getBoolean("uploadInfo");
      __result.arguments.put("uploadInfo", uploadInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"uploadInfo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("scanInfo")) {
      boolean scanInfo = bundle.getBoolean("scanInfo");
      __result.arguments.put("scanInfo", scanInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"scanInfo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("UploadOrScanInfo")) {
      boolean UploadOrScanInfo = bundle.getBoolean("UploadOrScanInfo");
      __result.arguments.put("UploadOrScanInfo", UploadOrScanInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"UploadOrScanInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SEElectricianRewardsInformationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SEElectricianRewardsInformationFragmentArgs __result = new SEElectricianRewardsInformationFragmentArgs();
    // Same three required keys and order as fromBundle, but read from the saved state; the stored
    // object is unboxed into a boolean.
    if (savedStateHandle.contains("uploadInfo")) {
      boolean uploadInfo = savedStateHandle.get("uploadInfo");
      __result.arguments.put("uploadInfo", uploadInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"uploadInfo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("scanInfo")) {
      boolean scanInfo = savedStateHandle.get("scanInfo");
      __result.arguments.put("scanInfo", scanInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"scanInfo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("UploadOrScanInfo")) {
      boolean UploadOrScanInfo = savedStateHandle.get("UploadOrScanInfo");
      __result.arguments.put("UploadOrScanInfo", UploadOrScanInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"UploadOrScanInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getUploadInfo() {
    // Casting the stored Object to boolean unboxes a Boolean; every construction path puts this
    // key.
    return (boolean) arguments.get("uploadInfo");
  }

  @SuppressWarnings("unchecked")
  public boolean getScanInfo() {
    return (boolean) arguments.get("scanInfo");
  }

  @SuppressWarnings("unchecked")
  public boolean getUploadOrScanInfo() {
    return (boolean) arguments.get("UploadOrScanInfo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only keys present in the map, using the same names fromBundle reads, so passing this
    // Bundle to fromBundle gives an equal object.
    Bundle __result = new Bundle();
    if (arguments.containsKey("uploadInfo")) {
      boolean uploadInfo = (boolean) arguments.get("uploadInfo");
      __result.putBoolean("uploadInfo", uploadInfo);
    }
    if (arguments.containsKey("scanInfo")) {
      boolean scanInfo = (boolean) arguments.get("scanInfo");
      __result.putBoolean("scanInfo", scanInfo);
    }
    if (arguments.containsKey("UploadOrScanInfo")) {
      boolean UploadOrScanInfo = (boolean) arguments.get("UploadOrScanInfo");
      __result.putBoolean("UploadOrScanInfo", UploadOrScanInfo);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirror of toBundle for a SavedStateHandle; its output can be read back by
    // fromSavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("uploadInfo")) {
      boolean uploadInfo = (boolean) arguments.get("uploadInfo");
      __result.set("uploadInfo", uploadInfo);
    }
    if (arguments.containsKey("scanInfo")) {
      boolean scanInfo = (boolean) arguments.get("scanInfo");
      __result.set("scanInfo", scanInfo);
    }
    if (arguments.containsKey("UploadOrScanInfo")) {
      boolean UploadOrScanInfo = (boolean) arguments.get("UploadOrScanInfo");
      __result.set("UploadOrScanInfo", UploadOrScanInfo);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // For each key, both objects must agree on whether it is present and on its value; there is no
    // action id to compare here.
    SEElectricianRewardsInformationFragmentArgs that = (SEElectricianRewardsInformationFragmentArgs) object;
    if (arguments.containsKey("uploadInfo") != that.arguments.containsKey("uploadInfo")) {
      return false;
    }
    if (getUploadInfo() != that.getUploadInfo()) {
      return false;
    }
    if (arguments.containsKey("scanInfo") != that.arguments.containsKey("scanInfo")) {
      return false;
    }
    if (getScanInfo() != that.getScanInfo()) {
      return false;
    }
    if (arguments.containsKey("UploadOrScanInfo") != that.arguments.containsKey("UploadOrScanInfo")) {
      return false;
    }
    if (getUploadOrScanInfo() != that.getUploadOrScanInfo()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each flag adds 1 or 0: for true, false, true the result goes 1, then 32, then 992, then
    // 30753.
    result = 31 * result + (getUploadInfo() ? 1 : 0);
    result = 31 * result + (getScanInfo() ? 1 : 0);
    result = 31 * result + (getUploadOrScanInfo() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SEElectricianRewardsInformationFragmentArgs{"
        + "uploadInfo=" + getUploadInfo()
        + ", scanInfo=" + getScanInfo()
        + ", UploadOrScanInfo=" + getUploadOrScanInfo()
        + "}";
  }

  /**
   * Assembles an instance step by step; the map is copied into the object when build is called.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's three values so a caller can change some of them and
     * build a new object.
     */
    public Builder(SEElectricianRewardsInformationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Every argument is required, so this constructor takes all three and no key can be left
     * unset.
     */
    public Builder(boolean uploadInfo, boolean scanInfo, boolean UploadOrScanInfo) {
      this.arguments.put("uploadInfo", uploadInfo);
      this.arguments.put("scanInfo", scanInfo);
      this.arguments.put("UploadOrScanInfo", UploadOrScanInfo);
    }

    @NonNull
    public SEElectricianRewardsInformationFragmentArgs build() {
      SEElectricianRewardsInformationFragmentArgs result = new SEElectricianRewardsInformationFragmentArgs(arguments);
      return result;
    }

    /**
     * Returns this so setters can be chained before build.
     */
    @NonNull
    public Builder setUploadInfo(boolean uploadInfo) {
      this.arguments.put("uploadInfo", uploadInfo);
      return this;
    }

    @NonNull
    public Builder setScanInfo(boolean scanInfo) {
      this.arguments.put("scanInfo", scanInfo);
      return this;
    }

    @NonNull
    public Builder setUploadOrScanInfo(boolean UploadOrScanInfo) {
      this.arguments.put("UploadOrScanInfo", UploadOrScanInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getUploadInfo() {
      return (boolean) arguments.get("uploadInfo");
    }

    @SuppressWarnings("unchecked")
    public boolean getScanInfo() {
      return (boolean) arguments.get("scanInfo");
    }

    @SuppressWarnings("unchecked")
    public boolean getUploadOrScanInfo() {
      return (boolean) arguments.get("UploadOrScanInfo");
    }
  }
}
