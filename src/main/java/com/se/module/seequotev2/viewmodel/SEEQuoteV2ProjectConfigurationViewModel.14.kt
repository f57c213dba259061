package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.isBackendV2Country
import com.se.module.seequotev2.model.product.CountrySpecs
import com.se.module.seequotev2.model.product.FrameColor
import com.se.module.seequotev2.model.product.FrameRange
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.model.quote.WDStyleChanged

class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {

    fun getRoomStyleFrameColorTab(dwellingRoomId: Int): List<FrameRange>? {
        val functionColor = getSelectedRoomStyleFunctionColor(dwellingRoomId)
        val frameColors = functionColor?.frameColors
        val catalog = data.value
        // This clears the tab flag on every catalog frame range, so at most one range is flagged
        // after this call. Later steps flag one range from this room's list.
        catalog?.frameRanges?.forEach {
            it.isStyleFrameColorTabSelected = false
            locale.value?.dbNames?.frameRangeNames?.get(it.name)?.let { name -> it.localeName = name }
        }
        // Returns null when the catalog or its frame ranges are absent. It keeps only ranges used
        // by the selected function color's frame colors, and the first of each range id.
        val userDwellingRoom = catalog?.frameRanges?.filter { range ->
            frameColors?.any { it.frameRangeId == range.frameRangeId } == true
        }?.distinctBy { it.frameRangeId } ?: return null

        // This getter writes to the room: when the pending frame range isn't offered, the room's
        // pseudoFrameRangeId moves to the first frame color's range.
        getCurrentRoom(dwellingRoomId)?.let {
            val selectedTab = userDwellingRoom.find { tab ->
                tab.frameRangeId == it.pseudoFrameRangeId
            }

            if (selectedTab == null) {
                // Fall back to the frame range of the first available frame color
                val selectedColor = frameColors?.get(0)?.let { firstColor ->
                    userDwellingRoom.find { tab ->
                        tab.frameRangeId == firstColor.frameRangeId
                    }
                }
                selectedColor?.let { color ->
                    color.isStyleFrameColorTabSelected = true
                    it.pseudoFrameRangeId = color.frameRangeId
                }
            } else {
                selectedTab.isStyleFrameColorTabSelected = true
            }
        }

        return userDwellingRoom
    }

    /**
     * Sets Room Style Frame Color Tab
     * @param frameRangeId Int
     * @param dwellingRoomId Int
     * @return Unit
     */
    fun setSelectedRoomStyleFrameColorTab(frameRangeId: Int, dwellingRoomId: Int) {
        getCurrentRoom(dwellingRoomId)?.apply {
            pseudoFrameRangeId = frameRangeId
        }
    }

    fun getSelectedRoomStyleFrameColorTab(dwellingRoomId: Int): FrameRange? {
        val tab = getRoomStyleFrameColorTab(dwellingRoomId)

        return tab?.firstOrNull { it.isStyleFrameColorTabSelected }
    }

    fun getSelectedRoomStyleFrameColorTabIndex(dwellingRoomId: Int): Int {
        val tab = getRoomStyleFrameColorTab(dwellingRoomId)

        // Gives 0 when there is no tab list, and -1 when no tab in the list is flagged.
        return tab?.indexOfFirst { it.isStyleFrameColorTabSelected } ?: 0
    }

    fun getRoomStyleFrameColor(selectedFrameRangeID: Int, dwellingRoomId: Int): List<FrameColor>? {
        val functionColor = getSelectedRoomStyleFunctionColor(dwellingRoomId)
        val frameColor = functionColor?.frameColors ?: return null
        frameColor.forEach {
            it.isStyleFrameColorSelected = false
            locale.value?.dbNames?.housingColors?.get(it.name)?.let { name -> it.localeName = name }
        }

        // Selection is resolved over all frame colors of the function color before the range
        // filter below. So the flagged color can fall outside the returned list, and
        // getSelectedRoomStyleFrameColor then returns null.
        getCurrentRoom(dwellingRoomId)?.let {
            val selectedColor = frameColor.find { color ->
                color.productFrameColorId == it.pseudoProductFrameColorId
            }

            if (selectedColor == null) {
                frameColor.get(0).isStyleFrameColorSelected = true
                it.pseudoProductFrameColorId = frameColor.get(0).productFrameColorId
            } else {
                selectedColor.isStyleFrameColorSelected = true
            }
        }

        val filteredColor = frameColor.filter { item -> item.frameRangeId == selectedFrameRangeID }

        return filteredColor
    }

