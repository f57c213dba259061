package com.se.module.seinstalledbase.services

import android.app.Activity
import android.content.Intent
import com.se.module.seinstalledbase.models.apigee.ApigeeConfig
import com.se.module.seinstalledbase.ui.screens.MainActivity

/**
 * A [InstalledBase] service that is used to initialize the Installed Base Main App screen.
 */
internal class SEIB360Service(override val apigeeConfig: ApigeeConfig) : SEInstalledBaseService {

    /**
     * Starts MainActivity on top of the given activity with no extras. apigeeConfig is not passed
     * in the intent.
     */
    override fun startInstalledBase(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
    }

}
