/*
 * Builds the navigation requests that leave the unit details list screen, one factory per
 * destination. Each returned object names a fixed action through getActionId. Its getArguments
 * turns the values set on it into a Bundle for the navigation component. The deliveries landing
 * and missing unit destinations take no arguments, so their factories return an
 * ActionOnlyNavDirections directly. The other three return classes with chainable setters over a
 * private map. Every argument is optional: an unset string reaches the Bundle as an empty string,
 * and an unset delivery value as null.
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

public class SEDeliveryNoteUnitDetailsListFragmentDirections {
    /**
     * Private so the class is used only through its static factory methods.
     */
    private SEDeliveryNoteUnitDetailsListFragmentDirections() {
    }

    @NonNull
    public static SedeliverynoteActionUnitDetailsListFragmentToHuDetailsListFragment sedeliverynoteActionUnitDetailsListFragmentToHuDetailsListFragment(
    ) {
        // Returns an object with nothing set. Chain setHuNumber and setDeliveryDetails on it
        // before handing it to the navigation controller.
        return new SedeliverynoteActionUnitDetailsListFragmentToHuDetailsListFragment();
    }

    @NonNull
    public static SedeliverynoteActionUnitDetailsListFragmentToExportOptionFragment sedeliverynoteActionUnitDetailsListFragmentToExportOptionFragment(
    ) {
        return new SedeliverynoteActionUnitDetailsListFragmentToExportOptionFragment();
    }

    @NonNull
    public static NavDirections sedeliverynoteActionUnitDetailsListFragmentToDeliveriesLandingFragment(
    ) {
        // Only the action id is needed here, because the library's ActionOnlyNavDirections
        // supplies an empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.sedeliverynoteAction_unitDetailsListFragment_to_deliveriesLandingFragment);
    }

    @NonNull
    public static NavDirections sedeliverynoteActionUnitDetailsListFragmentToMissingUnitFragment() {
        return new ActionOnlyNavDirections(R.id.sedeliverynoteAction_unitDetailsListFragment_to_missingUnitFragment);
    }

    @NonNull
    public static SedeliverynoteActionUnitDetailsListFragmentToScannerFragment sedeliverynoteActionUnitDetailsListFragmentToScannerFragment(
    ) {
        // The origin starts unset, so the scanner gets an empty string unless setOrigin is called.
        return new SedeliverynoteActionUnitDetailsListFragmentToScannerFragment();
    }

    /**
     * Carries an HU number and a DeliveryDetails value to the HU details list. Both are kept in a
     * map so that an unset value can be told apart from one set to null.
     */
    public static class SedeliverynoteActionUnitDetailsListFragmentToHuDetailsListFragment implements NavDirections {
        @SuppressWarnings("MismatchedReadAndWriteOfArray")
        private final HashMap arguments = new HashMap();

        private SedeliverynoteActionUnitDetailsListFragmentToHuDetailsListFragment(
        ) {
        }

        @NonNull
        public SedeliverynoteActionUnitDetailsListFragmentToHuDetailsListFragment setHuNumber(
                @Nullable String huNumber) {
            // A null is stored as given. It then reaches the Bundle as null, not as the
            // empty-string default.
            this.arguments.put("huNumber", huNumber);
            return this;
        }

        @NonNull
        public SedeliverynoteActionUnitDetailsListFragmentToHuDetailsListFragment setDeliveryDetails(
                @Nullable DeliveryDetails deliveryDetails) {
            this.arguments.put("deliveryDetails", deliveryDetails);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // Example: huNumber set to "A1" gives "A1", set to null gives null, and never set
            // gives "". deliveryDetails goes in as a Parcelable when the type is Parcelable or the
            // value is null, else as a Serializable. Any other type throws
            // UnsupportedOperationException.
            Bundle __result = new Bundle();
            if (arguments.containsKey("huNumber")) {
                __result.putString("huNumber", (String) arguments.get("huNumber"));
            } else {
                __result.putString("huNumber", "");
            }
            if (arguments.containsKey("deliveryDetails")) {
                DeliveryDetails deliveryDetails = (DeliveryDetails) arguments.get("deliveryDetails");
                if (Parcelable.class.isAssignableFrom(DeliveryDetails.class) || deliveryDetails == null) {
                    __result.putParcelable("deliveryDetails", Parcelable.class.cast(deliveryDetails));
                } else if (Serializable.class.isAssignableFrom(DeliveryDetails.class)) {
                    __result.putSerializable("deliveryDetails", Serializable.class.cast(deliveryDetails));
                } else {
                    throw new UnsupportedOperationException(DeliveryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("deliveryDetails", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This id picks the navigation action, and through it the destination, when the object
            // is passed to the navigation controller.
            return R.id.sedeliverynoteAction_unitDetailsListFragment_to_huDetailsListFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getHuNumber() {
            return (String) arguments.get("huNumber");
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
            SedeliverynoteActionUnitDetailsListFragmentToHuDetailsListFragment that = (SedeliverynoteActionUnitDetailsListFragmentToHuDetailsListFragment) object;
            // Compares key presence before values. A huNumber that was never set and one set to
            // null make the objects unequal, even though getHuNumber returns null for both.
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
            // Two objects with the same arguments still differ if they lead to different actions.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines each argument's hash and then the action id, multiplying by 31 each step
            // and counting null as 0. Objects that are equal therefore hash alike.
            int result = 1;
            result = 31 * result + (getHuNumber() != null ? getHuNumber().hashCode() : 0);
            result = 31 * result + (getDeliveryDetails() != null ? getDeliveryDetails().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "SedeliverynoteActionUnitDetailsListFragmentToHuDetailsListFragment(actionId=" + getActionId() + "){"
                    + "huNumber=" + getHuNumber()
                    + ", deliveryDetails=" + getDeliveryDetails()
                    + "}";
        }
    }

    /**
     * Carries one optional email id string to the export option screen.
     */
    public static class SedeliverynoteActionUnitDetailsListFragmentToExportOptionFragment implements NavDirections {
        @SuppressWarnings("MismatchedReadAndWriteOfArray")
        private final HashMap arguments = new HashMap();

        private SedeliverynoteActionUnitDetailsListFragmentToExportOptionFragment(
        ) {
        }

        @NonNull
        public SedeliverynoteActionUnitDetailsListFragmentToExportOptionFragment setEmailId(
                @Nullable String emailId) {
            this.arguments.put("emailId", emailId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // An unset email id goes into the Bundle as an empty string. A value set to null goes
            // in as null.
            Bundle __result = new Bundle();
            if (arguments.containsKey("emailId")) {
                __result.putString("emailId", (String) arguments.get("emailId"));
            } else {
                __result.putString("emailId", "");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.sedeliverynoteAction_unitDetailsListFragment_to_exportOptionFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getEmailId() {
            return (String) arguments.get("emailId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            SedeliverynoteActionUnitDetailsListFragmentToExportOptionFragment that = (SedeliverynoteActionUnitDetailsListFragmentToExportOptionFragment) object;
            // As in the other action classes, a key that was never set and a key set to null make
            // the objects unequal.
            if (arguments.containsKey("emailId") != that.arguments.containsKey("emailId")) {
                return false;
            }
            if (getEmailId() != null ? !getEmailId().equals(that.getEmailId()) : that.getEmailId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With a null email id the result is 31 * (31 * 1 + 0) + actionId, which is 961 plus
            // the action id.
            int result = 1;
            result = 31 * result + (getEmailId() != null ? getEmailId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "SedeliverynoteActionUnitDetailsListFragmentToExportOptionFragment(actionId=" + getActionId() + "){"
                    + "emailId=" + getEmailId()
                    + "}";
        }
    }

    /**
     * Carries one optional origin string to the scanner screen.
     */
    public static class SedeliverynoteActionUnitDetailsListFragmentToScannerFragment implements NavDirections {
        @SuppressWarnings("MismatchedReadAndWriteOfArray")
        private final HashMap arguments = new HashMap();

        private SedeliverynoteActionUnitDetailsListFragmentToScannerFragment(
        ) {
        }

        @NonNull
        public SedeliverynoteActionUnitDetailsListFragmentToScannerFragment setOrigin(
                @Nullable String origin) {
            this.arguments.put("origin", origin);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // An unset origin goes into the Bundle as an empty string, and a null origin as null.
            // The receiving screen can therefore see "" where no origin was given.
            Bundle __result = new Bundle();
            if (arguments.containsKey("origin")) {
                __result.putString("origin", (String) arguments.get("origin"));
            } else {
                __result.putString("origin", "");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.sedeliverynoteAction_unitDetailsListFragment_to_scannerFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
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
            SedeliverynoteActionUnitDetailsListFragmentToScannerFragment that = (SedeliverynoteActionUnitDetailsListFragmentToScannerFragment) object;
            // Key presence is checked first, so setOrigin(null) and never calling setOrigin give
            // unequal objects.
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
            // With origin "x" the result is 31 * (31 + "x".hashCode()) + actionId. The action id
            // keeps objects for different actions apart when their origins match.
            int result = 1;
            result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id followed by the origin, and shows null when the origin is unset
            // or set to null.
            return "SedeliverynoteActionUnitDetailsListFragmentToScannerFragment(actionId=" + getActionId() + "){"
                    + "origin=" + getOrigin()
                    + "}";
        }
    }
}
