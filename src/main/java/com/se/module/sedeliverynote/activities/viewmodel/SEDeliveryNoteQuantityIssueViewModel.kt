/*
 * Drives a quantity-issue flow for delivery notes: it fetches case categories, creates a support
 * case, uploads a file against a record, and records the reported quantity on a stored handling
 * unit. Network calls go through functions on SEDeliveryNoteSupport. Their callbacks post results
 * into MutableLiveData fields, which the UI observes through read-only LiveData views. The case
 * number from createCase is shared state: saveIssueInDb reads it to tag the issue and then resets
 * it, so a case must be created before the issue is saved. The string sentinels "fail" and "null"
 * travel through the same LiveData as real values.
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
 * Network work calls functions on the SEDeliveryNoteSupport type itself, while database reads and
 * writes go through deliveriesRepository.
 */
class SEDeliveryNoteQuantityIssueViewModel(private val repository: SEDeliveryNoteSupport, private val deliveriesRepository: DeliveryDetailsRepository) : ViewModel() {

    /**
     * Receives the matching customer category id as text; when no category matches, Kotlin's
     * null.toString() makes it the text "null".
     */
    private val _caseCreationSuccess = MutableLiveData<String>()
    val caseCreationSuccess: LiveData<String> = _caseCreationSuccess
    /**
     * Carries one of four things: a created case number, an empty string when the response had
     * none, "fail" after a request failure (including a failed category fetch), or "null" after
     * cancelCaseId.
     */
    private val _caseNumber = MutableLiveData<String>()
    /**
     * Shared by the category fetch, both createCase overloads and the file upload, so this value
     * alone does not tell an observer which call failed.
     */
    internal val _errorResponse = MutableLiveData<ApigeeApiError>()
    val errorResponse: LiveData<ApigeeApiError> = _errorResponse
    /**
     * Set only by the category fetch and case creation; upload errors use _imgUpldStatusCode
     * instead.
     */
    private val _statusCode = MutableLiveData<Int>()
    val statusCode: LiveData<Int> = _statusCode
    val caseNumber: LiveData<String> = _caseNumber
    private val _progressBarVisibility = MutableLiveData<Boolean>(false)
    val progressBarVisibility: LiveData<Boolean> = _progressBarVisibility
    private val _imgUpldStatusCode = MutableLiveData<Int>()
    val imgUploadStatusCode: LiveData<Int> = _imgUpldStatusCode
    /**
     * Holds "success", "fail" or the "null" reset from cancelPostFileUploading.
     */
    private val _caseSuccess = MutableLiveData<String>()
    val caseSuccess: LiveData<String> = _caseSuccess



    fun getCustomerCaseCategories(accessToken: String) {
        // Results are published with postValue, which may be called from the IO thread this block
        // runs on.
        viewModelScope.launch {
            withContext(Dispatchers.IO)
            {
                SEDeliveryNoteSupport.getCustomerCaseCategories(accessToken, { caseCreation, statusCode, errorResponse ->
                    if (statusCode != 200 && statusCode != 201) {
                        _errorResponse.postValue(errorResponse)
                        _statusCode.postValue(statusCode)
                    } else {
                        // An empty or missing category list posts nothing, so observers of
                        // caseCreationSuccess get no update at all.
                        if (!caseCreation?.caseCategories.isNullOrEmpty()) {
                            val customerCategoryId = caseCreation?.caseCategories?.find {
                                // Matching is exact on the literal text, including the trailing
                                // asterisk, and the first matching entry wins.
                                it.caseCategory == "Delivery or Collection Issues*"
                            }?.customerCategoryId
                            _caseCreationSuccess.postValue(customerCategoryId.toString())                   }
                    }
                }, {
                    Log.e(ContentValues.TAG, it.toString())
                    // A failed category request is reported through _caseNumber, not
                    // _caseCreationSuccess.
                    _caseNumber.postValue("fail")
                })
            }

        }

    }
    /**
     * Overload without category or sales order; its results reach observers the same way as the
     * overload below.
     */
    fun createCase(context: Context,
                           accessToken: String,
                           commercialReference: String,
                           customerRequest: String,
                           subject: String) {


        // Making a POST request to create a case
        SEDeliveryNoteSupport.postCreateCase(
            token = accessToken,
            context = context,
            commercialReference = commercialReference,
            customerRequest = customerRequest,
            subject = subject,
            onSuccessCallbackUI = { caseId, statusCode, errorResponse ->
                // Handling the response from the API
                if (statusCode != 200 && statusCode != 201) { // Check if status code is not 200 or 201
                    _errorResponse.postValue(errorResponse)
                    // Posting error response to the LiveData
                    _statusCode.postValue(statusCode) // Posting the status code to the LiveData
                } else {
                    // Posting the case number to the LiveData if creation is successful
                    _caseNumber.postValue(caseId?.caseNumber ?: "")
                }
            },
            onFailureCallback = {
                // Handling failure in case of an error in the request
                Log.e(ContentValues.TAG, it.toString()) // Logging the error
                _caseNumber.postValue("fail") // Posting "fail" to the LiveData
            }
        )
    }


