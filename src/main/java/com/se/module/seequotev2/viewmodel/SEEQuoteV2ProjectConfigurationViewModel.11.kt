package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.helper.isBackendV2Country
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.quote.UserDwellingRoom

class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {
    fun isWiserShutterONOrOFF(): Boolean {
        var isWiserShutterYesOrNo = false
        val questions = selectedWiserQuestionsExceptConnectedEnergyMgt ?: return false

        // The first question with a parent is taken as the shutter sub-question; without one the
        // answer is false.
        val wiserShutterQuestion = questions.firstOrNull { it.parentQuestionId > 0 } ?: return false

        val electricalContexts = userElectricalContext ?: return false
        val wiserShutterContext = electricalContexts.firstOrNull {
            it.questionId == wiserShutterQuestion.questionId
        }
        // Option at index 0 counts as "on". This needs a non-empty mapping list, and a context
        // whose answer matches that option.
        if (wiserShutterContext != null && (wiserShutterQuestion.questionOptionMappings[0].optionId == wiserShutterContext.optionId)) {
            isWiserShutterYesOrNo = true
        }
        return isWiserShutterYesOrNo
    }

    fun getUserDwellingRooms(): List<UserDwellingRoom>? {
        val userDwellingRooms =
            quote.value?.userDwellingSelection?.userDwelling?.userDwellingRooms ?: return null

        val mutableUserDwellingRooms = userDwellingRooms.toMutableList()

        // Assumes at least one room: first() throws on an empty list.
        val firstRoom = mutableUserDwellingRooms.first()

        if (!firstRoom.name.equals("Hub", true)) {
            val itemToMove = mutableUserDwellingRooms.indexOfFirst { it.name.equals("Hub", true) }
            // -1 means there is no Hub. Index 0 cannot occur because the first room is not a Hub.
            if (itemToMove > 0) {
                // Moves the Hub to the front and keeps the others in order: [Kitchen, Hub, Bath]
                // becomes [Hub, Kitchen, Bath].
                mutableUserDwellingRooms.add(0, mutableUserDwellingRooms.removeAt(itemToMove))
            }
        }

        mutableUserDwellingRooms.forEach { userRoom ->
            // Split room name at first "("
            var roomNameWithoutNumber = userRoom.name
            var roomNameNumberWithoutN = ""
            if (userRoom.name.contains("(")) {
                // With limit 2 only the first "(" splits: "Bedroom (2)" gives base "Bedroom" and
                // suffix "(2)". Without "(" the suffix is empty, so localeName ends with a space.
                val nameSplit = userRoom.name.split("(", limit = 2)
                roomNameWithoutNumber = nameSplit[0].trimEnd()
                //Recompose name
                roomNameNumberWithoutN = "(${nameSplit[1]}"
            }
            // Localize names
            val dwellingRoomTypeList = locale.value?.dbNames?.dwellingRoomType
            val name = dwellingRoomTypeList?.get(roomNameWithoutNumber)
            if (name != null) {
                userRoom.localeName = "$name $roomNameNumberWithoutN"
            }
            // Runs only when localeName is still empty, including any value set by an earlier
            // call. It retries with underscores turned into spaces.
            if (userRoom.localeName.isNullOrEmpty()) {
                val dwellingRoerCorrected = dwellingRoomTypeList?.get(roomNameWithoutNumber.replace("_", " "))
                if (dwellingRoerCorrected != null) {
                    userRoom.localeName = "$dwellingRoerCorrected $roomNameNumberWithoutN"
                }
            }
            // Room image
            val dwhRoomType =
                data.value?.dwellingRoomTypes?.firstOrNull { it.dwellingRoomTypeId == userRoom.dwellingRoomTypeId }
            if (dwhRoomType != null) {
                userRoom.image = dwhRoomType.image
            }
            // Plates and frames color
            val productRange =
                data.value?.productRanges?.firstOrNull { it.productRangeId == userRoom.productRangeId && userRoom.name != "Hub" }

            if (productRange != null) {
                userRoom.rangeName = productRange.name
                userRoom.localeRangeName =
                    locale.value?.dbNames?.productRange?.get(productRange.name).orEmpty()
                val frameColor =
                    productRange.productFrameRangeColor.firstOrNull { it.productFrameColorId == userRoom.productFrameColorId }

                if (frameColor != null) {
                    userRoom.colorName = frameColor.name
                    userRoom.localeColorName =
                        locale.value?.dbNames?.housingColors?.get(frameColor.name).orEmpty()
                }
            }

            // Devices in room
            val allQuoteProducts = quote.value?.allDevices
            val productsInRoom = allQuoteProducts?.filter {
                // Rooms without a positive userDwellingRoomId match devices by dwellingRoomTypeId
                // instead. Ids of 0 or less match nothing.
                val dwellingRoomId = if (userRoom.userDwellingRoomId <= 0)
                    userRoom.dwellingRoomTypeId
                else userRoom.userDwellingRoomId
                (dwellingRoomId > 0) && (it.userDwellingRoomId == dwellingRoomId)
            }
            if (productsInRoom != null) {
                userRoom.quantity = productsInRoom.size
                var manualCount = 0
                productsInRoom.forEach { prod ->
                    manualCount += prod.quantity
                }
                // Backend V2 counts units, not entries: entries with quantity 3 and 1 give 4
                // instead of 2.
                if(isBackendV2Country()){
                    userRoom.quantity = manualCount
                }
            }
        }
        return mutableUserDwellingRooms
    }

