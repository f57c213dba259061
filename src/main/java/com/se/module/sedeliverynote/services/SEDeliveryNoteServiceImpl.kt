/*
 * Wraps the delivery-note and support-case HTTP calls in callback-style methods, and can open the
 * module's welcome screen. Every network method follows the same order: it blocks on
 * ApigeeHelper.generateApigeeAccessToken, stores the result in the shared apigeeAccessToken field,
 * and then issues one GET or POST through OkHttpClientHelper with headers built from that token
 * plus the caller's token. A token failure goes to onFailureCallback and no request is sent. Most
 * responses are decoded by handleResponseOrFailure, which uses Gson to turn the body into the
 * requested model and also decodes an ApigeeApiError for 4xx codes. Case-creation methods build
 * their JSON bodies from private payload builders, some of which read stored contact details from
 * UserInformationHelper.
 */
package com.se.module.sedeliverynote.services

import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.se.module.seauth.core.model.apigee.ApigeeConfig
import com.se.module.sedeliverynote.activities.SEDeliveryNoteWelcomeScreenActivity
import com.se.module.sedeliverynote.data.remote.model.Delivery
import com.se.module.sedeliverynote.helpers.network.ApigeeHelper
import com.se.module.sedeliverynote.helpers.network.OkHttpClientHelper
import com.se.module.sedeliverynote.helpers.sePersistance.UserInformationHelper
import com.se.module.sedeliverynote.model.UploadFile
import com.se.module.sedeliverynote.model.apigee.ApigeeApiError
import com.se.module.sedeliverynote.model.caseCreation.CaseCreation
import com.se.module.sedeliverynote.model.caseCreation.CaseCreationRequest
import com.se.module.sedeliverynote.model.caseCreation.CaseId
import com.se.module.sedeliverynote.model.caseCreation.CaseInformation
import com.se.module.sedeliverynote.model.caseCreation.CaseOwner
import com.se.module.sedeliverynote.model.caseCreation.ContactInformation
import com.se.module.sedeliverynote.model.caseCreation.CreateCase
import com.se.module.sedeliverynote.model.caseCreation.CustomerCases
import com.se.module.sedeliverynote.model.deliveriApi.DeliveryApi
import com.se.module.sedeliverynote.model.deliveriApi.PdfUrlResponse
import com.se.module.sedeliverynote.model.userInfo.UserInfo
import com.se.module.sedeliverynote.model.userInfo.secondaryUserInfo.SecondaryUserInfo

import java.io.IOException

import kotlinx.coroutines.runBlocking

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Every endpoint is built by prefixing ddn_apigeeConfig.baseApiUrl, and the same config object is
 * passed to ApigeeHelper each time a token is generated.
 */
class SEDeliveryNoteServiceImpl(private val ddn_apigeeConfig: ApigeeConfig) : SEDeliveryNoteService {

    /**
     * Shared across all methods: each request overwrites it inside runBlocking and then
     * immediately reads it back to build its headers, so its value is whatever the most recent
     * token generation returned.
     */
    private var apigeeAccessToken: String = ""
    private var applicationName: String = "Application-Name"
    private var applicationNameValue: String = "Seamless torvaTro Web"
    private var accessToken: String = ""
    /**
     * The endpoint paths are relative and are appended to baseApiUrl; createCaseEndPoint is used
     * by missingPostCreateCase, while both postCreateCase overloads use
     * createCustomerCaseEndPoint.
     */
    private val createCaseEndPoint: String = "/v1/customer-support/partner-case/cases"
    private val createCustomerCaseEndPoint: String =
        "/v1/customer-support/partner-case/customer-cases"
    private val createCaseCategoriesEndPoint: String =
        "/v1/customer-support/partner-case/categories"
    private val postFileEndPoint: String =
        "/v1/customer-support/case-entity/customer-files"
    private val purchaseIdEndPoint: String = "/v2/customer-order/users/users"
    private val errorPurchaseIdEndPoint: String =
        "/v2/customer-order/users/user-info/"
    /**
     * This path and deliveryEndPoint end with a slash because callers append the business unit,
     * another slash and then the delivery number.
     */
    private val packingEndPoint: String = "/v1/customer-order/delivery-note/packing/"
    private val deliveryEndPoint: String =
        "/v1/customer-order/delivery-note/delivery-note/"


