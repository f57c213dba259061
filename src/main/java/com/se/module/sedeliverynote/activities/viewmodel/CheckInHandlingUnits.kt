/*
 * Marks checked materials in the view model's delivery data as checked in and saves each handling
 * unit that was not already checked in through the repository. Units left fully checked in go into
 * the caller's list. Units that were already checked in are added to that list unchanged.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails

internal suspend fun checkInHandlingUnits(
    viewModel: SEDeliveryNoteUnitDetailsSharedViewModel,
    checkInTime: Long,
    latestHusStatusList: MutableList<HandlingUnitDetails>
) {
    val huList = viewModel._deliveryData.value?.handlingUnitDetailsList ?: return

    huList.forEach { hu ->
        if (hu.currentStatus != "Checked In") {
            // Every checked material counts, including ones already checked in, so the total can
            // be compared with the list size.
            var materialChecked = 0
            val updatedMaterial = hu.materialDetailsList?.map { material ->
                if (material.isChecked) {
                    materialChecked++
                    if (!material.isCheckedIn) {
                        material.copy(isCheckedIn = true, dateLastCheckedIn = checkInTime)
                    } else {
                        material
                    }
                } else {
                    material
                }
            }

            // A null material list gives size 0 and a count of 0, so that unit becomes "Checked
            // In". For example, 3 materials with 2 checked gives "Processing".
            val updatedStatus = hu.copy(
                materialDetailsList = updatedMaterial,
                currentStatus = if ((hu.materialDetailsList?.size ?: 0) == materialChecked) {
                    "Checked In"
                } else {
                    "Processing"
                },
                dateLastCheckedIn = checkInTime,
            )

            // Only fully checked units go to the output list, but partly checked units are still
            // saved below.
            if ((hu.materialDetailsList?.size ?: 0) == materialChecked) {
                latestHusStatusList.add(updatedStatus)
            }
            viewModel.deliveryDetailsRepository.updateHandlingUnitMaterialsAndProgressStatus(
                updatedStatus
            )
        } else {
            latestHusStatusList.add(hu)
        }
    }
}
