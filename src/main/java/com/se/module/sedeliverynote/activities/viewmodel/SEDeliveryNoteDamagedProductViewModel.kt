/*
 * Drives the damaged-product case flow: it looks up the customer category id, creates a case,
 * uploads a file to a record and then records the damaged quantity on a handling unit in the local
 * database. Repository callbacks post results into private MutableLiveData that the UI observes
 * through read-only LiveData. Any status other than 200 or 201 is posted to errorResponse, and
 * transport failures post the "fail" marker. saveIssueInDb reads the current case number, so it
 * must run after a case number has reached observers; it then resets that number to the "null"
 * marker.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.content.ContentValues
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.model.apigee.ApigeeApiError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model for the case creation with photos.
 */
class SEDeliveryNoteDamagedProductViewModel(
    private val repository: SEDeliveryNoteSupport,
    private val deliveriesRepository: DeliveryDetailsRepository
) : ViewModel() {

    internal val _errorResponse = MutableLiveData<ApigeeApiError>()
    val errorResponse: LiveData<ApigeeApiError> = _errorResponse

    private val _caseNumber = MutableLiveData<String>()
    val caseNumber: LiveData<String> = _caseNumber

    private val _caseSuccess = MutableLiveData<String>()
    val caseSuccess: LiveData<String> = _caseSuccess

    private val _statusCode = MutableLiveData<Int>()
    val statusCode: LiveData<Int> = _statusCode

    private val _imgUpldStatusCode = MutableLiveData<Int>()
    val imgUploadStatusCode : LiveData<Int> = _imgUpldStatusCode

    private val _caseCreationSuccess = MutableLiveData<String>()
    val caseCreationSuccess : LiveData<String> = _caseCreationSuccess


    /**
     * Runs the request on the IO dispatcher; postValue is used throughout because the callbacks
     * may arrive off the main thread.
     */
    fun getCustomerCaseCategories(accessToken: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                repository.getCustomerCaseCategories(accessToken,
                    onSuccessCallbackUI = { caseCategories, i, apigeeApiError ->

                        if (!(i == 200 || i == 201)) {
                            val errMsg = apigeeApiError
                            _errorResponse.postValue(errMsg)
                        } else {
                            var quantityCategory: String? = null
                            // An empty or missing category list posts nothing, so
                            // caseCreationSuccess keeps its previous value.
                            if (!caseCategories?.caseCategories.isNullOrEmpty()) {
                                val quantityCategoryCase = caseCategories?.caseCategories?.firstOrNull {
                                    // Exact text match, including the trailing asterisk; if no
                                    // entry matches, quantityCategory stays null and the string
                                    // "null" is posted.
                                    it.caseCategory == "Delivery or Collection Issues*"
                                }
                                quantityCategory = quantityCategoryCase?.customerCategoryId
                                _caseCreationSuccess.postValue(quantityCategory.toString())
                            }
                        }
                    },
                    onFailureCallback = {
                        _caseNumber.postValue("fail")
                    }
                )
            }
        }


    }

    /**
     * Unlike the category lookup, this is called on the caller's thread with no coroutine. A
     * success with no case number in the body posts an empty string, not "fail".
     */
    fun createCase(
        context: Context,
        accessToken: String,
        customerCategoryId: String?,
        salesOrderNumber: String?,
        commercialReference: String,
        customerRequest: String,
        subject: String
    ) {
        repository.postCreateCase(
            accessToken,
            context,
            customerCategoryId,
            salesOrderNumber,
            commercialReference,
            customerRequest,
            subject,
            onSuccessCallbackUI = { caseNumber, i, apigeeApiError ->
                if (!(i == 200 || i == 201)) {
                    val errMsg = apigeeApiError
                    _errorResponse.postValue(errMsg)
                    _statusCode.postValue(i)
                } else {
                    _caseNumber.postValue(caseNumber?.caseNumber ?: "")
                }
            },
            onFailureCallback =
            {
                Log.e(ContentValues.TAG, "$it")
                _caseNumber.postValue("fail")
            }
        )

    }

    /**
     * Same result handling as the other overload, but the request carries no category id or sales
     * order number.
     */
    fun createCase(
        context: Context,
        accessToken: String,
        commercialReference: String,
        customerRequest: String,
        subject: String
    ) {
        repository.postCreateCase(
            accessToken,
            context,
            commercialReference,
            customerRequest,
            subject,
            onSuccessCallbackUI = { caseNumber, i, apigeeApiError ->
                if (!(i == 200 || i == 201)) {
                    val errMsg = apigeeApiError
                    _errorResponse.postValue(errMsg)
                    _statusCode.postValue(i)
                } else {
                    _caseNumber.postValue(caseNumber?.caseNumber ?: "")
                }
            },
            onFailureCallback =
            {
                Log.e(ContentValues.TAG, "$it")
                _caseNumber.postValue("fail")
            }
        )

    }

    /**
     * Error status codes go to imgUploadStatusCode rather than statusCode, so upload and
     * case-creation failures can be observed separately; success posts "success" to caseSuccess.
     */
    fun postFileUploading(
        accessToken: String,
        recordid: String,
        description: String,
        pathOnClient: String, firstPublishLocationId: String, networkId:String, versionData: String
    ) {
        repository.postFileUploading(
            accessToken,
            recordid,
            description,
            pathOnClient,
            firstPublishLocationId,
            networkId,
            versionData,
            onSuccessCallback = { file_id, i, apigeeApiError ->
                if (!(i == 200 || i == 201)) {
                    val errMsg = apigeeApiError
                    _errorResponse.postValue(errMsg)

                    _imgUpldStatusCode.postValue(i)
                } else {
                    _caseSuccess.postValue("success")
                }
            },
            onFailureCallback =
            {
                Log.e(ContentValues.TAG, "$it")
                _caseSuccess.postValue("fail")
            }
        )

    }

    /**
     * Posts the literal string "null", not a null value, so observers of caseSuccess see neither
     * "success" nor "fail".
     */
    fun cancelPostFileUploading() {
        _caseSuccess.postValue("null")
    }

    /**
     * Like cancelPostFileUploading, this resets caseNumber to the "null" string marker.
     */
    fun cancelCaseId() {
        _caseNumber.postValue("null")
    }


   fun saveIssueInDb(huNumber: String?, materialDetails: MaterialDetails?, quantity: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                 val handlingUnit = deliveriesRepository.getHandlingUnit(
                    huNumber
                )
                // The matching material is found by == and changed in place inside the handling
                // unit's own list, so the copy below carries the change.
                handlingUnit?.materialDetailsList?.firstOrNull { it == materialDetails }
                    ?.apply {
                        isIssueRaised = true
                        var damagedQuantity = 0
                        if (!quantity.isNullOrEmpty()) {
                            // Non-numeric text makes toInt throw NumberFormatException; empty or
                            // null text counts as zero damaged.
                            damagedQuantity = quantity.toInt()
                        }
                        // value only reflects a postValue once the main thread has applied it, so
                        // a case number posted just before this call may not be seen yet.
                        val damagedCaseNumber = _caseNumber.value ?: ""
                        val updatedMap = issuesMap?.toMutableMap() ?: mutableMapOf()
                        // An earlier "Damaged" entry is replaced, not added to, so its quantity is
                        // first given back to correctQuantity. Example: correctQuantity 10 with an
                        // earlier damaged 3 becomes 13, then a new damaged 5 leaves 8.
                        if (updatedMap.containsKey("Damaged")) {
                            val previousValue = updatedMap["Damaged"]?.second
                            previousValue?.let {
                                correctQuantity = (correctQuantity ?: 0) + it
                            }
                        }

                        updatedMap["Damaged"] = Pair(
                            damagedCaseNumber,
                            damagedQuantity
                        )
                        issuesMap = updatedMap

                        correctQuantity = (correctQuantity ?: 0) - damagedQuantity
                    }
                // If no handling unit was found, this is null and null is passed on to both
                // repository updates.
                val updatedHandlingUnit = handlingUnit?.copy(
                    materialDetailsList = handlingUnit.materialDetailsList,
                    issueStatus = "Issue Raised"
                )
                deliveriesRepository.updateHandlingUnitMaterialsAndIssueStatus(
                    updatedHandlingUnit
                )

                // Flags the parent delivery as having an issue, using the delivery id from the
                // updated handling unit.
                deliveriesRepository.updateDeliveryWithIssueStatusAndLastUpdationDate(
                    updatedHandlingUnit?.deliveryId,
                    true
                )

                 cancelCaseId()
            }
        }
    }
}
