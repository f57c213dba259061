/*
 * Lazily created singleton that maps a country code to lists of room names excluded for each Wiser
 * feature, each list read from Constants. Heating, lighting and shutter lookups know FR and ES;
 * security and comfort also know SE. Any other code returns null, so callers must check the
 * result, and because a switch on a String calls hashCode, a null country throws
 * NullPointerException.
 */
package com.valvador.emq.launcher;

import com.valvador.emq.constants.Constants;

import java.util.List;

public class WiserUtils {
    /**
     * Shared instance, created on the first call to getWiserUtils and reused afterwards.
     */
    private static WiserUtils mWiserUtils = null;

    public static WiserUtils getWiserUtils() {
        if (mWiserUtils == null)
            mWiserUtils = new WiserUtils();
        return mWiserUtils;
    }

    public List<String> getExcludeRoomForHeating(String country){
        switch (country) {
            case "FR":
                return Constants.ExcludedRoomsForHeatingFR;
            case "ES":
                return Constants.ExcludedRoomsForHeatingES;
        }
        // A null return, not an empty list, signals an unsupported country.
        return null;
    }

    public List<String> getExcludedRoomsForLighting(String country){
        switch (country) {
            case "FR":
                return Constants.ExcludedRoomsForLightingFR;
            case "ES":
                return Constants.ExcludedRoomsForLightingES;
        }
        return null;
    }

    public List<String> getExcludedRoomsForShutter(String country){
        switch (country){
            case "FR":
                return Constants.ExcludedRoomsForShutterFR;
            case "ES":
                return Constants.ExcludedRoomsForShutterES;
        }
        return null;
    }

    public List<String> getExcludedRoomsForSecurity(String country){
        switch (country){
            case "FR":
                return Constants.ExcludedRoomsForSecurityFR;
            case "ES":
                return Constants.ExcludedRoomsForSecurityES;
            case "SE":
                return Constants.ExcludedRoomsForSecuritySE;
        }
        return null;
    }

    public List<String> getExcludedRoomsForComfort(String country){
        switch (country){
            case "FR":
                return Constants.ExcludedRoomsForComfortFR;
            case "ES":
                return Constants.ExcludedRoomsForComfortES;
            case "SE":
                return Constants.ExcludedRoomsForComfortSE;
        }
        return null;
    }

}
