/*
 * Applies a check-in at checkInTime to every handling unit of the loaded delivery and appends the
 * fully checked-in ones to tempHuRecordList. Units already "Checked In" are appended unchanged.
 * For the rest, materials that are checked but not yet checked in get isCheckedIn and the check-in
 * time, the unit's status is recomputed, and the updated unit is written through the repository.
 * Nothing happens when no unit list is loaded.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails

private suspend fun SEDeliveryNoteUnitDetailsSharedViewModel.updateCheckInHandlingUnits(
    checkInTime: Long,
    tempHuRecordList: MutableList<HandlingUnitDetails>
) {
    val handlingUnitDetailsList =
        _deliveryData.value?.handlingUnitDetailsList ?: return
    for (handlingUnit in handlingUnitDetailsList) {
        //Check if all the units are marked as checked in the database itself or not
        when (handlingUnit.currentStatus) {
            "Checked In" -> {
                tempHuRecordList.add(handlingUnit)
            }

            else -> {
                // Counts materials that are checked in or checked. With 3 materials, 2 checked and
                // 1 already checked in, the count is 3 and the unit becomes "Checked In". A null
                // material list gives 0 == 0, so that unit also counts as complete.
                var checkedCount = 0
                val materialList = handlingUnit.materialDetailsList
                    ?.map { materialDetail ->
                        if (materialDetail.isCheckedIn || materialDetail.isChecked) checkedCount++
                        if (!materialDetail.isCheckedIn) {
                            if (materialDetail.isChecked) {
                                materialDetail.copy(
                                    isCheckedIn = true,
                                    isChecked = true,
                                    dateLastCheckedIn = checkInTime
                                )
                            } else {
                                materialDetail
                            }
                        } else {
                            materialDetail
                        }
                    }
                //Check if all the units are marked as checked in UI level on this current state
                val currentStatus =
                    if ((handlingUnit.materialDetailsList?.size ?: 0) == checkedCount) {
                        "Checked In"
                    } else {
                        "Processing"
                    }

                val updatedHandlingUnitDetails = handlingUnit.copy(
                    materialDetailsList = materialList,
                    currentStatus = currentStatus,
                    dateLastCheckedIn = checkInTime
                )

                //Only fully checked in handling units are added to the record list
                if ((handlingUnit.materialDetailsList?.size ?: 0) == checkedCount) {
                    tempHuRecordList.add(updatedHandlingUnitDetails)
                }
                // Every unit not already checked in is written, including ones left Processing.
                deliveryDetailsRepository.updateHandlingUnitMaterialsAndProgressStatus(
                    updatedHandlingUnitDetails
                )
            }
        }
    }
}
