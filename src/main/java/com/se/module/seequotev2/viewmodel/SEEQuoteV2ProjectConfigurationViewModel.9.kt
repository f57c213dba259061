package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.helper.getLocale
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.ProductRange
import com.se.module.seequotev2.model.product.ProductRangeState
import com.se.module.seequotev2.model.product.ProductScope
import java.util.Collections

class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {

    private val _defaultDataRes: MutableLiveData<DefaultDataRes> = MutableLiveData<DefaultDataRes>()

    fun getProducts(): List<ProductScope>? {

        // onEach mutates the scope objects held in data in place, so names, info and isSelected
        // written here are also seen later by getProductScopeWithoutSmartHomeSolutions; with no
        // data the method returns null.
        val products = data.value?.productScope?.onEach {
            when (it.productScopeId) {
                1 -> locale.value?.globalVariables?.get("Electrical_switchboard")
                2 -> locale.value?.globalVariables?.get("Switches_Sockets")
                3 -> locale.value?.projectCustomization?.get("SMART_HOME_SOLUTION")
                4 -> locale.value?.projectCustomization?.get("COFFRET_DECOMMUNICATION")
                else -> ""
            }?.let { nameLocale ->
                it.productScopeNameLocale = nameLocale
            }
            when (it.productScopeId) {
                1 -> locale.value?.documents?.description
                2 -> locale.value?.projectCustomization?.get("SOCKETS_DESCRIPTION")
                3 -> locale.value?.documents?.wiserProductDescription
                4 -> locale.value?.documents?.docTitle ?: ""
                else -> ""
            }?.let { info ->
                it.productInfo = info.replaceFirstChar { c ->
                    if (c.isLowerCase()) c.titlecase(getLocale()) else c.toString()
                }
            }
            // Cleared first so that every scope gets a fresh selection from the current state in
            // the next pass.
            it.isSelected = false
        } ?: return null

        products.forEach {
            when (it.productScopeId) {
                1 -> it.isSelected = isFdSelected()
                2 -> it.isSelected = isWdSelected()
                // Any id other than 1, 2 or 3 takes its selection from isVdiSelected.
                3 -> it.isSelected = isWsSelected() || isConnectedEnergyManagementSelected()
                else -> it.isSelected = isVdiSelected()
            }
        }

        // Reorder the scopes when switches and sockets is not already first
        if (products[0].productScopeId != 2) {
            // Needs at least three scopes. The two swaps move index 1 to the front, index 2 to
            // second and index 0 to third: ids [1,2,3,4] become [3,2,1,4], then [2,3,1,4].
            Collections.swap(products, 0, 2)
            Collections.swap(products, 0, 1)
        }

        return products
    }

    /**
     * in new quote, we check the same question but with v2 structure
     */
    private fun isConnectedEnergyManagementSelected(): Boolean {
        // Without a quote, the answer is read from the v2 default data instead.
        if (quote.value == null)
            return isConnectedEnergyManagementSelectedNew()

        val question =
            wiserQuestions?.find { it.questionKey == "CONNECTED_ENERGY_MANAGEMENT" }
        val selection =
            question?.let { questionF ->
                userElectricalContext?.find { it.questionId == questionF.questionId }
            }

        // Selected only when the user's answer equals the first option mapping; a missing question
        // or answer gives false.
        return question?.questionOptionMappings?.get(0)?.optionId?.let {
            (it == selection?.optionId)
        } ?: false
    }

    private fun isConnectedEnergyManagementSelectedNew(): Boolean {
        this._defaultDataRes.value?.let { defaultRes ->
            defaultRes.smartHomeConfiguration
                ?.wiserConfiguration?.wiserQuestions?.let { questionList ->
                    return questionList.find { it.questionName == "CONNECTED_ENERGY_MANAGEMENT" }
                        ?.let {
                            // Same rule as the quote path: the current selection must equal the
                            // first option.
                            it.currentSelectedOptionId == it.options[0].optionId
                        } ?: false
                }
        }
        return false
    }

    /**
     * Whether the roller shutter special loads toggle is on.
     */
    private fun isManualShutterSelected(): Boolean {
        this._defaultDataRes.value?.let { defaultDataRes ->
            return defaultDataRes.smartHomeConfiguration?.wiserConfiguration?.rollerShutterSpecialLoads?.let {
                it.isToggledOn
            } ?: false
        }
        return false
    }

    fun getProductRange(): List<ProductRange>? {
        // Every range is reset to ENABLED and unselected before being recomputed. toMutableList
        // copies the list, so the removals and additions below leave data's list unchanged.
        val productRanges = data.value?.productRanges?.onEach {
            it.selection = ProductRangeState.ENABLED
            it.isSelected = false
            onGetProductRangeLocaleNameEmpty(it)
        }?.toMutableList()

        // Scope 3 and scope 1 ranges are replaced first, so locale names and selection below also
        // apply to the rebuilt ranges.
        productRanges?.let {
            onGetProductRangeWs(it)
            onGetProductRangeFd(it)

            it.forEach {
                // A dbNames entry overrides any name filled in from wiserSelection earlier.
                locale.value?.dbNames?.productRange?.get(it.name)?.let { nameLocale ->
                    it.localeName = nameLocale
                }
                onGetProductRangeSelection(it)
            }

            // Ranges with productRangeId 1 are kept only when selected; all others are always
            // kept.
            return it.filter {
                when (it.productRangeId) {
                    1 -> it.isSelected
                    else -> true
                }
            }
        }

        return null
    }

