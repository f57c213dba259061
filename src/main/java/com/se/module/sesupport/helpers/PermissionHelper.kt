package com.se.module.sesupport.helpers

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class PermissionHelper(
    private val activity: AppCompatActivity,
    private val permission: Permission,
    private val onResult: (PermissionResult) -> Unit
) {
    enum class Permission (val permissionName: String) {
        CAMERA(Manifest.permission.CAMERA)
    }

    sealed class PermissionResult {
        object Granted : PermissionResult()
        object Denied : PermissionResult()
        object PermanentlyDenied : PermissionResult()
    }

    /**
     * The launcher is registered in the constructor because it must be registered before the
     * activity reaches STARTED. Build this helper during activity setup.
     */
    private val launcher: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            onResult(PermissionResult.Granted)
        } else {
            val result = if (isPermanentlyDenied()) PermissionResult.PermanentlyDenied else PermissionResult.Denied
            onResult(result)
        }
    }

    fun isGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            permission.permissionName
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun shouldShowRationale(): Boolean {
        return activity.shouldShowRequestPermissionRationale(permission.permissionName)
    }

    /**
     * The outcome arrives later through onResult, not as a return value.
     */
    fun request() {
        launcher.launch(permission.permissionName)
    }

    /**
     * This is also true before the permission has ever been requested, since no rationale is shown
     * then. It is only conclusive after a denial, as in the launcher callback.
     */
    fun isPermanentlyDenied(): Boolean {
        return !shouldShowRationale() && !isGranted()
    }

    /**
     * Opens the app settings screen
     * It's up to the client to handle coming back to the same state after calling the settings
     * It can be done by adding this on the activity:
     * override fun onResume() {
     *         super.onResume()
     *         // Check for permissions again
     *     }
     * in case this activity is used for the permissions
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
