/*
 * Offers the four navigation actions that leave the report issue screen. Three take no arguments
 * and return an object holding just an action id. The action toward the HU details list may carry
 * a huNumber string and a delivery details object. It keeps set values in a private map and turns
 * them into a Bundle under "huNumber" and "deliveryDetails" when the navigation controller asks.
 * Its setters return the same instance, so they can be chained before navigating.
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

public class SEDeliveryNoteReportIssueFragmentDirections {
  private SEDeliveryNoteReportIssueFragmentDirections() {
  }

  @NonNull
  public static SedeliverynoteActionReportIssueFragmentToHuDetailsListFragment sedeliverynoteActionReportIssueFragmentToHuDetailsListFragment(
      ) {
    return new SedeliverynoteActionReportIssueFragmentToHuDetailsListFragment();
  }

  @NonNull
  public static NavDirections sedeliverynoteActionReportIssueFragmentToIncorrectProductFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.sedeliverynoteAction_reportIssueFragment_to_incorrectProductFragment);
  }

  @NonNull
  public static NavDirections sedeliverynoteActionReportIssueFragmentToDamagedProductFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.sedeliverynoteAction_reportIssueFragment_to_damagedProductFragment);
  }

  @NonNull
  public static NavDirections sedeliverynoteActionReportIssueFragmentToQuantityIssueFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.sedeliverynoteAction_reportIssueFragment_to_quantityIssueFragment);
  }

  public static class SedeliverynoteActionReportIssueFragmentToHuDetailsListFragment implements NavDirections {
    /**
     * Contains only keys whose setter was called; getters return null for absent keys.
     */
    private final HashMap arguments = new HashMap();

    private SedeliverynoteActionReportIssueFragmentToHuDetailsListFragment() {
    }

    @NonNull
    public SedeliverynoteActionReportIssueFragmentToHuDetailsListFragment setHuNumber(
        @Nullable String huNumber) {
      this.arguments.put("huNumber", huNumber);
      return this;
    }

    @NonNull
    public SedeliverynoteActionReportIssueFragmentToHuDetailsListFragment setDeliveryDetails(
        @Nullable DeliveryDetails deliveryDetails) {
      this.arguments.put("deliveryDetails", deliveryDetails);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset huNumber goes into the Bundle as an empty string, while getHuNumber still returns
      // null for it, so the Bundle and the getter differ in that case.
      if (arguments.containsKey("huNumber")) {
        String huNumber = (String) arguments.get("huNumber");
        __result.putString("huNumber", huNumber);
      } else {
        __result.putString("huNumber", "");
      }
      if (arguments.containsKey("deliveryDetails")) {
        DeliveryDetails deliveryDetails = (DeliveryDetails) arguments.get("deliveryDetails");
        // A null value is put as a parcelable whatever the type. A non-null value goes in as
        // Parcelable or Serializable, depending on which one DeliveryDetails implements. The
        // exception below is reached only if it implements neither.
        if (Parcelable.class.isAssignableFrom(DeliveryDetails.class) || deliveryDetails == null) {
          __result.putParcelable("deliveryDetails", Parcelable.class.cast(deliveryDetails));
        } else if (Serializable.class.isAssignableFrom(DeliveryDetails.class)) {
          __result.putSerializable("deliveryDetails", Serializable.class.cast(deliveryDetails));
        } else {
          throw new UnsupportedOperationException(DeliveryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Unset delivery details still produce the key, with a null value.
        __result.putSerializable("deliveryDetails", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.sedeliverynoteAction_reportIssueFragment_to_huDetailsListFragment;
    }

    @Nullable
    public String getHuNumber() {
      return (String) arguments.get("huNumber");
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
      SedeliverynoteActionReportIssueFragmentToHuDetailsListFragment that = (SedeliverynoteActionReportIssueFragmentToHuDetailsListFragment) object;
      // Each argument is compared first by whether it was set and then by value, so
      // setHuNumber(null) differs from leaving it unset.
      if (arguments.containsKey("huNumber") != that.arguments.containsKey("huNumber")) {
        return false;
      }
      if (getHuNumber() != null ? !getHuNumber().equals(that.getHuNumber()) : that.getHuNumber() != null) {
        return false;
      }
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
      // Worked example: a null huNumber and null delivery details give 31, then 961, then 29791
      // plus the action id.
      result = 31 * result + (getHuNumber() != null ? getHuNumber().hashCode() : 0);
      result = 31 * result + (getDeliveryDetails() != null ? getDeliveryDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SedeliverynoteActionReportIssueFragmentToHuDetailsListFragment(actionId=" + getActionId() + "){"
          + "huNumber=" + getHuNumber()
          + ", deliveryDetails=" + getDeliveryDetails()
          + "}";
    }
  }
}
