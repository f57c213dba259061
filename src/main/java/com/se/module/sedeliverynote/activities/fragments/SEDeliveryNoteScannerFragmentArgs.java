/*
 * Reads and writes the scanner screen's single "origin" string argument. fromBundle and
 * fromSavedStateHandle build an instance from incoming state, and toBundle and toSavedStateHandle
 * write it back out. The Builder assembles an instance by hand. When the source lacks "origin",
 * the empty string is used, so instances read from a Bundle or SavedStateHandle always hold the
 * key.
 */
package com.se.module.sedeliverynote.activities.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SEDeliveryNoteScannerFragmentArgs implements NavArgs {
  /**
   * Instances from fromBundle or fromSavedStateHandle always contain "origin"; one built from an
   * empty Builder does not.
   */
  private final HashMap arguments = new HashMap();

  private SEDeliveryNoteScannerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SEDeliveryNoteScannerFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SEDeliveryNoteScannerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SEDeliveryNoteScannerFragmentArgs __result = new SEDeliveryNoteScannerFragmentArgs();
    // Points the Bundle at this class's loader before any value is read, so unparcelling uses it.
    bundle.setClassLoader(SEDeliveryNoteScannerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("origin")) {
      String origin;
      // A key that is present with a null value is kept as null; the empty-string default applies
      // only when the key is missing.
      origin = bundle.getString("origin");
      __result.arguments.put("origin", origin);
    } else {
      __result.arguments.put("origin", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SEDeliveryNoteScannerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SEDeliveryNoteScannerFragmentArgs __result = new SEDeliveryNoteScannerFragmentArgs();
    if (savedStateHandle.contains("origin")) {
      String origin;
      origin = (String) savedStateHandle.get("origin");
      __result.arguments.put("origin", origin);
    } else {
      __result.arguments.put("origin", "");
    }
    return __result;
  }

  @NonNull
  public String getOrigin() {
    return (String) arguments.get("origin");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A missing key is written as an empty string, so an instance built without an origin still
    // yields an "origin" entry.
    if (arguments.containsKey("origin")) {
      String origin = (String) arguments.get("origin");
      __result.putString("origin", origin);
    } else {
      __result.putString("origin", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("origin")) {
      String origin = (String) arguments.get("origin");
      __result.set("origin", origin);
    } else {
      __result.set("origin", "");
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
    SEDeliveryNoteScannerFragmentArgs that = (SEDeliveryNoteScannerFragmentArgs) object;
    if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
      return false;
    }
    if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: origin "a" has hash code 97, giving 31*1+97 = 128.
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SEDeliveryNoteScannerFragmentArgs{"
        + "origin=" + getOrigin()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SEDeliveryNoteScannerFragmentArgs original) {
      // Copies the source map, so later setOrigin calls change only the builder.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SEDeliveryNoteScannerFragmentArgs build() {
      // The constructor copies this map, so reusing the builder does not alter instances already
      // built.
      SEDeliveryNoteScannerFragmentArgs result = new SEDeliveryNoteScannerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrigin(@NonNull String origin) {
      this.arguments.put("origin", origin);
      return this;
    }

    @NonNull
    public String getOrigin() {
      return (String) arguments.get("origin");
    }
  }
}
