/*
 * Holds the emailId argument for the export delivery screen and converts it to and from a Bundle
 * or a SavedStateHandle. fromBundle and fromSavedStateHandle read the value and store an empty
 * string when it is absent, while toBundle and toSavedStateHandle write an empty string when the
 * map lacks the key. The Builder assembles arguments on the caller side, and build copies its map
 * into a new instance. equals, hashCode and toString work on the emailId value.
 */
package com.se.module.sedeliverynote.activities.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SEDeliveryNoteExportDeliveryFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SEDeliveryNoteExportDeliveryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SEDeliveryNoteExportDeliveryFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this object's own map, so later setter calls on the
    // builder do not change arguments already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static SEDeliveryNoteExportDeliveryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SEDeliveryNoteExportDeliveryFragmentArgs __result = new SEDeliveryNoteExportDeliveryFragmentArgs();
    // Sets the class loader before reading so values in the bundle resolve against this module's
    // classes.
    bundle.setClassLoader(SEDeliveryNoteExportDeliveryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("emailId")) {
      String emailId;
      emailId = bundle.getString("emailId");
      __result.arguments.put("emailId", emailId);
    } else {
      // A missing emailId becomes "", so getEmailId on a result from fromBundle is non-null unless
      // the bundle held an explicit null.
      __result.arguments.put("emailId", "");
    }
    return __result;
  }

  @NonNull
  public static SEDeliveryNoteExportDeliveryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SEDeliveryNoteExportDeliveryFragmentArgs __result = new SEDeliveryNoteExportDeliveryFragmentArgs();
    if (savedStateHandle.contains("emailId")) {
      String emailId;
      // Takes the stored value as is, which may be null if the handle held the key with a null
      // value.
      emailId = savedStateHandle.get("emailId");
      __result.arguments.put("emailId", emailId);
    } else {
      __result.arguments.put("emailId", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmailId() {
    return (String) arguments.get("emailId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the stored value when present and otherwise "", so the bundle always contains an
    // emailId key.
    if (arguments.containsKey("emailId")) {
      String emailId = (String) arguments.get("emailId");
      __result.putString("emailId", emailId);
    } else {
      __result.putString("emailId", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("emailId")) {
      String emailId = (String) arguments.get("emailId");
      __result.set("emailId", emailId);
    } else {
      __result.set("emailId", "");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SEDeliveryNoteExportDeliveryFragmentArgs that = (SEDeliveryNoteExportDeliveryFragmentArgs) object;
    // Key presence is compared first, so an args object built without emailId differs from one
    // holding a null emailId.
    if (arguments.containsKey("emailId") != that.arguments.containsKey("emailId")) {
      return false;
    }
    if (getEmailId() != null ? !getEmailId().equals(that.getEmailId()) : that.getEmailId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With emailId "" the string hash is 0, so result is 31 * 1 + 0 = 31; an unset emailId also
    // gives 31.
    result = 31 * result + (getEmailId() != null ? getEmailId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SEDeliveryNoteExportDeliveryFragmentArgs{"
        + "emailId=" + getEmailId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing args object's map, so changes through the builder leave
     * the original untouched.
     */
    public Builder(SEDeliveryNoteExportDeliveryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SEDeliveryNoteExportDeliveryFragmentArgs build() {
      // The new instance copies the map, so this builder can go on being changed and reused
      // afterwards.
      SEDeliveryNoteExportDeliveryFragmentArgs result = new SEDeliveryNoteExportDeliveryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setEmailId(@NonNull String emailId) {
      this.arguments.put("emailId", emailId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmailId() {
      return (String) arguments.get("emailId");
    }
  }
}
