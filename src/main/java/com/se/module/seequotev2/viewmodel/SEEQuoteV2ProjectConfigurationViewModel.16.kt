package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.helper.isBackendV2Country
import com.se.module.seequotev2.helper.isBackendV2CountryFrance
import com.se.module.seequotev2.model.HubItem
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.backendV2.MasterDataRes
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.quote.AllDevice
import com.se.module.seequotev2.model.quote.UserDwellingRoom
import com.se.module.seequotev2.repository.mappers.MasterDataMapper

class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {
    private val _masterDataRes = MutableLiveData<MasterDataRes>()
    private val _defaultDataRes = MutableLiveData<DefaultDataRes>()


    /**
     * Case-insensitive match on the room name; the first match wins, null if none.
     */
    fun getHubRoom(): UserDwellingRoom? {
        return quote.value?.userDwellingSelection?.userDwelling?.userDwellingRooms?.find {
            it.name.equals(
                "Hub",
                true
            )
        }
    }

    // Catalog products of scope 3 with a device for the question's option in a room other than the hub room
    private fun getHubRoomProduct(fdQuestion : FdQuestion): List<Product>? {
        // Only the first option mapping is matched, so the question must have at least one mapping
        // or this throws.
        val hub = quote.value?.allDevices?.filter { it.optionId ==  fdQuestion.questionOptionMappings[0].optionId}
        val hubRoom = getHubRoom()
        // If no hub room is found, the null check rejects every device and the result is an empty
        // list.
        val hubProduct = data.value?.products?.filter { product ->
            hub?.find {
                it.productId == product.productId &&
                        product.productScopeId == 3 &&
                        hubRoom != null && hubRoom.userDwellingRoomId != it.userDwellingRoomId
            } != null
        }
        hubProduct?.forEach { product ->
            quote.value?.commercialRefs?.find { ref ->
                ref.reference == product.reference
            }?.let {
                // Overwrites the description on the catalog product object itself, so later reads
                // of data see the BOM text.
                product.description = it.bomDesc
            }
        }
        return hubProduct
    }

    /**
     * Flat list: each product row (type 0) is followed by one row (type 1) per matching room
     * holding that product's devices.
     */
    fun getHubWiserItems(fdQuestion : FdQuestion): List<HubItem> {
        val list = ArrayList<HubItem>()
        getHubRoomProduct(fdQuestion)?.forEach { hubRoomProduct ->
            list.add(
                HubItem (
                    hubRoomProduct.reference,
                    0,
                    description = hubRoomProduct.description,
                    productId = hubRoomProduct.productId
                )
            )
            val hubRoomWiserDevices = getHubRoomWiserDevices(hubRoomProduct)
            getRoomsWithoutHub(fdQuestion.questionId)?.forEach { room ->
                hubRoomWiserDevices?.find { it.userDwellingRoomId == room.userDwellingRoomId }?.let { hubItem ->
                    list.add(
                        HubItem (
                            room.localeName?.let { localeName -> localeName.ifEmpty { room.name } } ?: room.name,
                            1,
                            hubItem.uiQuantity,
                            room.userDwellingRoomId,
                            room.dwellingRoomTypeId,
                            null,
                            hubRoomProduct.productId,
                            room.image
                        ).apply {
                            if(isBackendV2Country()) {
                                // Backend V2 countries also carry the device's own quantity;
                                // elsewhere only the per-room device count in uiQuantity is shown.
                                hubItem.let { quantity = it.quantity }
                            }
                        }
                    )
                }
            }
        }
        return list
    }
    private fun getHubRoomWiserDevices(hubRoomProduct: Product) : List<AllDevice>? {
        val wiserNum = quote.value?.allDevices?.filter { it.productId == hubRoomProduct.productId }
        // Counts devices per room, e.g. three devices in room 5 and one in room 7 give {5=3, 7=1};
        // one device per room is kept and its uiQuantity is set in place on the quote's own device
        // object.
        val groupByRoomId = wiserNum?.groupingBy { it.userDwellingRoomId }?.eachCount()
        return wiserNum?.distinctBy { it.userDwellingRoomId }?.map {
            it.apply {
                uiQuantity = groupByRoomId?.get(it.userDwellingRoomId) ?: 0
            }
        }
    }