    /**
     * Passes the category and sales-order ids, which may be null, on to postCreateCase. A
     * successful call with no case number posts an empty string, while a request failure posts
     * "fail".
     */
    fun createCase(context: Context,
                           accessToken: String,
                           customerCategoryId : String?,
                           salesOrderNumber : String?,
                           commercialReference: String,
                           customerRequest: String,
                           subject: String) {


        // Making a POST request to create a case
        SEDeliveryNoteSupport.postCreateCase(
            token = accessToken,
            context = context,
            customerCategoryId = customerCategoryId,
            salesOrderNumber = salesOrderNumber,
            commercialReference = commercialReference,
            customerRequest = customerRequest,
            subject = subject,
            onSuccessCallbackUI = { cases, statusCode, errorResponse ->
                // Handling the response from the API
                if (statusCode != 200 && statusCode != 201) { // Check if status code is not 200 or 201
                    _errorResponse.postValue(errorResponse)
                    // Posting error response to the LiveData
                    _statusCode.postValue(statusCode) // Posting the status code to the LiveData
                } else {
                    // Posting the case number to the LiveData if creation is successful
                    _caseNumber.postValue(cases?.caseNumber ?: "")
                }
            },
            onFailureCallback = {
                // Handling failure in case of an error in the request
                Log.e(ContentValues.TAG, it.toString()) // Logging the error
                _caseNumber.postValue("fail") // Posting "fail" to the LiveData
            }
        )
    }

    /**
     * Resets the shared case number to the literal text "null", not a null value, so observers
     * must treat that string as the cleared state.
     */
    fun cancelCaseId(){
        _caseNumber.postValue("null")
    }


