/*
 * Creates the three navigation actions that leave the scanner screen: to manual entry with an
 * "origin" string, to the unit details list with optional delivery details, and to the landing
 * screen with no arguments. Each factory returns a new instance. Callers set arguments through
 * chained setters and pass the action to the navigation controller, which calls getActionId and
 * getArguments. Argument values stay in a per-instance map until getArguments copies them into a
 * new Bundle.
 */
package com.se.module.sedeliverynote.activities.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.sedeliverynote.R;
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails;

import java.io.Serializable;
import java.util.HashMap;

public class SEDeliveryNoteScannerFragmentDirections {
  private SEDeliveryNoteScannerFragmentDirections() {
  }

  @NonNull
  public static SedeliverynoteActionScannerFragmentToManualEntryFragment sedeliverynoteActionScannerFragmentToManualEntryFragment(
      ) {
    return new SedeliverynoteActionScannerFragmentToManualEntryFragment();
  }

  @NonNull
  public static SedeliverynoteActionScannerFragmentToUnitDetailsListFragment sedeliverynoteActionScannerFragmentToUnitDetailsListFragment(
      ) {
    return new SedeliverynoteActionScannerFragmentToUnitDetailsListFragment();
  }

  @NonNull
  public static NavDirections sedeliverynoteActionScannerFragmentToLandingFragment() {
    return new ActionOnlyNavDirections(R.id.sedeliverynoteAction_scannerFragment_to_landingFragment);
  }

  public static class SedeliverynoteActionScannerFragmentToUnitDetailsListFragment implements NavDirections {
    /**
     * Only explicitly set keys are stored, which lets equals tell a null value apart from an unset
     * one.
     */
    private final HashMap arguments = new HashMap();

    private SedeliverynoteActionScannerFragmentToUnitDetailsListFragment() {
    }

    @NonNull
    public SedeliverynoteActionScannerFragmentToUnitDetailsListFragment setDeliveryDetails(
        @Nullable DeliveryDetails deliveryDetails) {
      this.arguments.put("deliveryDetails", deliveryDetails);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deliveryDetails")) {
        DeliveryDetails deliveryDetails = (DeliveryDetails) arguments.get("deliveryDetails");
        // Null values take the parcelable path regardless of type. Non-null ones are stored as
        // Parcelable or Serializable according to what DeliveryDetails implements, and the
        // exception is reached only if it implements neither.
        if (Parcelable.class.isAssignableFrom(DeliveryDetails.class) || deliveryDetails == null) {
          __result.putParcelable("deliveryDetails", Parcelable.class.cast(deliveryDetails));
        } else if (Serializable.class.isAssignableFrom(DeliveryDetails.class)) {
          __result.putSerializable("deliveryDetails", Serializable.class.cast(deliveryDetails));
        } else {
          throw new UnsupportedOperationException(DeliveryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset value still writes the key with null, so the destination never finds it
        // missing.
        __result.putSerializable("deliveryDetails", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.sedeliverynoteAction_scannerFragment_to_unitDetailsListFragment;
    }

    @Nullable
    public DeliveryDetails getDeliveryDetails() {
      return (DeliveryDetails) arguments.get("deliveryDetails");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SedeliverynoteActionScannerFragmentToUnitDetailsListFragment that = (SedeliverynoteActionScannerFragmentToUnitDetailsListFragment) object;
      if (arguments.containsKey("deliveryDetails") != that.arguments.containsKey("deliveryDetails")) {
        return false;
      }
      if (getDeliveryDetails() != null ? !getDeliveryDetails().equals(that.getDeliveryDetails()) : that.getDeliveryDetails() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: null delivery details give 31, then 961 plus the action id.
      result = 31 * result + (getDeliveryDetails() != null ? getDeliveryDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SedeliverynoteActionScannerFragmentToUnitDetailsListFragment(actionId=" + getActionId() + "){"
          + "deliveryDetails=" + getDeliveryDetails()
          + "}";
    }
  }

  public static class SedeliverynoteActionScannerFragmentToManualEntryFragment implements NavDirections {
    /**
     * Holds "origin" only once setOrigin is called; nothing here forces that call before
     * navigating.
     */
    private final HashMap arguments = new HashMap();

    private SedeliverynoteActionScannerFragmentToManualEntryFragment() {
    }

    @NonNull
    public SedeliverynoteActionScannerFragmentToManualEntryFragment setOrigin(
        @NonNull String origin) {
      this.arguments.put("origin", origin);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An origin never set reaches the Bundle as an empty string, whereas getOrigin returns null
      // in that case.
      if (arguments.containsKey("origin")) {
        String origin = (String) arguments.get("origin");
        __result.putString("origin", origin);
      } else {
        __result.putString("origin", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.sedeliverynoteAction_scannerFragment_to_manualEntryFragment;
    }

    @NonNull
    public String getOrigin() {
      return (String) arguments.get("origin");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SedeliverynoteActionScannerFragmentToManualEntryFragment that = (SedeliverynoteActionScannerFragmentToManualEntryFragment) object;
      // Whether origin was set is compared before its value, so two unset actions are equal and an
      // unset one never equals a set one.
      if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
        return false;
      }
      if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: origin "a" (hash code 97) gives 31+97 = 128, then 31*128 = 3968 plus the
      // action id.
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SedeliverynoteActionScannerFragmentToManualEntryFragment(actionId=" + getActionId() + "){"
          + "origin=" + getOrigin()
          + "}";
    }
  }
}
