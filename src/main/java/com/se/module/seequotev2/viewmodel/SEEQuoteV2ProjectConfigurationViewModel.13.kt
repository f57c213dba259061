package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.model.product.FrameColor
import com.se.module.seequotev2.model.product.FrameRange
import com.se.module.seequotev2.model.product.FunctionColor
import com.se.module.seequotev2.model.product.ProductRange
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.model.quote.UserDwellingRoom
import com.se.module.seequotev2.model.quote.WDStyleChanged

class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {
    fun getSelectedStyleRange(): ProductRange? {
        var selectedProductRange: ProductRange? = null
        val listProductRanges = styleRange
        if (listProductRanges != null) {
            for (productRange in listProductRanges) {
                if (productRange.isStyleRangeSelected) {
                    selectedProductRange = productRange
                    break  // break out of the loop if selected product range is found
                }
            }
        }
        return selectedProductRange
    }

    /**
     * This getter also mutates state: it clears and resets selection flags, refreshes locale
     * names, and can write a default id into the quote selection.
     */
    fun getStyleFunctionColor(): List<FunctionColor>? {
        val selectedProductRange = getSelectedStyleRange()
        var listFunctionColors: List<FunctionColor>? = null
        if (selectedProductRange != null && selectedProductRange.functionColors != null) {
            listFunctionColors = selectedProductRange.functionColors!!
            // refresh housingcolor locales and selected housingcolor
            listFunctionColors.forEach { functionColor ->
                functionColor.isStyleFunctionColorSelected = false
                locale.value?.dbNames?.housingColors?.get(functionColor.name)?.let {
                    functionColor.localeName = it
                }
            }
        }
        if (listFunctionColors != null) {
            quote.value?.userDwellingSelection?.let {
                var selectedFunctionColor: FunctionColor? = null
                for (funcColor in listFunctionColors) {
                    val pseudoProductFunctionColorId =
                        (selectedProductRange!!.productRangeId * 1000) + funcColor.productFunctionColorId
                    if (pseudoProductFunctionColorId == it.pseudoProductFunctionColorId) {
                        selectedFunctionColor = funcColor
                        break
                    }
                }
                if (selectedFunctionColor == null) {
                    // Assumes at least one function colour, because index 0 on an empty list
                    // throws. The default is written back into the selection.
                    listFunctionColors[0].isStyleFunctionColorSelected = true
                    it.pseudoProductFunctionColorId =
                        listFunctionColors[0].productFunctionColorId
                } else {
                    selectedFunctionColor.isStyleFunctionColorSelected = true
                }
            }
        }
        return listFunctionColors
    }

    fun setSelectedStyleFunctionColor(
        productFunctionColorId: Int
    ) {
        quote.value?.userDwellingSelection?.let {
            // Stored as given, but getStyleFunctionColor matches it against range * 1000 + colour
            // id, so callers must pass the combined value.
            it.pseudoProductFunctionColorId = productFunctionColorId
        }
    }

    fun getSelectedStyleFunctionColor(): FunctionColor? {
        val listFunctionColors = getStyleFunctionColor()
        var selectedFunctionColor: FunctionColor? = null

        if (listFunctionColors != null) {
            for (funcColor in listFunctionColors) {
                if (funcColor.isStyleFunctionColorSelected) {
                    selectedFunctionColor = funcColor
                    break  // break out of the loop if selected function color is found
                }
            }
        }

        return selectedFunctionColor
    }

    fun getStyleFrameColorTab(): List<FrameRange>? {
        val selectedFunctionColor = getSelectedStyleFunctionColor()
        val listFrameColors = selectedFunctionColor?.frameColors
        // Flags are cleared on every frame range before filtering, so a tab picked by an earlier
        // call never stays flagged. With no function colour selected, the filter yields an empty
        // list.
        val listFrameRanges = data.value?.frameRanges?.onEach {
            it.isStyleFrameColorTabSelected = false
            locale.value?.dbNames?.frameRangeNames?.get(it.name)?.let { locale ->
                it.localeName = locale
            }
        }?.filter { frameRange ->
            listFrameColors?.any { frameColor ->
                frameColor.frameRangeId == frameRange.frameRangeId
            } ?: false
        }?.distinctBy { it.frameRangeId }

        if (listFrameRanges != null) {
            var selectedFrameRange: FrameRange? = null

            quote.value?.userDwellingSelection?.let {
                selectedFrameRange =
                    listFrameRanges.find { frameRange -> frameRange.frameRangeId == it.pseudoFrameRangeId }

                if (selectedFrameRange == null) {
                    // Falls back to the frame range of the first frame colour and writes it back,
                    // so later calls agree on the same default.
                    listFrameColors?.get(0)?.let { listFirstColor ->
                        selectedFrameRange = listFrameRanges.find { frameRange ->
                            frameRange.frameRangeId == listFirstColor.frameRangeId
                        }
                        selectedFrameRange?.let { sFrameRange ->
                            sFrameRange.isStyleFrameColorTabSelected = true
                            it.pseudoFrameRangeId = sFrameRange.frameRangeId
                        }
                    }
                } else {
                    selectedFrameRange?.let { sFrameRange ->
                        sFrameRange.isStyleFrameColorTabSelected = true
                    }
                }
            }
        }

        return listFrameRanges
    }

