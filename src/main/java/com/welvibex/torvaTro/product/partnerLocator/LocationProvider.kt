/*
 * Gets one location fix from the fused location provider and hands it to a single registered
 * callback. init must run first, because it creates the client and the request.
 * connectWithActivity checks Play services, stores the callback and runs the settings check on an
 * IO coroutine. When the settings pass, the last known location is used if there is one; otherwise
 * an update subscription is opened and removed after its first non-null fix. Each fix is posted to
 * the main looper, and disconnect removes subscriptions, dismisses any error dialog and clears the
 * callback.
 */
package com.welvibex.torvaTro.product.partnerLocator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.welvibex.torvaTro.utils.Dialogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LocationProvider {

    const val REQUEST_CHECK_SETTINGS = 100
    private lateinit var locationRequest: LocationRequest
    private var errorDialog: Dialog? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Read when each result is delivered, so clearing it in disconnect silences results that are
     * still pending.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Holds the live update subscription so that disconnect can remove it if no fix has arrived
     * yet.
     */
    private var updatesCallback: com.google.android.gms.location.LocationCallback? = null

    /**
     * Must be called before connecting or checking settings, since the lateinit fields throw
     * UninitializedPropertyAccessException until assigned.
     */
    fun init(context: Context) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // Updates every 8 seconds, at most once per second
        locationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 8000L)
                .setMinUpdateIntervalMillis(1000L)
                .build()
    }

    /**
     * A null activity returns true without connecting; false comes only from the Play services
     * check, which has already shown an error dialog.
     */
    fun connectWithActivity(context: Activity?, locationCallback: LocationCallback): Boolean {
        context?.let {
            if (checkGooglePlayServicesAvailable(it)) {
                connect(it, locationCallback)
                return true
            }
            return false
        } ?: return true
    }

    /**
     * Connect location provider and subscribe to updates
     */
    private fun connect(context: Context, locationCallback: LocationCallback) {
        this.locationCallback = locationCallback
        // Settings and location listeners are added without an executor, so the Task API runs them
        // on the main thread even though the check starts on IO.
        CoroutineScope(Dispatchers.IO).launch {
            checkLocationSettings(context)
        }
    }

    /**
     * Disconnect location provider and unsubscribe from updates
     */
    fun disconnect() {
        disconnectIfConnected()
        errorDialog?.dismiss()
        locationCallback = null
    }

    /**
     * Unsubscribe updates if location provider is connected.
     */
    private fun disconnectIfConnected() {
        if (::fusedLocationClient.isInitialized && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback as LocationListener)
        }
        // updatesCallback is only set after fusedLocationClient has been used, so the client is
        // initialized whenever this removal runs.
        updatesCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        updatesCallback = null
    }

    fun checkLocationSettings(context: Context) {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        val client: SettingsClient = LocationServices.getSettingsClient(context)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            requestLocationUpdates()
        }

        // Failures that cannot be resolved are reported through handleConnectionFailed.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // The callback gets the status so it can start the resolution dialog; if it
                    // throws SendIntentException, the pending resolution is reported as
                    // RESOLUTION_REQUIRED instead.
                    locationCallback?.handleLocationSettings(exception.status)
                } catch (sendEx: IntentSender.SendIntentException) {
                    locationCallback?.handleConnectionFailed(
                        ConnectionResult(ConnectionResult.RESOLUTION_REQUIRED, exception.resolution)
                    )
                }
            } else {
                // Any failure that is not resolvable is reported as API_UNAVAILABLE, whatever its
                // real cause.
                locationCallback?.handleConnectionFailed(
                    ConnectionResult(ConnectionResult.API_UNAVAILABLE)
                )
            }
        }
    }

    private fun requestLocationUpdates() {
        // lastLocation can succeed with null when no recent fix is cached, which triggers a live
        // request below.
        val task: Task<Location> = fusedLocationClient.lastLocation

        task.addOnSuccessListener { location ->
            if (location != null) {
                // Posting to the main looper means handleNewLocation always runs on the UI thread.
                Handler(Looper.getMainLooper()).post {
                    locationCallback?.handleNewLocation(
                        location
                    )
                }
            } else {
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    object : com.google.android.gms.location.LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            val newLocation = locationResult.lastLocation
                            if (newLocation != null) {
                                Handler(Looper.getMainLooper()).post {
                                    locationCallback?.handleNewLocation(
                                        newLocation
                                    )
                                }
                                // The request removes itself after the first non-null fix, so it
                                // acts as a one-shot request; null results keep it alive.
                                fusedLocationClient.removeLocationUpdates(this)
                            }
                        }
                    }.also { updatesCallback = it },
                    Looper.getMainLooper()
                )
            }
        }
    }

    private fun checkGooglePlayServicesAvailable(activity: Activity): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val statusCode = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        if (statusCode != ConnectionResult.SUCCESS) {
            // Codes the user can fix get Play services' own dialog, and any other code gets the
            // app's dialog; either is kept so disconnect can dismiss it.
            errorDialog = if (googleApiAvailability.isUserResolvableError(statusCode))
                googleApiAvailability.getErrorDialog(
                    activity,
                    statusCode,
                    2404
                ) else Dialogs.googlePlayServiceErrorDialog(activity)
            errorDialog?.show()
            return false
        }
        return true
    }

    fun isLocationEnabled(context: Context?): Boolean {
        var isEnable = false
        context?.apply {
            val mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            try {
                // True only when both the GPS and network providers are enabled; a null context or
                // an IllegalArgumentException leaves the result false.
                isEnable = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                        mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (e: IllegalArgumentException) {
            }
        }

        return isEnable
    }

    /**
     * Extends LocationListener so an instance can be passed to removeLocationUpdates in
     * disconnectIfConnected.
     */
    interface LocationCallback : LocationListener {

        fun handleConnectionFailed(connectionResult: ConnectionResult)

        fun handleNewLocation(location: Location)

        /**
         * The exception an implementation throws is caught in checkLocationSettings and turned
         * into handleConnectionFailed.
         */
        @Throws(IntentSender.SendIntentException::class)
        fun handleLocationSettings(status: Status)
    }
}
