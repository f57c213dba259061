package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.helper.SEEQuoteV2Event
import com.se.module.seequotev2.model.group.description.FunctionGroupDescription
import com.se.module.seequotev2.model.group.description.FunctionGroupDescriptionReq
import com.se.module.seequotev2.model.product.AdditionalBomCategory
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.repository.SEEQuoteV2ProjectConfigurationRepo

class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {

    private val repository = SEEQuoteV2ProjectConfigurationRepo()

    private val _otherDialogDescription = MutableLiveData<SEEQuoteV2Event<String>>()

    /**
     * Labour entries have category id 2 and others have 1. The result is null when the quote or
     * its entries are missing.
     */
    fun getLabourData(): List<AdditionalBomCategory>? {
        return quote.value?.additionalBomEntries?.filter { bom -> bom.bomCategoryId == 2 }
    }

    fun getOthersData(): List<AdditionalBomCategory>? {
        return quote.value?.additionalBomEntries?.filter { bom -> bom.bomCategoryId == 1 }
    }

    /**
     * Only active products are included. If two active products share a reference, the later one
     * wins.
     */
    fun getProductReference(): Map<String, Product> {
        val productReferences = mutableMapOf<String, Product>()
        data.value?.let {
            it.products?.let { products ->
                products.forEach { entries ->
                    if (entries.isActive)
                        productReferences[entries.reference] = entries
                }
            }
        }
        return productReferences
    }

    /**
     * Inactive products are matched too, unlike getProductReference.
     */
    fun getProductItemFromId(id: Int): Product? {
        return data.value?.let {
            it.products?.firstOrNull { item ->
                    item.productId == id
                }
        }
    }

    /**
     * Returns "" when there is no quote, no matching reference or no description.
     */
    fun getDescriptionFromReference(reference: String):String{
        quote.value?.let {
            it.commercialRefs?.firstOrNull { item ->
                item.reference == reference
            }.let { item->
                return item?.bomDesc ?: ""
            }
        }
        return ""
    }

    fun getOtherDialogDescription(): LiveData<SEEQuoteV2Event<String>> = _otherDialogDescription

    fun getDescriptionFromAPIForOthersDialog(req: FunctionGroupDescriptionReq) {
        doApiCallInBackground {
            val otherDescriptionData = repository.getFunctionGroupDescription(languageCode, countryCode, req)
            val description: FunctionGroupDescription?

            if (otherDescriptionData.isEmpty()) {
                description = null
            } else
                description = otherDescriptionData

            description?.let {
                // falls back to the en-GB text when the local translation is missing or empty
                _otherDialogDescription.postValue(
                    SEEQuoteV2Event(
                        (it[0].catalogueProduct.longDesc.translation?.get(languageCode + "-" + countryCode) ?: "").ifEmpty {
                            it[0].catalogueProduct.longDesc.translation?.get("en-GB") ?: ""
                        }
                    )
                )
            }
        }
    }

    fun getElectricalSwitchboardTabsLocale(): Array<String> {
        val list = mutableListOf<String>()
        // Category names missing from the locale are skipped, so the array can hold fewer than
        // three tabs, still in this order.
        arrayOf("ELECTRICAL CONTEXT", "PROTECTIONS", "SPECIAL LOADS").forEach { string ->
            locale.value?.dbNames?.questionCategories?.get(string)?.let { list.add(it.trim()) }
        }
        return list.toTypedArray()
    }

    private fun autoSelectRadioWhenMappingObjectSizeOneFd(fdQuestion: FdQuestion) {
        // a radio button question with only one option gets that option pre-selected
        if (fdQuestion.controlType == 1 && fdQuestion.questionOptionMappings.isNotEmpty()) {
            if (fdQuestion.questionOptionMappings.size == 1) {
                fdQuestion.questionOptionMappings[0].selected = true
                // The pre-selection is also written into the copied selections so it is kept like
                // a user choice.
                updateCopiedSwitchBoardContextSelection(fdQuestion.questionId, fdQuestion.questionOptionMappings[0].optionId)
            }
        }
    }

