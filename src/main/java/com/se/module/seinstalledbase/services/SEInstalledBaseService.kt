package com.se.module.seinstalledbase.services

import android.app.Activity
import com.se.module.seinstalledbase.models.apigee.ApigeeConfig

/**
 * An interface for defining the capabilities of the [InstalledBase] service
 */
interface SEInstalledBaseService {

    /**
     * Parsed apigee configuration used to authorizing the IB360 module.
     */
    val apigeeConfig: ApigeeConfig

    /**
     * Function that is used to start the Installed Base as an activity.
     */
    fun startInstalledBase(activity: Activity)

}
