// A stand-in for the location part of Google Play services: the served play-services-location library's
// LocationServices hands out clients that talk to the Play services app, which no device here has and no served
// package stands in for. Only this entry point is replaced (the library's requests, results, callbacks and
// settings types stay the served ones): its fused location client answers the device's own position, the last
// fix of the platform's location providers (LocationManager: fused, then GPS, then network), and passes the
// providers' later fixes to the updates requested; its settings client finds the settings satisfied when the
// device's location is on.
package com.google.android.gms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class LocationServices {
    private static final List<String> PROVIDERS = List.of(LocationManager.FUSED_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new Fused(context.getApplicationContext());
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new Settings(context.getApplicationContext());
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return getSettingsClient((Context) activity);
    }

    /**
     * Members this stub does not serve fail with API_NOT_CONNECTED, where the library would carry
     * them out.
     */
    private static <T> Task<T> unsupported() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "not in the stand-in")));
    }

    /** The fused location client: the platform providers' positions. */
    private static final class Fused implements FusedLocationProviderClient {
        private final LocationManager manager;
        /** The platform listener behind each requested update callback. */
        private final Map<Object, android.location.LocationListener> listeners = new HashMap<>();

        Fused(Context context) {
            manager = context.getSystemService(LocationManager.class);
        }

        /**
         * Null here; the library's clients return their API key.
         */
        @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }

        @SuppressWarnings("MissingPermission")
        @Override public Task<Location> getLastLocation() {
            for (String provider : PROVIDERS) {
                Location last = manager.getAllProviders().contains(provider) ? manager.getLastKnownLocation(provider) : null;
                if (last != null) return Tasks.forResult(last);
            }
            return Tasks.forResult(null);
        }

        /**
         * The request's limits, such as a maximum age, are ignored.
         */
        @Override public Task<Location> getLastLocation(LastLocationRequest request) {
            return getLastLocation();
        }

        /**
         * The library obtains a fresh fix and honours the token; this returns the cached last fix
         * and ignores both the priority and the token.
         */
        @Override public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
            return getLastLocation();
        }

        @Override public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
            return getLastLocation();
        }

        @Override public Task<LocationAvailability> getLocationAvailability() {
            return unsupported();
        }

        /**
         * Only the interval is used; priority, distance and other limits are ignored, and each
         * enabled provider reports on its own rather than as one fused stream.
         */
        @SuppressWarnings("MissingPermission")
        private Task<Void> request(LocationRequest request, Object callback, android.location.LocationListener listener, Looper looper) {
            listeners.put(callback, listener);
            for (String provider : PROVIDERS) {
                if (manager.getAllProviders().contains(provider) && manager.isProviderEnabled(provider)) manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, listener, looper);
            }
            return Tasks.forResult(null);
        }

        @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
            return request(request, listener, location -> executor.execute(() -> listener.onLocationChanged(location)), Looper.getMainLooper());
        }

        @Override public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
            return request(request, listener, listener::onLocationChanged, looper != null ? looper : Looper.myLooper());
        }

        @Override public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            return request(request, callback, location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))), looper != null ? looper : Looper.myLooper());
        }

        @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
            return request(request, callback, location -> executor.execute(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)))), Looper.getMainLooper());
        }

        @Override public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
            return unsupported();
        }

        private Task<Void> remove(Object callback) {
            android.location.LocationListener listener = listeners.remove(callback);
            if (listener != null) manager.removeUpdates(listener);
            return Tasks.forResult(null);
        }

        @Override public Task<Void> removeLocationUpdates(LocationListener listener) {
            return remove(listener);
        }

        @Override public Task<Void> removeLocationUpdates(LocationCallback callback) {
            return remove(callback);
        }

        @Override public Task<Void> removeLocationUpdates(PendingIntent intent) {
            return unsupported();
        }

        /**
         * Completes at once, since nothing is batched here.
         */
        @Override public Task<Void> flushLocations() {
            return Tasks.forResult(null);
        }

        @Override public Task<Void> setMockMode(boolean mock) {
            return unsupported();
        }

        @Override public Task<Void> setMockLocation(Location location) {
            return unsupported();
        }

        @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, Executor executor, DeviceOrientationListener listener) {
            return unsupported();
        }

        @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, DeviceOrientationListener listener, Looper looper) {
            return unsupported();
        }

        @Override public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener listener) {
            return unsupported();
        }
    }

    /** The settings client: the settings are satisfied when the device's location is on, else they cannot be met here. */
    private static final class Settings implements SettingsClient {
        private final LocationManager manager;

        Settings(Context context) {
            manager = context.getSystemService(LocationManager.class);
        }

        @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }

        /**
         * The request's contents are ignored, and when location is off the failure cannot be
         * resolved, unlike the library's usual RESOLUTION_REQUIRED.
         */
        @Override public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            if (manager.isLocationEnabled()) return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
            return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "location is off")));
        }

        /**
         * Reports whether location is on, not the Google accuracy setting.
         */
        @Override public Task<Boolean> isGoogleLocationAccuracyEnabled() {
            return Tasks.forResult(manager.isLocationEnabled());
        }
    }
}
