package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.quote.AllDevice
import com.se.module.seequotev2.model.quote.SOC

class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {
    private val _defaultDataRes: MutableLiveData<DefaultDataRes> = MutableLiveData()

    // Special Load Loads
    fun getSpecialLoadsFdQuestions(): List<FdQuestion>? =
        getFdQuestionSwitchboard().value?.filter { question ->
            (question.categoryId ?: 0) == 3 && question.isAvailable()
        }?.onEach { question ->
            val copiedSelected =
                getCopiedSwitchBoardContextSelection().find { it.questionId == question.questionId }
            // Toggle questions: selected is true when the copied option's key ends in "TRUE" (any
            // case). With no matching copied option, selected keeps its previous value.
            if (question.controlType == 2) {
                val selectedOption =
                    question.questionOptionMappings.find { copiedSelected?.optionId == it.optionId }
                selectedOption?.let { option ->
                    question.selected = option.optionKey.endsWith("TRUE", true)
                }
            } else {
                // Every option is rewritten, so with no copied selection all options end up
                // unselected before the auto-select below runs.
                question.questionOptionMappings.onEach { option ->
                    option.selected = (copiedSelected?.optionId == option.optionId)
                }
                autoSelectRadioWhenMappingObjectSizeOneFd(question)
            }
            setFdQuestionsLocale(question)
            getData().value?.countrySpecs?.questionGrouping?.forEach { group ->
                group.groupQuestionIds.forEachIndexed { index, groupQuestionId ->
                    when {
                        // The first id in a group takes the group name as its title. In a
                        // one-question group that id is also the last, but this branch wins, so
                        // MODULE_IP there gets no border.
                        index == 0 && groupQuestionId == question.questionId -> {
                            question.title = group.groupname
                        }

                        (index == group.groupQuestionIds.size - 1) && (groupQuestionId == question.questionId) -> {
                            if (question.questionKey == "MODULE_IP") {
                                question.border = "Border"
                            }
                        }
                    }
                }
            }
        }?.sortedWith(
            SpecialLoadsSortComparator()
        )

    // VDI
    fun getVdiFdQuestions(): List<FdQuestion>? =
        getFdQuestionCommunicationBoxes().value?.filter { question ->
            (question.categoryId ?: 0) == 5 && question.type == 4 && question.isAvailable()
        }?.onEach { question ->
            val copiedSelected =
                getCopiedComBoxesContextSelection().find { it.questionId == question.questionId }
            if (question.controlType == 2) {
                val selectedOption =
                    question.questionOptionMappings.find { copiedSelected?.optionId == it.optionId }
                selectedOption?.let { option ->
                    question.selected = option.optionKey.endsWith("TRUE", true)
                }
                // For EXTENSION_BOX with user option 215 the toggle is forced on. The second
                // mapping is stored as the copied selection, or the first if there is only one. An
                // empty mapping list throws here.
                if (question.questionKey == "EXTENSION_BOX") {
                    if (question.userSelectedOptionId == 215) {
                        question.selected = true
                        val optionToSelect = when {
                            question.questionOptionMappings.size > 1 -> question.questionOptionMappings[1]
                            else -> question.questionOptionMappings[0]
                        }
                        updateCopiedComBoxesContextSelection(question, optionToSelect)
                    }
                }
            } else {
                question.questionOptionMappings.onEach { option ->
                    option.selected = (copiedSelected?.optionId == option.optionId)
                }
                autoSelectRadioVdi(question)
            }
            setFdQuestionsLocale(question)
            getData().value?.countrySpecs?.questionGrouping?.forEach { group ->
                group.groupQuestionIds.forEachIndexed { index, groupQuestionId ->
                    if (index == 0 && groupQuestionId == question.questionId) {
                        question.title = group.groupname
                        // The raw "ACCESSORIES" group name is replaced by the localized text when
                        // there is one; otherwise it stays as is.
                        if (question.title == "ACCESSORIES") {
                            getLocale().value?.accessories?.let {
                                question.title = it
                            }
                        }
                    }
                }
            }
        }?.filter {
            // Availability is checked again after selections and locale names are set, so
            // questions that are no longer available are dropped before sorting.
            it.isAvailable()
        }?.sortedWith(
            VdiFdQuestionsSortComparator()
        )