    fun setSelectedStyleFrameColorTab(
        frameRangeId: Int
    ) {
        quote.value?.userDwellingSelection?.let {
            it.pseudoFrameRangeId = frameRangeId
        }
    }

    fun getSelectedStyleFrameColorTab(): FrameRange? {
        val listFrameRanges = getStyleFrameColorTab()
        var selectedFrameRange: FrameRange? = null

        if (listFrameRanges != null) {
            for (frameRange in listFrameRanges) {
                if (frameRange.isStyleFrameColorTabSelected) {
                    selectedFrameRange = frameRange
                    break  // break out of the loop if selected frame range is found
                }
            }
        }

        return selectedFrameRange
    }

    fun getSelectedStyleFrameColorTabIndex(): Int {
        // Returns -1 when ranges exist but none is flagged, and 0 when there is no frame range
        // data at all.
        var selectedFrameRangeIndex = -1
        val listFrameRanges = getStyleFrameColorTab()

        if (listFrameRanges != null) {
            listFrameRanges.forEachIndexed { index, frameRange ->
                if (frameRange.isStyleFrameColorTabSelected) {
                    selectedFrameRangeIndex = index
                    // This return only ends the current lambda call and iteration continues. If
                    // several ranges were flagged, the last index would win.
                    return@forEachIndexed
                }
            }
        } else {
            selectedFrameRangeIndex = 0
        }

        return selectedFrameRangeIndex
    }

    fun getStyleFrameColor(selectedFrameRangeID: Int): List<FrameColor>? {
        val selectedFunctionColor = getSelectedStyleFunctionColor()
        val listFrameColors = selectedFunctionColor?.frameColors?.onEach { frameColor ->
            frameColor.isStyleFrameColorSelected = false
            locale.value?.dbNames?.housingColors?.get(frameColor.name)?.let {
                frameColor.localeName = it
            }
        }
        var listFrameColorByFrameRange: List<FrameColor>? = null
        var selectedFramecolor: FrameColor? = null
        if (listFrameColors != null) {
            quote.value?.userDwellingSelection?.let {
                for (frameColor in listFrameColors) {
                    // The match runs over all frame colours of the function colour, not just the
                    // chosen range. The flagged colour can therefore be filtered out below, and
                    // getSelectedStyleFrameColor then returns null.
                    if (frameColor.productFrameColorId == it.pseudoProductFrameColorId) {
                        selectedFramecolor = frameColor
                        break
                    }
                }
                if (selectedFramecolor == null) {
                    // Assumes the list is non-empty, because index 0 on an empty list throws. The
                    // first colour becomes the default and is saved into the selection.
                    listFrameColors[0].isStyleFrameColorSelected = true
                    it.pseudoProductFrameColorId = listFrameColors[0].productFrameColorId
                } else {
                    selectedFramecolor!!.isStyleFrameColorSelected = true
                }
            }
            listFrameColorByFrameRange =
                listFrameColors.filter { it.frameRangeId == selectedFrameRangeID }
        }
        return listFrameColorByFrameRange
    }

    fun setSelectedStyleFrameColor(
        productFrameColorId: Int
    ) {
        quote.value?.userDwellingSelection?.let {
            it.pseudoProductFrameColorId = productFrameColorId
        }
    }

    fun getSelectedStyleFrameColor(): FrameColor? {
        val selectedFrameColorTab = getSelectedStyleFrameColorTab()
        // With no tab selected, 0 is used as the range id, so only frame colours whose
        // frameRangeId is 0 are returned.
        val listFrameColors = getStyleFrameColor(selectedFrameColorTab?.frameRangeId ?: 0)
        var selectedFrameColor: FrameColor? = null

        if (listFrameColors != null) {
            for (frameColor in listFrameColors) {
                if (frameColor.isStyleFrameColorSelected) {
                    selectedFrameColor = frameColor
                    break // Break out of the loop if selected frame color is found
                }
            }
        }

        return selectedFrameColor
    }

    fun resetStyle() {
        // Discards unsaved picks by copying the committed ids back into the pseudo working copies.
        quote.value?.userDwellingSelection?.let {
            it.pseudoProductRangeId = it.productRangeId
            it.pseudoProductFunctionColorId = it.productFunctionColorId
            it.pseudoFrameRangeId = it.frameRangeId
            it.pseudoProductFrameColorId = it.productFrameColorId
        }
    }

    /**
     * Sends the working pseudo selection as a style change. Orientation is always sent as 0.
     */
    fun updateStyle(changeType: ChangeTypes = ChangeTypes.NONE) {
        quote.value?.userDwellingSelection?.let {
            // Unpacks the pseudo ids. For example, 3000 / 1000 gives range 3, and 3012 % 1000
            // gives colour 12.
            val wdStyleChanged = WDStyleChanged(
                isStyleChanged = true,
                productRangeId = it.pseudoProductRangeId / 1000,
                productFunctionColorId = it.pseudoProductFunctionColorId % 1000,
                frameRangeId = it.pseudoFrameRangeId,
                productFrameColorId = it.pseudoProductFrameColorId,
                wdOrientation = 0,
                productDwellingInstallationTypeId = it.dwellingInstallationTypeId
            )
            setQuote(
                QuoteRequest(wdStyleChanged = wdStyleChanged),
                changeType = changeType
            )
        }
    }

