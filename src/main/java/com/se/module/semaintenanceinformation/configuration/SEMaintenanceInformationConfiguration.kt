/*
 * Holds the current app store link, the version code and optional translation keys.
 */
package com.se.module.semaintenanceinformation.configuration

data class SEMaintenanceInformationConfiguration(
    var currentAppStoreLink: String,
    var currentAppVersionCode: Int,
    var keys: SEMaintenanceInformationKeys? = null
)
