/*
 * Holds six navigation arguments in one private map keyed by argument name: a QRCodes array, a
 * SellerModel, an UploadAgainst value and three strings. Instances come from fromBundle or
 * fromSavedStateHandle when a destination reads its arguments, or from the nested Builder when a
 * caller prepares them. toBundle and toSavedStateHandle write the same keys back out in the form
 * the readers expect. Only data must be non-null, and each reader and the Builder reject a null
 * array. The other five keys must be present but may hold null. The readers check keys in a fixed
 * order and throw on the first one that is missing.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.se.module.seelectricianrewards.invoice.models.QRCodes;
import com.se.module.seelectricianrewards.invoice.models.SellerModel;
import com.se.module.seelectricianrewards.invoice.models.UploadAgainst;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class SEElectricianRewardsQRFragmentArgs implements NavArgs {
  /**
   * Backing store keyed by the same names used in bundles. It is a raw HashMap, so each getter
   * casts its value back. Presence of a key matters on its own: a key may map to null, and equals
   * treats a key holding null differently from an absent key.
   */
  private final HashMap arguments = new HashMap();

  private SEElectricianRewardsQRFragmentArgs() {
  }

  /**
   * Copies the entries of the Builder's map, so setters called on that Builder after build() do
   * not change this instance. The values themselves, such as the data array, are shared rather
   * than cloned.
   */
  @SuppressWarnings("unchecked")
  private SEElectricianRewardsQRFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Rebuilds the arguments from a navigation Bundle, reading data, retailerInfo, uploadAgainst,
   * country, state and city in that order. A missing key throws IllegalArgumentException naming
   * that key. A null data array also throws, while null for any other key is stored as is. For
   * example, a bundle holding all six keys with retailerInfo mapped to null yields an instance
   * whose getRetailerInfo() returns null.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static SEElectricianRewardsQRFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SEElectricianRewardsQRFragmentArgs __result = new SEElectricianRewardsQRFragmentArgs();
    // Uses this class's loader so the parcelled QRCodes, SellerModel and UploadAgainst values can
    // be recreated when the bundle is unparcelled.
    bundle.setClassLoader(SEElectricianRewardsQRFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("data")) {
      QRCodes[] data;
      // getParcelableArray returns an array whose runtime type is Parcelable[], so casting it
      // directly to QRCodes[] would throw ClassCastException. The elements are copied into a fresh
      // QRCodes[] instead, and System.arraycopy throws ArrayStoreException if any element is not a
      // QRCodes.
      Parcelable[] __array = bundle.getParcelableArray("data");
      if (__array != null) {
        data = new QRCodes[__array.length];
        System.arraycopy(__array, 0, data, 0, __array.length);
      } else {
        data = null;
      }
      // A missing array and a key mapped to null both end here, so data is the one argument that
      // cannot be null after reading.
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("data", data);
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("retailerInfo")) {
      SellerModel retailerInfo;
      // The class is checked at runtime, and the value is read with the untyped bundle.get and
      // cast. This accepts both the Parcelable and the Serializable storage that toBundle may have
      // used. If SellerModel implements neither, reading fails with UnsupportedOperationException
      // even when the key is present.
      if (Parcelable.class.isAssignableFrom(SellerModel.class) || Serializable.class.isAssignableFrom(SellerModel.class)) {
        retailerInfo = (SellerModel) bundle.get("retailerInfo");
      } else {
        throw new UnsupportedOperationException(SellerModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("retailerInfo", retailerInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"retailerInfo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("uploadAgainst")) {
      UploadAgainst uploadAgainst;
      if (Parcelable.class.isAssignableFrom(UploadAgainst.class) || Serializable.class.isAssignableFrom(UploadAgainst.class)) {
        uploadAgainst = (UploadAgainst) bundle.get("uploadAgainst");
      } else {
        throw new UnsupportedOperationException(UploadAgainst.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("uploadAgainst", uploadAgainst);
    } else {
      throw new IllegalArgumentException("Required argument \"uploadAgainst\" is missing and does not have an android:defaultValue");
    }
    // The three strings have no null check, so a key that explicitly holds null is accepted and
    // later returned as null by its getter.
    if (bundle.containsKey("country")) {
      String country;
      country = bundle.getString("country");
      __result.arguments.put("country", country);
    } else {
      throw new IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("state")) {
      String state;
      state = bundle.getString("state");
      __result.arguments.put("state", state);
    } else {
      throw new IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("city")) {
      String city;
      city = bundle.getString("city");
      __result.arguments.put("city", city);
    } else {
      throw new IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Uses the same six keys, order and missing-key errors as fromBundle. Values come from a
   * SavedStateHandle, which already holds typed objects, so no class loader, array copy or
   * interface check is done.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static SEElectricianRewardsQRFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SEElectricianRewardsQRFragmentArgs __result = new SEElectricianRewardsQRFragmentArgs();
    if (savedStateHandle.contains("data")) {
      QRCodes[] data;
      // The generic get is assigned straight to QRCodes[]. A stored value of another type
      // therefore throws ClassCastException at this assignment rather than
      // IllegalArgumentException.
      data = savedStateHandle.get("data");
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("data", data);
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("retailerInfo")) {
      SellerModel retailerInfo;
      retailerInfo = savedStateHandle.get("retailerInfo");
      __result.arguments.put("retailerInfo", retailerInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"retailerInfo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("uploadAgainst")) {
      UploadAgainst uploadAgainst;
      uploadAgainst = savedStateHandle.get("uploadAgainst");
      __result.arguments.put("uploadAgainst", uploadAgainst);
    } else {
      throw new IllegalArgumentException("Required argument \"uploadAgainst\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("country")) {
      String country;
      country = savedStateHandle.get("country");
      __result.arguments.put("country", country);
    } else {
      throw new IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("state")) {
      String state;
      state = savedStateHandle.get("state");
      __result.arguments.put("state", state);
    } else {
      throw new IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("city")) {
      String city;
      city = savedStateHandle.get("city");
      __result.arguments.put("city", city);
    } else {
      throw new IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Casts the value back from the raw map. It is non-null for instances produced by the readers or
   * the Builder, because each of them rejects a null array.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public QRCodes[] getData() {
    return (QRCodes[]) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  public SellerModel getRetailerInfo() {
    return (SellerModel) arguments.get("retailerInfo");
  }

  @SuppressWarnings("unchecked")
  public UploadAgainst getUploadAgainst() {
    return (UploadAgainst) arguments.get("uploadAgainst");
  }

  @SuppressWarnings("unchecked")
  public String getCountry() {
    return (String) arguments.get("country");
  }

  @SuppressWarnings("unchecked")
  public String getState() {
    return (String) arguments.get("state");
  }

  @SuppressWarnings("unchecked")
  public String getCity() {
    return (String) arguments.get("city");
  }

  /**
   * Writes every present key into a new Bundle in the shape fromBundle reads, so toBundle followed
   * by fromBundle gives back the same values. Keys absent from the map are skipped rather than
   * written as null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("data")) {
      QRCodes[] data = (QRCodes[]) arguments.get("data");
      // Stored as a Parcelable array, the form fromBundle reads back with getParcelableArray.
      __result.putParcelableArray("data", (Parcelable[]) data);
    }
    if (arguments.containsKey("retailerInfo")) {
      SellerModel retailerInfo = (SellerModel) arguments.get("retailerInfo");
      // A null value takes the Parcelable branch, so the key is still written, holding null.
      // fromBundle then finds it present instead of throwing for a missing argument. A non-null
      // value goes through putParcelable or putSerializable, depending on which interface
      // SellerModel implements.
      if (Parcelable.class.isAssignableFrom(SellerModel.class) || retailerInfo == null) {
        __result.putParcelable("retailerInfo", Parcelable.class.cast(retailerInfo));
      } else if (Serializable.class.isAssignableFrom(SellerModel.class)) {
        __result.putSerializable("retailerInfo", Serializable.class.cast(retailerInfo));
      } else {
        throw new UnsupportedOperationException(SellerModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("uploadAgainst")) {
      UploadAgainst uploadAgainst = (UploadAgainst) arguments.get("uploadAgainst");
      if (Parcelable.class.isAssignableFrom(UploadAgainst.class) || uploadAgainst == null) {
        __result.putParcelable("uploadAgainst", Parcelable.class.cast(uploadAgainst));
      } else if (Serializable.class.isAssignableFrom(UploadAgainst.class)) {
        __result.putSerializable("uploadAgainst", Serializable.class.cast(uploadAgainst));
      } else {
        throw new UnsupportedOperationException(UploadAgainst.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("country")) {
      String country = (String) arguments.get("country");
      __result.putString("country", country);
    }
    if (arguments.containsKey("state")) {
      String state = (String) arguments.get("state");
      __result.putString("state", state);
    }
    if (arguments.containsKey("city")) {
      String city = (String) arguments.get("city");
      __result.putString("city", city);
    }
    return __result;
  }

  /**
   * Mirrors toBundle for a SavedStateHandle. Each present key is set with its typed value,
   * including null, so fromSavedStateHandle can read the result back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("data")) {
      QRCodes[] data = (QRCodes[]) arguments.get("data");
      __result.set("data", (QRCodes[]) data);
    }
    if (arguments.containsKey("retailerInfo")) {
      SellerModel retailerInfo = (SellerModel) arguments.get("retailerInfo");
      // As in toBundle, a null value still sets the key, so it reads back as present. The casts
      // only fix the static type the value is stored with.
      if (Parcelable.class.isAssignableFrom(SellerModel.class) || retailerInfo == null) {
        __result.set("retailerInfo", (Parcelable) Parcelable.class.cast(retailerInfo));
      } else if (Serializable.class.isAssignableFrom(SellerModel.class)) {
        __result.set("retailerInfo", (Serializable) Serializable.class.cast(retailerInfo));
      } else {
        throw new UnsupportedOperationException(SellerModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("uploadAgainst")) {
      UploadAgainst uploadAgainst = (UploadAgainst) arguments.get("uploadAgainst");
      if (Parcelable.class.isAssignableFrom(UploadAgainst.class) || uploadAgainst == null) {
        __result.set("uploadAgainst", (Parcelable) Parcelable.class.cast(uploadAgainst));
      } else if (Serializable.class.isAssignableFrom(UploadAgainst.class)) {
        __result.set("uploadAgainst", (Serializable) Serializable.class.cast(uploadAgainst));
      } else {
        throw new UnsupportedOperationException(UploadAgainst.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("country")) {
      String country = (String) arguments.get("country");
      __result.set("country", (String) country);
    }
    if (arguments.containsKey("state")) {
      String state = (String) arguments.get("state");
      __result.set("state", (String) state);
    }
    if (arguments.containsKey("city")) {
      String city = (String) arguments.get("city");
      __result.set("city", (String) city);
    }
    return __result;
  }

  /**
   * Two instances are equal when, for each of the six keys, both contain it or both lack it, and
   * the values match.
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
    SEElectricianRewardsQRFragmentArgs that = (SEElectricianRewardsQRFragmentArgs) object;
    // Presence is checked before the value because the getters return null both for an absent key
    // and for a key holding null. This step keeps those two cases apart.
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    // The array is compared with Object.equals, which compares by identity. Two instances holding
    // different QRCodes arrays with the same elements therefore compare unequal.
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    if (arguments.containsKey("retailerInfo") != that.arguments.containsKey("retailerInfo")) {
      return false;
    }
    if (getRetailerInfo() != null ? !getRetailerInfo().equals(that.getRetailerInfo()) : that.getRetailerInfo() != null) {
      return false;
    }
    if (arguments.containsKey("uploadAgainst") != that.arguments.containsKey("uploadAgainst")) {
      return false;
    }
    if (getUploadAgainst() != null ? !getUploadAgainst().equals(that.getUploadAgainst()) : that.getUploadAgainst() != null) {
      return false;
    }
    if (arguments.containsKey("country") != that.arguments.containsKey("country")) {
      return false;
    }
    if (getCountry() != null ? !getCountry().equals(that.getCountry()) : that.getCountry() != null) {
      return false;
    }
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
    return true;
  }

  /**
   * Combines the six getter results with multiplier 31, counting null as 0. The array is hashed by
   * content with Arrays.hashCode, so instances that share the same array get the same hash.
   * Example: with data an empty array, Arrays.hashCode gives 1, and the result after the first
   * step is 31 * 1 + 1 = 32. Each following null field then multiplies the running value by 31.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + Arrays.hashCode(getData());
    result = 31 * result + (getRetailerInfo() != null ? getRetailerInfo().hashCode() : 0);
    result = 31 * result + (getUploadAgainst() != null ? getUploadAgainst().hashCode() : 0);
    result = 31 * result + (getCountry() != null ? getCountry().hashCode() : 0);
    result = 31 * result + (getState() != null ? getState().hashCode() : 0);
    result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
    return result;
  }

  /**
   * Concatenates the getter results. The data array goes through string conversion, which shows
   * its type and identity hash rather than its elements.
   */
  @Override
  public String toString() {
    return "SEElectricianRewardsQRFragmentArgs{"
        + "data=" + getData()
        + ", retailerInfo=" + getRetailerInfo()
        + ", uploadAgainst=" + getUploadAgainst()
        + ", country=" + getCountry()
        + ", state=" + getState()
        + ", city=" + getCity()
        + "}";
  }

  /**
   * A mutable builder with its own map. build() hands that map to the private constructor, which
   * copies it, so one Builder can produce several instances whose maps are independent of each
   * other.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries. Callers can then change one argument
     * with a setter and build a new instance while the original stays unchanged.
     */
    public Builder(SEElectricianRewardsQRFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The null check on data runs before anything is stored. Then all six keys are put, so every
     * built instance has each key present even when the non-array values are null.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull QRCodes[] data, SellerModel retailerInfo,
        UploadAgainst uploadAgainst, String country, String state,
        String city) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      this.arguments.put("retailerInfo", retailerInfo);
      this.arguments.put("uploadAgainst", uploadAgainst);
      this.arguments.put("country", country);
      this.arguments.put("state", state);
      this.arguments.put("city", city);
    }

    /**
     * Keeps the constructor's non-null rule for the array, while the other setters accept null.
     * All setters return this for chaining.
     */
    @NonNull
    public Builder setData(@NonNull QRCodes[] data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      return this;
    }

    @NonNull
    public Builder setRetailerInfo(SellerModel retailerInfo) {
      this.arguments.put("retailerInfo", retailerInfo);
      return this;
    }

    @NonNull
    public Builder setUploadAgainst(UploadAgainst uploadAgainst) {
      this.arguments.put("uploadAgainst", uploadAgainst);
      return this;
    }

    @NonNull
    public Builder setCountry(String country) {
      this.arguments.put("country", country);
      return this;
    }

    @NonNull
    public Builder setState(String state) {
      this.arguments.put("state", state);
      return this;
    }

    @NonNull
    public Builder setCity(String city) {
      this.arguments.put("city", city);
      return this;
    }

    @NonNull
    public SEElectricianRewardsQRFragmentArgs build() {
      SEElectricianRewardsQRFragmentArgs result = new SEElectricianRewardsQRFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public QRCodes[] getData() {
      return (QRCodes[]) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    public SellerModel getRetailerInfo() {
      return (SellerModel) arguments.get("retailerInfo");
    }

    @SuppressWarnings("unchecked")
    public UploadAgainst getUploadAgainst() {
      return (UploadAgainst) arguments.get("uploadAgainst");
    }

    @SuppressWarnings("unchecked")
    public String getCountry() {
      return (String) arguments.get("country");
    }

    @SuppressWarnings("unchecked")
    public String getState() {
      return (String) arguments.get("state");
    }

    @SuppressWarnings("unchecked")
    public String getCity() {
      return (String) arguments.get("city");
    }
  }
}
