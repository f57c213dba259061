/*
 * Builds the navigation action from the filter-deliveries screen to the export-option screen,
 * carrying one optional string argument, "emailId". The static factory returns an empty action
 * object, and setEmailId stores the value in a private map and returns the same object so calls
 * chain. When the navigation controller asks for getArguments, the map is turned into a Bundle,
 * with "" written when no email was set, and getActionId names the action to follow.
 */
package com.se.module.sedeliverynote.activities.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.se.module.sedeliverynote.R;

import java.util.HashMap;

public class SEDeliveryNoteFilterDeliveriesFragmentDirections {
  private SEDeliveryNoteFilterDeliveriesFragmentDirections() {
  }

  @NonNull
  public static SedeliverynoteActionFilterDeliveriesFragmentToExportOptionFragment sedeliverynoteActionFilterDeliveriesFragmentToExportOptionFragment(
      ) {
    return new SedeliverynoteActionFilterDeliveriesFragmentToExportOptionFragment();
  }

  public static class SedeliverynoteActionFilterDeliveriesFragmentToExportOptionFragment implements NavDirections {
    /**
     * Holds only keys that setEmailId has written, so an untouched action has an empty map and
     * getEmailId returns null for it.
     */
    private final HashMap arguments = new HashMap();

    private SedeliverynoteActionFilterDeliveriesFragmentToExportOptionFragment(
        ) {
    }

    @NonNull
    public SedeliverynoteActionFilterDeliveriesFragmentToExportOptionFragment setEmailId(
        @NonNull String emailId) {
      this.arguments.put("emailId", emailId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("emailId")) {
        String emailId = (String) arguments.get("emailId");
        __result.putString("emailId", emailId);
      } else {
        // An unset email becomes "" in the Bundle, so the key is present on both branches.
        __result.putString("emailId", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.sedeliverynoteAction_filterDeliveriesFragment_to_exportOptionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      SedeliverynoteActionFilterDeliveriesFragmentToExportOptionFragment that = (SedeliverynoteActionFilterDeliveriesFragmentToExportOptionFragment) object;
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
      // The hash folds in the email and then the action id; with no email the result is 31 * (31 +
      // 0) + actionId, that is 961 plus the action id.
      int result = 1;
      result = 31 * result + (getEmailId() != null ? getEmailId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SedeliverynoteActionFilterDeliveriesFragmentToExportOptionFragment(actionId=" + getActionId() + "){"
          + "emailId=" + getEmailId()
          + "}";
    }
  }
}
