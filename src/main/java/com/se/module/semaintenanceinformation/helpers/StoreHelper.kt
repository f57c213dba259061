package com.se.module.semaintenanceinformation.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.core.content.ContextCompat

import com.se.module.semaintenanceinformation.SEMaintenanceInformationModule
import com.se.module.semodulemanager.bus.message.log.SEBusLog

/**
 * Helper class to handle the logic of redirecting to the Google Store
 */
object StoreHelper {

    const val TAG = "StoreHelper"

    /**
     * Opens the [storeURL] with a view intent
     *
     * @param activity the current activity instance
     * @param storeURL the store url to be opened
     */
    internal fun goToGooglePlayStore(
        activity: Activity,
        storeURL: String
    ) {
        Log.d(TAG, "Go to $storeURL")
        try {
            // Uri.parse does not validate the string, so a malformed storeURL only shows up when
            // the activity is started.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeURL))
            // With no app able to handle the URL, the error is logged through the bus instead of
            // crashing, and the user stays on the current screen.
            ContextCompat.startActivity(activity, intent, null)
        } catch (anfe: ActivityNotFoundException) {
            SEBusLog.logError(
                "semaintenanceinformation",
                "$TAG: ${anfe.message}",
                SEMaintenanceInformationModule.getInstance()
            )
        }
    }
}