    private fun onGetProductRangeFd(productRanges: MutableList<ProductRange>) {
        val fdQuestion = data.value?.fdQuestions?.find {
            it.questionKey.equals("RANGE", true)
        }

        // Scope 1 ranges are replaced only when a RANGE question exists, one range per option of
        // that question.
        fdQuestion?.let {
            productRanges.removeAll { range -> range.productScopeId == 1 }
        }

        fdQuestion?.questionOptionMappings?.let {
            val productRangesFd = it.map {
                ProductRange(
                    null,
                    it.optionKey,
                    it.localeName,
                    it.optionId,
                    1,
                    emptyList(),
                    emptyList(),
                    it.isSelected,
                    ProductRangeState.ENABLED,
                    false,
                    null
                )
            }

            productRanges.addAll(productRangesFd)
        }
    }

    private fun onGetProductRangeWs(productRanges: MutableList<ProductRange>) {
        // Scope 3 ranges are always removed; with no wiser questions, none remain.
        productRanges.removeAll { range -> range.productScopeId == 3 }
        wiserQuestions?.forEach { fdQuestion ->

            var state: ProductRangeState = onGetProductRangeState(fdQuestion)

            val productRangesWs = ProductRange(
                null,
                fdQuestion.questionKey,
                fdQuestion.localeName,
                fdQuestion.questionId,
                3,
                emptyList(),
                emptyList(),
                fdQuestion.isSelected,
                state,
                false,
                fdQuestion.questionOptionMappings
            )

            productRanges.add(productRangesWs)
        }
    }

    private fun onGetProductRangeState(mapFdQues: FdQuestion): ProductRangeState {
        // Keys not listed here are always DISABLED.
        return when (mapFdQues.questionKey) {
            "CONNECTED_ENERGY_MANAGEMENT" ->
                if (isFdSelected()) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            "WISER_LIGHTING_SWITCH" ->
                if (isWdSelected()) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            "WISER_SAFETY_CONTROL" ->
                if (isWdSelected()) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            "WISER_ALARM_SWITCH" ->
                if (isWdSelected()) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            "WISER_HEATING TYPE" ->
                if (isWdSelected()) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            "WISER_COMFORT_SWITCH" ->
                if (isWdSelected()) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            "WISER_ROLLER_SHUTTER_CONTROL" ->
                if (isWdSelected() && isElectricRollerShutterEnabled(mapFdQues.parentQuestionId)) ProductRangeState.ENABLED else ProductRangeState.DISABLED
            else -> ProductRangeState.DISABLED
        }
    }

    private fun onGetProductRangeSelection(productRange: ProductRange) {

        when (productRange.productScopeId) {
            1 -> {
                // The id is found by a case-insensitive name match against the unmodified data
                // ranges, then compared with the quote's fdRangeId.
                val productRangeId =
                    data.value?.productRanges?.firstOrNull { it.name.equals(productRange.name, true) }?.productRangeId
                if (productRangeId !== null && quote.value?.fdRangeId == productRangeId) {
                    productRange.isSelected = true
                }
            }

            2 -> {
                val wiserDwellingSelected = quote.value?.userDwellingSelection?.productRangeId
                if (wiserDwellingSelected !== null && productRange.productRangeId == wiserDwellingSelected) {
                    productRange.isSelected = true
                }
            }

        }
    }

    private fun onGetProductRangeLocaleNameEmpty(it: ProductRange) {
        // Only fills a null or empty name.
        if (!it.localeName.isNullOrEmpty()) return

        val wiserSelectionLocale =
            locale.value?.dbNames?.wiserSelection
        val localLocale = wiserSelectionLocale?.get(it.name)

        localLocale?.let { localeName ->
            it.localeName = localeName
        }
    }

    fun isElectricRollerShutterEnabled(parentQuestionId: Int): Boolean {
        val sberSelectionDwellingQuestion = data.value?.fdQuestions?.find {
            it.questionId == parentQuestionId
        }
        val sberSelectionUserDwelling = sberSelectionDwellingQuestion?.let { question ->
            userElectricalContext?.find {
                it.questionId == question.questionId
            }
        }

        val sberSelectionDwellingOption =
            sberSelectionDwellingQuestion?.questionOptionMappings?.get(0)?.optionId

        // If the parent question is not found, both sides are null and this returns true.
        return (sberSelectionDwellingOption == sberSelectionUserDwelling?.optionId)
    }

    /**
     * get product scope withOut Smart Home Solutions
     */
    fun getProductScopeWithoutSmartHomeSolutions(): List<ProductScope>? {
        data.value?.productScope?.let {
            // isSelected holds whatever getProducts last wrote on these same objects.
            return it.filter { product -> product.isSelected && product.productScopeId != 3 /*EXCLUDE SMART HOME*/ }
        }
        return null
    }

}