    fun getDwellingRoomCount(): Int {
        val userDwellingRooms =
            quote.value?.userDwellingSelection?.userDwelling?.userDwellingRooms ?: return 0
        // Only an exact "Hub" is excluded from the count.
        val dwellingRoomCount = userDwellingRooms.count { it.name != "Hub" }

        return dwellingRoomCount
    }

    private fun getDwellingRoomByID(userRoomId: Int?): UserDwellingRoom? {
        val userDwellingRooms =
            quote.value?.userDwellingSelection?.userDwelling?.userDwellingRooms ?: return null
        return userDwellingRooms.firstOrNull { (userRoomId != null) && (it.userDwellingRoomId == userRoomId) }
    }

    fun getRoomFunctionDevices(dwellingRoomId: Int): List<Product>? {
        val allQuoteProducts = quote.value?.allDevices?.filter { p ->
            data.value?.products?.firstOrNull { currentProd ->
                (dwellingRoomId != 0)
                    && (p.userDwellingRoomId == dwellingRoomId)
                    && (currentProd.productId == p.productId)
                    && (currentProd.isFunction == 1)
            } != null
        }
        val groupedAllQuoteProducts = allQuoteProducts?.groupingBy { it.productId }?.eachCount()
        // Get filtered products from product list
        val filteredProducts = data.value?.products?.filter { p ->
            val addedProduct = allQuoteProducts?.find { it.productId == p.productId }
            if (addedProduct != null) {
                // Drops a product when its scope isn't 2 and its first matching device carries a
                // non-zero optionId.
                !((p.productScopeId != 2) && (addedProduct.optionId != null) && (addedProduct.optionId != 0))
            } else {
                false
            }
        }
        // Get quantities
        filteredProducts?.forEach { prod ->
            prod.quantity = groupedAllQuoteProducts?.get(prod.productId) ?: 0
            allQuoteProducts?.firstOrNull { it.productId == prod.productId }?.let {
                // In backend V2 only the first matching entry's quantity is used, not a sum.
                if(isBackendV2Country()){
                    prod.quantity = it.quantity
                }
            }
            val commercialRef = quote.value?.commercialRefs?.firstOrNull { it.reference == prod.reference }
            if (commercialRef != null)  {
                prod.description = commercialRef.bomDesc
            }
        }
        return filteredProducts
    }

    fun getFrameworkDevices(dwellingRoomId: Int): List<Product>? {
        // Unlike function devices, room id 0 is not excluded here.
        val allQuoteProducts = quote.value?.allDevices?.filter { p ->
            data.value?.products?.firstOrNull { currentProd ->
                (p.userDwellingRoomId == dwellingRoomId)
                    && (currentProd.productId == p.productId)
                    && (currentProd.isFrame == 1)
            } != null
        }
        val groupedAllQuoteProducts =
            allQuoteProducts?.groupingBy { it.productId }?.eachCount()
        // Get filtered products from product list
        val filteredProducts = data.value?.products?.filter { p ->
            allQuoteProducts?.any { it.productId == p.productId } ?: false
        }
        // Get quantities
        filteredProducts?.forEach { prod ->
            prod.quantity = groupedAllQuoteProducts?.get(prod.productId) ?: 0
            allQuoteProducts?.firstOrNull { it.productId == prod.productId }?.let {
                if(isBackendV2Country()){
                    prod.quantity = it.quantity
                }
            }
            val commercialRef = quote.value?.commercialRefs?.firstOrNull { it.reference == prod.reference }
            if (commercialRef != null)  {
                prod.description = commercialRef.bomDesc
            }
        }

        return filteredProducts
    }

}
