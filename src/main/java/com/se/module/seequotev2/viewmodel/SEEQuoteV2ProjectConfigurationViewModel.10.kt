package com.se.module.seequotev2.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.helper.UiUpdateOnApiProductListScreen
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.getTheDevices
import com.se.module.seequotev2.helper.isBackendV2CountryFrance
import com.se.module.seequotev2.helper.isInternetAvailable
import com.se.module.seequotev2.helper.showShortToast
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.backendV2.MasterDataRes
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.quote.NewWiserAnswers
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.repository.SEEQuoteV2ProjectConfigurationRepo
import com.se.module.seequotev2.repository.mappers.QuoteMapper

class SEEQuoteV2ProjectConfigurationViewModel(
    private val repository: SEEQuoteV2ProjectConfigurationRepo,
    private val context: Context?,
) : ViewModel() {

    // Wiser questions with their localized names, selected when the user's electrical context
    // (outside any room) points to an option whose key ends with "TRUE"
    private fun getWiserQuestions(): List<FdQuestion>? {
        val wisers = data.value?.fdQuestions?.filter { it.categoryId == 4 } ?: return null // categoryId 4 is wiser
        wisers.forEach { wiser ->
            locale.value?.dbNames?.wiserSelection?.get(wiser.questionKey)?.let { wiser.localeName = it }
            // Question objects are shared with data and changed in place, so the flag is cleared
            // on every call before it is derived again from the current electrical context.
            wiser.isSelected = false
        }
        wisers.forEach {
            // Without an electrical context the loop skips every question, leaving all of them
            // unselected.
            val list = getUserElectricalContext() ?: return@forEach
            list.forEach { context ->
                if (context.roomId == null && context.questionId == it.questionId) {
                    // If several top-level contexts match the same question, the last match
                    // decides the flag.
                    it.questionOptionMappings.firstOrNull { option ->
                        context.optionId == option.optionId
                    }?.let { option ->
                        it.isSelected = option.optionKey.endsWith("TRUE", true)
                    }
                }
            }
        }
        return wisers
    }

    fun getHubTabFdQuestionLocale(): List<FdQuestion>? {
        val wiser = getSelectedWiserQuestionsExceptConnectedEnergyMgt() ?: return null
        // This overwrites the selection-screen name set in getWiserQuestions on the same shared
        // objects, so whichever getter ran last decides the displayed name.
        return wiser.onEach { question ->
            locale.value?.dbNames?.wiserPopups?.get(question.questionKey)?.let { question.localeName = it }
        }
    }
    private fun getWiserQuestionsExceptConnectedEnergyMgt(): List<FdQuestion>? {
        return getWiserQuestions()?.toMutableList()?.apply {
            // Removal works on a copy, so the list returned by getWiserQuestions keeps the
            // connected energy management question.
            removeAll { it.isConnectedEnergyManagementQuestion() }
        }
    }

    private fun getSelectedWiserQuestionsExceptConnectedEnergyMgt(): List<FdQuestion>? {
        return getWiserQuestionsExceptConnectedEnergyMgt()?.filter { it.isSelected }
    }

    fun getWiserQuestionsExceptConnectedEnergyMgtForWDScreen(): List<FdQuestion>? {
        return getWiserQuestionsExceptConnectedEnergyMgt()?.onEach { question ->
            locale.value?.dbNames?.wiser?.get(question.questionKey)?.let { question.localeName = it }
        }
    }

    fun isWdSelected(): Boolean {
        return quote.value?.wdConfigurationCheck ?: false
    }

    fun isWsSelected(): Boolean {
        return quote.value?.wsConfigurationCheck ?: false
    }

    fun isWsSelectedOrCEMSelected(): Boolean {
        return isWsSelected() || isConnectedEnergyManagementSelected()
    }

    fun isWiserOnORHubPresent(): Boolean {
        return isWsSelected() || getHubRoom() != null
    }

    fun isWiserOffAndHubPresent(): Boolean {
        return !isWsSelected() && getHubRoom() != null
    }

    fun isFdSelected(): Boolean {
        return quote.value?.fdConfigurationCheck ?: false
    }

    fun isVdiSelected(): Boolean {
        return quote.value?.vdiConfigurationCheck ?: false
    }

    fun isAnyProductScopeSelected(): Boolean {
        return isWdSelected() || isWsSelected() || isFdSelected() || isVdiSelected()
    }

    fun isAnyProductScopeSelectedWithoutWS(): Boolean {
        return isWdSelected() || isFdSelected() || isVdiSelected()
    }

    fun isOldOdacePresentInQuote(): Boolean {
        // Only the France backend can carry the old range: the dwelling must use range id 1 and
        // master data must still list "Odace 2011".
        if (isBackendV2CountryFrance().not()) return false
        return quote.value?.userDwellingSelection?.productRangeId == 1 &&
                _masterDataRes.value?.masterData?.productRanges?.firstOrNull { it.productRangeName == "Odace 2011" } != null
    }

    fun migrateOldOdaceToNew(
        flag: UiUpdateOnApiReturn,
        productListScreen: UiUpdateOnApiProductListScreen = UiUpdateOnApiProductListScreen.NONE,
    ) {
        // With no context nothing happens, not even the offline toast.
        context?.let {
            if (it.isInternetAvailable()) {
                doApiCallInBackgroundWithProgressDialog {
                    // The first item of the pair becomes allDevices and the second becomes
                    // additionalDevices.
                    val itemPairToSend = convertDevicesToItemsBasedOnQuantity(quote.value)

                    val quoteToSend = Quote(
                        countryCodeLowerCase = getCountryCodeLowerCase(),
                        allDevices = itemPairToSend.first,
                        userDwellingSelection = quote.value?.userDwellingSelection,
                        additionalDevices = itemPairToSend.second,
                        commercialRefs = quote.value?.commercialRefs ?: emptyList()
                    )
                    val quoteResponse = repository.migrateOldOdace(quoteToSend)
                    // Devices and dwelling are always replaced; commercial refs and additional
                    // devices only when the response has some, so an empty reply keeps the current
                    // ones.
                    quote.value?.allDevices = quoteResponse.allDevices
                    quote.value?.userDwellingSelection = quoteResponse.userDwellingSelection

                    if (quoteResponse.commercialRefs.isNotEmpty()) {
                        quote.value?.commercialRefs = quoteResponse.commercialRefs
                    }

                    if (!quoteResponse.additionalDevices.isNullOrEmpty()) {
                        quote.value?.additionalDevices = quoteResponse.additionalDevices
                    }

                    updateMigratedOdaceQuote(
                        quote = quote.value,
                        flag = flag,
                        productListScreen = productListScreen,
                    )
                }
            } else {
                showShortToast("No Internet Connection!", it)
                noInternetModuleError()
            }
        }
    }

    private fun updateMigratedOdaceQuote(
        quote: Quote?,
        flag: UiUpdateOnApiReturn,
        productListScreen: UiUpdateOnApiProductListScreen = UiUpdateOnApiProductListScreen.NONE,
    ) {
        // Devices are processed before mapping so the default data is built from the final list.
        quote?.let { it.allDevices = it.getTheDevices() }
        // The default data is replaced even when quote is null.
        _defaultDataRes.value = QuoteMapper.mapToDefault(quote, _masterDataRes.value)
        quote?.let { handleQuoteResponse(it, flag, productListScreen) }
    }

    /**
     * Option mapping 0 stands for the on answer; every question needs at least one mapping or this
     * throws.
     */
    fun switchOnWiser(): List<NewWiserAnswers>? {
        return getWiserQuestionsExceptConnectedEnergyMgt()?.map {
            NewWiserAnswers(
                questionId = it.questionId,
                optionId = it.questionOptionMappings[0].optionId
            )
        }
    }

    /**
     * Option mapping 1 stands for the off answer, so each question needs at least two mappings.
     */
    fun switchOffWiser(): List<NewWiserAnswers>? {
        return getWiserQuestionsExceptConnectedEnergyMgt()?.map {
            NewWiserAnswers(
                questionId = it.questionId,
                optionId = it.questionOptionMappings[1].optionId
            )
        }
    }

    // Parent question of the first Wiser sub-question, selected when the user's answer is its first option
    fun getSpecialLoad(): FdQuestion? {
        val subQuestion = getWiserQuestionsExceptConnectedEnergyMgt()
            ?.firstOrNull { it.parentQuestionId > 0 }
        // With no sub-question the parent id is null, nothing matches and null is returned.
        val selectedQuestion = data.value?.fdQuestions
            ?.firstOrNull { question ->
                question.questionId == subQuestion?.parentQuestionId &&
                question.controlType != 4
            }
        val userEnergyContext = getUserElectricalContext()?.firstOrNull { context ->
            context.questionId == selectedQuestion?.questionId
        }
        selectedQuestion?.let { question ->
            val selectedOptionId = question.questionOptionMappings?.get(0)?.optionId
            // Without a user answer for this question, the flag is false whenever the first option
            // has an id.
            question.isSelected = selectedOptionId == userEnergyContext?.optionId
        }

        locale.value?.dbNames?.wiser?.get(selectedQuestion?.questionKey)?.let { selectedQuestion?.localeName = it }

        return selectedQuestion
    }

    // region set master data
    private val _masterDataRes: MutableLiveData<MasterDataRes> = MutableLiveData()
    private val _defaultDataRes: MutableLiveData<DefaultDataRes> = MutableLiveData()
    // endregion
}
