/*
 * Reports whether the device has a camera or flash and whether the camera and storage-write
 * permissions are granted, and asks for the storage permission when it is missing.
 * userRefusedCameraPermission is a mutable flag held by this single object, so every caller reads
 * and writes the same value.
 */
package com.se.module.seeasylabel.dependencies

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

// Camera and storage permission checks of the photo screens.
object PermissionsManager {
    /** Request code that CropPhotoActivity.onRequestPermissionsResult handles. */
    private const val REQUEST_WRITING = 100

    var userRefusedCameraPermission = false

    /**
     * FEATURE_CAMERA_ANY is true for a front or external camera as well, not only a back one.
     */
    fun checkCameraHardware(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    fun checkFlashHardware(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

    fun checkCameraPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** From Android 10 on, the gallery is written through MediaStore with no permission. */
    fun checkWritingPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * The request is made only when checkWritingPermission is false, so on Android 10 and later no
     * prompt appears; the answer comes back with request code REQUEST_WRITING.
     */
    fun handleWritingPermission(context: Context, activity: Activity) {
        if (!checkWritingPermission(context))
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_WRITING)
    }
}
