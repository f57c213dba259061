/*
 * Describes each permission the settings screens show, bundling its display name, granted and
 * denied icons, description text and the Android manifest permission string used for runtime
 * checks and requests.
 */
package com.welvibex.torvaTro.more.permissions

import android.Manifest
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvibex.qrcode.tocase.R

/**
 * PermissionDetailFragment shows pictureOn when the permission is granted and pictureOff
 * otherwise. It passes manifestPermission to both the grant check and the runtime request.
 */
enum class Permission(@StringRes val nameRes: Int,
                      @DrawableRes val pictureOn: Int,
                      @DrawableRes val pictureOff: Int,
                      @StringRes val descriptionRes: Int,
                      val manifestPermission: String) {
    LOCATION(R.string.location_permission,
        R.drawable.ic_address_on,
        R.drawable.ic_address_off,
        R.string.location_permission_description,
        Manifest.permission.ACCESS_COARSE_LOCATION),
    PHONE(R.string.phone_permission,
        R.drawable.ic_call_on,
        R.drawable.ic_call_off,
        R.string.phone_permission_description,
        Manifest.permission.CALL_PHONE),
    CAMERA(R.string.camera_permission,
        R.drawable.ic_camera_on,
        R.drawable.ic_camera_off,
        R.string.camera_permission_description,
        Manifest.permission.CAMERA),
    /**
     * PermissionsActivity does not open a detail screen for LOG; it shows a dialog that turns
     * Bugfender logging on or off.
     */
    LOG(R.string.mysa_log_monitoring_title,
        R.drawable.capture_log_on,
        R.drawable.capture_log_off,
        R.string.mysa_log_monitoring_title,
        Manifest.permission.READ_LOGS)
}
