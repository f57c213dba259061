/*
 * Field configuration record whose properties all default to null. isMandatory and visibleOnPortal
 * are Strings, not Booleans.
 */
package com.se.module.seopportunities.ui.model

data class PRMFieldConfigData(
    val id : String? = null,
    val isMandatory : String? = null,
    val fieldAPIName : String? = null,
    val objectAPIName : String? = null,
    val partnerProgram : String? = null,
    val visibleOnPortal : String? = null
)