    /**
     * Sets Room Style Frame Color
     * @param productFrameColorId Int
     * @param dwellingRoomId Int
     * @return Unit
     */
    fun setSelectedRoomStyleFrameColor(productFrameColorId: Int, dwellingRoomId: Int) {
        getCurrentRoom(dwellingRoomId)?.apply {
            pseudoProductFrameColorId = productFrameColorId
        }
    }

    fun getSelectedRoomStyleFrameColor(dwellingRoomId: Int): FrameColor? {
        // With no selected tab, this filters on range id 0.
        val tab = getSelectedRoomStyleFrameColorTab(dwellingRoomId)?.frameRangeId ?: 0
        val colors = getRoomStyleFrameColor(tab, dwellingRoomId)

        return colors?.firstOrNull { it.isStyleFrameColorSelected }
    }

    /**
     * Resets Room Style to the room's saved style choices
     * @param dwellingRoomId Int
     * @return Unit
     */
    fun resetRoomStyle(dwellingRoomId: Int) {
        // This drops pending choices by copying the room's saved ids back into the pseudo fields.
        getCurrentRoom(dwellingRoomId)?.apply {
            pseudoProductRangeId = productRangeId
            pseudoProductFunctionColorId = productFunctionColorId
            pseudoFrameRangeId = frameRangeId
            pseudoProductFrameColorId = productFrameColorId
        }
    }

    /**
     * Sends the room's pending style choices in a quote request
     * @param dwellingRoomId Int
     * @return Unit
     */
    fun updateRoomStyle(
        dwellingRoomId: Int,
        changeType: ChangeTypes = ChangeTypes.NONE,
    ) {
        getCurrentRoom(dwellingRoomId)?.apply {
            // This sends the quotient and remainder by 1000. For example, 12034 sends 12 as the
            // range and 34 as the function color.
            val wdStyle = WDStyleChanged(
                true,
                pseudoProductRangeId.div(1000),
                pseudoProductFunctionColorId.rem(1000),
                pseudoFrameRangeId,
                pseudoProductFrameColorId,
                userDwellingRoomId,
                dwellingInstallationTypeId
            )

            // Only the style change is set, and every other request field is null.
            val request = QuoteRequest(
                null, null, null, null, null,
                null, null, null, null, null,
                wdStyle
            )

            setQuote(request, types = changeType)
        }

    }

    /**
     * Checks if Wiser devices is more than selected Country's Hub MIN Count
     * @return String
     */
    fun isWiserDevicesGreaterThanX(): String {
        var count: Int
        var wiserDevicesQuantity = 0
        val catalog = data.value

        catalog?.fdQuestions?.let { fdqs ->
            val list = fdqs.filter {
                // Each matching question is indexed at mappings [0] and [1], so it needs at least
                // two option mappings.
                it.categoryId == 4 && it.questionKey != "CONNECTED_ENERGY_MANAGEMENT"
            }
            count = 0
            list.forEach { fdq ->
                val allDevices = quote.value?.allDevices?.filter {
                    // Only devices whose product has scope 3 are counted.
                    it.optionId != null &&
                            (it.optionId == fdq.questionOptionMappings[0].optionId ||
                                    it.optionId == fdq.questionOptionMappings[1].optionId) &&
                            data.value?.products?.firstOrNull { product ->
                                product.productScopeId == 3 && it.productId == product.productId
                            } != null
                }
                count += allDevices?.size ?: 0
                wiserDevicesQuantity += allDevices?.sumOf { it.quantity } ?: 0
            }
        } ?: run { count = 0 }

        // Backend V2 countries compare summed quantities. Other countries compare the number of
        // device entries.
        wiserDevicesQuantity = if (isBackendV2Country()) wiserDevicesQuantity else count

        val countrySpecs: CountrySpecs? = data.value?.countrySpecs
        val hubMaxCount: Int = countrySpecs?.hubMaxCount ?: 120
        val hubMinCount: Int = countrySpecs?.hubMinCount ?: 60

        // The max is checked first and both checks are strict. With the defaults, 130 gives the
        // max message, 70 gives the min message, and 60 gives "".
        return when {
            wiserDevicesQuantity > hubMaxCount -> {
                get126WiserDevicesLocale(hubMaxCount)
            }

            wiserDevicesQuantity > hubMinCount -> {
                get63WiserDevicesLocale(hubMinCount)
            }

            else -> ""
        }
    }

}
