/*
 * Serves the reward program's data over HTTP by mapping each repository method to one call on
 * amplifySDK with a fixed path, plus a query map or a request body. The response type is inferred
 * from each method's declared return type, so one path can be decoded into different models by
 * different methods. Paged list methods build their query maps case by case and leave out default
 * or empty values, and filter arrays are sent as a JSON string made by the shared Gson. The two
 * Edenred order methods use asyncTasks instead of a direct request. The class holds no state
 * besides the path constant and the Gson instance.
 */
package com.telbelia

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.AddressData
import com.welvibex.torvaTro.base.model.AlmCountryData
import com.welvibex.torvaTro.base.model.ClaimRewardRequest
import com.welvibex.torvaTro.base.model.ClaimRewardResponse
import com.welvibex.torvaTro.base.model.ClaimRewardsSurvey
import com.welvibex.torvaTro.base.model.EdenredPlaceDigitalOrder
import com.welvibex.torvaTro.base.model.EdenredPlaceGenericOrder
import com.welvibex.torvaTro.base.model.GiftCategoryDto
import com.welvibex.torvaTro.base.model.InvoiceForm
import com.welvibex.torvaTro.base.model.OnboardingActivity
import com.welvibex.torvaTro.base.model.OnboardingBusinessInformation
import com.welvibex.torvaTro.base.model.PlaceEdenredOrderResponse
import com.welvibex.torvaTro.base.model.ProductReward
import com.welvibex.torvaTro.base.model.ProfileApiResponseFormat
import com.welvibex.torvaTro.base.model.RewardInvoices
import com.welvibex.torvaTro.base.model.RewardModel
import com.welvibex.torvaTro.base.model.RewardPlaceDigitalOrder
import com.welvibex.torvaTro.base.model.RewardPlacePhysicalOrder
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.RewardSurveyModel
import com.welvibex.torvaTro.base.model.RewardTransactions
import com.welvibex.torvaTro.base.model.RewardsApiResponseFormat
import com.welvibex.torvaTro.base.model.RewardsTraining
import com.welvibex.torvaTro.base.model.SaveAddressDataToServer
import com.welvibex.torvaTro.base.model.SubmitProfileRequest
import com.welvibex.torvaTro.base.model.SubmitRewardsSurvey
import com.welvibex.torvaTro.base.model.SurveyApiResponseFormat
import com.welvibex.torvaTro.base.model.SurveyClaimRewardsResponseFormat
import com.welvibex.torvaTro.base.model.network.PostInvoiceRequest
import com.welvibex.torvaTro.base.model.network.UploadInvoiceUrlRequest
import com.welvibex.torvaTro.base.model.network.UploadUrlResponse
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.AsyncTaskBody
import com.welvibex.torvaTro.kinvey.AsyncTasks
import com.welvibex.torvaTro.kinvey.AsyncType
import com.welvibex.torvaTro.kinvey.delete
import com.welvibex.torvaTro.kinvey.get
import com.welvibex.torvaTro.kinvey.patch
import com.welvibex.torvaTro.kinvey.post
import com.welvibex.torvaTro.kinvey.put
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.AutoEarnDetails
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.InvoicesDetails
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RedemptionDetails
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RewardsActivity
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.TransactionDetails
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel

