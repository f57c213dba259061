/*
 * Resolves the user's purchaser account for a delivery through the repository, filtering the
 * returned accounts by the module's country code. On a 200 or 201 reply, the first matching
 * account's id, business unit and email are posted to the view model, along with a map from each
 * listed business unit to its first account id. Other codes are posted as a status code, and
 * failures as an error string.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.content.ContentValues.TAG
import android.util.Log
import com.se.module.sedeliverynote.SEDeliveryNoteModule

/** Method  to call getPurchaseId API*/
internal suspend fun SEDeliveryNoteUnitDetailsSharedViewModel.getPurchaseIdCoroutine(
    accessToken: String,
    customerId: String,
    deliveryNum: String,
) {
    supportRepository.getPurchaseId(
        accessToken, customerId, deliveryNum, onSuccessCallbackUI = { userInfo, code, _ ->
            if (code == 200 || code == 201) {
                userInfo?.let {
                    val countryCodeValue = SEDeliveryNoteModule.countryCode
                    val purchaseIdMap = mutableMapOf<String, List<String>>()

                    val result = it.userInfo?.mapNotNull { detail ->
                        val unit = detail?.businessUnit
                        val id = detail?.homeAccountId

                        if (!unit.isNullOrEmpty() && !id.isNullOrEmpty()) {
                            // putIfAbsent keeps only the first account id seen for each business
                            // unit, so later duplicates are ignored.
                            purchaseIdMap.putIfAbsent(unit, listOf(id))
                        }

                        // An entry is kept only when its unit contains the country code, so a null
                        // country code drops every entry.
                        if (countryCodeValue != null && unit?.contains(countryCodeValue) == true) {
                            detail
                        } else null
                    } ?: return@let

                    Log.d("CheckingInLogs11123456", "$result")

                    if (!result.isNullOrEmpty()) {
                        val purchaseId = result[0]?.homeAccountId ?: ""
                        val emailId = result[0]?.userEmail ?: ""
                        val businessUnit = result[0]?.businessUnit ?: ""
                        val user =
                            com.se.module.sedeliverynote.data.remote.model.UserInfo(purchaseId,
                                businessUnit)
                        // Posting happens only when the chosen account has both a non-empty id and
                        // a non-empty business unit.
                        if (user.purchaseId?.isNotEmpty() == true && user.businessUnit?.isNotEmpty() == true) {
                            _userInfo.postValue(user)
                            _userEmail.postValue(emailId)
                            _userBusinessAccountInfoMap.postValue(purchaseIdMap)
                        }
                    }
                }
            } else {
                _purchaseIdStatusCode.postValue(code)
            }
        }, onFailureCallback = {
            Log.e(TAG, it.toString())
            _purchaseIdError.postValue(it.toString())
        })
}
