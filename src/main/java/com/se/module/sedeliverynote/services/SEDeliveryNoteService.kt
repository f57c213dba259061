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
        token: String,
        purchaserID: String?,
        deliveryNum: String?,
        onSuccessCallbackUI: (UserInfo, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    )

    /*To GET the list of customer case categories when "accesstoken" is passed as the arguement*/
    fun getCustomerCaseCategories(
        token: String,
        onSuccessCallbackUI: (CaseCreation, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    )

    /*To GET the list of delivery details  passed as the arguements*/
    fun getdeliveryDetails(
        token: String, purchaserID: String?, deliveryNum: String?, businessUnit: String?,
        onSuccessCallback: (Delivery, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    )

    /*To GET the list of delivery details  passed as the arguements*/
    fun getdeliveryDetailsAPI(
        token: String?, purchaseId: String?, deliveryNum: String?, businessUnit: String?,
        onSuccessCallback: (DeliveryApi, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    )

    /*To GET the list of invalid delivery details when "accesstoken , purchaserId, DDN"
    is passed as the arguements*/
    fun getInvalidDdnDetails(
        token: String, purchaserID: String?, deliveryNum: String?, businessUnit: String?,
        onSuccessCallbackUI: (SecondaryUserInfo, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    )

    /*To GET the pdf  when "accesstoken , purchaserId, DDN"
    is passed as the arguements*/
    fun getPdfUrlAPI(
        token: String?, purchaseId: String?, deliveryNum: String?, businessUnit: String?,
        onSuccessCallback: (PdfUrlResponse, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    )

    /* To Create and POST a new customer Case */
    fun postCreateCase(
        token1: String,
        context: Context,
        customerCategoryId: String?,
        salesOrderNumber: String?,
        commercialReference: String?,
        customerRequest: String?,
        subject: String?,
        onSuccessCallbackUI: (CustomerCases, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    )

    fun postCreateCase(
        token1: String,
        context: Context,
        commercialReference: String?,
        customerRequest: String?,
        subject: String?,
        onSuccessCallbackUI: (CaseId, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    )

    fun missingPostCreateCase(
        token1: String,
        context: Context,
        customerRequest: String?,
        subject: String?,
        onSuccessCallbackUI: (CaseId, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    )

    fun postFileUploading(
        token2: String,
        recordid: String?,
        description: String?,
        pathOnClient: String?,
        firstPublishLocationId: String?,
        networkId: String?,
        versionData: String?,
        onSuccessCallback: (Response, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    )

    fun showDigitalDelivery(context: Context)
}
