/*
 * Fetches delivery details for the view model's current purchaser, delivery number and business
 * unit, and routes the outcome back into that view model. A 200 or 201 status passes the result,
 * with the handling unit and delivery given at construction, to insertDeliveryAndUpdateData. Any
 * other status posts the error body and records the status code, and a thrown failure is logged
 * and stored as an error code.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.content.ContentValues
import android.util.Log
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.model.deliveriApi.DeliveryApi

internal class DeliveryDetailsApiDataFetcher(
    private val viewModel: SEDeliveryNoteUnitDetailsSharedViewModel,
    private val accessToken: String,
    private val unitDetails: HandlingUnitDetails,
    private val deliveryData: DeliveryWithHandlingUnits
) {

    fun fetch() {
        // The three ids are read from the view model's live data when fetch runs, so they must be
        // set before calling it.
        viewModel.supportRepository.getdeliveryDetailsAPI(
            accessToken,
            viewModel._currentPurchaserId.value,
            viewModel._currentDeliveryNumber.value,
            viewModel._currentBusinessUnit.value, { deliveryApi: DeliveryApi?,
                                                    statusCode: Int,
                                                    errorResponse ->
                if (statusCode == 200 || statusCode == 201) {
                    viewModel.insertDeliveryAndUpdateData(unitDetails, deliveryData, deliveryApi)
                } else {
                    viewModel._errorResponse.postValue(errorResponse)
                    viewModel.setStatusCode(statusCode)
                }
            }
        ) {
            Log.e(ContentValues.TAG, it.toString())
            viewModel.setErrorCode(it.toString())
        }
    }
}
