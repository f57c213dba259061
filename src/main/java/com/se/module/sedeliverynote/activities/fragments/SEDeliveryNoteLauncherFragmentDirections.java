/*
 * Builds the navigation action from the launcher screen to the scanner screen, with one string
 * argument, "origin". The factory returns an empty action, and setOrigin records the value and
 * returns the same object for chaining. getArguments turns the recorded value into a Bundle,
 * writing "" when none was set, and getActionId identifies the action for the navigation
 * controller.
 */
package com.se.module.sedeliverynote.activities.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.se.module.sedeliverynote.R;

import java.util.HashMap;

public class SEDeliveryNoteLauncherFragmentDirections {
  private SEDeliveryNoteLauncherFragmentDirections() {
  }

  @NonNull
  public static SedeliverynoteActionLauncherFragmentToScannerFragment sedeliverynoteActionLauncherFragmentToScannerFragment(
      ) {
    return new SedeliverynoteActionLauncherFragmentToScannerFragment();
  }

  public static class SedeliverynoteActionLauncherFragmentToScannerFragment implements NavDirections {
    /**
     * Only setOrigin writes here, so before that call getOrigin returns null while getArguments
     * still reports "".
     */
    private final HashMap arguments = new HashMap();

    private SedeliverynoteActionLauncherFragmentToScannerFragment(
        ) {
    }

    public SedeliverynoteActionLauncherFragmentToScannerFragment setOrigin(@NonNull String origin) {
      this.arguments.put("origin", origin);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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
      return R.id.sedeliverynoteAction_launcherFragment_to_scannerFragment;
    }

    @SuppressWarnings("unchecked")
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
      SedeliverynoteActionLauncherFragmentToScannerFragment that = (SedeliverynoteActionLauncherFragmentToScannerFragment) object;
      // Key presence is compared first; since an unset origin reads as null, an action given
      // setOrigin("") is not equal to an untouched one, although both produce the same Bundle.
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
      // For origin "ab" (hash 3105) the result is 31 * (31 + 3105) + actionId = 97216 + actionId.
      int result = 1;
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SedeliverynoteActionLauncherFragmentToScannerFragment(actionId=" + getActionId() + "){"
          + "origin=" + getOrigin()
          + "}";
    }
  }
}
