/*
 * Handles a delivery response. On status 200 or 201 with a non-empty delivery note number, it
 * groups packing items by handling unit, publishes the unit numbers and saves the items on the IO
 * dispatcher. Any other response only passes the status code to the view model.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import androidx.lifecycle.viewModelScope
import com.se.module.sedeliverynote.data.remote.model.Delivery
import com.se.module.sedeliverynote.model.apigee.ApigeeApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeliveryResponseHandler(
    private val viewModel: SEDeliveryNoteUnitDetailsSharedViewModel
) : (Delivery?, Int, ApigeeApiError?) -> Unit {

    override fun invoke(delivery: Delivery?, statusCode: Int, error: ApigeeApiError?) {
        if ((statusCode == 200 || statusCode == 201) && delivery?.deliveryNoteNumber?.isNotEmpty() == true) {
            // Group by box number; if that yields no groups, group by pallet number instead
            val packagedItemsMap = delivery.packingItemList?.groupBy { it.boxNumber ?: viewModel._currentHuNumber.value.orEmpty() }
                ?.takeIf { it.isNotEmpty() } ?: delivery.packingItemList?.groupBy { it.palletNumber.orEmpty() }
            // Items without a box number are grouped under the current handling unit number, so
            // that value can appear among the keys.
            val huNumberList = packagedItemsMap?.keys?.toList()?.toMutableList()

            // postValue lets this callback run off the main thread.
            viewModel._allHuNumberListFromDelivery.postValue(huNumberList)
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    savePackedItems(packagedItemsMap, viewModel, delivery)
                }
            }
        } else {
            viewModel.setStatusCode(statusCode)
        }
    }
}
