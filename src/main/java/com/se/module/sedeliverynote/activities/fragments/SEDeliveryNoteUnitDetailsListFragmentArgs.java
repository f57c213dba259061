/*
 * Carries one nullable DeliveryDetails argument between a navigation Bundle or SavedStateHandle
 * and typed code. fromBundle and fromSavedStateHandle read the "deliveryDetails" key into a
 * private map, getDeliveryDetails reads it back, and toBundle or toSavedStateHandle write it out
 * again under the same key. The nested Builder keeps its own map and copies it into a new instance
 * on build, so an instance's map is not changed after it is created. Equality, hashing and
 * toString look only at that one value.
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

public class SEDeliveryNoteUnitDetailsListFragmentArgs implements NavArgs {
    /**
     * Holds argument values keyed by argument name. fromBundle and fromSavedStateHandle always put
     * the "deliveryDetails" key, even when its value is null. An instance made by a Builder has
     * the key only if setDeliveryDetails was called.
     */
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    private SEDeliveryNoteUnitDetailsListFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so later changes to the builder don't reach an instance that
     * was already built.
     */
    private SEDeliveryNoteUnitDetailsListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static SEDeliveryNoteUnitDetailsListFragmentArgs fromBundle(Bundle bundle) {
        SEDeliveryNoteUnitDetailsListFragmentArgs __result = new SEDeliveryNoteUnitDetailsListFragmentArgs();
        // Setting the class loader before reading lets the Bundle rebuild the DeliveryDetails
        // object with the app's classes.
        bundle.setClassLoader(SEDeliveryNoteUnitDetailsListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deliveryDetails")) {
            // The value is read back only if DeliveryDetails is Parcelable or Serializable.
            // Otherwise this throws UnsupportedOperationException instead of returning.
            if (Parcelable.class.isAssignableFrom(DeliveryDetails.class) || Serializable.class.isAssignableFrom(DeliveryDetails.class)) {
                DeliveryDetails deliveryDetails = (DeliveryDetails) bundle.get("deliveryDetails");
                __result.arguments.put("deliveryDetails", deliveryDetails);
            } else {
                throw new UnsupportedOperationException(DeliveryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("deliveryDetails", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static SEDeliveryNoteUnitDetailsListFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        SEDeliveryNoteUnitDetailsListFragmentArgs __result = new SEDeliveryNoteUnitDetailsListFragmentArgs();
        if (savedStateHandle.contains("deliveryDetails")) {
            DeliveryDetails deliveryDetails = (DeliveryDetails) savedStateHandle.get("deliveryDetails");
            __result.arguments.put("deliveryDetails", deliveryDetails);
        } else {
            __result.arguments.put("deliveryDetails", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DeliveryDetails getDeliveryDetails() {
        return (DeliveryDetails) arguments.get("deliveryDetails");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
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

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("deliveryDetails")) {
            DeliveryDetails deliveryDetails = (DeliveryDetails) arguments.get("deliveryDetails");
            if (Parcelable.class.isAssignableFrom(DeliveryDetails.class) || deliveryDetails == null) {
                __result.set("deliveryDetails", Parcelable.class.cast(deliveryDetails));
            } else if (Serializable.class.isAssignableFrom(DeliveryDetails.class)) {
                __result.set("deliveryDetails", Serializable.class.cast(deliveryDetails));
            } else {
                throw new UnsupportedOperationException(DeliveryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("deliveryDetails", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SEDeliveryNoteUnitDetailsListFragmentArgs that = (SEDeliveryNoteUnitDetailsListFragmentArgs) object;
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
        int result = 1;
        result = 31 * result + (getDeliveryDetails() != null ? getDeliveryDetails().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SEDeliveryNoteUnitDetailsListFragmentArgs{"
                + "deliveryDetails=" + getDeliveryDetails()
                + "}";
    }

    /**
     * Collects a deliveryDetails value step by step before build turns it into an instance.
     */
    public static final class Builder {
        @SuppressWarnings("MismatchedReadAndWriteOfArray")
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SEDeliveryNoteUnitDetailsListFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SEDeliveryNoteUnitDetailsListFragmentArgs build() {
            SEDeliveryNoteUnitDetailsListFragmentArgs result = new SEDeliveryNoteUnitDetailsListFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setDeliveryDetails(@Nullable DeliveryDetails deliveryDetails) {
            this.arguments.put("deliveryDetails", deliveryDetails);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public DeliveryDetails getDeliveryDetails() {
            return (DeliveryDetails) arguments.get("deliveryDetails");
        }
    }
}