    private fun autoSelectRadioVdi(fdQuestion: FdQuestion) {
        // a radio button question with only one option gets that option pre-selected
        if (fdQuestion.controlType == 1 && fdQuestion.questionOptionMappings.isNotEmpty()) {
            if (fdQuestion.questionOptionMappings.size == 1) {
                fdQuestion.questionOptionMappings[0].selected = true
                updateCopiedComBoxesContextSelection(fdQuestion, fdQuestion.questionOptionMappings[0])
                // Returning here keeps a single-option question out of the door and RJ45 handling
                // below.
                return
            }
        }

        // the door for the extension box is only available for the matching extension box selection
        if (fdQuestion.controlType == 1 && fdQuestion.questionOptionMappings.isNotEmpty() && fdQuestion.questionKey == "DOOR_FOR_EXTENSION_BOX") {
            // Availability changes only when the extension box has a saved selection; otherwise
            // isAvailable is left as it was.
            fdQuestionCommunicationBoxes.value?.firstOrNull {it.questionKey == "EXTENSION_BOX"}?.let { fdQue->
                copiedComBoxesContextSelection.firstOrNull { sel->
                    sel.questionId == fdQue.questionId
                }?.let { selection ->
                    fdQuestion.isAvailable = selection.optionId == 215 // hard-coded option id, no enumeration links the related options
                }
            }
        } else if (fdQuestion.controlType == 1 && fdQuestion.questionOptionMappings.isNotEmpty() && fdQuestion.questionKey == "NUMBER_OF_RJ45") {
            // When this question has no saved selection at all, nothing is selected here.
            copiedComBoxesContextSelection.firstOrNull { sel->
                sel.questionId == fdQuestion.questionId
            }?.let { selection ->
                // when the saved option is not among the mappings, the first option is selected
                fdQuestion.questionOptionMappings.firstOrNull { mapping ->
                    mapping.optionId == selection.optionId // question control type is 1 ( radio btn )
                }.let { mapping ->
                    if (mapping == null) fdQuestion.questionOptionMappings.get(0).let {
                       it.selected = true
                        updateCopiedComBoxesContextSelection(fdQuestion, it)
                    }
                }
            }
        }
    }

    fun getElectricalContextFdQuestions(): List<FdQuestion>? {
        // Only available questions of category 1 are included. Protections use category 2.
        val list = fdQuestionSwitchboard.value?.filter { que -> que.categoryId == 1 }?.filter { que -> que.isAvailable }

        list?.forEach { que ->
            val item = copiedSwitchBoardContextSelection.firstOrNull { sel-> sel.questionId == que.questionId }

            // A check question is selected when its saved option key ends in "TRUE", ignoring
            // case. With no matching saved option, the existing value of selected is kept.
            if (que.controlType == 2) // question control type is 2 ( check btn )
                que.questionOptionMappings.firstOrNull { mapping-> item?.optionId == mapping.optionId }?.let { mapping ->
                    que.selected = mapping.optionKey.endsWith("TRUE", true)
                }
            else {
                // Every radio mapping is reset, so with no saved selection all are false until the
                // single-option auto-select below.
                que.questionOptionMappings.forEach { mapping ->
                    mapping.selected = item?.optionId == mapping.optionId // question control type is 1 ( radio btn )
                }
                autoSelectRadioWhenMappingObjectSizeOneFd(que)
            }
            // Group titles are assigned after this locale step, so a group title takes effect
            // last.
            setFdQuestionsLocale(que)

            data.value?.let {
                it.countrySpecs?.questionGrouping?.forEach{ group->

                    val groupSize = group.groupQuestionIds.size
                    // The first question of a group takes the group name as title and the last
                    // gets the border. In a one-question group the else-if means only the title is
                    // set, with no border.
                    group.groupQuestionIds.forEachIndexed { index, id ->

                        if (index == 0 && id == que.questionId) {
                            que.title = group.groupname
                            // The "Energy Management" group title is replaced by the localized
                            // connected-energy text when the locale provides one.
                            if (que.title == "Energy Management") {
                                locale.value?.dbNames?.wiserSelectionRoomConfig?.get("CONNECTED_ENERGY_MANAGEMENT")?.let { que.title = it }
                            }
                        }
                        else if (index == (groupSize - 1) && id == que.questionId) que.border = "Border"
                    }
                }
            }
        }

        // The sort runs after titles and borders are set, so it works on the fully prepared
        // questions.
        return list?.sortedWith(ElectricalContextFdQuestionsComparator())
    }

    fun getProtectionsFdQuestions(): List<FdQuestion>? {
        val list = fdQuestionSwitchboard.value?.filter {
            que -> que.categoryId == 2
        }?.filter { que -> que.isAvailable }

        list?.forEach { que ->
            val item = copiedSwitchBoardContextSelection.firstOrNull { sel-> sel.questionId == que.questionId }

            if (que.controlType == 2) // question control type is 2 ( check btn )
                que.questionOptionMappings.firstOrNull { mapping-> item?.optionId == mapping.optionId }?.let { mapping ->
                    que.selected = mapping.optionKey.endsWith("TRUE", true)
                }
            else {
                que.questionOptionMappings.forEach { mapping ->
                    mapping.selected = item?.optionId == mapping.optionId // question control type is 1 ( radio btn )
                }
                autoSelectRadioWhenMappingObjectSizeOneFd(que)
            }
            setFdQuestionsLocale(que)
            data.value?.let {
                it.countrySpecs?.questionGrouping?.forEach{ group->
                    val groupSize = group.groupQuestionIds.size
                    group.groupQuestionIds.forEachIndexed { index, id ->
                        if (index == 0 && id == que.questionId) que.title = group.groupname
                        else if (index == (groupSize - 1) && id == que.questionId) que.border = "Border"
                    }
                }
            }
        }

        return list?.sortedWith(ProtectionsFdQuestionsComparator())
    }

}
