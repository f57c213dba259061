/*
 * Looks up which purchaser ids a user may act for under one business unit and merges them into the
 * view model's per-business-unit map. fetch shows the progress bar and calls the repository. A 200
 * or 201 status goes to handleSuccessfulResponse, any other status reposts the current map
 * unchanged, and a thrown error hides the bar and posts the error text.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.util.Log
import com.se.module.sedeliverynote.model.userInfo.secondaryUserInfo.SecondaryUserInfo

internal class InvalidDdnDetailsFetcher(
    private val viewModel: SEDeliveryNoteUnitDetailsSharedViewModel,
    private val accessToken: String,
    private val customerId: String,
    private val deliveryNum: String,
    private val businessUnit: String
) {

    fun fetch() {
        viewModel.setProgressBarVisibility(true)

        viewModel.supportRepository.getInvalidDdnDetails(
            accessToken,
            customerId,
            deliveryNum,
            businessUnit,
            { secondaryUserInfo, statusCode, _ ->
                Log.d("getInvalidDdnDetails", "getInvalidDdnDetails1 $statusCode")

                if (statusCode == 200 || statusCode == 201) {
                    handleSuccessfulResponse(secondaryUserInfo)
                } else {
                    handleUnsuccessfulResponse()
                }
            }
        ) { error ->
            viewModel.setProgressBarVisibility(false)
            viewModel._purchaseIdError.postValue(error.toString())
        }
    }

    private fun handleSuccessfulResponse(secondaryUserInfo: SecondaryUserInfo?) {
        val tempBusinessAccountInfoMap =
            viewModel._userBusinessAccountInfoMap.value ?: emptyMap()

        // Fall back to the home account when the user has no order management rights
        val validUserIdList = if (secondaryUserInfo?.orderManagementRights.isNullOrEmpty()) {
            // With a null response this still gives a one-element list holding an empty string, so
            // the map entry is written.
            listOf(secondaryUserInfo?.userInfo?.homeAccountId ?: "")
        } else {
            // A null purchaserID becomes an empty string, so the list keeps one entry per right.
            secondaryUserInfo?.orderManagementRights?.map { it.purchaserID ?: "" }
        }

        validUserIdList?.let {
            if (it.isNotEmpty()) {
                // Only the businessUnit entry is replaced; other units' entries are copied from
                // the current value.
                viewModel._userBusinessAccountInfoMap.postValue(
                    tempBusinessAccountInfoMap.toMutableMap()
                        ?.apply { this[businessUnit] = it.toList() })
            }
        }
    }

    private fun handleUnsuccessfulResponse() {
        // Reposting the same map still triggers observers of the live data.
        viewModel._userBusinessAccountInfoMap.postValue(
            viewModel._userBusinessAccountInfoMap.value ?: emptyMap()
        )
    }
}