    /**
     * Starts the activity directly from the given context without FLAG_ACTIVITY_NEW_TASK, so
     * callers are expected to pass an Activity context.
     */
    override fun showDigitalDelivery(context: Context) {
        val intent = Intent(context, SEDeliveryNoteWelcomeScreenActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Fetches packing details for one delivery; the body is decoded as Delivery and handed to
     * onSuccessCallback together with the HTTP code and, for 4xx codes, the decoded error.
     */
    override fun getdeliveryDetails(
        token: String, purchaserID: String?, deliveryNum: String?,businessUnit:String?,
        onSuccessCallback: (Delivery, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    ) {
        // Kotlin string concatenation turns a null businessUnit into the text "null", which then
        // becomes part of the path.
        var wholeendPoint = packingEndPoint+businessUnit+"/"

        // For example, businessUnit "AB_CD" and deliveryNum "42" give baseApiUrl +
        // "/v1/customer-order/delivery-note/packing/AB_CD/42".
        val endPoint = ddn_apigeeConfig.baseApiUrl + wholeendPoint + deliveryNum

        // runBlocking suspends the calling thread until the token call finishes, so the HTTP
        // request below is only issued once apigeeAccessToken holds a fresh value.
        try {
            runBlocking {
                apigeeAccessToken =
                    ApigeeHelper.generateApigeeAccessToken(
                        ddn_apigeeConfig
                    )
            }
        } catch (e: Exception) {
            // Any exception from token generation, not only network errors, is reported here; the
            // return keeps the request from being sent with a stale or empty token.
            onFailureCallback.invoke(e)
            return
        }

        // purchaserID.toString() sends the literal "null" as the purchaserId query value when the
        // argument is null.
        OkHttpClientHelper.get(endPoint,
            headers = ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, token),
            queryParameters = mutableMapOf("purchaserId" to purchaserID.toString()), object : Callback {

                // Transport-level failures such as timeouts or refused connections arrive here and
                // skip response decoding entirely.
                override fun onFailure(call: Call, e: IOException) {
                    onFailureCallback.invoke(e)
                }

                // Every HTTP status, including 4xx and 5xx, reaches this method; the code only
                // separates successes from failures when decoding fails.
                override fun onResponse(call: Call, response: Response) {
                    this@SEDeliveryNoteServiceImpl.handleResponseOrFailure(
                        response,
                        onSuccessCallback,
                        Delivery::class.java,
                        onFailureCallback
                    )
                }
            }
        )
    }
    /**
     * Asks the delivery-note service for a PDF link of one delivery; the path is the same one
     * getdeliveryDetailsAPI uses, with "/pdf" appended, and the result is decoded as
     * PdfUrlResponse.
     */
    override fun getPdfUrlAPI(
        token: String?, purchaseId: String?, deliveryNum: String?,businessUnit:String?,
        onSuccessCallback: (PdfUrlResponse, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    ) {
        var wholeendPoint = deliveryEndPoint+businessUnit+"/"

        // For example, businessUnit "AB_FR" and deliveryNum "42" give baseApiUrl +
        // "/v1/customer-order/delivery-note/delivery-note/AB_FR/42/pdf".
        val endPoint = ddn_apigeeConfig.baseApiUrl + wholeendPoint + deliveryNum+"/pdf"

        try {
            runBlocking {
                apigeeAccessToken =
                    ApigeeHelper.generateApigeeAccessToken(
                        ddn_apigeeConfig
                    )
            }
        } catch (e: Exception) {
            onFailureCallback.invoke(e)
            return
        }
        // The logged map is built separately from the map passed to the request below, so a change
        // to one set of parameters has to be made in both places for the log to stay accurate.
        Log.d("HTTTPS_CALLS_123",endPoint.toString())
        Log.d("HTTTPS_CALLS_123",mutableMapOf(
            "countryCode" to (businessUnit?.takeLast(2) ?: "RO"),
            "languageCode" to "en",
            "purchaserId" to purchaseId.toString())
            .toString())
        // A null token is sent as the text "null" in the headers because of token.toString().
        OkHttpClientHelper.get(endPoint,
            headers = ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, token.toString()),
            queryParameters =
            mutableMapOf(
                "countryCode" to (businessUnit?.takeLast(2) ?: "RO"),
                "languageCode" to "en",
                "purchaserId" to purchaseId.toString()),
            object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    onFailureCallback.invoke(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    this@SEDeliveryNoteServiceImpl.handleResponseOrFailure(
                        response,
                        onSuccessCallback,
                        PdfUrlResponse::class.java,
                        onFailureCallback
                    )
                }
            }
        )
    }
    /**
     * Fetches the delivery-note details for one delivery from the same path as getPdfUrlAPI
     * without the "/pdf" suffix, sending only purchaserId as a query parameter and decoding into
     * DeliveryApi.
     */
    override fun getdeliveryDetailsAPI(
        token: String?, purchaseId: String?, deliveryNum: String?,businessUnit:String?,
        onSuccessCallback: (DeliveryApi, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    ) {
        var wholeendPoint = deliveryEndPoint+businessUnit+"/"

        // For example, businessUnit "AB_CD" and deliveryNum "42" give baseApiUrl +
        // "/v1/customer-order/delivery-note/delivery-note/AB_CD/42".
        val endPoint = ddn_apigeeConfig.baseApiUrl + wholeendPoint + deliveryNum

        try {
            runBlocking {
                apigeeAccessToken =
                    ApigeeHelper.generateApigeeAccessToken(
                        ddn_apigeeConfig
                    )
            }
        } catch (e: Exception) {
            onFailureCallback.invoke(e)
            return
        }

        OkHttpClientHelper.get(endPoint,
            headers = ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, token.toString()),
            queryParameters = mutableMapOf("purchaserId" to purchaseId.toString()), object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    onFailureCallback.invoke(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    this@SEDeliveryNoteServiceImpl.handleResponseOrFailure(
                        response,
                        onSuccessCallback,
                        DeliveryApi::class.java,
                        onFailureCallback
                    )
                }
            }
        )
    }

