/*
 * Records which delivery, HU number and screen the unit details view model is showing, along with
 * the current time and a flash setting. All of these are posted from the IO dispatcher.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.helpers.TimeZoneHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SEDeliveryNoteUnitDetailsSharedViewModel.setUnitDetailsData(
    isDifferentDelivery: Boolean,
    deliveryNum: String,
    huNumber: String,
    screen: String,
    flashValue:String
){
    withContext(Dispatchers.IO) {
        // When the delivery changes, the old delivery's data is cleared before the new numbers are
        // posted.
        if (isDifferentDelivery){
            setEmptyDeliveryData()
        }
        _currentDeliveryNumber.postValue(deliveryNum)
        _currentHuNumber.postValue(huNumber)
        _screen.postValue(screen)
        val currentTimeInMillis: Long =  TimeZoneHelper().getCurrentTimeInMillis()
        _tempDate.postValue(currentTimeInMillis)
        _isFlashOn.postValue(flashValue)
    }
}
