/*
 * Holds request values that are all optional and default to null; only totalPoints and
 * allowedQRcode can be reassigned later.
 */
package com.welvibex.torvaTro.base.model

data class CustomFieldsMapRequest(
    val projectType: String? = null,
    val appCountry: String? = null,
    val projectTypeName: String? = null,
    val surface: String? = null,
    val status: String? = null,
    val isSiteImageAvailable: Boolean? = null,
    var totalPoints: Int? = null,
    var allowedQRcode: Int? = null,
    val promoCodeStatus: String? = null,
)
