/*
 * Builds the navigation requests that leave the rewards home page, one static factory per
 * destination. Destinations that need no data get an ActionOnlyNavDirections holding only an
 * action id from R. The special events and PDF destinations return the two nested request types,
 * which keep their string arguments in a map keyed by argument name. Those nested types turn the
 * map into a Bundle only when getArguments is called. Callers pass the returned object to a
 * navigation controller, which reads the action id and the arguments.
 */
package com.se.module.seelectricianrewards.home.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seelectricianrewards.R;

import java.util.HashMap;

/**
 * Has only static factories; the private constructor stops anyone creating an instance.
 */
public class SEElectricianRewardsHomePageFragmentDirections {
  private SEElectricianRewardsHomePageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomePageFragmentToScratchCardFragment() {
    return new ActionOnlyNavDirections(R.id.action_homePageFragment_to_scratchCardFragment);
  }

  @NonNull
  public static NavDirections actionHomepageFragmentToUploadInvoiceFragment() {
    return new ActionOnlyNavDirections(R.id.action_homepage_fragment_to_upload_invoice_fragment);
  }

  @NonNull
  public static NavDirections actionHomepageFragmentToInvoiceHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_homepage_fragment_to_invoice_history_fragment);
  }

  /**
   * The id is required, so the request type's constructor throws IllegalArgumentException when it
   * is null, before any map entry is written.
   */
  @NonNull
  public static ActionHomepageFragmentToSpecialEventsFragment actionHomepageFragmentToSpecialEventsFragment(
      @NonNull String SpecialEventId) {
    return new ActionHomepageFragmentToSpecialEventsFragment(SpecialEventId);
  }

  /**
   * Both strings are required; the constructor checks url before name, so a null url is reported
   * even when name is also null.
   */
  @NonNull
  public static ActionHomepageFragmentToPdfFragment actionHomepageFragmentToPdfFragment(
      @NonNull String url, @NonNull String name) {
    return new ActionHomepageFragmentToPdfFragment(url, name);
  }

  @NonNull
  public static NavDirections actionHomepageFragmentToPointHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_homepage_fragment_to_point_history_fragment);
  }

  @NonNull
  public static NavDirections actionHomepageToGv() {
    return new ActionOnlyNavDirections(R.id.action_homepage_to_gv);
  }

  @NonNull
  public static NavDirections actionHomepageFragmentToRedemptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_homepage_fragment_to_redemption_fragment);
  }

  @NonNull
  public static NavDirections actionHomepageToAdditionalInformation() {
    return new ActionOnlyNavDirections(R.id.action_homepage_to_additional_information);
  }

  @NonNull
  public static NavDirections actionHomepageFragmentToSecretCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_homepage_fragment_to_secret_code_fragment);
  }

  /**
   * Navigation request that carries one string under the key "SpecialEventId"; that key is also
   * the name used in the Bundle.
   */
  public static class ActionHomepageFragmentToSpecialEventsFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the constructor always fills the one key, so the getter
     * and getArguments always find it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory method, which passes the id straight
     * through.
     */
    private ActionHomepageFragmentToSpecialEventsFragment(@NonNull String SpecialEventId) {
      if (SpecialEventId == null) {
        throw new IllegalArgumentException("Argument \"SpecialEventId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("SpecialEventId", SpecialEventId);
    }

    /**
     * Overwrites the stored id and returns this, so calls can be chained; null is rejected the
     * same way as in the constructor.
     */
    @NonNull
    public ActionHomepageFragmentToSpecialEventsFragment setSpecialEventId(@NonNull String SpecialEventId) {
      if (SpecialEventId == null) {
        throw new IllegalArgumentException("Argument \"SpecialEventId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("SpecialEventId", SpecialEventId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the Bundle that comes back does not touch
      // this object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("SpecialEventId")) {
        String SpecialEventId = (String) arguments.get("SpecialEventId");
        __result.putString("SpecialEventId", SpecialEventId);
      }
      return __result;
    }

    /**
     * The same constant for every instance; equals and hashCode still include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_homepage_fragment_to_special_events_fragment;
    }

    @SuppressWarnings("unchecked")
    public String getSpecialEventId() {
      return (String) arguments.get("SpecialEventId");
    }

    /**
     * Two requests are equal when the key is present on both or absent on both, the ids match (two
     * nulls count as a match), and the action ids match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomepageFragmentToSpecialEventsFragment that = (ActionHomepageFragmentToSpecialEventsFragment) object;
      if (arguments.containsKey("SpecialEventId") != that.arguments.containsKey("SpecialEventId")) {
        return false;
      }
      if (getSpecialEventId() != null ? !getSpecialEventId().equals(that.getSpecialEventId()) : that.getSpecialEventId() != null) {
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
      // Standard 31-based mix: with an id whose hash is h, result becomes 31 + h, then 31 times
      // that plus the action id.
      result = 31 * result + (getSpecialEventId() != null ? getSpecialEventId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomepageFragmentToSpecialEventsFragment(actionId=" + getActionId() + "){"
          + "SpecialEventId=" + getSpecialEventId()
          + "}";
    }
  }

  /**
   * Navigation request that carries two strings, a url and a name, under the keys "url" and
   * "name".
   */
  public static class ActionHomepageFragmentToPdfFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * If name is null the url has already been stored, but the exception means the half-filled
     * object is never returned.
     */
    private ActionHomepageFragmentToPdfFragment(@NonNull String url, @NonNull String name) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      arguments.put("url", url);
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      arguments.put("name", name);
    }

    /**
     * Replaces the url and returns this, so it can be chained with setName before navigating.
     */
    @NonNull
    public ActionHomepageFragmentToPdfFragment setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      arguments.put("url", url);
      return this;
    }

    @NonNull
    public ActionHomepageFragmentToPdfFragment setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      arguments.put("name", name);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies each key into the Bundle only if it is in the map; both keys are written by the
      // constructor, so both normally appear.
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homepage_fragment_to_pdf_fragment;
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomepageFragmentToPdfFragment that = (ActionHomepageFragmentToPdfFragment) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // Null-aware comparison: null equals only null, otherwise String.equals; name is then
      // checked the same way.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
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
      // The hash combines url, then name, then the action id in that order, matching the fields
      // compared in equals.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomepageFragmentToPdfFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", name=" + getName()
          + "}";
    }
  }
}
