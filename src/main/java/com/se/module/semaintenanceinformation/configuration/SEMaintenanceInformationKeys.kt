/*
 * Groups fifteen mutable strings by update, planned decommission, effective decommission and
 * maintenance; all default to empty, so a no-argument instance can be filled in later.
 */
package com.se.module.semaintenanceinformation.configuration

/**
 * Equality and hash codes cover every field, and because each field is var, changing one after
 * storing an instance in a hash-based collection changes its hash.
 */
data class SEMaintenanceInformationKeys(
    var updateAvailable: String = "",
    var gettingBetter: String = "",
    var forceUpdateMessage: String = "",
    var updateNow: String = "",
    var plannedDecommissionTitle: String = "",
    var plannedDecommissionMessageGeneric: String = "",
    var plannedDecommissionMessageNewApp: String = "",
    var plannedDecommissionDiscover: String = "",
    var plannedDecommissionKeepUsing: String = "",
    var effectiveDecommissionTitle: String = "",
    var effectiveDecommissionMessage: String = "",
    var effectiveDecommissionDiscover: String = "",
    var underMaintenanceTitle: String = "",
    var underMaintenanceMessage: String = "",
    var underMaintenanceProceed: String = ""
)
