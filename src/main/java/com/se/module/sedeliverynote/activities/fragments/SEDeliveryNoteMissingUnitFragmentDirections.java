/*
 * Builds the navigation request from the missing-unit screen to the unit details list, which can
 * carry one delivery details object. Callers get a new action from the static factory and may call
 * setDeliveryDetails before passing it to the navigation controller. The controller then reads
 * getActionId and getArguments. Until getArguments packs the value into a Bundle under
 * "deliveryDetails", it stays in a private map.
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

public class SEDeliveryNoteMissingUnitFragmentDirections {
  private SEDeliveryNoteMissingUnitFragmentDirections() {
  }

  @NonNull
  public static SedeliverynoteActionMissingunitfragmentToUnitdetailslistfragment sedeliverynoteActionMissingunitfragmentToUnitdetailslistfragment(
      ) {
    return new SedeliverynoteActionMissingunitfragmentToUnitdetailslistfragment();
  }

  public static class SedeliverynoteActionMissingunitfragmentToUnitdetailslistfragment implements NavDirections {
    /**
     * Holds only arguments whose setter was called, so the presence of a key records that a value
     * was set, and equals depends on this.
     */
    private final HashMap arguments = new HashMap();

    private SedeliverynoteActionMissingunitfragmentToUnitdetailslistfragment() {
    }

    @NonNull
    public SedeliverynoteActionMissingunitfragmentToUnitdetailslistfragment setDeliveryDetails(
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
        // The null test sends a null value through putParcelable whatever the type. A non-null
        // value is stored as Parcelable if DeliveryDetails implements it, otherwise as
        // Serializable, otherwise the call throws.
        if (Parcelable.class.isAssignableFrom(DeliveryDetails.class) || deliveryDetails == null) {
          __result.putParcelable("deliveryDetails", Parcelable.class.cast(deliveryDetails));
        } else if (Serializable.class.isAssignableFrom(DeliveryDetails.class)) {
          __result.putSerializable("deliveryDetails", Serializable.class.cast(deliveryDetails));
        } else {
          throw new UnsupportedOperationException(DeliveryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When never set, the key is still written with null, so the receiving screen always finds
        // it.
        __result.putSerializable("deliveryDetails", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.sedeliverynoteAction_missingunitfragment_to_unitdetailslistfragment;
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
      SedeliverynoteActionMissingunitfragmentToUnitdetailslistfragment that = (SedeliverynoteActionMissingunitfragmentToUnitdetailslistfragment) object;
      // An action given setDeliveryDetails(null) does not equal one never set, though both getters
      // return null, because key presence is compared first.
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
      // Worked example: with no delivery details the result becomes 31*1+0 = 31, then 31*31 plus
      // the action id, that is 961 plus the id.
      result = 31 * result + (getDeliveryDetails() != null ? getDeliveryDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SedeliverynoteActionMissingunitfragmentToUnitdetailslistfragment(actionId=" + getActionId() + "){"
          + "deliveryDetails=" + getDeliveryDetails()
          + "}";
    }
  }
}
