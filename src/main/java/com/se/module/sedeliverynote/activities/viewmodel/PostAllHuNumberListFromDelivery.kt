/*
 * Publishes the full HU number list of a delivery to the shared view model.
 */
package com.se.module.sedeliverynote.activities.viewmodel

internal suspend fun SEDeliveryNoteUnitDetailsSharedViewModel.postAllHuNumberListFromDelivery(
    list: List<String>
){
    _allHuNumberListFromDelivery.postValue(list)
}
