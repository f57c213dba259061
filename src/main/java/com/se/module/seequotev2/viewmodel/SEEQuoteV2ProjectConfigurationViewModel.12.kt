package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.helper.copyProduct
import com.se.module.seequotev2.helper.isBackendV2Country
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.ProductRange
import com.se.module.seequotev2.model.quote.AllDevice
import com.se.module.seequotev2.model.quote.UserDwellingRoom
import com.se.module.seequotev2.model.quote.UserElectricalContextSelection
import com.se.module.seequotev2.model.product.Product

class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {
    /**
     * Returns null when no product data is loaded. The matching products are updated in place with
     * quantity and description, so other holders of those product objects see the changes too.
     */
    fun getBoxesDevices(dwellingRoomId: Int): List<Product>? {
        val userDevices = getQuote().value?.allDevices ?: emptyList()
        val boxesDevices = ArrayList<AllDevice>()
        val filterUserDevices = userDevices.filter { device ->
            dwellingRoomId == device.userDwellingRoomId && (getData().value?.products?.firstOrNull {
                it.productId == device.productId && it.isBox == 1
            }) != null
        }
        boxesDevices.addAll(filterUserDevices)

        // Counts devices per productId. For example, three box devices with productId 7 in this
        // room give a quantity of 3.
        val count = boxesDevices.groupingBy {
            it.productId
        }.eachCount()

        val selectectedProduct = getData().value?.products?.filter { produt ->
            boxesDevices.firstOrNull {
                it.productId == produt.productId
            } != null
        } ?: return null

        selectectedProduct.forEach { product ->
            product.quantity = count[product.productId] ?: 0

            // On backend V2 countries, the count is replaced by the quantity of the first matching
            // device. Later devices with the same productId are ignored.
            val deviceQuantity = boxesDevices.firstOrNull { deivce -> deivce.productId == product.productId }
            deviceQuantity?.let { device ->
                if (isBackendV2Country()) {
                    product.quantity = device.quantity
                }
            }

            getQuote().value?.commercialRefs?.firstOrNull { commercialRef ->
                commercialRef.reference == product.reference
            }?.let {
                product.description = it.bomDesc
            }
        }
        return selectectedProduct
    }

    /**
     * Every wiser question is expected to have at least two option mappings. Indexes 0 and 1 are
     * read without a bounds check.
     */
    fun getWiserDevices(dwellingRoom: UserDwellingRoom): List<Product> {
        val temProductList = ArrayList<Product>()
        val wiserQuestions = getData().value?.fdQuestions?.filter {
            // fdCategoryId == 4 for wiser
            it.categoryId == 4 && it.questionKey != "CONNECTED_ENERGY_MANAGEMENT"
        } ?: return temProductList

        // This must run before the headers are built, because it sets isRoomWiserSelected, which
        // the header and its products copy. A question with no per-room selection keeps its
        // previous flag value.
        wiserQuestions.forEach { subQues ->
            getUserElectricalContext()?.forEach { userElectricalContext ->
                onGetWiserDevicesSelection(userElectricalContext, subQues, dwellingRoom)
            }
            //apply lang for wiser selection dynamically
            getLocale().value?.dbNames?.wiserSelectionRoomConfig?.get(subQues.questionKey)?.let {
                subQues.localeName = it
            }
        }

        val mainQuesAndOptions = wiserQuestions.filter { mainQuestion ->
            // fd_usrElectricalContextSelection.roomId == null , if roomId is null, its not per room selection. Its for whole selection
            val foundSelection =
                getUserElectricalContext()?.firstOrNull { electricalContextSelection ->
                    electricalContextSelection.roomId == null && electricalContextSelection.questionId == mainQuestion.questionId && electricalContextSelection.optionId == mainQuestion.questionOptionMappings[0].optionId
                }
            // A question is dropped for this room type only when an association setting for it
            // exists with isActive == 0. Having no setting keeps the question.
            return@filter foundSelection != null && getData().value?.countrySpecs?.dwellingRoomAssociationSettings?.firstOrNull {
                it.dwellingRoomTypeID == dwellingRoom.dwellingRoomTypeId && it.questionId == mainQuestion.questionId && it.isActive == 0
            } == null
        }

        mainQuesAndOptions.forEach { mainQuestion ->
            //add header
            temProductList.add(
                Product(
                    quantity = 1,
                    productName = mainQuestion.questionKey,
                    selected = mainQuestion.isRoomWiserSelected,
                    fdQuestionId = mainQuestion.questionId,
                    questionOptionMappings = mainQuestion.questionOptionMappings,
                    localeName = mainQuestion.localeName,
                    fdCategoryId = 2,
                ),
            )

            //get the product and the selection, selected for each room
            val allDevices =
                getQuote().value?.allDevices?.filter { userDevice ->
                    dwellingRoom.userDwellingRoomId == userDevice.userDwellingRoomId && userDevice.optionId != null && (userDevice.optionId == mainQuestion.questionOptionMappings[0].optionId || userDevice.optionId == mainQuestion.questionOptionMappings[1].optionId) && getData().value?.products?.firstOrNull { userDevice.productId == it.productId } != null
                }
            // Null when quote devices are missing. Product quantities then fall back to 0.
            val count = allDevices?.groupingBy {
                it.productId
            }?.eachCount()

            // Only products with scope 3 are kept, mapped through copyProduct and made unique by
            // productId.
            val selectedProducts = getData().value?.products?.filter { product ->
                return@filter (product.productScopeId == 3 && allDevices?.firstOrNull {
                    it.productId == product.productId
                } != null)
            }?.map { copyProduct(it) }?.distinctBy { it.productId }

            selectedProducts?.forEach { product ->
                product.selected = mainQuestion.isRoomWiserSelected
                product.fdQuestionId = mainQuestion.questionId
                product.quantity = count?.get(product.productId) ?: 0
                val deviceQuantity = allDevices?.firstOrNull { deivce -> deivce.productId == product.productId }
                deviceQuantity?.let { device ->
                    if (isBackendV2Country()) {
                        product.quantity = device.quantity
                    }
                }

                getQuote().value?.commercialRefs?.firstOrNull { commercialRef -> commercialRef.reference == product.reference }?.let {
                    product.description = it.bomDesc
                }
                product.questionOptionMappings = mainQuestion.questionOptionMappings
            }

            if (selectedProducts != null) {
                temProductList.addAll(selectedProducts)
            }
        }
        return temProductList
    }

