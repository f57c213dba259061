/*
 * Declares the data-access contract for a rewards feature: stats, eligible products, training,
 * invoices, transactions, redemptions, auto-earn activity, addresses, catalogue, orders,
 * onboarding, surveys, reward claims and invoice files. Every member is a suspend function, so
 * callers must invoke them from a coroutine or another suspend function. Several list queries come
 * as overloads that differ only in parameter count or type. Which overload a call reaches
 * therefore depends on the arguments given, and so does the return type.
 */
package com.telbelia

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
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.AutoEarnDetails
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.InvoicesDetails
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RedemptionDetails
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RewardsActivity
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.TransactionDetails
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel

interface PrmRepository {
    //----------------------------------------------------- RPM
    suspend fun getRewardStats(): RewardModel
    /**
     * All four parameters are nullable and default to null, so getEligibleProducts() compiles with
     * no arguments. The query key and value are separate strings that a caller supplies as a pair.
     */
    suspend fun getEligibleProducts(
        limit: Int? = null,
        skip: Int? = null,
        queryKey: String? = null,
        queryValue: String? = null
    ): List<ProductReward>
    suspend fun getRewardTraining(): List<RewardsTraining>
    suspend fun getRewardAutoEarn(): List<RewardsTraining>
    /**
     * With one positional Int, as in getRewardInvoices(10), Kotlin picks this overload over the
     * defaulted one below because it needs no default values. The result is RewardInvoices, not
     * InvoicesDetails.
     */
    suspend fun getRewardInvoices(pageSize: Int): RewardInvoices
    /**
     * The second argument is a String here, so a call like (2, "abc") cannot match the Int-second
     * overload below.
     */
    suspend fun getRewardInvoices(pageNumber: Int, fileId: String): RewardInvoices
    /**
     * To reach this overload and get InvoicesDetails, a caller must pass more than the single Int,
     * for example (20, 2) or a named filters or sortOrder argument. sortOrder defaults to "DESC".
     */
    suspend fun getRewardInvoices(pageSize: Int, pageNumber: Int = 1, fileId: String="", filters: Array<String?> = emptyArray(), sortOrder: String = "DESC"): InvoicesDetails

    /**
     * The resolution rules are the same as for getRewardInvoices. A lone Int argument lands here
     * and yields RewardTransactions.
     */
    suspend fun getRewardTransactions(pageSize: Int): RewardTransactions
    suspend fun getRewardTransactions(pageNumber: Int, fileId: String): RewardTransactions
    /**
     * This overload is reached only with extra arguments and returns TransactionDetails. Unlike
     * the invoice variant, it has no sortOrder parameter.
     */
    suspend fun getRewardTransactions(pageSize: Int, pageNumber: Int = 1, fileId: String="", filters: Array<String?> = emptyArray()): TransactionDetails

    suspend fun getRewardsAddressList(): AddressData
    suspend fun getRewardsCatalogue(): List<GiftCategoryDto>
    suspend fun getProfile(): RewardProfile
    suspend fun getCountriesWithStateProvince(): List<AlmCountryData>
    /**
     * The result is non-null, unlike the Edenred order calls below, which may return null.
     */
    suspend fun placePhysicalOrder(orderData: RewardPlacePhysicalOrder): RewardsApiResponseFormat

    suspend fun placeDigitalOrder(orderData: RewardPlaceDigitalOrder): RewardsApiResponseFormat
    /**
     * The nullable return means callers must handle a null PlaceEdenredOrderResponse before
     * reading it.
     */
    suspend fun placeEdenredDigitalOrder(orderData: EdenredPlaceDigitalOrder): PlaceEdenredOrderResponse?
    suspend fun placeEdenredGenericOrder(orderData: EdenredPlaceGenericOrder): PlaceEdenredOrderResponse?
    //---------------------------------------------------------------------------------------------------------

    suspend fun deleteRewardAddress(id: String): RewardsApiResponseFormat

    suspend fun addNewAddress(address: SaveAddressDataToServer): RewardsApiResponseFormat
    suspend fun updateAddress(address: SaveAddressDataToServer): RewardsApiResponseFormat

    /**
     * pageSize is a String here, while most other paged calls take an Int, so callers must convert
     * it.
     */
    suspend fun getRewardRedemptions(pageSize: String, pageNumber: Int = 1, fileId: String="", filters: Array<String?> = emptyArray()): RedemptionDetails

    /**
     * The two getActivityAutoEarn overloads are told apart by the type of pageSize. A String
     * argument selects this one-parameter form, and an Int selects the defaulted one.
     */
    suspend fun getActivityAutoEarn(pageSize: String): AutoEarnDetails
    suspend fun getActivityAutoEarn(pageSize: Int, pageNumber: Int = 1, fileId: String="", filters: Array<String?> = emptyArray(), sortOrder: String = "DESC"): AutoEarnDetails

    suspend fun getActivityInvoices(pageSize: String): InvoicesDetails

    suspend fun getActivityRedemption(pageSize: String): RedemptionDetails

    suspend fun getActivityTransactions(pageSize: String): TransactionDetails

    /**
     * Only pageSize and searchValue are required. pageNumber defaults to 1.
     */
    suspend fun searchRewardTransactions(pageSize: String, searchValue: String, pageNumber: Int = 1, fileId: String=""): TransactionDetails

    suspend fun getOnboardingActivities(): List<OnboardingActivity>
    suspend fun getOnboardingBusinessInformation(): List<OnboardingBusinessInformation>
    suspend fun submitProfileInformation(submitRequest: SubmitProfileRequest): ProfileApiResponseFormat

    /**
     * This returns Unit, so a caller gets no value telling whether the status was stored.
     */
    suspend fun updateTNCStatus(tncAccepted: Boolean)

    suspend fun getSurveyDetails(): List<RewardSurveyModel>
    suspend fun submitRewardsSurvey(submitRewardsSurvey: SubmitRewardsSurvey): SurveyApiResponseFormat
    suspend fun claimRewardsSurveyPoints(claimRewardsSurvey: ClaimRewardsSurvey): SurveyClaimRewardsResponseFormat
    suspend fun claimRewardsWithCode(claimRewardRequest: ClaimRewardRequest): ClaimRewardResponse
    suspend fun getRewardStatsData(): RewardsStatsModel
    /**
     * The return type is Any?, so callers get no typed result and cannot rely on its shape.
     */
    suspend fun invoiceUpload(postInvoiceRequest: PostInvoiceRequest): Any?
    suspend fun getInvoiceForm(): InvoiceForm
    /**
     * This maps an UploadInvoiceUrlRequest to an UploadUrlResponse.
     */
    suspend fun getInvoiceFileUploadUrl(request: UploadInvoiceUrlRequest): UploadUrlResponse
    /**
     * Like invoiceUpload, this returns Any?, so it gives no typed confirmation.
     */
    suspend fun deleteFile(fileId: String): Any?
    suspend fun getRewardsActivities(): List<RewardsActivity>
}
