package start;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesIncorrectManifestValueException;
import com.google.android.gms.common.GooglePlayServicesMissingManifestValueException;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's Google Play services app, in the host's part of the start: installed at the version the app's
 * Play services library was built against (a device here cannot carry its package and Google signature). The
 * library's availability check reads the app's manifest entry as it does (a missing or other version throws) and
 * finds it present, or out of date for a caller that asks a later version (the maps library, whose renderer the
 * device does not have, then shows its update notice). What the app asks of its location part is the stand-in's
 * (stubs/com/google/android/gms/location/).
 */
@Implements(GooglePlayServicesUtilLight.class)
public class DevicePlayServices {
    private static final int INSTALLED = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        Bundle entries;
        try {
            entries = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int version = entries != null ? entries.getInt("com.google.android.gms.version") : 0;
        if (version == 0) throw new GooglePlayServicesMissingManifestValueException();
        if (version != GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) throw new GooglePlayServicesIncorrectManifestValueException(version);
        return INSTALLED / 1000 < minApkVersion / 1000 ? ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED : ConnectionResult.SUCCESS;
    }
}
