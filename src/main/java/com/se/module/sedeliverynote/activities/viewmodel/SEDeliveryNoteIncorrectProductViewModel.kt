/*
 * Supports reporting an incorrect product on a delivery: it loads case categories, creates a
 * support case, uploads a file to that case and records the issue on the stored handling unit.
 * Each remote call goes through SEDeliveryNoteSupport with a result callback carrying a response,
 * status code and error, plus a failure callback. Results are posted to LiveData for the UI to
 * observe. Any status other than 200 or 201 posts the error and code, and a failure posts "fail".
 * saveIssueInDb reads the case number that createCase posted, then resets it, so a case is
 * expected to exist before the issue is saved.
 */
package com.se.module.sedeliverynote.activities.viewmodel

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
import com.se.module.sedeliverynote.model.caseCreation.CaseCreation
import com.se.module.sedeliverynote.model.caseCreation.CaseId
import com.se.module.sedeliverynote.model.caseCreation.CustomerCases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Response

class SEDeliveryNoteIncorrectProductViewModel(private val repository: SEDeliveryNoteSupport,
                                              private val deliveriesRepository: DeliveryDetailsRepository) : ViewModel() {


    /**
     * All three remote calls share this field, so the error alone does not show which call failed.
     * Read it together with statusCode or imgUploadStatusCode. It is internal rather than private,
     * so other code in the module can set it.
     */
    internal val _errorResponse = MutableLiveData<ApigeeApiError?>()
    val errorResponse: LiveData<ApigeeApiError?> = _errorResponse
    /**
     * Holds the created case number, "" when the response has none, "fail" when a call fails
     * (category loading too), or the text "null" after a reset.
     */
    private val _caseNumber = MutableLiveData<String>()
    val caseNumber: LiveData<String> = _caseNumber
    /**
     * Set to "success" or "fail" by the upload, and to the text "null" by cancelPostFileUploading.
     */
    private val _caseSuccess = MutableLiveData<String>()
    val caseSuccess: LiveData<String> = _caseSuccess
    /**
     * Holds the customer category id as a string. It becomes "null" when no category has the
     * expected name.
     */
    private val _caseCreationSuccess = MutableLiveData<String>()
    val caseCreationSuccess: LiveData<String> = _caseCreationSuccess
    private val _statusCode = MutableLiveData<Int?>()
    val statusCode: LiveData<Int?> = _statusCode
    /**
     * Upload failures post their code here instead of to statusCode, so the screen can tell an
     * upload error from a case error.
     */
    private val _imgUpldStatusCode = MutableLiveData<Int?>()
    val imgUploadStatusCode: LiveData<Int?> = _imgUpldStatusCode

    fun getCustomerCaseCategories(accessToken:String){
        viewModelScope.launch {

            // The repository call runs on the IO dispatcher. postValue is used because it can be
            // called from a background thread.
            withContext(Dispatchers.IO)
            {
                repository.getCustomerCaseCategories(accessToken,{
                        response: CaseCreation?, statusCode: Int, error: ApigeeApiError? ->

                    if (statusCode != 200 && statusCode != 201) {
                        _errorResponse.postValue(error)
                        _statusCode.postValue(statusCode)
                    } else {
                        // When the category list is null or empty, nothing is posted, so the
                        // observer never fires.
                        if(!response?.caseCategories.isNullOrEmpty()) {

                            // find returns null when no category matches. The null
                            // customerCategoryId then becomes the string "null" through toString.
                            _caseCreationSuccess.postValue( response?.caseCategories?.find {  it.caseCategory =="Delivery or Collection Issues*" }?.customerCategoryId.toString())
                        }


                    }
                }, { error ->
                    _caseNumber.postValue("fail")
                })
            }

        }


    }
    /**
     * Runs on the caller's thread, outside viewModelScope. The response is parsed as CaseId.
     */
    fun createCase(context:Context,accessToken:String,commercialReference:String,customerRequest:String,subject:String){
        repository.postCreateCase(accessToken,context,commercialReference,customerRequest,subject,
            { response:CaseId?, statusCode: Int, error: ApigeeApiError? ->

                if (statusCode != 200 && statusCode != 201) {
                    _errorResponse.postValue(error)
                    _statusCode.postValue(statusCode)
                } else {
                    _caseNumber.postValue((response?.caseNumber ?: ""))
                }

            },{ error ->
                Log.e("ContentValues", error.toString())

                _caseNumber.postValue("fail")
            })

    }
    /**
     * Works like the other overload, but also sends the category id and sales order number, and
     * parses the response as CustomerCases.
     */
    fun createCase(context:Context,accessToken:String,customerCategoryId:String?,salesOrderNumber:String?,commercialReference:String,customerRequest:String,subject:String){
        repository.postCreateCase(accessToken,context,customerCategoryId,salesOrderNumber,commercialReference,customerRequest,subject,
            { response:CustomerCases?, statusCode: Int, error: ApigeeApiError? ->

                if (statusCode != 200 && statusCode != 201) {
                    _errorResponse.postValue(error)
                    _statusCode.postValue(statusCode)
                } else {
                    _caseNumber.postValue((response?.caseNumber ?: ""))
                }

            },{ error ->
                Log.e("ContentValues", error.toString())

                _caseNumber.postValue("fail")
            })

    }
    /**
     * Posts the literal text "null", not a null value, so observers must compare strings.
     */
    fun cancelPostFileUploading(){
        _caseSuccess.postValue("null")
    }
    fun cancelCaseId(){
        _caseNumber.postValue("null")
    }

    fun postFileUploading(accessToken:String,recordid:String,description:String,pathOnClient:String,firstPublishLocationId:String,networkId:String,versionData:String){
        repository.postFileUploading(accessToken,recordid,description,pathOnClient,firstPublishLocationId,networkId,versionData,
            { _:Response?, statusCode: Int, error: ApigeeApiError? ->

                if (statusCode != 200 && statusCode != 201) {
                    _errorResponse.postValue(error)
                    _imgUpldStatusCode.postValue(statusCode)
                } else {
                    _caseSuccess.postValue("success")
                }

            },{ error ->
                Log.e("ContentValues", error.toString())

                _caseSuccess.postValue("fail")
            })
    }

    /**
     * Runs on IO. It marks the matching material, records the quantity under the "Incorrect" key,
     * updates the handling unit and its delivery, then clears the case number.
     */
    fun saveIssueInDb(huNumber: String?, materialDetails: MaterialDetails?, quantity: String?) {
        viewModelScope.launch {

            withContext(Dispatchers.IO)
            {
                val handlingUnitDetail = deliveriesRepository.getHandlingUnit(huNumber)

                val updatedMaterialsList = handlingUnitDetail?.materialDetailsList
                // The material is found by equality with materialDetails. When nothing matches, no
                // material changes, but the unit and delivery are still flagged.
                updatedMaterialsList?.firstOrNull { it == materialDetails }?.let { material ->
                    material.isIssueRaised = true
                    // A null or empty quantity counts as 0.
                    val issueQuantity = if (!quantity.isNullOrEmpty()) quantity.toInt() else 0
                    // Reads the current LiveData value. A postValue that has not yet reached the
                    // main thread is not seen here.
                    val issueCaseNumber = _caseNumber.value ?: ""
                    val issuesMap = material.issuesMap?.toMutableMap() ?: mutableMapOf()
                    if (issuesMap.containsKey("Incorrect")) {
                        // Give back the quantity of the earlier "Incorrect" issue before recording the new one
                        issuesMap["Incorrect"]?.let { oldIssue ->
                            material.correctQuantity = (material.correctQuantity ?: 0) + oldIssue.second
                        }
                    }
                    issuesMap["Incorrect"] = Pair(issueCaseNumber, issueQuantity)
                    material.issuesMap = issuesMap
                    // Example: correctQuantity 10 with an earlier Incorrect issue of 3 becomes 13,
                    // then a new issue of 5 leaves 8.
                    material.correctQuantity = (material.correctQuantity ?: 0) - issueQuantity
                }

                // If the handling unit was not found, this is null, and null is passed to both
                // updates below.
                val handlingUnitDetails = handlingUnitDetail?.copy(
                    materialDetailsList = updatedMaterialsList,
                    issueStatus = "Issue Raised"
                )
                deliveriesRepository.updateHandlingUnitMaterialsAndIssueStatus(handlingUnitDetails)
                // true marks the delivery, found by deliveryId, as having an issue.
                deliveriesRepository.updateDeliveryWithIssueStatusAndLastUpdationDate(handlingUnitDetails?.deliveryId, true)
                // Posts "null" after the issue is stored, so the next save does not pick up this
                // case number.
                cancelCaseId()

            }

        }

    }

}
