/*
 * Builds the navigation action from the manual-entry screen to the unit-details list, carrying one
 * optional DeliveryDetails object. The factory returns an empty action, and setDeliveryDetails
 * records the object (null allowed) and returns the same action for chaining. getArguments then
 * writes it into a Bundle for the navigation controller, choosing Parcelable or Serializable
 * storage by what DeliveryDetails implements.
 */
package com.se.module.sedeliverynote.activities.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.se.module.sedeliverynote.R;
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails;

import java.io.Serializable;
import java.util.HashMap;

public class SEDeliveryNoteManualEntryFragmentDirections {
  private SEDeliveryNoteManualEntryFragmentDirections() {
  }

  @NonNull
  public static SedeliverynoteActionManualEntryFragmentToUnitDetailsListFragment sedeliverynoteActionManualEntryFragmentToUnitDetailsListFragment(
      ) {
    return new SedeliverynoteActionManualEntryFragmentToUnitDetailsListFragment();
  }

  public static class SedeliverynoteActionManualEntryFragmentToUnitDetailsListFragment implements NavDirections {
    /**
     * Holds "deliveryDetails" only after setDeliveryDetails runs; getDeliveryDetails returns null
     * both before that call and after setting null.
     */
    private final HashMap arguments = new HashMap();

    private SedeliverynoteActionManualEntryFragmentToUnitDetailsListFragment(
        ) {
    }

    public SedeliverynoteActionManualEntryFragmentToUnitDetailsListFragment setDeliveryDetails(
        @Nullable DeliveryDetails deliveryDetails) {
      this.arguments.put("deliveryDetails", deliveryDetails);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deliveryDetails")) {
        DeliveryDetails deliveryDetails = (DeliveryDetails) arguments.get("deliveryDetails");
        // Parcelable is tested first, so a type implementing both is stored as a Parcelable; a
        // null value also takes this branch, because Class.cast(null) returns null and the key is
        // written with a null value.
        if (Parcelable.class.isAssignableFrom(DeliveryDetails.class) || deliveryDetails == null) {
          __result.putParcelable("deliveryDetails", (Parcelable) Parcelable.class.cast(deliveryDetails));
        } else if (Serializable.class.isAssignableFrom(DeliveryDetails.class)) {
          __result.putSerializable("deliveryDetails", (Serializable) Serializable.class.cast(deliveryDetails));
        } else {
          // Reached only if DeliveryDetails implements neither interface and the value is
          // non-null; the failure surfaces when the navigation controller asks for arguments, not
          // when setDeliveryDetails is called.
          throw new UnsupportedOperationException(DeliveryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset value is still written as a null entry, so the Bundle contains the key on every
        // path.
        __result.putSerializable("deliveryDetails", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.sedeliverynoteAction_manualEntryFragment_to_unitDetailsListFragment;
    }

    @SuppressWarnings("unchecked")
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
      SedeliverynoteActionManualEntryFragmentToUnitDetailsListFragment that = (SedeliverynoteActionManualEntryFragmentToUnitDetailsListFragment) object;
      // Presence of the key matters: an action given setDeliveryDetails(null) differs from an
      // untouched one, even though both yield a null entry in the Bundle.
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
      // With no details set the result is 31 * (31 + 0) + actionId, that is 961 plus the action
      // id.
      int result = 1;
      result = 31 * result + (getDeliveryDetails() != null ? getDeliveryDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SedeliverynoteActionManualEntryFragmentToUnitDetailsListFragment(actionId=" + getActionId() + "){"
          + "deliveryDetails=" + getDeliveryDetails()
          + "}";
    }
  }
}
