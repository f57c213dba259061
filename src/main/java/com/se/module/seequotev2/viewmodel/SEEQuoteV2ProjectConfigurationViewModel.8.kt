package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.model.product.DwellingSize
import com.se.module.seequotev2.model.product.DwellingType
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.QuestionOptionMapping
import com.se.module.seequotev2.model.quote.NewFDAnswers
import com.se.module.seequotev2.model.quote.UserElectricalContextSelection

class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {
    private var comBoxesContextSelectionList: MutableList<UserElectricalContextSelection> =
        mutableListOf()

        private fun getCopiedVdiContextSelectionList() {
        getUserElectricalContext()?.forEach {
            // New objects are built, so later optionId changes to these entries leave the quote's
            // own selections unchanged. Entries are appended without clearing, so calling this
            // twice duplicates them.
            comBoxesContextSelectionList.add(
                UserElectricalContextSelection(
                    it.optionId,
                    it.questionId,
                    it.roomId
                )
            )
        }
    }

    fun updateCopiedComBoxesContextSelection(item: FdQuestion, itemMap: QuestionOptionMapping) {
        // Only the first entry with this questionId is changed. If none matches, nothing is added.
        getCopiedComBoxesContextSelection().find {
            it.questionId == item.questionId
        }?.apply {
            this.optionId = itemMap.optionId
        }
    }

    fun resetCopiedComBoxesContextSelectionList() {
        comBoxesContextSelectionList.clear()
    }

    fun convertCopiedComBoxesContextSelectionToVdiAnswers(): MutableList<NewFDAnswers> {
        val vdiAnswers = mutableListOf<NewFDAnswers>()
        getCopiedComBoxesContextSelection().forEach {
            vdiAnswers.add(NewFDAnswers(it.questionId, it.optionId,  it.roomId))
        }
       return vdiAnswers
    }

    fun getDwellingTypes(): List<DwellingType>? {
        return getData().value?.dwellingTypes?.onEach { dwellings ->
            dwellings.selected = false
            getQuote().value?.userDwellingSelection?.let { userDwellingSelection ->
                val dwellingTypeId = userDwellingSelection.dwellingTypeId
                dwellings.selected = dwellingTypeId == dwellings.dwellingTypeId
            }
            getLocale().value?.dbNames?.let { localeDbNames ->
                localeDbNames.dwellingType?.get(dwellings.name)?.let { localeName ->
                    dwellings.localeName = localeName
                }
            }
        }?.apply {
            // Drops the last dwelling type while more than two are listed
            if (size > 2) removeAt(size - 1)
        }

    }

    fun getSelectedDwellingType(): DwellingType? {
        // The last type dropped in getDwellingTypes() can never be returned here, even if the
        // quote points at it.
        return getDwellingTypes()?.find {
            getQuote().value?.userDwellingSelection?.dwellingTypeId == it.dwellingTypeId
        }
    }

    fun getDwellingSizes(): List<DwellingSize>? {
        val selectedDwellingType = getSelectedDwellingType()
        return getData().value?.dwellingSizes?.filter {
            // With no selected type, the match is against null.
            selectedDwellingType?.dwellingTypeId == it.dwellingTypeId
        }?.onEach { dwellingSize ->
            getLocale().value?.dbNames?.let { localeDwellingSize ->
                localeDwellingSize.dwellingSize?.get(dwellingSize.name)?.let { localeName ->
                    dwellingSize.localeName = localeName
                }
            }
            dwellingSize.selected = false
            getQuote().value?.userDwellingSelection?.let { userDwellingSelection ->
                val dwellingSizeId = userDwellingSelection.dwellingSizeId
                dwellingSize.selected = dwellingSizeId == dwellingSize.dwellingSizeId
            }
        }
    }

    fun getSelectedDwellingSize(): DwellingSize? {
        return getDwellingSizes()?.find {
            getQuote().value?.userDwellingSelection?.dwellingSizeId == it.dwellingSizeId
        }
    }

    fun getSelectedDwellingSizeId(): Int? {
        return getQuote().value?.userDwellingSelection?.dwellingSizeId
    }

    private fun getUserElectricalContext(): MutableList<UserElectricalContextSelection>? {
        return getQuote().value?.userElectricalContextSelections
    }

