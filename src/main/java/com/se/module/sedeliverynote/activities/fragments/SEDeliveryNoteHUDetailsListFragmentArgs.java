/*
 * Carries the two launch arguments of the HU details list screen: a "huNumber" string and an
 * optional DeliveryDetails object. fromBundle and fromSavedStateHandle read them from the screen's
 * arguments or from restored state, substituting "" and null for absent keys, and toBundle and
 * toSavedStateHandle write them back in the same form. Builder offers another route: it copies or
 * fills a map and hands it to the private constructor. All readers and writers share one private
 * map keyed by argument name, and equals, hashCode and toString read through the getters.
 */
package com.se.module.sedeliverynote.activities.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails;

import java.io.Serializable;
import java.util.HashMap;

public class SEDeliveryNoteHUDetailsListFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private SEDeliveryNoteHUDetailsListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SEDeliveryNoteHUDetailsListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SEDeliveryNoteHUDetailsListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SEDeliveryNoteHUDetailsListFragmentArgs __result = new SEDeliveryNoteHUDetailsListFragmentArgs();
    // Gives the Bundle this class's loader before any value is read, so that DeliveryDetails can
    // be resolved when its entry is unmarshalled.
    bundle.setClassLoader(SEDeliveryNoteHUDetailsListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("huNumber")) {
      String huNumber;
      // No default is given, so a key present with a null value leaves huNumber null rather than
      // "".
      huNumber = bundle.getString("huNumber");
      __result.arguments.put("huNumber", huNumber);
    } else {
      __result.arguments.put("huNumber", "");
    }
    if (bundle.containsKey("deliveryDetails")) {
      DeliveryDetails deliveryDetails;
      // The interface check runs on the class, not the value, so a type lacking both interfaces
      // throws here even when the stored value is null.
      if (Parcelable.class.isAssignableFrom(DeliveryDetails.class) || Serializable.class.isAssignableFrom(DeliveryDetails.class)) {
        deliveryDetails = (DeliveryDetails) bundle.get("deliveryDetails");
      } else {
        throw new UnsupportedOperationException(DeliveryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("deliveryDetails", deliveryDetails);
    } else {
      // The key is stored even when it is absent from the Bundle, so every instance from
      // fromBundle holds both keys.
      __result.arguments.put("deliveryDetails", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SEDeliveryNoteHUDetailsListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SEDeliveryNoteHUDetailsListFragmentArgs __result = new SEDeliveryNoteHUDetailsListFragmentArgs();
    if (savedStateHandle.contains("huNumber")) {
      String huNumber;
      huNumber = savedStateHandle.get("huNumber");
      __result.arguments.put("huNumber", huNumber);
    } else {
      __result.arguments.put("huNumber", "");
    }
    if (savedStateHandle.contains("deliveryDetails")) {
      DeliveryDetails deliveryDetails;
      // Unlike fromBundle, this path sets no class loader and makes no Parcelable or Serializable
      // check.
      deliveryDetails = savedStateHandle.get("deliveryDetails");
      __result.arguments.put("deliveryDetails", deliveryDetails);
    } else {
      __result.arguments.put("deliveryDetails", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getHuNumber() {
    return (String) arguments.get("huNumber");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public DeliveryDetails getDeliveryDetails() {
    return (DeliveryDetails) arguments.get("deliveryDetails");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("huNumber")) {
      String huNumber = (String) arguments.get("huNumber");
      __result.putString("huNumber", huNumber);
    } else {
      __result.putString("huNumber", "");
    }
    if (arguments.containsKey("deliveryDetails")) {
      DeliveryDetails deliveryDetails = (DeliveryDetails) arguments.get("deliveryDetails");
      // Parcelable is tried first, so a type implementing both is written as a Parcelable; a null
      // value also lands here, and Class.cast(null) yields null, so the key is kept with a null
      // value.
      if (Parcelable.class.isAssignableFrom(DeliveryDetails.class) || deliveryDetails == null) {
        __result.putParcelable("deliveryDetails", (Parcelable) Parcelable.class.cast(deliveryDetails));
      } else if (Serializable.class.isAssignableFrom(DeliveryDetails.class)) {
        __result.putSerializable("deliveryDetails", (Serializable) Serializable.class.cast(deliveryDetails));
      } else {
        throw new UnsupportedOperationException(DeliveryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Only a Builder that never set deliveryDetails reaches this branch; the key is still
      // written, as null.
      __result.putSerializable("deliveryDetails", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("huNumber")) {
      String huNumber = (String) arguments.get("huNumber");
      __result.set("huNumber", huNumber);
    } else {
      __result.set("huNumber", "");
    }
    if (arguments.containsKey("deliveryDetails")) {
      DeliveryDetails deliveryDetails = (DeliveryDetails) arguments.get("deliveryDetails");
      // Mirrors the choice in toBundle, so both outputs store the same kind of value for a given
      // DeliveryDetails.
      if (Parcelable.class.isAssignableFrom(DeliveryDetails.class) || deliveryDetails == null) {
        __result.set("deliveryDetails", (Parcelable) Parcelable.class.cast(deliveryDetails));
      } else if (Serializable.class.isAssignableFrom(DeliveryDetails.class)) {
        __result.set("deliveryDetails", (Serializable) Serializable.class.cast(deliveryDetails));
      } else {
        throw new UnsupportedOperationException(DeliveryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("deliveryDetails", null);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SEDeliveryNoteHUDetailsListFragmentArgs that = (SEDeliveryNoteHUDetailsListFragmentArgs) object;
    if (arguments.containsKey("huNumber") != that.arguments.containsKey("huNumber")) {
      return false;
    }
    if (getHuNumber() != null ? !getHuNumber().equals(that.getHuNumber()) : that.getHuNumber() != null) {
      return false;
    }
    // Key presence counts apart from the value: an instance whose deliveryDetails key holds null
    // is not equal to one without the key, though both getters return null.
    if (arguments.containsKey("deliveryDetails") != that.arguments.containsKey("deliveryDetails")) {
      return false;
    }
    if (getDeliveryDetails() != null ? !getDeliveryDetails().equals(that.getDeliveryDetails()) : that.getDeliveryDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For huNumber "" and no details the result is 31 * (31 * 1 + 0) + 0 = 961, since the empty
    // string hashes to 0.
    int result = 1;
    result = 31 * result + (getHuNumber() != null ? getHuNumber().hashCode() : 0);
    result = 31 * result + (getDeliveryDetails() != null ? getDeliveryDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SEDeliveryNoteHUDetailsListFragmentArgs{"
        + "huNumber=" + getHuNumber()
        + ", deliveryDetails=" + getDeliveryDetails()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(SEDeliveryNoteHUDetailsListFragmentArgs original) {
      // Copies the original's entries, so setters called here leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SEDeliveryNoteHUDetailsListFragmentArgs build() {
      // The constructor copies this map, so later setter calls on the same Builder do not reach an
      // already built instance.
      SEDeliveryNoteHUDetailsListFragmentArgs result = new SEDeliveryNoteHUDetailsListFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setHuNumber(@NonNull String huNumber) {
      this.arguments.put("huNumber", huNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setDeliveryDetails(@Nullable DeliveryDetails deliveryDetails) {
      this.arguments.put("deliveryDetails", deliveryDetails);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHuNumber() {
      // Returns null, not "", when setHuNumber has not been called, since the Builder applies no
      // defaults.
      return (String) arguments.get("huNumber");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DeliveryDetails getDeliveryDetails() {
      return (DeliveryDetails) arguments.get("deliveryDetails");
    }
  }
}