    // Falls back through the locale tables until a name is found.
    private fun setFdQuestionsLocale(fdQuestion: FdQuestion) {
        // A name that is already non-empty is kept. Tables are tried in order: communication,
        // fdQuestions, vdiOptions, fdOptions.
        if (fdQuestion.localeName.isNullOrEmpty()) {
            getLocale().value?.dbNames?.communication?.get(fdQuestion.questionKey)?.let {
                fdQuestion.localeName = it
            }
        }

        if (fdQuestion.localeName.isNullOrEmpty()) {
            getLocale().value?.dbNames?.fdQuestions?.get(fdQuestion.questionKey)
                ?.let {
                    fdQuestion.localeName = it
                }
        }

        if (fdQuestion.localeName.isNullOrEmpty()) {
            getLocale().value?.dbNames?.vdiOptions?.get(fdQuestion.questionKey)
                ?.let {
                    fdQuestion.localeName = it
                }
        }

        if (fdQuestion.localeName.isNullOrEmpty()) {
            getLocale().value?.dbNames?.fdOptions?.get(fdQuestion.questionKey)?.let {
                fdQuestion.localeName = it
            }
        }
        // For options, a fdQuestions entry always overwrites any existing name. vdiOptions and
        // fdOptions are only used while the name is still empty.
        fdQuestion.questionOptionMappings.forEach { option ->
            getLocale().value?.dbNames?.fdQuestions?.get(option.optionKey)
                ?.let {
                    option.localeName = it
                }

            if (option.localeName.isNullOrEmpty()) {
                getLocale().value?.dbNames?.vdiOptions?.get(option.optionKey)
                    ?.let {
                        option.localeName = it
                    }
            }

            if (option.localeName.isNullOrEmpty()) {
                getLocale().value?.dbNames?.fdOptions?.get(option.optionKey)?.let {
                    option.localeName = it
                }
            }

            if (fdQuestion.localeName.isNullOrEmpty()) {
                getLocale().value?.dbNames?.communication?.get(fdQuestion.questionKey)
                    ?.let {
                        fdQuestion.localeName = it
                    }
            }

        }
    }

    fun getVatPercent(): Double {
        // With no quote loaded, VAT is 0.0.
        return getQuote().value?.vat ?: 0.0
    }

    fun getWiserQuantityApiData(productId: Int?, roomId: Int?): AllDevice? {
        // A null productId or roomId never matches, so the result is null. The first device
        // matching both product and room is returned.
        getQuote().value?.allDevices.apply {
            this?.forEach { allDevice ->
                if (productId != null && allDevice.productId == productId) {
                    allDevice.userDwellingRoomId.apply {
                        if (roomId != null && this == roomId) {
                            return allDevice
                        }
                    }
                }
            }
        }

        return null
    }


    fun getFunctionWiserQuantityApiData(
        product: Product,
        roomId: Int
    ): AllDevice? {
        this.getQuote().value?.allDevices?.forEach { allDevice ->
            if ((allDevice.productId == product.productId) && (allDevice.userDwellingRoomId == roomId) && (allDevice.optionId != null)) {
                when {
                    ((allDevice.optionId) == (product.questionOptionMappings?.get(0)?.optionId ?: 0)) || ((allDevice.optionId) == product.questionOptionMappings?.get(
                        1
                    )?.optionId) -> {
                        return allDevice
                    }
                }

            }
        }
        return null
    }

    fun getHubRoomProductsOptionId(productId: Int): Int? {
        return getData().value?.hubRoomProducts?.find { it.pId == productId }?.optionId
    }

    fun getDeviceFromProduct(productId: Int): AllDevice? {
        // Returns the first device for the product, whatever its room.
        this.getQuote().value?.allDevices?.forEach { allDevice ->
            if (allDevice.productId == productId) {
                return allDevice
            }
        }
        return null
    }

    // Project Customization
    fun saveSOCInQuote(datum: SOC) {
        // The SOC is written to both the quote and the stored default data so the two stay in
        // step.
        getQuote().value?.soc = datum
        _defaultDataRes.value?.soc = datum
    }

    fun getHousingTypeLocale(): String {
        return getLocale().value?.projectCustomization?.get("MOBILE_HOUSING_TYPE") ?: ""
    }

    fun getHousingSizeLocale(): String {
        return getLocale().value?.projectCustomization?.get("MOBILE_HOUSING_SIZE") ?: ""
    }

    fun getHousingStyleLocale(): String {
        return getLocale().value?.projectCustomization?.get("HOUSING_STYLE") ?: ""
    }

    fun getSmartHomeSolutionLocale(): String {
        return getLocale().value?.projectCustomization?.get("SMART_HOME_SOLUTION") ?: ""
    }

    fun getSpecialLoadsLocale(): String {
        return getLocale().value?.projectCustomization?.get("SPECIAL_LOADS_LOWER_CASE")
            ?: ""
    }

    fun getRoomsLocale(): String {
        // Unlike the other labels, this falls back to the key "ROOMS" instead of an empty string.
        return getLocale().value?.dbNames?.dwellingSize?.get("ROOMS") ?: "ROOMS"
    }

    fun getAddLocale(): String {
        return getLocale().value?.roomConfiguration?.get("Add") ?: ""
    }
}