    fun getRoomStyleRange(dwellingRoomId: Int): List<ProductRange>? {
        // The list holds only scope 2 ranges and excludes range id 999.
        val listProductRanges = data.value?.productRanges?.filter { productRange ->
            productRange.productScopeId == 2 && productRange.productRangeId != 999
        }
        // Flags are cleared first so that only the room's current range ends up selected.
        listProductRanges?.onEach { productRange ->
            productRange.isStyleRangeSelected = false
            locale.value?.dbNames?.productRange?.get(productRange.name)?.let {
                productRange.localeName = it
            }
        }
        getCurrentRoom(dwellingRoomId)?.let { currentRoom ->
            listProductRanges?.firstOrNull {
                // Room range pseudo ids are stored scaled by 1000, so range 4 matches a stored
                // 4000.
                it.productRangeId * 1000 == currentRoom.pseudoProductRangeId
            }?.let { selectedPRange ->
                selectedPRange.isStyleRangeSelected = true
            }
        }
        // The selection flag is set before this filter, so range id 1 is dropped unless
        // isSelected, even when it is the flagged room range.
        return listProductRanges?.filter { productrange ->
            productrange.productRangeId != 1 || productrange.isSelected
        }
    }

    /**
     * Returns null when there is no dwelling selection, no dwelling, or no room with this id.
     */
    private fun getCurrentRoom(dwellingRoomId: Int): UserDwellingRoom? {
        var currentRoom: UserDwellingRoom? = null
        quote.value?.userDwellingSelection?.let {
            it.userDwelling?.let {
                currentRoom =
                    it.userDwellingRooms?.find { userDwellingRoom -> userDwellingRoom.userDwellingRoomId == dwellingRoomId }

            }
        }
        return currentRoom
    }

    fun setSelectedRoomStyleRange(
        productRangeId: Int,
        dwellingRoomId: Int
    ) {
        val currentRoom = getCurrentRoom(dwellingRoomId)
        // Stored as given, but getRoomStyleRange compares it with productRangeId * 1000, so
        // callers must pass the scaled value.
        currentRoom?.pseudoProductRangeId = productRangeId
    }

    fun getSelectedRoomStyleRange(dwellingRoomId: Int): ProductRange? {
        val listProductRanges = getRoomStyleRange(dwellingRoomId)

        var selectedProductRange: ProductRange? = null
        if (listProductRanges != null) {
            for (productRange in listProductRanges) {
                if (productRange.isStyleRangeSelected) {
                    selectedProductRange = productRange
                    break // Break out of the loop if selected product range is found
                }
            }
        }
        return selectedProductRange
    }

    fun getRoomStyleFunctionColor(dwellingRoomId: Int): List<FunctionColor>? {
        val selectedProductRange = getSelectedRoomStyleRange(dwellingRoomId)
        // Flags are reset before matching, so at most one function colour is flagged when this
        // returns.
        val listFunctionColors = selectedProductRange?.functionColors?.onEach { functionColor ->
            functionColor.isStyleFunctionColorSelected = false
            locale.value?.dbNames?.housingColors?.get(functionColor.name)?.let {
                functionColor.localeName = it
            }
        }
        getCurrentRoom(dwellingRoomId)?.let { currentRoom ->
            val selectedFunctionColor = listFunctionColors?.firstOrNull { functionColor ->
                val pseudoProductFunctionColorId =
                    (selectedProductRange!!.productRangeId * 1000) + functionColor.productFunctionColorId
                pseudoProductFunctionColorId == currentRoom.pseudoProductFunctionColorId
            }
            if (selectedFunctionColor == null) {
                // Index 0 on an empty list throws. The first colour becomes the room's default and
                // is saved on the room.
                listFunctionColors?.get(0)?.let { listFirstFC ->
                    listFirstFC.isStyleFunctionColorSelected = true
                    currentRoom.pseudoProductFunctionColorId = listFirstFC.productFunctionColorId
                }
            } else
                selectedFunctionColor.isStyleFunctionColorSelected = true
        }

        return listFunctionColors
    }

    fun setSelectedRoomStyleFunctionColor(productFunctionColorId: Int, dwellingRoomId: Int) {
        getCurrentRoom(dwellingRoomId)?.let {
            it.pseudoProductFunctionColorId = productFunctionColorId
        }
    }


    fun getSelectedRoomStyleFunctionColor(dwellingRoomId: Int): FunctionColor? {
        val listFunctionColors = getRoomStyleFunctionColor(dwellingRoomId)
        var selectedFunctionColor: FunctionColor? = null
        if (listFunctionColors != null) {
            for (functionColor in listFunctionColors) {
                if (functionColor.isStyleFunctionColorSelected) {
                    selectedFunctionColor = functionColor
                    break
                }
            }
        }
        return selectedFunctionColor

    }
}
