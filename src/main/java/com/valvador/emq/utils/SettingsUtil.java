package com.valvador.emq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage permission checks. From Android 10 the quote files go to the app's own external folder,
 * which needs no permission.
 */
public final class SettingsUtil {

    private SettingsUtil() {
    }

    /** True where a runtime permission must be asked before writing shared storage. */
    public static boolean checkVersionPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    public static boolean isStoragePermissionGranted(Context context) {
        return !checkVersionPermission() || ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the permission is held; otherwise asks for it with the given request code. */
    public static boolean checkPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
