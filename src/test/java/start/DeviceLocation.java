package start;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowLocationManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's location, in the host's part of the start: location is on (GPS and network providers) and the
 * device is where the start setting -Dlocation=LATITUDE,LONGITUDE puts it (central Paris by default); its
 * location manager holds that fix as the providers' last one. Play services' fused location (the stand-in under
 * stubs/com/google/android/gms/location/) answers from it.
 */
public final class DeviceLocation {
    private DeviceLocation() {
    }

    /** Puts the device where the start setting says. */
    public static void install(Context app) {
        String[] at = System.getProperty("location", "48.8566,2.3522").split(",");
        ShadowLocationManager location = shadowOf(app.getSystemService(LocationManager.class));
        location.setLocationEnabled(true);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            location.setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(Double.parseDouble(at[0].trim()));
            fix.setLongitude(Double.parseDouble(at[1].trim()));
            fix.setAccuracy(10f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            location.simulateLocation(fix);
        }
    }
}