class PrmRepositoryImpl(
    private val amplifySDK: AmplifySDK,
    private val asyncTasks: AsyncTasks? = null,
) : PrmRepository {
    /**
     * Shared by the address list, add, update and delete calls; delete appends "/id" to it.
     */
    private val mPrmAddressEndPoint: String = "/prm/addresses"
    /**
     * Used only to turn filter arrays into the JSON array text sent as filterVal.
     */
    private val gson = Gson()

   override suspend fun getProfile(): RewardProfile  {
       val urlPath = "/prm/profile"
       // No type argument is given, so the generic get takes RewardProfile from the return type;
       // most methods below decode their responses the same way.
       return amplifySDK.get(urlPath)
   }


   override suspend fun getInvoiceForm(): InvoiceForm  {
       val urlPath = "/prm/invoice/form"
       return amplifySDK.get(urlPath)
   }

    override suspend fun getInvoiceFileUploadUrl(request: UploadInvoiceUrlRequest): UploadUrlResponse  {
        val urlPath = "/prm/invoice/upload-url"
        return amplifySDK.post(urlPath, request)
    }


    override suspend fun invoiceUpload(postInvoiceRequest: PostInvoiceRequest): Any  {
        val urlPath = "/prm/invoice/upload"
        return amplifySDK.post(urlPath, postInvoiceRequest)
    }

    override suspend fun deleteFile(fileId: String): Any  {
        // The file id goes straight into the path, so "abc" targets /prm/invoice/abc.
        val urlPath = "/prm/invoice/$fileId"
        return amplifySDK.delete(urlPath)
    }


    /**
     * Each argument is optional, and a query entry is added only when its argument is non-null.
     */
    override suspend fun getEligibleProducts(limit: Int?, skip: Int?, queryKey: String?, queryValue: String?): List<ProductReward>  {
        val urlPath = "/collection/product-reward"
        val queryParameters = HashMap<String, String>()
        skip?.let { queryParameters["skip"] = it.toString() }
        limit?.let { queryParameters["limit"] = it.toString() }
        // The key is used only when queryValue is non-null, and then queryKey must also be
        // non-null or !! throws NullPointerException; limit 20, skip 40, queryKey "k", queryValue
        // "v" gives {skip=40, limit=20, k=v}.
        queryValue?.let { queryParameters[queryKey!!] = it }
        return amplifySDK.get(urlPath, queryParameters)
    }

    override suspend fun claimRewardsWithCode(claimRewardRequest: ClaimRewardRequest): ClaimRewardResponse  {
        val urlPath = "/prm/claim-reward"
        return amplifySDK.post(urlPath, claimRewardRequest)
    }

    override suspend fun getSurveyDetails(): List<RewardSurveyModel> {
        val urlPath = "/prm/surveys"
        return amplifySDK.get(urlPath)
    }

    override suspend fun getRewardStats(): RewardModel {
        val urlPath = "/prm/reward-stats"
        return amplifySDK.get(urlPath)
    }

    override suspend fun getRewardTransactions(pageSize: Int): RewardTransactions {
        val urlPath = "/prm/reward-transactions"
        // pageSize is always sent, converted to text.
        val queryParameters = mapOf("pageSize" to "$pageSize")
        return amplifySDK.get(urlPath, queryParameters)
    }


    /**
     * Same path as getRewardTransactions, but pageSize is passed through as given and the response
     * is decoded as TransactionDetails.
     */
    override suspend fun getActivityTransactions(pageSize: String) : TransactionDetails  {
        val urlPath = "/prm/reward-transactions"
        val queryParameters = mapOf("pageSize" to pageSize)
        return amplifySDK.get(urlPath, queryParameters)
    }

    /**
     * Leaves out every default: an empty pageSize, a pageNumber of 1 or less, an empty fileId or
     * no filters; pageSize "10", pageNumber 1, fileId "", filters ["a"] gives {pageSize=10,
     * filterVal=["a"]}.
     */
    override suspend fun getRewardRedemptions(pageSize: String, pageNumber: Int, fileId:String, filters: Array<String?> ): RedemptionDetails {
        val urlPath = "/prm/redemption"
        val queryParameters = mutableMapOf<String, String>()
        if (pageSize.isNotEmpty()) {
            queryParameters["pageSize"] = pageSize
        }
        // Uses > 1, while the transaction queries use != 1, so a pageNumber of 0 is left out here
        // but is sent there.
        if (pageNumber > 1) {
            queryParameters["pageNumber"] = pageNumber.toString()
        }
        if (fileId.isNotEmpty()) {
            queryParameters["fileId"] = fileId
        }
        if (filters.isNotEmpty()) {
            // asList wraps the array as a List, so Gson writes a JSON array such as
            // ["open","paid"].
            queryParameters["filterVal"] = gson.toJson(filters.asList())
        }
        return amplifySDK.get(urlPath, queryParameters)
    }



    override suspend fun searchRewardTransactions(pageSize: String, searchValue: String, pageNumber: Int, fileId:String) : TransactionDetails  {
        val urlPath = "/prm/reward-transactions"
        // pageSize and searchTextVal are always sent, even when empty.
        val queryParameters = mutableMapOf<String, String>(
            "pageSize" to pageSize,
            "searchTextVal" to searchValue)

        // Only page 1 is left out; 0, 2 or any other value is sent.
        if (pageNumber != 1) {
            queryParameters["pageNumber"] = pageNumber.toString()
        }
        if (fileId.isNotEmpty()) {
            queryParameters["fileId"] = fileId
        }

        return amplifySDK.get(urlPath, queryParameters)
    }



    override suspend fun getRewardTransactions(pageNumber: Int,fileId:String): RewardTransactions {
        val urlPath = "/prm/reward-transactions"
        // Both values are always sent, including an empty fileId, unlike the overloads that drop
        // it.
        val queryParameters =  mapOf("pageNumber" to "$pageNumber","fileId" to fileId)
        return amplifySDK.get(urlPath, queryParameters)
    }

    override suspend fun getRewardTransactions(pageSize: Int, pageNumber: Int, fileId:String, filters: Array<String?> ): TransactionDetails {
        val urlPath = "/prm/reward-transactions"
        // pageSize is always sent, even when it is 0.
        val queryParameters =  mutableMapOf<String, String>("pageSize" to pageSize.toString())
        // Page 1 is treated as the default and left out.
        if (pageNumber != 1) {
            queryParameters["pageNumber"] = pageNumber.toString()
        }
        if (fileId.isNotEmpty()) {
            queryParameters["fileId"] = fileId
        }
        if (filters.isNotEmpty()) {
            queryParameters["filterVal"] = gson.toJson(filters.asList())
        }
        return amplifySDK.get(urlPath, queryParameters)
    }

    override suspend fun getRewardInvoices(pageSize: Int): RewardInvoices {
        val urlPath = "/prm/reward-invoices"
        val queryParameters = mapOf("pageSize" to "$pageSize")
        return amplifySDK.get(urlPath, queryParameters)
    }


    override suspend fun getActivityInvoices(pageSize: String) : InvoicesDetails {
        val urlPath = "/prm/reward-invoices"
        val queryParameters = mapOf("pageSize" to pageSize)
        return amplifySDK.get(urlPath, queryParameters)
    }

    override suspend fun getActivityAutoEarn(pageSize: String) : AutoEarnDetails  {
        val urlPath = "/prm/auto-earn"
        val queryParameters = mapOf("pageSize" to pageSize)
        return amplifySDK.get(urlPath, queryParameters)
    }

    override suspend fun getRewardInvoices(pageSize: Int, pageNumber: Int, fileId:String, filters: Array<String?>, sortOrder: String): InvoicesDetails {
        val urlPath = "/prm/reward-invoices"
        // sortOrder is always sent, while pageSize is sent only when it is positive; pageSize 0,
        // pageNumber 3, fileId "", no filters and sortOrder "desc" gives {sortOrder=desc,
        // pageNumber=3}.
        val queryParameters =  mutableMapOf("sortOrder" to sortOrder)
        if (pageSize > 0) {
            queryParameters["pageSize"] = pageSize.toString()
        }
        if (pageNumber > 1) {
            queryParameters["pageNumber"] = pageNumber.toString()
        }
        if (fileId.isNotEmpty()) {
            queryParameters["fileId"] = fileId
        }
        if (filters.isNotEmpty()) {
            // toList copies the array into a list, which Gson serializes the same way as asList
            // does above.
            queryParameters["filterVal"] = gson.toJson(filters.toList())
        }
        return amplifySDK.get(urlPath, queryParameters)
    }

    /**
     * Follows the same omission rules as the paged getRewardInvoices, on the auto-earn path.
     */
    override suspend fun getActivityAutoEarn(pageSize: Int, pageNumber: Int, fileId:String, filters: Array<String?>, sortOrder: String): AutoEarnDetails {
        val urlPath = "/prm/auto-earn"
        val queryParameters =  mutableMapOf("sortOrder" to sortOrder)
        if (pageSize > 0) {
            queryParameters["pageSize"] = pageSize.toString()
        }
        if (pageNumber > 1) {
            queryParameters["pageNumber"] = pageNumber.toString()
        }
        if (fileId.isNotEmpty()) {
            queryParameters["fileId"] = fileId
        }
        if (filters.isNotEmpty()) {
            queryParameters["filterVal"] = gson.toJson(filters.toList())
        }
        return amplifySDK.get(urlPath, queryParameters)
    }

    override suspend fun getActivityRedemption(pageSize: String) : RedemptionDetails  {
        val urlPath = "/prm/redemption"
        val queryParameters = mapOf("pageSize" to pageSize)
        return amplifySDK.get(urlPath, queryParameters)
    }

    override suspend fun getRewardInvoices(pageNumber: Int, fileId: String): RewardInvoices {
        val urlPath = "/prm/reward-invoices"
        // Both values are always sent, so page 1 and an empty fileId appear in the query.
        val queryParameters = mapOf("pageNumber" to "$pageNumber", "fileId" to fileId)
        return amplifySDK.get(urlPath, queryParameters)
    }

    override suspend fun getRewardsAddressList(): AddressData {
        return amplifySDK.get(mPrmAddressEndPoint)
    }

    override suspend fun placePhysicalOrder(orderData: RewardPlacePhysicalOrder): RewardsApiResponseFormat {
        // Physical and digital orders share this path, and only the body type differs between the
        // two calls.
        val urlPath = "/prm/orders"
        return amplifySDK.post(urlPath, orderData)
    }

    override suspend fun placeDigitalOrder(orderData: RewardPlaceDigitalOrder): RewardsApiResponseFormat {
        val urlPath = "/prm/orders"
        return amplifySDK.post(urlPath, orderData)
    }

    override suspend fun placeEdenredDigitalOrder(orderData: EdenredPlaceDigitalOrder) : PlaceEdenredOrderResponse?{
        // The order is nested under the key "body" before it becomes the task's data.
        val body = hashMapOf<String, Any>()
        body["body"] = orderData
        // Both Edenred methods use this same task type, so the two calls differ only in the order
        // object they wrap.
        val asyncTaskBody = AsyncTaskBody(type = AsyncType.SYNC_PLACE_GENERIC_BULK_ORDER_EDENRED.type, data = body)

        // The anonymous TypeToken subclass keeps the generic type at runtime so the result can be
        // decoded as PlaceEdenredOrderResponse. The last argument is 2 * 60 * 1000L = 120000,
        // which reads as two minutes in milliseconds.
        return asyncTasks?.start(asyncTaskBody, object : TypeToken<PlaceEdenredOrderResponse>() {}.type, 2 * 60 * 1000L)
    }

    override suspend fun placeEdenredGenericOrder(orderData: EdenredPlaceGenericOrder): PlaceEdenredOrderResponse? {
        val body = hashMapOf<String, Any>()
        body["body"] = orderData
        val asyncTaskBody = AsyncTaskBody(type = AsyncType.SYNC_PLACE_GENERIC_BULK_ORDER_EDENRED.type, data = body)

        return asyncTasks?.start(asyncTaskBody, object : TypeToken<PlaceEdenredOrderResponse>() {}.type, 2 * 60 * 1000L)

    }

    override suspend fun addNewAddress(address: SaveAddressDataToServer): RewardsApiResponseFormat {
        // Add uses POST and update uses PUT on the same path, so the HTTP method alone decides
        // which action is taken.
        return amplifySDK.post(mPrmAddressEndPoint, address)
    }

    override suspend fun updateAddress(address: SaveAddressDataToServer): RewardsApiResponseFormat {
        return amplifySDK.put(mPrmAddressEndPoint, address)
    }

    override suspend fun deleteRewardAddress(id: String): RewardsApiResponseFormat {
        // id "42" gives "/prm/addresses/42".
        val urlPath = "$mPrmAddressEndPoint/$id"
        return amplifySDK.delete(urlPath)
    }

    override suspend fun getCountriesWithStateProvince(): List<AlmCountryData> {
        val urlPath = "/collection/alm-countries"
        return amplifySDK.get(urlPath)
    }

    override suspend fun getRewardsCatalogue(): List<GiftCategoryDto> {
        val urlPath = "/prm/categories/gifts"
        return amplifySDK.get(urlPath)
    }

    override suspend fun getRewardStatsData(): RewardsStatsModel {
        // Same path as getRewardStats, but the response is decoded into RewardsStatsModel.
        val urlPath = "/prm/reward-stats"
        return amplifySDK.get(urlPath)
    }

    override suspend fun getOnboardingActivities(): List<OnboardingActivity> {
        val urlPath = "/prm/onboarding-activities"
        return amplifySDK.get(urlPath)
    }

    override suspend fun getOnboardingBusinessInformation(): List<OnboardingBusinessInformation> {
        val urlPath = "/prm/surveys/business-information"
        return amplifySDK.get(urlPath)
    }

    override suspend fun submitProfileInformation(submitRequest: SubmitProfileRequest): ProfileApiResponseFormat {
        // Shares this path with submitRewardsSurvey; only the body and response types differ.
        val urlPath = "/prm/surveys"
        return amplifySDK.post(urlPath, submitRequest)
    }

    override suspend fun submitRewardsSurvey(survey: SubmitRewardsSurvey): SurveyApiResponseFormat {
        val urlPath = "/prm/surveys"
        return amplifySDK.post(urlPath, survey)
    }

    override suspend fun claimRewardsSurveyPoints(claimRewardsSurvey: ClaimRewardsSurvey): SurveyClaimRewardsResponseFormat {
        // Written without a leading slash, unlike the "/prm/claim-reward" used by
        // claimRewardsWithCode, which names the same resource with a different body.
        val urlPath = "prm/claim-reward"
        return amplifySDK.post(urlPath, claimRewardsSurvey)
    }

    override suspend fun getRewardTraining(): List<RewardsTraining> {
       // Like the two paths below, this one has no leading slash, unlike most paths in this class.
       val urlPath = "prm/trainings"
        return amplifySDK.get(urlPath)
    }

    override suspend fun getRewardAutoEarn(): List<RewardsTraining> {
        val urlPath = "prm/checkAutoEarn"
        return amplifySDK.get(urlPath)
    }

    override suspend fun getRewardsActivities(): List<RewardsActivity> {
        val urlPath = "prm/activities/dashboard"
        return amplifySDK.get(urlPath)
    }

    override suspend fun updateTNCStatus(tncAccepted: Boolean) {
        val urlPath = "/prm/rewards-tnc"
        // The body is sent as {"tncAccepted": true} or false.
        val body = mapOf("tncAccepted" to tncAccepted)
        // The explicit Any type argument is needed because the result is discarded and no return
        // type can supply it.
        amplifySDK.patch<Any>(urlPath, body)
    }
}
