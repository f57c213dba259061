package com.se.module.sedeliverynote.services

import android.content.Context

import com.se.module.sedeliverynote.data.remote.model.Delivery
import com.se.module.sedeliverynote.model.apigee.ApigeeApiError
import com.se.module.sedeliverynote.model.caseCreation.CaseCreation
import com.se.module.sedeliverynote.model.caseCreation.CaseId
import com.se.module.sedeliverynote.model.caseCreation.CustomerCases
import com.se.module.sedeliverynote.model.deliveriApi.DeliveryApi
import com.se.module.sedeliverynote.model.deliveriApi.PdfUrlResponse
import com.se.module.sedeliverynote.model.userInfo.UserInfo
import com.se.module.sedeliverynote.model.userInfo.secondaryUserInfo.SecondaryUserInfo

import okhttp3.Response

/**
 * Every method returns Unit, so results arrive only through the callbacks. The success callback
 * takes a nullable result, a nullable Int and a nullable ApigeeApiError, and the failure callback
 * takes a nullable Throwable, so callers must handle null in each.
 */
interface SEDeliveryNoteService {
    /*To GET the list of delivery when "accesstoken , purchaserId, DDN"
    is passed as the arguements*/
    fun getPurchaseId(
        accessToken: String,
        purchaserId: String,
        ddn: String,
        onSuccessCallbackUI: (UserInfo?, Int?, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable?) -> Unit
    )

    /*To GET the list of customer case categories when "accesstoken" is passed as the arguement*/
    fun getCustomerCaseCategories(
        accessToken: String,
        onSuccessCallbackUI: (CaseCreation?, Int?, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable?) -> Unit
    )

    /*To GET the list of delivery details  passed as the arguements*/
    fun getdeliveryDetails(
        accessToken: String,
        purchaserId: String,
        ddn: String,
        apiUrl: String,
        onSuccessCallback: (Delivery?, Int?, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable?) -> Unit,
    )

    /*To GET the list of delivery details  passed as the arguements*/
    fun getdeliveryDetailsAPI(
        accessToken: String,
        purchaserId: String,
        ddn: String,
        apiUrl: String,
        onSuccessCallback: (DeliveryApi?, Int?, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable?) -> Unit,
    )

    /*To GET the list of invalid delivery details when "accesstoken , purchaserId, DDN"
    is passed as the arguements*/
    fun getInvalidDdnDetails(
        accessToken: String,
        purchaserId: String,
        ddn: String,
        apiUrl: String,
        onSuccessCallbackUI: (SecondaryUserInfo?, Int?, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable?) -> Unit,
    )

    /*To GET the pdf  when "accesstoken , purchaserId, DDN"
    is passed as the arguements*/
    fun getPdfUrlAPI(
        accessToken: String,
        purchaserId: String,
        countryCode: String,
        ddn: String,
        onSuccessCallback: (PdfUrlResponse?, Int?, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable?) -> Unit,
    )

    /* To Create and POST a new customer Case */

    fun postCreateCase(
        accessToken: String,
        appContext: Context,
        customerCategoryId: String,
        salesOrderNumber: String,
        commercialReference: String,
        customerRequest: String,
        callbackNumber: String,
        onSuccessCallbackUI: (CustomerCases?, Int?, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable?) -> Unit
    )


    /**
     * This overload of postCreateCase takes seven parameters against nine above. It drops
     * customerCategoryId, salesOrderNumber and callbackNumber, adds subject, and reports a CaseId
     * rather than CustomerCases.
     */
    fun postCreateCase(
        accessToken: String,
        appContext: Context,
        commercialReference: String,
        customerRequest: String,
        subject: String,
        onSuccessCallbackUI: (CaseId?, Int?, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable?) -> Unit
    )

    /**
     * Takes no commercialReference and otherwise matches the CaseId overload of postCreateCase.
     */
    fun missingPostCreateCase(
        accessToken: String,
        appContext: Context,
        customerRequest: String,
        subject: String,
        onSuccessCallbackUI: (CaseId?, Int?, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable?) -> Unit
    )


    /**
     * The success callback receives the raw okhttp3 Response rather than a parsed model, so any
     * parsing of the body is left to the caller.
     */
    fun postFileUploading(
        accessToken: String,
        recordid: String,
        name: String,
        pathOnClient: String,
        firstPublishLocationId: String,
        nwId: String,
        versionData: String,
        onSuccessCallback: (Response?, Int?, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable?) -> Unit,
    )

    /**
     * This is the only member without callbacks, and it needs just a Context.
     */
    fun showDigitalDelivery(appContext: Context)


}
