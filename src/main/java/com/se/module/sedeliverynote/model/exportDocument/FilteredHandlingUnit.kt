/*
 * Describes one handling unit by its box number, materials, statuses, pallet, timestamps, volume
 * and weight, each measure with its own unit.
 */
package com.se.module.sedeliverynote.model.exportDocument

import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails

/**
 * Only deliveryId must be given; boxNumber defaults to an empty string and every other field to
 * null.
 */
data class FilteredHandlingUnit(
    val boxNumber: String = "",
    val materialDetailsList: List<MaterialDetails>? = null,
    val currentStatus: String? = null,
    val issueStatus: String? = null,
    val palletNumber: String? = null,
    val dateLastCheckedIn: Long? = null,
    val dateLastUpdated: Long? = null,
    val deliveryId: String,
    val caseId: String? = null,
    val volume: Double? = null,
    val volumeUnit: String? = null,
    val weight: Double? = null,
    val weightUnit: String? = null
) {
}
