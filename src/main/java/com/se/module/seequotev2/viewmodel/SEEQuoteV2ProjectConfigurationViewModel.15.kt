package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.helper.SEEQuoteV2Event
import com.se.module.seequotev2.helper.isBackendV2Country
import com.se.module.seequotev2.model.group.description.FunctionGroupDescription
import com.se.module.seequotev2.model.product.DwellingRoomType
import com.se.module.seequotev2.model.product.HubRoomProducts
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.product.QuestionOptionMapping
import com.se.module.seequotev2.model.quote.AllDevice
import com.se.module.seequotev2.model.quote.UserDwellingRoom

internal class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {

    // Hub
    private val _productsDescriptionHub = MutableLiveData<SEEQuoteV2Event<FunctionGroupDescription>>()

    val productsDescriptionHub: LiveData<SEEQuoteV2Event<FunctionGroupDescription>>
        get() = _productsDescriptionHub

    /**
     * The above function retrieves the common electrical devices associated with a hub device based
     * on matching criteria from multiple data sources.
     *
     * @return The function `getHubCommonDevices()` returns a list of `Product` objects representing
     * the common electrical devices associated with a hub device. The list contains the common
     * devices found for the hub device based on the provided data filters, or null when the hub
     * room or the catalogue products are missing.
     */
    fun getHubCommonDevices(): List<Product>? {
        // First, find the hub room from the list of selected rooms
        val hubRoom = hubRoom ?: return null

        // Determine the ID of the room:
        // - If userDwellingRoomId is less than or equal to 0, use dwellingRoomTypeId
        // - Otherwise, use userDwellingRoomId as the ID of the room
        val roomId = if (hubRoom.userDwellingRoomId <= 0) {
            // A userDwellingRoomId of zero or less falls back to the room type id. If both are
            // zero or less, no quote device passes the roomId > 0 check below.
            hubRoom.dwellingRoomTypeId // Use dwellingRoomTypeId if userDwellingRoomId is invalid (<= 0)
        } else {
            hubRoom.userDwellingRoomId // Use userDwellingRoomId as the room ID if it's valid (> 0)
        }

        // List to hold common devices
        var commonDevices = data.value?.hubRoomProducts?.let {
            // Filters the hubRoomProducts list to include only those where the data matches
            // certain conditions (installation type, room type, product range and colour) and
            // whose option is part of the user's electrical context.
            // The filtered result is then converted to a mutable list.
            it.filter { itHubRoomProducts ->
                (itHubRoomProducts.dIId == hubRoom.dwellingInstallationTypeId &&
                        itHubRoomProducts.drtId == roomId &&
                        itHubRoomProducts.rId == hubRoom.productRangeId &&
                        (itHubRoomProducts.cId == hubRoom.productFunctionColorId
                                || itHubRoomProducts.cId == 9999
                                || itHubRoomProducts.cId == hubRoom.productFrameColorId)) &&
                        userElectricalContext?.find { x ->
                            x.optionId == itHubRoomProducts.optionId
                        } != null
            }.toMutableList()
        }

        var userProducts: List<AllDevice>? = null
        val popupDevicesList: ArrayList<HubRoomProducts> = arrayListOf()

        // Add devices from the quote if available
        quote.value?.allDevices?.let { allDevices ->
            userProducts = allDevices.filter {
                // Check if the device is linked to the selected room
                roomId > 0 && it.userDwellingRoomId == roomId && data.value?.products?.any { product ->
                    product.productId == it.productId
                } == true
            }

            // Room devices that the hub filter left out are still offered. They are added with
            // only pId set, because productList below uses nothing else from these entries.
            userProducts?.forEach { device ->
                // If the device is not in the common devices list, add it to the popup list

                val contains = commonDevices?.find {
                    it.pId == device.productId
                }
                if (contains == null) {
                    popupDevicesList.add(
                        HubRoomProducts(pId = device.productId)
                    )
                }
            }
        }

        // Add popup devices to the common devices list
        commonDevices?.addAll(popupDevicesList)

        // Group and count devices for the selected room
        val hubRoomProductCount =
            userProducts?.let { devices -> devices.groupingBy { device -> device.productId }.eachCount() }

        // Building new Product and QuestionOptionMapping objects means the quantity and
        // description set below never alter data.value.products. Returns null when the catalogue
        // has no products.
        val productList = data.value?.products?.let {
            // productList holds copies of the catalogue products (data.value.products) whose ID
            // matches any product ID in the commonDevices list.
            it.filter { itProduct ->
                commonDevices?.find { x -> x.pId == itProduct.productId } != null
            }.map { itProduct ->
                Product(
                    itProduct.enclosureSpecs,
                    itProduct.flush,
                    itProduct.isBox,
                    itProduct.isEnclosure,
                    itProduct.isFrame,
                    itProduct.isFunction,
                    itProduct.price,
                    itProduct.productAttribute,
                    itProduct.productId,
                    itProduct.productScopeId,
                    itProduct.productSupportSpecId,
                    itProduct.productTypeId,
                    itProduct.reference,
                    itProduct.supportSpec,
                    itProduct.supportedColors,
                    itProduct.supportedRanges,
                    itProduct.surface,
                    itProduct.quantity,
                    itProduct.viewType,
                    itProduct.isSelected,
                    itProduct.fdQuestionId,
                    // copy the question option mappings
                    itProduct.questionOptionMappings?.map {
                        QuestionOptionMapping(
                            it.optionId,
                            it.optionKey,
                            it.localeName,
                            it.isSelected
                        )
                    },
                    itProduct.description,
                    itProduct.functionQuantity,
                    itProduct.secondaryReference
                )
            }
        } ?: return null

        // Set each product's quantity from the number of matching devices in the room
        productList.forEach {
            // Quantity is the number of quote devices in the room with this productId. For
            // example, three AllDevice entries with productId 7 give quantity 3. Products that
            // came only from the hub filter get 0.
            it.quantity = hubRoomProductCount?.get(it.productId) ?: 0

            // On backend V2 countries, the quantity stored on the first matching quote device
            // replaces the count.
            if (isBackendV2Country()) {
                val userProduct =
                    userProducts?.firstOrNull { device -> device.productId == it.productId }

                if (isBackendV2Country()) {
                    if (userProduct != null) {
                        it.quantity = userProduct.quantity
                    }
                }
            }

            //get description from quote
            quote.value?.commercialRefs?.firstOrNull { ref ->
                ref.reference == it.reference
            }?.let { ref ->
                it.description = ref.bomDesc
            }

            // A quote description takes priority. The catalogue is used only when none was found,
            // and it is read with peekContent so the event is not consumed.
            if (it.description.isNullOrEmpty()) {
                //get from catalogue
                productsDescriptionHub.value?.peekContent()?.onEach { descriptionItem ->
                    if (descriptionItem.catalogueProduct.id == it.reference) {
                        // Translations are keyed as "language-country": languageCode "en" with
                        // countryCode "GB" looks up "en-GB". If several catalogue items share the
                        // reference, the last match wins.
                        descriptionItem.catalogueProduct.longDesc.translation?.let { map ->
                            map["$languageCode-$countryCode"]?.let { value ->
                                it.description = value
                            }
                        }
                    }
                }

            }
        }

        return productList
    }

