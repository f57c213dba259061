/*
 * Carries a dwelling configuration change for a country: the selected size and WD product range
 * ids, settings and room devices.
 */
package com.se.module.seequotev2.model.sweden

/**
 * Every property is read-only, and only countryCode is required.
 */
data class DwellingConfigChangeReq(
        val countryCode : String,
        val userSelectedDwellingSizeId : Int?,
        val userSelectedWDProductRangeId : Int?,
        val dwellingConfigurationSettings : DwellingConfigurationSettings?,
        val dwellingRooms : List<ProductDefaultDevices>?
)
