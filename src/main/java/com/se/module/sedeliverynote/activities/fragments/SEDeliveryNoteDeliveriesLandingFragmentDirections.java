/*
 * Builds the navigation actions that leave the deliveries landing screen: to the scanner, the
 * launcher, the unit details list and the delivery filter. Two actions take no arguments and
 * return ActionOnlyNavDirections. The other two return builder-style classes that collect
 * arguments in a map through setters and turn them into a Bundle in getArguments when navigation
 * runs. equals and hashCode on those classes compare the action id and the stored argument, so two
 * directions match only when both agree.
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

public class SEDeliveryNoteDeliveriesLandingFragmentDirections {
  private SEDeliveryNoteDeliveriesLandingFragmentDirections() {
  }

  @NonNull
  public static SedeliverynoteActionDeliveriesLandingFragmentToScannerFragment sedeliverynoteActionDeliveriesLandingFragmentToScannerFragment(
      ) {
    // Returns a fresh object with no origin set; callers chain setOrigin before navigating, or the
    // destination receives an empty string.
    return new SedeliverynoteActionDeliveriesLandingFragmentToScannerFragment();
  }

  @NonNull
  public static NavDirections sedeliverynoteActionDeliveriesLandingFragmentToLauncherFragment() {
    // No arguments travel with this action, so only the action id is given.
    return new ActionOnlyNavDirections(R.id.sedeliverynoteAction_deliveriesLandingFragment_to_launcherFragment);
  }

  @NonNull
  public static SedeliverynoteActionDeliverieslandingfragmentToUnitdetailslistfragment sedeliverynoteActionDeliverieslandingfragmentToUnitdetailslistfragment(
      ) {
    return new SedeliverynoteActionDeliverieslandingfragmentToUnitdetailslistfragment();
  }

  @NonNull
  public static NavDirections sedeliverynoteActionDeliveriesLandingFragmentToFilterDeliveriesFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.sedeliverynoteAction_deliveriesLandingFragment_to_filterDeliveriesFragment);
  }

  public static class SedeliverynoteActionDeliverieslandingfragmentToUnitdetailslistfragment implements NavDirections {
    /**
     * Holds only the arguments that were explicitly set; an absent key and a key set to null are
     * treated differently by equals.
     */
    private final HashMap arguments = new HashMap();

    private SedeliverynoteActionDeliverieslandingfragmentToUnitdetailslistfragment() {
    }

    @NonNull
    public SedeliverynoteActionDeliverieslandingfragmentToUnitdetailslistfragment setDeliveryDetails(
        @Nullable DeliveryDetails deliveryDetails) {
      // Accepts null, and storing null still marks the key as present, which matters for equals
      // even though getArguments writes null in both cases.
      this.arguments.put("deliveryDetails", deliveryDetails);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // When the argument was never set, the else branch still writes the key with a null value,
      // so the destination always finds a deliveryDetails entry.
      if (arguments.containsKey("deliveryDetails")) {
        DeliveryDetails deliveryDetails = (DeliveryDetails) arguments.get("deliveryDetails");
        // The type check is made on the class, not the value, and a null value always takes the
        // Parcelable branch; a non-null value is written as Parcelable when DeliveryDetails
        // implements it, otherwise as Serializable, and a type that is neither throws.
        if (Parcelable.class.isAssignableFrom(DeliveryDetails.class) || deliveryDetails == null) {
          __outBundle.putParcelable("deliveryDetails", (Parcelable) Parcelable.class.cast(deliveryDetails));
        } else if (Serializable.class.isAssignableFrom(DeliveryDetails.class)) {
          __outBundle.putSerializable("deliveryDetails", (Serializable) Serializable.class.cast(deliveryDetails));
        } else {
          throw new UnsupportedOperationException(DeliveryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("deliveryDetails", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.sedeliverynoteAction_deliverieslandingfragment_to_unitdetailslistfragment;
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
      SedeliverynoteActionDeliverieslandingfragmentToUnitdetailslistfragment that = (SedeliverynoteActionDeliverieslandingfragmentToUnitdetailslistfragment) object;
      // Compares whether each side set the key before comparing values, so a null set explicitly
      // does not equal an unset argument.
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
      // Uses the 31-multiplier pattern: with deliveryDetails null, result becomes 31 * (31 * 1 +
      // 0) + actionId, that is 961 + actionId.
      result = 31 * result + (getDeliveryDetails() != null ? getDeliveryDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SedeliverynoteActionDeliverieslandingfragmentToUnitdetailslistfragment(actionId=" + getActionId() + "){"
          + "deliveryDetails=" + getDeliveryDetails()
          + "}";
    }
  }

  public static class SedeliverynoteActionDeliveriesLandingFragmentToScannerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private SedeliverynoteActionDeliveriesLandingFragmentToScannerFragment() {
    }

    @NonNull
    public SedeliverynoteActionDeliveriesLandingFragmentToScannerFragment setOrigin(
        @NonNull String origin) {
      // Stores the origin string that the scanner screen receives; setting it again replaces the
      // earlier value.
      this.arguments.put("origin", origin);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("origin")) {
        String origin = (String) arguments.get("origin");
        __outBundle.putString("origin", origin);
      } else {
        // An unset origin is sent as an empty string rather than left out of the bundle.
        __outBundle.putString("origin", "");
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.sedeliverynoteAction_deliveriesLandingFragment_to_scannerFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrigin() {
      // Reads the stored map directly, so before setOrigin is called this returns null even though
      // getArguments would send an empty string.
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
      SedeliverynoteActionDeliveriesLandingFragmentToScannerFragment that = (SedeliverynoteActionDeliveriesLandingFragmentToScannerFragment) object;
      if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
        return false;
      }
      // Two scanner directions are equal only if both set or both left out origin, their origin
      // strings are equal, and their action ids match.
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
      // Follows the same scheme as the other directions class: for origin "" the hash of the
      // string is 0, giving 961 + actionId.
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SedeliverynoteActionDeliveriesLandingFragmentToScannerFragment(actionId=" + getActionId() + "){"
          + "origin=" + getOrigin()
          + "}";
    }
  }
}
