/*
 * Packs and unpacks the single "origin" string argument of the manual-entry screen. An instance
 * comes from fromBundle when the screen reads its launch arguments, from fromSavedStateHandle when
 * state is restored, or from Builder, and toBundle and toSavedStateHandle write the value back
 * out. Each reader stores "" when the key is absent, so instances made that way always hold the
 * key, while a Builder that never called setOrigin yields an empty map.
 */
package com.se.module.sedeliverynote.activities.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SEDeliveryNoteManualEntryFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private SEDeliveryNoteManualEntryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SEDeliveryNoteManualEntryFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this object's own map, so later setOrigin calls on the
    // same Builder do not alter an already built instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SEDeliveryNoteManualEntryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SEDeliveryNoteManualEntryFragmentArgs __result = new SEDeliveryNoteManualEntryFragmentArgs();
    // Gives the Bundle this module's class loader before any value is read, so unmarshalling
    // resolves classes with it.
    bundle.setClassLoader(SEDeliveryNoteManualEntryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("origin")) {
      String origin;
      // A key present with a null value falls back to "", as a missing key does.
      origin = bundle.getString("origin", "");
      __result.arguments.put("origin", origin);
    } else {
      __result.arguments.put("origin", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SEDeliveryNoteManualEntryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SEDeliveryNoteManualEntryFragmentArgs __result = new SEDeliveryNoteManualEntryFragmentArgs();
    // The same missing-key default as fromBundle applies to a restored SavedStateHandle.
    if (savedStateHandle.contains("origin")) {
      String origin;
      // Unlike fromBundle, a key present with a null value stays null here, since get has no
      // default.
      origin = savedStateHandle.get("origin");
      __result.arguments.put("origin", origin);
    } else {
      __result.arguments.put("origin", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOrigin() {
    return (String) arguments.get("origin");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("origin")) {
      String origin = (String) arguments.get("origin");
      __result.putString("origin", origin);
    } else {
      // Only a Builder left without setOrigin reaches this branch; the output then carries "" just
      // as a freshly read Bundle would.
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SEDeliveryNoteManualEntryFragmentArgs that = (SEDeliveryNoteManualEntryFragmentArgs) object;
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
    // With origin "" the result is 31 * 1 + 0 = 31, since the empty string hashes to 0.
    int result = 1;
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SEDeliveryNoteManualEntryFragmentArgs{"
        + "origin=" + getOrigin()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(SEDeliveryNoteManualEntryFragmentArgs original) {
      // Starts from a copy of the original's entries, so edits here leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SEDeliveryNoteManualEntryFragmentArgs build() {
      SEDeliveryNoteManualEntryFragmentArgs result = new SEDeliveryNoteManualEntryFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setOrigin(@NonNull String origin) {
      this.arguments.put("origin", origin);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrigin() {
      return (String) arguments.get("origin");
    }
  }
}