    fun getHeating(): List<FdQuestion>? {
        val selectedDwellingType = getSelectedDwellingType()
        return getData().value?.fdQuestions?.filter {
            // Keep this filter in step with getHeatingToSendQuoteAPI(), so the list shown and the
            // list sent stay the same.
            it.type == 3 && it.categoryId == 6
        }?.onEach { heating ->
            getLocale().value?.dbNames?.heatingTypeSelection?.get(heating.questionKey)?.let {
                heating.localeName = it
            }
            // Flags are cleared before marking because the same question objects are reused across
            // calls, and old selections would otherwise carry over.
            heating.isSelected = false
        }?.onEach { heating ->
            getUserElectricalContext()?.forEach { ueComboBox ->
                if (ueComboBox.questionId == heating.questionId) {
                    val itemMapSelected =
                        heating.questionOptionMappings.find { it.optionId == ueComboBox.optionId }
                    itemMapSelected?.let {
                        // A heating counts as selected only when its chosen option key ends in
                        // "TRUE", ignoring case. Any other option leaves it unselected.
                        if (it.optionKey.endsWith("TRUE", ignoreCase = true)) {
                            heating.isSelected = true
                        }
                    }

                }
            }
        }?.filter {
            // For a House, COLLECTIVE_HEATING is removed after selections are marked, so a quote
            // that selected it gets null from getSelectedHeating().
            if (selectedDwellingType?.name.equals("House", ignoreCase = true)) it.questionKey != "COLLECTIVE_HEATING" else true
        }
    }

    fun getSelectedHeating(): FdQuestion? {
        return getHeating()?.find {
            it.isSelected
        }
    }

    // Heating questions filtered like getHeating(), without localising names or marking selections.
    fun getHeatingToSendQuoteAPI(): List<FdQuestion>? {
        val selectedDwellingType = getSelectedDwellingType()
        return getData().value?.fdQuestions?.filter {
            it.type == 3 && it.categoryId == 6
        }?.filter {
            if (selectedDwellingType?.name.equals("House", ignoreCase = true)) it.questionKey != "COLLECTIVE_HEATING" else true
        }
    }

    fun getRadiatorToSendQuoteAPI(heating: FdQuestion?): List<FdQuestion>? {
        return getData().value?.fdQuestions?.filter {
            // A null heating matches only questions whose parentQuestionId is null.
            heating?.questionId == it.parentQuestionId && it.categoryId == 7
        }
    }

    fun getRadiator(heating: FdQuestion?): List<FdQuestion>? {
        return getData().value?.fdQuestions?.filter {
            heating?.questionId == it.parentQuestionId && it.categoryId == 7
        }?.onEach { heatingType ->
            getLocale().value?.dbNames?.heatingTypeSelection?.get(heatingType.questionKey)?.let {
                heatingType.localeName = it
            }
            if (heatingType.localeName.isNullOrEmpty()) {
                getData().value?.fdQuestions?.find {
                    it.questionId == heatingType.parentQuestionId
                }?.let { parentQuestion ->
                    getLocale().value?.dbNames?.heatingTypeSelection?.toList()?.find {
                        // This fallback runs only when the direct lookup gave no name. A locale
                        // key "A" with parent key "B" matches the question key "A_B".
                        heatingType.questionKey == it.first + "_" + parentQuestion.questionKey
                    }?.let {
                        heatingType.localeName = it.second
                    }
                }
            }
            heatingType.isSelected = false
        }?.onEach { heating ->
            getUserElectricalContext()?.forEach { ueComboBox ->
                if (ueComboBox.questionId == heating.questionId) {
                    val itemMapSelected =
                        heating.questionOptionMappings.find { it.optionId == ueComboBox.optionId }
                    itemMapSelected?.let {
                        if (it.optionKey.endsWith("TRUE", ignoreCase = true)) {
                            heating.isSelected = true
                        }
                    }

                }
            }
        }
    }

    fun getSelectedRadiator(): FdQuestion? {
        // This yields null when no heating is selected or none of its radiators has a TRUE option.
        return getRadiator(getSelectedHeating())?.find {
            it.isSelected
        }
    }

}