    /**
     * Precondition: quantity is null, empty or an integer string, since toInt throws otherwise;
     * null or empty counts as 0.
     */
    fun saveIssueInDb(
            huNumber : String?,
            materialDetails: MaterialDetails?,
            quantity: String?,
    )
    {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // Loads the stored handling unit and edits the matching material in place; the
                // copy below reuses the same list object, so those edits are what gets saved.
                var handlingUnitDetailsData =  deliveriesRepository.getHandlingUnit(huNumber)
                val matDetails =   handlingUnitDetailsData?.materialDetailsList?.find {
                    // Matching uses equals, so the passed material must equal an element of the
                    // stored list.
                    it == materialDetails
                }
                if (matDetails != null) {
                    matDetails.isIssueRaised = true
                    // Reads the case number already delivered to this LiveData; a value posted by
                    // postValue but not yet dispatched is not seen here.
                    val caseId = _caseNumber.value
                    val issuesMap: MutableMap<String, Pair<String, Int>> = matDetails.issuesMap?.toMutableMap() ?: LinkedHashMap()
                    // Undo before redo. Trace: shipped 10, correct 10. A first report of 7 gives
                    // shortage 3 ≤ 10, so correct becomes 7. A later report of 8 first adds back
                    // 10 − 7 = 3 (correct 10), then shortage 2 brings it to 8, instead of stacking
                    // both shortages.
                    checkIfIssueExistsThenSetCorrectQuantity(issuesMap, "Quantity", matDetails)
                    // Replaces any earlier "Quantity" entry with the case number (empty if none)
                    // and the received quantity.
                    issuesMap["Quantity"] = Pair(caseId ?: "", if (quantity.isNullOrEmpty()) 0 else quantity.toInt())

                    matDetails.issuesMap = issuesMap
                    if ((if (quantity.isNullOrEmpty()) 0 else quantity.toInt()) < (materialDetails?.shippedQuantity
                            ?: 0)) {

                        val qtyShortage = (materialDetails?.shippedQuantity ?: 0) - (if (quantity.isNullOrEmpty()) 0 else quantity.toInt())
                        // A shortage larger than the remaining correct quantity leaves
                        // correctQuantity unchanged rather than taking it below zero.
                        if (qtyShortage <= (matDetails.correctQuantity ?: 0)) {
                            matDetails.correctQuantity = (matDetails.correctQuantity ?: 0) - qtyShortage
                        }
                    }
                }
                // The unit is marked "Issue Raised" even when no matching material was found.
                val updatedHandlingUnit =   handlingUnitDetailsData?.copy(materialDetailsList = handlingUnitDetailsData.materialDetailsList, issueStatus = "Issue Raised")
                deliveriesRepository.updateHandlingUnitMaterialsAndIssueStatus(updatedHandlingUnit)
                deliveriesRepository.updateDeliveryWithIssueStatusAndLastUpdationDate(updatedHandlingUnit?.deliveryId ,true)
                // Clears the case number once it has been stored, so the next issue needs a new
                // case.
                cancelCaseId()
            }
        }
    }

    // If an issue of this type was already recorded, give its shortage back to the correct quantity
    private fun checkIfIssueExistsThenSetCorrectQuantity(issuesMap: MutableMap<String, Pair<String, Int>>, issueValue: String, materialShipped: MaterialDetails?) {
        // Nothing is restored for a first-time issue of this type.
        if (issuesMap.containsKey(issueValue)) {
            val entry = issuesMap.entries.find { it.key == issueValue }
            val issue = entry?.value?.second ?: 0

            // Only quantities below shipped produced a deduction in saveIssueInDb, so only those
            // are given back; e.g. a prior 7 of 10 shipped returns 3.
            if (issue < (materialShipped?.shippedQuantity ?: 0)) {
                val difference = (materialShipped?.shippedQuantity ?: 0) - (entry?.value?.second ?: 0)
                materialShipped?.let { materialDetails ->
                    materialDetails.correctQuantity = (materialDetails.correctQuantity ?: 0) + difference
                }
            }
        }
    }

    /**
     * A 200 or 201 status posts "success" to _caseSuccess, and a request failure posts "fail"
     * there. Any other status goes to _imgUpldStatusCode and the shared _errorResponse.
     */
    fun postFileUploading(  accessToken: String,  recordid: String, description: String, pathOnClient: String,
                            firstPublishLocationId: String, networkId: String, versionData: String) {

        SEDeliveryNoteSupport.postFileUploading(
            token = accessToken,
            recordid = recordid,
            description = description,
            pathOnClient = pathOnClient,
            firstPublishLocationId = firstPublishLocationId,
            networkId = networkId,
            versionData = versionData,
            onSuccessCallback = { _, statusCode, errorResponse ->

                if (statusCode != 200 && statusCode != 201) {
                    _errorResponse.postValue(errorResponse)
                    _imgUpldStatusCode.postValue(statusCode)
                } else {
                    _caseSuccess.postValue("success")
                }
            }, onFailureCallback = {
                Log.e(ContentValues.TAG, it.toString())
                _caseSuccess.postValue("fail")
            }
        )
    }

    /**
     * Resets the upload result to the text "null", which observers must treat as no result.
     */
    fun cancelPostFileUploading(){
        _caseSuccess.postValue("null")
    }


    fun setProgressBarVisibility(isVisible: Boolean) {
        // Uses setValue, so unlike the other updates this must be called on the main thread.
        _progressBarVisibility.value = isVisible
    }

}