    fun getProductsDescription(list: List<Product>) {
        // postValue is used because the result arrives off the main thread. Each load is wrapped
        // in a new event.
        doApiCallInBackground {
            // Load the catalogue descriptions of the given products and publish them for the hub
            _productsDescriptionHub.postValue(SEEQuoteV2Event(fetchProductsDescription(list)))
        }
    }

    /**
     * The function `getRooms()` filters and returns a list of `DwellingRoomType` objects whose name
     * is not "Hub" (ignoring case), with their localised names filled in.
     *
     * @return A list of `DwellingRoomType` objects that do not have the name "Hub".
     */
    fun getRooms(): List<DwellingRoomType>? {
        // The hub room type is excluded whatever its letter case. The returned items are the same
        // objects held in data, so localeName is changed on them in place.
        return data.value?.dwellingRoomTypes?.filter {
            !it.name.equals("Hub", ignoreCase = true)
        }?.onEach {
            val roomName: String
            val metric: String

            // Only the first "(" splits the name: "Bedroom (3x4m)" gives roomName "Bedroom" and
            // metric "(3x4m)". Without dimensions, metric is empty and localeName ends with a
            // space.
            if (it.name.contains("(")) {
                val parts = it.name.split("(", limit = 2) // Split only on the first occurrence of "("
                roomName = parts[0].trimEnd() // room name without the dimensions
                metric = "(${parts[1]}" // dimensions with the opening parenthesis
            } else {
                roomName = it.name
                metric = ""
            }

            locale.value?.dbNames?.dwellingRoomType?.get(roomName)?.let { localeName ->
                it.localeName = "$localeName $metric"
            }
            // The second lookup, with underscores turned into spaces, runs only if the first one
            // left localeName empty.
            if (it.localeName.isEmpty()) {
                locale.value?.dbNames?.dwellingRoomType?.get(roomName.replace("_", " "))?.let { localeName ->
                    it.localeName = "$localeName $metric"
                }
            }
        }
    }


    fun getRoomsWithoutHub(questionId: Int): List<UserDwellingRoom>? {
        return quote.value?.userDwellingSelection?.userDwelling?.userDwellingRooms?.filter {
            !it.name.equals("Hub", ignoreCase = true)
        }?.onEach {

            // The name without dimensions is matched against the trimmed room type names to copy
            // that type's image. If no type matches, the image is left as it was.
            var roomName = it.name.takeIf { name -> name.contains("(") }
                ?.split("(", limit = 2)?.get(0)?.trimEnd() ?: it.name

            val typeRecord =
                data.value?.dwellingRoomTypes?.find { dType -> dType.name.trim() == roomName.trim() }

            if (typeRecord != null) {
                it.image = typeRecord.image
            }

            val roomMetric: String
            val metric: String
            if (it.name.contains("(")) {
                val parts =
                    it.name.split("(", limit = 2) // Split only on the first occurrence of "("
                roomMetric = parts[0].trimEnd() // room name without the dimensions
                metric = "(${parts[1]}" // dimensions with the opening parenthesis
            } else {
                roomMetric = it.name
                metric = ""
            }

            locale.value?.dbNames?.dwellingRoomType?.get(roomMetric)?.let { localeName ->
                it.localeName = "$localeName $metric"
            }

            // As with room types, underscores are replaced by spaces only when the direct lookup
            // found nothing.
            if (it.localeName.isNullOrEmpty()) {
                locale.value?.dbNames?.dwellingRoomType?.get(roomMetric.replace("_", " "))?.let { localeName ->
                    it.localeName = "$localeName $metric"
                }
            }
        }?.filter { room ->
            data.value?.countrySpecs?.dwellingRoomAssociationSettings?.find {
                // A room is dropped only when a setting for its room type and this question exists
                // with isActive equal to 0. Rooms with no setting are kept.
                it.dwellingRoomTypeID == room.dwellingRoomTypeId &&
                        it.questionId == questionId &&
                        it.isActive == 0
            } == null
        }
    }
}