    /**
     * Only selections tied to this room and this question apply. A selection without a roomId
     * applies to the whole dwelling and is handled in getWiserDevices.
     */
    private fun onGetWiserDevicesSelection(userElectricalContextSelection: UserElectricalContextSelection, subQues: FdQuestion, dwellingRoom: UserDwellingRoom) {
        // if roomId not equal to null, its per room selection
        if ((userElectricalContextSelection.roomId != null) && (userElectricalContextSelection.roomId == dwellingRoom.userDwellingRoomId) && (userElectricalContextSelection.questionId == subQues.questionId)) {
            val selectedOption = subQues.questionOptionMappings.firstOrNull {
                userElectricalContextSelection.optionId == it.optionId
            }
            if (selectedOption != null) {
                // An option key ending in "true", in any letter case, marks the room as selected.
                // Any other matched key clears the flag.
                if (selectedOption.optionKey.endsWith("TRUE", true)) {
                    subQues.isRoomWiserSelected = true
                } else {
                    subQues.isRoomWiserSelected = false
                }
            }
        }
    }

    /**
     * Style ranges are matched through pseudoProductRangeId = productRangeId * 1000. For example,
     * range 3 is selected when pseudoProductRangeId is 3000. Range 999 is never offered. Range 1
     * is shown only while its isSelected is true.
     */
    fun getStyleRange(): List<ProductRange>? {

        val selctectedStyleRange = getData().value?.productRanges?.filter {
            it.productScopeId == 2 && it.productRangeId != 999
        } ?: return null

        //initialize the selected status
        selctectedStyleRange.forEach { productRange ->
            productRange.styleRangeSelected = false

            //apply lang
            getLocale().value?.dbNames?.productRange?.get(productRange.name)?.let {
                productRange.localeName = it
            }
        }

        //get the selected status
        getQuote().value?.userDwellingSelection?.let { dwellingSelection ->
            selctectedStyleRange.firstOrNull { productRange ->
                productRange.productRangeId * 1000 == dwellingSelection.pseudoProductRangeId
            }?.styleRangeSelected = true
        }

        // remove archive style
        val result = selctectedStyleRange.filter { productRange ->
            return@filter !(productRange.productRangeId == 1 && !productRange.isSelected)
        }
        return result
    }

    /**
     * The value is stored exactly as given. getStyleRange compares it against productRangeId *
     * 1000.
     */
    fun setSelectedStyleRange(productRangeId: Int) {
        getQuote().value?.userDwellingSelection?.let {
            it.pseudoProductRangeId = productRangeId
        }
    }

}
