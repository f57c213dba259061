/*
 * Builds one flat list of FinalDevice entries for a quote by merging four sources in a fixed
 * order. The first source is the default room devices from DefaultDataRes: product groupings, plus
 * heating configurations when the quote has wsConfigurationCheck set. The second is the final
 * distribution devices from FdSaveResponse, which are translated and counted in place and then
 * de-duplicated by deviceID. The last two are the connected energy management products and the VDI
 * devices. At the end, each entry is repeated once per unit of its product quantity, with quantity
 * reset to 1 and a discount picked from the quote by product scope.
 */
package com.se.module.seequotev2.repository.mappers

import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.backendV2.FdSaveResponse
import com.se.module.seequotev2.model.backendV2.FinalDevice
import com.se.module.seequotev2.model.backendV2.Product
import com.se.module.seequotev2.model.backendV2.VDIRes
import com.se.module.seequotev2.model.group.description.FunctionGroupDescription
import com.se.module.seequotev2.model.locale.SEEQuoteV2Locale
import com.se.module.seequotev2.model.quote.Quote

/**
 * Holds no state of its own, but getDevices changes the FinalDevice objects inside fdDevices in
 * place (description, quantity, load names, wire size, device information) before adding them to
 * the result.
 */
object OtherMapper {

    /**
     * Every input is nullable, and a null source simply adds nothing. With a null quote, heating
     * configurations are skipped and every discount is 0.0. The result keeps source order:
     * groupings and heating configurations for each room, then fd devices, then connected energy
     * products, then VDI devices.
     */
    fun getDevices(
        data: DefaultDataRes?,
        fdDevices: FdSaveResponse?,
        descriptions: FunctionGroupDescription?,
        locale: SEEQuoteV2Locale?,
        quote: Quote?,
        vdiDevices: VDIRes?,
    ): List<FinalDevice> {

        // Collects entries with their original quantities; they are only split into single units
        // at the end.
        val finalDevices: ArrayList<FinalDevice> = ArrayList()

        if (data != null) {
            // For each room item, its groupings are added before its heating configurations, so
            // entries stay grouped by room.
            data.productListDefaultDevices?.forEach { deviceItem ->

                deviceItem.productGrouping?.let {
                    finalDevices.addAll(
                        it.map { grouping ->
                            val question = deviceItem.roomQuestions?.find { question -> grouping.optionKey.contains(question.questionName) }

                            // Details are matched by exact reference. With no match, price stays
                            // null, scope becomes 0 (so the discount later is 0.0) and the texts
                            // become empty.
                            val productDetails = deviceItem.productsDetails?.find { pd -> pd.reference == grouping.reference }

                            // Translated room name, keeping any "(...)" suffix
                            var roomName = deviceItem.dwellingRoomTypeName
                            val roomKey: String
                            val roomSuffix: String
                            // Only the text before the first "(" is the lookup key. Example:
                            // "Bedroom (2)" gives key "Bedroom" and suffix "(2)", so a translation
                            // "X" yields "X (2)". A name without "(" yields "X " with a trailing
                            // space.
                            if (deviceItem.dwellingRoomTypeName.contains("(")) {
                                val roomParts = deviceItem.dwellingRoomTypeName.split("(", limit = 2)
                                roomKey = roomParts[0].trimEnd()
                                roomSuffix = "(" + roomParts[1]
                            } else {
                                roomKey = deviceItem.dwellingRoomTypeName
                                roomSuffix = ""
                            }
                            // When there is no locale or no translation for the key, the full
                            // untranslated name is kept, suffix included.
                            locale?.dbNames?.dwellingRoomType?.get(roomKey)?.let { translated ->
                                roomName = "$translated $roomSuffix"
                            }

                            // The product id is passed both inside Product and as its own
                            // argument, and the room type id comes straight from the grouping.
                            FinalDevice(
                                null, null, null, 0, null,
                                question?.currentSelectedOptionId,
                                null,
                                roomName,
                                0, null, null, null, null, 0, 0, 0,
                                Product(
                                    price = productDetails?.price,
                                    productId = grouping.productId,
                                    productScopeId = productDetails?.productScopeId
                                        ?: 0,
                                    productScopeName = productDetails?.productScopeName
                                        ?: "",
                                    productTypeId = grouping.productType?.productTypeId ?: 0,
                                    productTypeName = grouping.productType?.productTypeName ?: "",
                                    reference = grouping.reference,
                                    secondaryReference = grouping.secondaryReference,
                                    description = productDetails?.productDescription
                                        ?: "",
                                    isRequireBox = grouping.isRequireBox,
                                    isRequireFrame = grouping.isRequireFrame,
                                    quantity = grouping.quantity,
                                    optionKey = grouping.optionKey,
                                    enclosureSpecifications = null,
                                    productAttribute = null,
                                    specificationsConfiguration = null,
                                    isActive = false,
                                    isEnclosure = false,
                                ),
                                grouping.productId,
                                null,
                                0,
                                0,
                                grouping.userDwellingRoomTypeId,
                                0,
                            )
                        },
                    )
                }

                // Heating configurations are only added when a quote exists and its
                // wsConfigurationCheck flag is true.
                if (quote != null && quote.wsConfigurationCheck) {
                    deviceItem.heatingTypeConfigurations?.let {
                        finalDevices.addAll(
                            it.map {
                                // Uses the same substring question match and exact reference
                                // detail lookup as the grouping branch above.
                                val question = deviceItem.roomQuestions?.find { question -> it.optionKey.contains(question.questionName) }

                                val productDetails = deviceItem.productsDetails?.find { pd -> pd.reference == it.reference }

                                // Translated room name, keeping any "(...)" suffix
                                var roomName = deviceItem.dwellingRoomTypeName
                                // Same room-name splitting and translation as the grouping branch,
                                // repeated here for each heating configuration.
                                val roomKey: String
                                val roomSuffix: String
                                if (deviceItem.dwellingRoomTypeName.contains("(")) {
                                    val roomParts = deviceItem.dwellingRoomTypeName.split("(", limit = 2)
                                    roomKey = roomParts[0].trimEnd()
                                    roomSuffix = "(" + roomParts[1]
                                } else {
                                    roomKey = deviceItem.dwellingRoomTypeName
                                    roomSuffix = ""
                                }
                                locale?.dbNames?.dwellingRoomType?.get(roomKey)?.let { translated ->
                                    roomName = "$translated $roomSuffix"
                                }

                                // The room type id falls back in steps. It is the configuration's
                                // own id if positive, otherwise the first grouping's
                                // userDwellingRoomTypeId, otherwise the item's dwellingRoomTypeId
                                // when groupings are null or empty. Example: config 0 with first
                                // grouping 12 gives 12.
                                FinalDevice(
                                    null, null, null, 0, null,
                                    question?.currentSelectedOptionId,
                                    null,
                                    roomName,
                                    0, null, null, null, null, 0, 0, 0,
                                    Product(
                                        price = productDetails?.price,
                                        productId = it.productId,
                                        productScopeId = productDetails?.productScopeId
                                            ?: 0,
                                        productScopeName = productDetails?.productScopeName
                                            ?: "",
                                        productTypeId = it.productType?.productTypeId ?: 0,
                                        productTypeName = it.productType?.productTypeName ?: "",
                                        reference = it.reference,
                                        secondaryReference = it.secondaryReference,
                                        description = productDetails?.productDescription
                                            ?: "",
                                        isRequireBox = it.isRequireBox,
                                        isRequireFrame = it.isRequireFrame,
                                        quantity = it.quantity,
                                        optionKey = it.optionKey,
                                        enclosureSpecifications = null,
                                        productAttribute = null,
                                        specificationsConfiguration = null,
                                        isActive = false,
                                        isEnclosure = false,
                                    ),
                                    it.productId,
                                    null,
                                    0,
                                    0,
                                    if (it.userDwellingRoomTypeId > 0
                                    ) it.userDwellingRoomTypeId else if (deviceItem.productGrouping.isNullOrEmpty()) deviceItem.dwellingRoomTypeId else deviceItem.productGrouping?.get(
                                        0
                                    )?.userDwellingRoomTypeId ?: deviceItem.dwellingRoomTypeId,
                                    0,
                                )
                            },
                        )
                    }
                }
            }
        }

        // Read once and joined as "language-country" to pick a translation from the catalogue long
        // descriptions. A missing key gives an empty description.
        val language = SEEQuotev2Module.language
        val country = SEEQuotev2Module.country

        // Overwrites the device's product description when a catalogue entry's productId equals
        // the device's product reference. Otherwise the description is left unchanged.
        fdDevices?.finalDevices?.forEach { device ->
            descriptions?.find { it.catalogueProduct.productId == device.product?.reference }
                ?.let {
                    device.product?.description = it.catalogueProduct.longDesc.translation?.get("$language-$country") ?: ""
                }
        }

        // Each device gets a quantity equal to the number of fd entries sharing its deviceID.
        // Example: three entries with deviceID 7 each get quantity 3. Only one of them survives
        // distinctBy below, and it is expanded back to three units at the end.
        fdDevices?.finalDevices?.forEach { device ->
            val deviceID = device.deviceID
            fdDevices.finalDevices?.count { it.deviceID == deviceID }?.let { productCount ->
                device.product?.quantity = productCount
            }

            // Translate the application group of the first load
            device.finalDistributionDeviceAttributes?.loads?.let { loads ->
                if (loads.isNotEmpty()) {
                    // Only the first load is translated. Its current applicationGroupDescription
                    // is the lookup key, and both the description and the name are set to the
                    // translation. Without a match, both stay as they were.
                    locale?.dbNames?.applicationGroups?.let {
                        val applicationGroupName = it[device.finalDistributionDeviceAttributes?.loads?.get(
                            0
                        )?.applicationGroupDescription]
                        if (applicationGroupName != null) {
                            device.finalDistributionDeviceAttributes?.loads?.get(0)?.applicationGroupDescription =
                                applicationGroupName
                            device.finalDistributionDeviceAttributes?.loads?.get(0)?.applicationGroupName =
                                applicationGroupName
                        }
                    }
                }
            }

            locale?.let {
                it.dbNames?.fdOptions?.let {
                    // The wire size is replaced by its translated option text only when fdOptions
                    // has an entry for it. Otherwise the original value stays.
                    val wireSize = it[device.finalDistributionDeviceAttributes?.wireSize]
                    if (wireSize != null) {
                        device.finalDistributionDeviceAttributes?.wireSize = wireSize
                    }
                }
            }

            // Always overwritten, so it becomes null when the device has no distribution
            // attributes.
            device.deviceInformation = device.finalDistributionDeviceAttributes?.deviceInformationText
        }

        // distinctBy keeps the first entry for each deviceID, whose quantity already holds the
        // count of duplicates.
        fdDevices?.finalDevices?.let {
            finalDevices.addAll(
                it.distinctBy { d -> d.deviceID },
            )
        }

        // Checking if connected energy management is selected
        var isConnectedEnergy = 0
        // isConnectedEnergy becomes 1 only when the CONNECTED_ENERGY_MANAGEMENT question's
        // selected option id equals the id of its first option. A missing question leaves it at 0.
        if (data != null && data.smartHomeConfiguration != null) {
            val wiserQuestions = data.smartHomeConfiguration?.wiserConfiguration?.wiserQuestions
            val monitoringConfigQue = wiserQuestions?.find { it.questionName == "CONNECTED_ENERGY_MANAGEMENT" }
            isConnectedEnergy =
                if (monitoringConfigQue != null && monitoringConfigQue.currentSelectedOptionId == monitoringConfigQue.options[0]?.optionId) 1 else 0
        }

        // A null smart home configuration or solution counts as not checked.
        val solutionQue = data?.smartHomeConfiguration?.smartHomeSolution?.isChecked ?: false

        // When the smart home solution is checked, connected energy products are never added,
        // whatever the question answer.
        if (!solutionQue) {
            // If connected energy management is selected, add all of its products
            val connectedEnergyManagementProducts = data?.connectedEnergyManagementProducts
            if (isConnectedEnergy == 1) {
                // Each connected energy product is copied field by field into a Product and
                // wrapped in a FinalDevice with no room name or selected option.
                connectedEnergyManagementProducts?.forEach { connectedEnergyProduct ->
                    val product = Product(
                        price = connectedEnergyProduct.price,
                        productId = connectedEnergyProduct.productId,
                        productScopeId = connectedEnergyProduct.productScopeId,
                        productScopeName = connectedEnergyProduct.productScopeName,
                        productTypeId = connectedEnergyProduct.productTypeId,
                        productTypeName = connectedEnergyProduct.productTypeName,
                        reference = connectedEnergyProduct.reference,
                        secondaryReference = connectedEnergyProduct.secondaryReference,
                        description = connectedEnergyProduct.description,
                        isRequireBox = connectedEnergyProduct.isRequireBox,
                        isRequireFrame = connectedEnergyProduct.isRequireFrame,
                        quantity = connectedEnergyProduct.quantity,
                        optionKey = connectedEnergyProduct.optionKey,
                        enclosureSpecifications = connectedEnergyProduct.enclosureSpecifications,
                        productAttribute = connectedEnergyProduct.productAttribute,
                        specificationsConfiguration = connectedEnergyProduct.specificationsConfiguration,
                        isActive = connectedEnergyProduct.isActive,
                        isEnclosure = connectedEnergyProduct.isEnclosure,
                    )

                    finalDevices.add(
                        FinalDevice(null, null, null, 0, null, 0, null, null, 0, null, null, null, null, 0, 0, 0, product, connectedEnergyProduct.productId, null, 0, 0, 0, 0),
                    )
                }
            }
        }

        // VDI devices always get scope 4, so their discount comes from vdiDiscount. A missing
        // productId becomes 0 and a missing reference becomes "". A missing quantity becomes 0, so
        // such a device is dropped in the expansion below.
        vdiDevices?.vdiDevices?.forEach {
            var productDescription = ""

            // The description comes from the catalogue entry whose productId equals the VDI
            // reference, in the same language-country key, and stays empty without a match.
            descriptions?.find { description -> description.catalogueProduct.productId == it.reference }?.let { d ->
                productDescription = d.catalogueProduct.longDesc.translation?.get("$language-$country") ?: ""
            }

            val vdiDevice = Product(
                price = "${it.price}",
                productId = it.productId ?: 0,
                productScopeId = 4,
                productScopeName = "",
                productTypeId = 0,
                productTypeName = "",
                reference = it.reference ?: "",
                secondaryReference = null,
                description = productDescription,
                isRequireBox = false,
                isRequireFrame = false,
                quantity = it.quantity ?: 0,
                optionKey = "",
                enclosureSpecifications = null,
                productAttribute = null,
                specificationsConfiguration = null,
                isActive = false,
                isEnclosure = false,
            )

            finalDevices.add(FinalDevice(null, null, null, 0, null, 0, null, null, 0, null, null, null, null, 0, 0, 0, vdiDevice, it.productId ?: 0, null, 0, 0, 0, 0))
        }

        // Holds the final list with one entry per unit.
        val tmpDevices = arrayListOf<FinalDevice> ()

        finalDevices.forEach {
            // The range is fixed before the loop runs, so setting quantity to 1 inside it does not
            // shorten the loop. Example: quantity 3 adds the same FinalDevice instance three
            // times, each time with quantity 1. A null product or a quantity of 0 or less adds
            // nothing.
            for (x in 0 until (it.product?.quantity ?: 0)) {
                it.product?.quantity = 1
                // The discount is set on the shared instance, so every repeated copy carries the
                // same value.
                it.discount = getDiscountPercentage(it.product?.productScopeId ?: 0, quote)
                tmpDevices.add(it)
            }
        }
        return tmpDevices
    }

    /**
     * Maps scope 1 to fdDiscount, 2 to wdDiscount, 3 to wsDiscount and 4 to vdiDiscount. Any other
     * scope, a null quote or a missing discountApplied gives 0.0.
     */
    private fun getDiscountPercentage(productScopeId: Int, quote: Quote?): Double {
        return when (productScopeId) {
            1 -> quote?.discountApplied?.fdDiscount ?: 0.0
            2 -> quote?.discountApplied?.wdDiscount ?: 0.0
            3 -> quote?.discountApplied?.wsDiscount ?: 0.0
            4 -> quote?.discountApplied?.vdiDiscount ?: 0.0
            else -> 0.0
        }
    }
}
