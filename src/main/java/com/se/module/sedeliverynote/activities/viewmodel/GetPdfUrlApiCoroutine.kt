/*
 * Requests a delivery's PDF URL with the current purchaser and business unit; handlers bound to
 * this view model take the outcome.
 */
package com.se.module.sedeliverynote.activities.viewmodel

internal suspend fun SEDeliveryNoteUnitDetailsSharedViewModel.getPdfUrlApiCoroutine(
    accessToken: String, deliveryNum: String
) {
    supportRepository.getPdfUrlAPI(
        accessToken,
        _currentPurchaserId.value,
        deliveryNum,
        _currentBusinessUnit.value,
        PdfUrlApiResultHandler(this),
        PdfUrlApiErrorHandler(this)
    )
}
