/*
 * Clears locally stored delivery data when the signed-in user changes. The federated ID saved
 * under "UserFederatedID" is collected from preference storage, and each value is compared with
 * the current ID from UserInformationHelper. If nothing is stored, the current ID is saved. A
 * different ID deletes all deliveries and handling units, then stores the new ID.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.helpers.local.SEDeliveryNotePreferenceStorage
import com.se.module.sedeliverynote.helpers.sePersistance.UserInformationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SEDeliveryNoteWelcomeScreenViewModel(internal val deliveryDetailsRepository: DeliveryDetailsRepository): ViewModel() {

    fun getLastUserFederatedID(context: Context) {
        var lastUserFederatedID:String = ""
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                SEDeliveryNotePreferenceStorage(context)
                    .getFromDataStore("UserFederatedID")
                    .collect() {
                        // An empty emission keeps the last non-empty ID already seen, so an empty
                        // value leads to a save only while no ID has been seen yet.
                        if(it.isNotEmpty() )  lastUserFederatedID = it
                        updateFederatedID(context,lastUserFederatedID)
                    }
            }
        }
    }

    private fun updateFederatedID(context: Context, lastUserFederatedID: String) {
        if (lastUserFederatedID.isEmpty()) {
            saveUserFederatedID(context,UserInformationHelper.getFederatedId(context)) //Save current userId
            return
        }
        val currentUserFederatedID = UserInformationHelper.getFederatedId(context).trim()
        // Both sides are trimmed, so a stored " abc" matches a current "abc" and nothing is
        // deleted.
        if(currentUserFederatedID != lastUserFederatedID.trim() ){
            // A different user signed in: clear the previous user's stored data
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    deliveryDetailsRepository.deleteAllDeliveries() //Delete all deliveries
                    deliveryDetailsRepository.deleteAllHandlingUnits() //Delete all handling units
                }
            }
            // This save is launched without waiting for the deletions above to finish.
            saveUserFederatedID(context,currentUserFederatedID)
        }
    }

    private fun saveUserFederatedID(context: Context,federatedId: String){
        viewModelScope.launch {
            val value = federatedId.trim()
            val key = "UserFederatedID"
             SEDeliveryNotePreferenceStorage(context)
                .saveToDataStore(key, value )
        }
    }

}