    fun showThermostat(): Boolean {
        val isThermostatNeeded =  data.value?.fdQuestions?.filter { question ->
            question.questionKey == "WISER_HEATING TYPE_RADIATOR_WITH_HOT_WATER_LOOP" &&
                    getUserElectricalContext()?.find { selection ->
                        selection.questionId == question.questionId &&
                                selection.optionId == question.questionOptionMappings[0].optionId
                    } != null
        }
        // The France-specific heating keys are checked only when the generic hot-water-loop key
        // has no selected option.
        return if(isBackendV2CountryFrance() && (isThermostatNeeded == null || isThermostatNeeded.isEmpty())) {
            showThermostatBackendV2()
        } else isThermostatNeeded != null && isThermostatNeeded.isNotEmpty()
    }
    private fun showThermostatBackendV2(): Boolean {
        val isThermostatNeeded =  data.value?.fdQuestions?.filter { question ->
            (question.questionKey == "WISER_HEATING TYPE_RADIATOR_WITH_HOT_WATER_LOOP_COLLECTIVE_HEATING" ||
                    question.questionKey == "WISER_HEATING TYPE_RADIATOR_WITH_HOT_WATER_LOOP_INDIVIDUAL_BOILER") &&
                    getUserElectricalContext()?.find { selection ->
                        selection.questionId == question.questionId &&
                                selection.optionId == question.questionOptionMappings[0].optionId
                    } != null
        }
        return isThermostatNeeded != null && isThermostatNeeded.isNotEmpty()
    }

    fun getThermostatFdQuestion(): FdQuestion? {
        return data.value?.fdQuestions?.find { question ->
            question.questionKey == "WISER THERMOSTAT"
        }
    }

    /**
     * False when the thermostat question is absent; true only if the user picked its first option.
     */
    fun getThermostatDefaultValue(): Boolean {
        val thermostatFdQuestion = getThermostatFdQuestion()
        return getUserElectricalContext()?.find { selection ->
            thermostatFdQuestion != null &&
            selection.questionId == thermostatFdQuestion.questionId &&
                    selection.optionId == thermostatFdQuestion.questionOptionMappings[0].optionId
        } != null
    }

    /**
     * Quantity defaults to the device count; for backend V2 and any scope but 1 it becomes the sum
     * of device quantities, e.g. devices with quantities 3 and 2 give 2 or 5.
     */
    fun getScopeDevices(productScopeId: Int): List<Product>? {
        // List of AllDevices in the Quote which Have a Product in the Catalog
        val devicesInQuote = quote.value?.allDevices?.filter { rDevice ->
            data.value?.products?.find { rProd ->
                rProd.productId == rDevice.productId
            } != null
        }
        // Create a Map1 with  <ProductId,Number of Devices> Pairs ON Quote
        val countByProductId = devicesInQuote?.groupingBy { it.productId }?.eachCount()

        // Catalog products of the requested scope that have a device in the quote
        val products = data.value?.products?.filter { prod ->
                prod.productScopeId == productScopeId
                && quote.value?.allDevices?.find {it.productId  == prod.productId} != null
        }
        products?.forEach { product ->
            // use the BOM description of the matching commercial reference
            quote.value?.commercialRefs?.find { ref ->
                ref.reference == product.reference
            }?.let {
                product.description = it.bomDesc
            }
            // count visible devices from map1
            product.quantity = countByProductId?.get(product.productId) ?: 0
            // sum of the quantities of the devices with this product
            devicesInQuote?.filter{ it.productId == product.productId }?.let { ds ->
                var sum = 0
                ds.forEach { sum += it.quantity }
                if(isBackendV2Country() &&
                    productScopeId != 1) {
                     product.quantity = sum
                }
            }

        }
        // Products with zero quantity are dropped before the scope 3 fallback is considered.
        val cable = products?.filter { it.quantity > 0 }?.toMutableList()
        if(productScopeId == 3 && cable?.isEmpty() == true) {
            // With no scope 3 products left, default energy management products fill in, keeping
            // their own quantity and description rather than quote values.
            if( _defaultDataRes.value?.connectedEnergyManagementProducts?.isNotEmpty() == true) {
                val cables = _defaultDataRes.value?.connectedEnergyManagementProducts?.map { conEnergyMgmtProduct ->
                    MasterDataMapper.mapProduct(conEnergyMgmtProduct, _masterDataRes.value).apply {
                        quantity = conEnergyMgmtProduct.quantity
                        description = conEnergyMgmtProduct.description
                    }
                }
                if (cables != null && cables.isNotEmpty()) {
                    cable.addAll(cables)
                }
            }
        }
        // Null when the quote or the catalog is not loaded.
        return cable
    }
}
