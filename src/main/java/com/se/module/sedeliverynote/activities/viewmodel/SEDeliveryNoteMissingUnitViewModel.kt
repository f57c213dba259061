/*
 * Holds the screen state for reporting missing handling units on a delivery and for raising
 * support cases about them. getUnScannedHuNumbers works out the unscanned box numbers from all
 * units and the scanned ones. saveIssueInDb adds a box to the scanned list and stores an issue
 * record. getCustomerCaseCategories looks up a category id, and the createCase overloads post a
 * case. Repository callbacks publish their results with postValue, and caseNumber carries either a
 * case number or the marker strings "fail" and "null".
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.content.ContentValues.TAG
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.helpers.TimeZoneHelper
import com.se.module.sedeliverynote.model.apigee.ApigeeApiError

import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SEDeliveryNoteMissingUnitViewModel(
    internal val supportRepository: SEDeliveryNoteSupport,
    private val deliveriesRepository: DeliveryDetailsRepository
) : ViewModel() {

    internal val _errorResponse = MutableLiveData<ApigeeApiError>()
    val errorResponse: LiveData<ApigeeApiError> = _errorResponse

    /**
     * Starts as an empty list so observers get a non-null first value, but getUnScannedHuNumbers
     * sets it to null when totalUnitsList is null.
     */
    private val _unScannedHuNumberList: MutableLiveData<List<String>> = MutableLiveData(ArrayList())
    val unScannedHuNumberList: LiveData<List<String>> = _unScannedHuNumberList

    /**
     * Holds the box numbers already accounted for, and saveIssueInDb appends to it.
     */
    private val _availableHuNumberList: MutableLiveData<List<String>> = MutableLiveData(ArrayList())
    val availableHuNumberList: LiveData<List<String>> = _availableHuNumberList

    private val _caseNumber = MutableLiveData<String>()
    val caseNumber: LiveData<String> = _caseNumber

    /**
     * Set only when case creation returns a status other than 200 or 201.
     */
    private val _statusCode = MutableLiveData<Int>()
    val statusCode: LiveData<Int> = _statusCode

    /**
     * Carries the found category id as text, so a missing id arrives as the string "null".
     */
    private val _caseCreationSuccess = MutableLiveData<String>()
    val caseCreationSuccess: LiveData<String> = _caseCreationSuccess

    fun getUnScannedHuNumbers(
        availableUnitsList: List<String>?,
        totalUnitsList: List<HandlingUnitDetails>?
    ) {
        // This uses value rather than postValue, so the method must run on the main thread.
        _availableHuNumberList.value = availableUnitsList?.toMutableList()
        // Units not yet scanned: present in the total list but missing from the available list, empty numbers skipped
        _unScannedHuNumberList.value = totalUnitsList
            ?.filter { it.boxNumber?.let { boxNumber -> availableUnitsList?.contains(boxNumber) } == false }
            ?.mapNotNull { it ->
                it.boxNumber?.let {
                    // A null boxNumber or a null availableUnitsList makes the filter compare null
                    // == false, which drops the unit. For example, boxes A, B and "" with
                    // available [A] keep B and "" in the filter, and then "" is dropped here,
                    // giving [B].
                    it.ifEmpty { null }
                }
            }?.toMutableList()
        Log.d("getUnScannedHuNumbers2", _unScannedHuNumberList.value.toString())
        Log.d("getUnScannedHuNumbers3", _availableHuNumberList.value.toString())
    }

    fun getCustomerCaseCategories(
        accessToken: String
    ){

        viewModelScope.launch {
            // The repository call runs on the IO dispatcher, which is why its callbacks publish
            // with postValue.
            withContext(Dispatchers.IO) {
                supportRepository.getCustomerCaseCategories(accessToken,
                    { caseData, statusCode, apigeeApiError ->
                        when (statusCode) {
                            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {
                                var caseCategoryId : String? = null
                                // When the category list is null or empty, nothing is posted and
                                // observers of caseCreationSuccess get no update.
                                if (!caseData?.caseCategories.isNullOrEmpty()){
                                    caseCategoryId = caseData?.caseCategories
                                        ?.find {
                                            // This needs an exact match, including the trailing
                                            // asterisk.
                                            it.caseCategory == "Delivery or Collection Issues*"
                                        }?.customerCategoryId
                                    _caseCreationSuccess.postValue(caseCategoryId.toString())
                                }

                            }
                            else -> {
                                    // A failed lookup reports its error through errorResponse,
                                    // while the failure callback below writes "fail" to
                                    // caseNumber.
                                    _errorResponse.postValue(apigeeApiError)
                                }

                        }
                    }, { error ->
                       _caseNumber.postValue("fail")
                    })
            }
        }

    }

    fun createCase(
        context: Context,
        accessToken: String,
        customerCategoryId : String?,
        salesOrderNumber: String?,
        commercialReference: String,
        customerRequest: String,
        subject: String
    ) {
        // Unlike the category lookup, this is called directly rather than inside a coroutine, and
        // postValue lets the callbacks publish from any thread.
        supportRepository.postCreateCase(
            accessToken,
            context,
            customerCategoryId,
            salesOrderNumber,
            commercialReference,
            customerRequest,
            subject,
            { data, statusCode, error ->
                when (statusCode) {
                    HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {
                        // A response without a case number posts an empty string, not "fail".
                        _caseNumber.postValue(data?.caseNumber.orEmpty())
                    }
                    else -> {
                        _errorResponse.postValue(error)
                        _statusCode.postValue(statusCode)

                    }
                }
            }
        ) { error ->
            Log.e(TAG, error.toString())
            _caseNumber.postValue("fail")
        }

    }

    /**
     * This overload sends only the request text and subject, using the repository's missing-unit
     * case endpoint instead.
     */
    fun createCase(
        context: Context,
        accessToken: String,
        customerRequest: String,
        subject: String
    ) {
        supportRepository.postMissingUnitCreateCase(
            accessToken,
            context,
            customerRequest,
            subject,
            { data, statusCode, error ->
                when (statusCode) {
                    HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {
                        _caseNumber.postValue(data?.caseNumber.orEmpty())
                    }
                    else -> {
                        _errorResponse.postValue(error)
                        _statusCode.postValue(statusCode)
                    }
                }
            }
        ) { error ->
            Log.e(TAG, error.toString())
            _caseNumber.postValue("fail")
        }

    }

    fun cancelCaseId() {
        // This posts the literal string "null", not a null value, so observers must compare
        // against that text.
        _caseNumber.postValue("null")
    }

    fun saveIssueInDb(
        deliveryId: String?, huNumber: String?
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // It works on a copy of the current list, so the LiveData's own list is not
                // changed in place.
                val updatableList = _availableHuNumberList.value?.toMutableList()
                // A null huNumber is stored as an empty string here and in the inserted record.
                updatableList?.add(huNumber ?: "")
                // The list is posted before the database writes, so observers may see the new box
                // before it is persisted.
                _availableHuNumberList.postValue(updatableList)
                deliveriesRepository.insertHandlingUnit(
                    HandlingUnitDetails(
                        boxNumber = huNumber ?: "",
                        deliveryId = deliveryId ?: "",
                        currentStatus = "Processing",
                        issueStatus = "Issue Raised",
                        dateLastUpdated = TimeZoneHelper().getCurrentTimeInMillis()
                    )

                )

                // The full updated list is written back with a new timestamp, taken separately
                // from the one on the inserted record.
                deliveriesRepository.updateDeliveryWithBoxListIssueStatusAndLastUpdationDate(
                    updatableList,
                    deliveryId,
                    TimeZoneHelper().getCurrentTimeInMillis(),
                    true
                )
            }
        }

    }
}