    /**
     * Calls the fixed users endpoint with no path segments or query parameters, so the request is
     * identified only by the two tokens in the headers; the result is decoded as UserInfo.
     */
    override fun getPurchaseId(
        token: String,
        purchaserID: String?,
        deliveryNum: String?,
        onSuccessCallbackUI: (UserInfo, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    ) {
        val endPoint = ddn_apigeeConfig.baseApiUrl + purchaseIdEndPoint

        try {
            runBlocking {
                apigeeAccessToken =
                    ApigeeHelper.generateApigeeAccessToken(
                        ddn_apigeeConfig
                    )
            }
        } catch (e: Exception) {
            onFailureCallback.invoke(e)
            return
        }

        // The named callback argument is needed here because queryParameters is left at the
        // helper's default.
        OkHttpClientHelper.get(endPoint,
            headers = ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, token),
            callback = object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    onFailureCallback.invoke(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    this@SEDeliveryNoteServiceImpl.handleResponseOrFailure(
                        response,
                        onSuccessCallbackUI,
                        UserInfo::class.java,
                        onFailureCallback
                    )
                }
            }
        )
    }



    /**
     * Fetches user information keyed by business unit and decodes it as SecondaryUserInfo; no
     * query parameters are sent.
     */
    override fun getInvalidDdnDetails(
        token: String, purchaserID: String?, deliveryNum: String?,businessUnit:String?,
        onSuccessCallbackUI: (SecondaryUserInfo, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    ) {
        // For example, businessUnit "AB_CD" gives baseApiUrl +
        // "/v2/customer-order/users/user-info/AB_CD", and a null businessUnit gives a path ending
        // in "null".
        val endPoint = ddn_apigeeConfig.baseApiUrl + errorPurchaseIdEndPoint+businessUnit

        try {
            runBlocking {
                apigeeAccessToken =
                    ApigeeHelper.generateApigeeAccessToken(
                        ddn_apigeeConfig
                    )
            }
        } catch (e: Exception) {
            onFailureCallback.invoke(e)
            return
        }

        OkHttpClientHelper.get(endPoint,
            headers = ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, token),
            callback = object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    onFailureCallback.invoke(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    this@SEDeliveryNoteServiceImpl.handleResponseOrFailure(
                        response,
                        onSuccessCallbackUI,
                        SecondaryUserInfo::class.java,
                        onFailureCallback
                    )
                }
            }
        )
    }

    /**
     * Loads the list of case categories, decoded as CaseCreation; the caller's token goes into the
     * case-creation header set rather than the IDMS one used by the delivery calls.
     */
    override fun getCustomerCaseCategories(
        token: String,
        onSuccessCallbackUI: (CaseCreation, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    ) {
        val endPoint = ddn_apigeeConfig.baseApiUrl + createCaseCategoriesEndPoint


        try {
            runBlocking {
                apigeeAccessToken =
                    ApigeeHelper.generateApigeeAccessToken(
                        ddn_apigeeConfig
                    )
            }
        } catch (e: Exception) {
            onFailureCallback.invoke(e)
            return
        }

        // The source value is a single comma-separated string, so it is sent as one query
        // parameter rather than as two.
        OkHttpClientHelper.get(endPoint,
            headers = ApigeeHelper.buildApigeeCaseCreationHeaders(apigeeAccessToken, token),
            queryParameters = mutableMapOf(
                "language" to "en",
                "source" to "Premium Support,OCM"
            ),
            object : Callback {


                override fun onFailure(call: Call, e: IOException) {
                    onFailureCallback.invoke(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    this@SEDeliveryNoteServiceImpl.handleResponseOrFailure(
                        response,
                        onSuccessCallbackUI,
                        CaseCreation::class.java,
                        onFailureCallback
                    )
                }
            }
        )
    }

    /**
     * Creates a delivery-issue case from stored contact data plus the given text, posts it to the
     * customer-cases endpoint with the BFO header set and decodes the reply as CaseId.
     */
    override fun postCreateCase(
        token1: String,
        context: Context,
        commercialReference: String?,
        customerRequest: String?,
        subject: String?,
        onSuccessCallbackUI: (CaseId, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    ) {
        try {
            runBlocking {
                apigeeAccessToken =
                    ApigeeHelper.generateApigeeAccessToken(
                        ddn_apigeeConfig
                    )
            }
        } catch (e: Exception) {
            onFailureCallback.invoke(e)
            return
        }
        // The payload is built only after the token succeeds, so UserInformationHelper is not read
        // when token generation fails.
        val json: String = Gson().toJson(
            setCasePayload(
                context,
                customerRequest,
                commercialReference,
                subject
            )
        )
        // All request bodies in this class use the companion JSON media type, which declares
        // UTF-8.
        val requestBody: RequestBody = json.toRequestBody(JSON)


        OkHttpClientHelper.post(ddn_apigeeConfig.baseApiUrl + createCustomerCaseEndPoint,
            headers = ApigeeHelper.buildApigeeBfoHeaders(apigeeAccessToken, token1),
            body = requestBody,
            object : Callback {


                override fun onFailure(call: Call, e: IOException) {
                    onFailureCallback.invoke(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    this@SEDeliveryNoteServiceImpl.handleResponseOrFailure(
                        response,
                        onSuccessCallbackUI,
                        CaseId::class.java,
                        onFailureCallback
                    )
                }
            })


    }

    /**
     * Overload picked by the extra customerCategoryId and salesOrderNumber arguments and by its
     * CustomerCases callback; it posts to the same endpoint as the other overload but sends a
     * CaseCreationRequest with a different header builder.
     */
    override fun postCreateCase(
        token1: String,
        context: Context,
        customerCategoryId: String?,
        salesOrderNumber: String?,
        commercialReference: String?,
        customerRequest: String?,
        subject: String?,
        onSuccessCallbackUI: (CustomerCases, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    ) {
        try {
            runBlocking {
                apigeeAccessToken =
                    ApigeeHelper.generateApigeeAccessToken(
                        ddn_apigeeConfig
                    )
            }
        } catch (e: Exception) {
            onFailureCallback.invoke(e)
            return
        }
        // Unlike setCasePayload, this payload carries no contact details, so the case relies on
        // the identity carried by the headers.
        val json: String = Gson().toJson(
            setCaseCreationPayload(
                context,
                customerRequest,
                commercialReference,
                subject,
                customerCategoryId,
                salesOrderNumber
            )
        )
        val requestBody: RequestBody = json.toRequestBody(JSON)

        Log.d("requestBody1requestBody1", requestBody.toString())

        // The header builder here is buildApigeeCreateCaseBfoHeaders, which is what separates this
        // request from the first overload beyond the body shape.
        OkHttpClientHelper.post(ddn_apigeeConfig.baseApiUrl + createCustomerCaseEndPoint,
            headers = ApigeeHelper.buildApigeeCreateCaseBfoHeaders(apigeeAccessToken, token1),
            body = requestBody,
            object : Callback {


                override fun onFailure(call: Call, e: IOException) {
                    onFailureCallback.invoke(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    this@SEDeliveryNoteServiceImpl.handleResponseOrFailure(
                        response,
                        onSuccessCallbackUI,
                        CustomerCases::class.java,
                        onFailureCallback
                    )
                }
            })


    }

    // On a 4xx response the body is also parsed as an ApigeeApiError and passed along
    fun <T> handleSuccessFromResponse(
        response: Response,
        onSuccessCallbackUI: (T, Int, ApigeeApiError?) -> Unit,
        requiredClass: Class<T>
    ) {
        // The body can be read only once, so the same string feeds both Gson parses below; Gson
        // returns null for a null string.
        val rawJson = response.body?.string()
        val responseCode = response.code
        // Only codes 400 to 499 produce an error model; 5xx responses take the else branch and are
        // reported with a null error.
        if (responseCode in 400..499) {
            val apigeeApiErrorModel = Gson().fromJson(rawJson, ApigeeApiError::class.java)
            // The 4xx body is also decoded into the requested model, so the callback receives a
            // model object whose fields come from the error JSON.
            val responseObject: T = Gson().fromJson(rawJson, requiredClass)
            onSuccessCallbackUI.invoke(responseObject, response.code, apigeeApiErrorModel)

        } else {
            // This branch covers 2xx, 3xx and 5xx alike; the caller must check the code argument
            // to tell them apart.
            val responseObject: T = Gson().fromJson(rawJson, requiredClass)
            onSuccessCallbackUI.invoke(responseObject, response.code, null)
        }

    }

    /**
     * Routes decoding problems to onFailureCallback so that only parsable bodies reach the success
     * callback.
     */
    private fun <T> handleResponseOrFailure(
        response: Response,
        onSuccessCallbackUI: (T, Int, ApigeeApiError?) -> Unit,
        requiredClass: Class<T>,
        onFailureCallback: (Throwable) -> Unit
    ) {
        try {
            handleSuccessFromResponse(response, onSuccessCallbackUI, requiredClass)
        } catch (e: JsonParseException) {
            onFailureCallback.invoke(e)
        } catch (e: IOException) {
            onFailureCallback.invoke(e)
        }
    }


    /**
     * Creates a missing-unit case on createCaseEndPoint using a payload like setCasePayload but
     * without a commercial reference, and decodes the reply as CaseId.
     */
    override fun missingPostCreateCase(
        token1: String,
        context: Context,
        customerRequest: String?,
        subject: String?,
        onSuccessCallbackUI: (CaseId, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    ) {
        try {
            runBlocking {
                apigeeAccessToken =
                    ApigeeHelper.generateApigeeAccessToken(
                        ddn_apigeeConfig
                    )
            }
        } catch (e: Exception) {
            onFailureCallback.invoke(e)
            return
        }

        val json: String = Gson().toJson(
            missingUnitSetCasePayload(
                context,
                customerRequest,
                subject
            )
        )
        val requestBody: RequestBody = json.toRequestBody(JSON)

        OkHttpClientHelper.post(ddn_apigeeConfig.baseApiUrl + createCaseEndPoint,
            headers = ApigeeHelper.buildApigeeBfoHeaders(apigeeAccessToken, token1),
            body = requestBody,
            object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    onFailureCallback.invoke(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    this@SEDeliveryNoteServiceImpl.handleResponseOrFailure(
                        response,
                        onSuccessCallbackUI,
                        CaseId::class.java,
                        onFailureCallback
                    )
                }
            })
    }


    /**
     * Fills a CreateCase with a fixed category, origin "Mobile APP", a "Primary" owner and
     * automatic email enabled; contact id, company, country, email, name and phone are read from
     * UserInformationHelper using the given context.
     */
    private fun setCasePayload(
        context: Context,
        customerRequest: String?,
        commercialReference: String?,
        subject: String?
    ): CreateCase {
        return CreateCase(
            CaseInformation(
                category = "Delivery or Collection Issues*",
                contactId = UserInformationHelper.getCONTACT_ID(context),
                customerRequest = customerRequest,
                origin = "Mobile APP",
                commercialReference = commercialReference,
                subject = subject
            ),
            CaseOwner("Primary"),
            ContactInformation(
                company = UserInformationHelper.getCompanyName(context),
                country = UserInformationHelper.getCountryCode(context),
                emailAddress = UserInformationHelper.getEmail(context),
                name = UserInformationHelper.getName(context),
                phone = UserInformationHelper.getPhone(context)
            ),
            sendAutoGeneratedEmail = true
        )
    }

    /**
     * Sets priority to "Normal" and passes the remaining arguments through unchanged, nulls
     * included.
     */
    private fun setCaseCreationPayload(
        context: Context, customerRequest: String?, commercialReference: String?,
        subject: String?, customerCategoryId: String?, salesOrderNumber: String?
    ): CaseCreationRequest {
        return CaseCreationRequest(
            priority = "Normal",
            customerRequest = customerRequest,
            commercialReference = commercialReference,
            customerCategoryId = customerCategoryId,
            salesOrderNumber = salesOrderNumber,
            subject = subject
        )
    }


    /**
     * Same structure as setCasePayload with commercialReference left out of CaseInformation.
     */
    private fun missingUnitSetCasePayload(
        context: Context,
        customerRequest: String?,
        subject: String?
    ): CreateCase {
        return CreateCase(
            CaseInformation(
                category = "Delivery or Collection Issues*",
                contactId = UserInformationHelper.getCONTACT_ID(context),
                customerRequest = customerRequest,
                origin = "Mobile APP",
                subject = subject
            ),
            CaseOwner("Primary"),
            ContactInformation(
                company = UserInformationHelper.getCompanyName(context),
                country = UserInformationHelper.getCountryCode(context),
                emailAddress = UserInformationHelper.getEmail(context),
                name = UserInformationHelper.getName(context),
                phone = UserInformationHelper.getPhone(context)
            ),
            sendAutoGeneratedEmail = true
        )
    }

    /**
     * Uploads file data to the customer-files endpoint and, unlike the other methods, hands the
     * raw OkHttp Response to onSuccessCallback instead of a decoded model.
     */
    override fun postFileUploading(
        token2: String,
        recordid: String?,
        description: String?,
        pathOnClient: String?,
        firstPublishLocationId: String?,
        networkId: String?,
        versionData: String?,
        onSuccessCallback: (Response, Int, ApigeeApiError?) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    ) {
        try {
            runBlocking {
                apigeeAccessToken =
                    ApigeeHelper.generateApigeeAccessToken(
                        ddn_apigeeConfig
                    )
            }
        } catch (e: Exception) {
            onFailureCallback.invoke(e)
            return
        }
        // Each nullable argument is turned into a string with toString(), so a null becomes "null"
        // in the JSON; the network id field is always networkIdConst.
        val json: String = Gson().toJson(
            UploadFile(
                description.toString(),
                pathOnClient.toString(),
                recordid.toString(),
                networkIdConst,
                versionData.toString()
            )
        )
        val requestBody: RequestBody = json.toRequestBody(JSON)
        // recordid is sent twice, once as the recordid query parameter and once inside the JSON
        // body.
        OkHttpClientHelper.postParameter(ddn_apigeeConfig.baseApiUrl + postFileEndPoint,
            headers = ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, token2),
            queryParameters = mutableMapOf("recordid" to recordid.toString()),
            payload = requestBody, object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    onFailureCallback.invoke(e)
                }

                // response.use closes the response when this block returns, so onSuccessCallback
                // has to read anything it needs from the response before it returns.
                override fun onResponse(call: Call, response: Response) = response.use {
                    val apigeeApiErrorModel = try {
                        // peekBody reads a copy of the body, leaving the original unread so that
                        // the callback can still consume it.
                        if (response.code in 400..499) Gson().fromJson(
                            response.peekBody(Long.MAX_VALUE).string(),
                            ApigeeApiError::class.java
                        ) else null
                    } catch (e: Exception) {
                        // An error body that cannot be decoded gives a null error model instead of
                        // a failure callback, so a 4xx still reaches onSuccessCallback.
                        null
                    }
                    onSuccessCallback.invoke(response, response.code, apigeeApiErrorModel)
                }
            }
        )
    }

    companion object {

        /**
         * toMediaTypeOrNull returns null rather than throwing when the string cannot be parsed;
         * this value is used for every request body built here.
         */
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        val TEXT = "x-www-form-urlencoded".toMediaTypeOrNull()

    }

    /**
     * Used as the network id field in every UploadFile payload built by postFileUploading.
     */
    private val networkIdConst = "0DB12000000KyopGAC"


}
