/*
 * Response to a dwelling change, holding default room devices, the smart-home setup and
 * energy-management products alongside the fields it inherits from ParentRes.
 */
package com.se.module.seequotev2.model.backendV2

data class DwellingConfigChangeRes(
    val productListDefaultDevices: List<ProductDefaultDevices>,
    val smartHomeConfiguration: SmartHomeConfiguration,
    val connectedEnergyManagementProducts : List<Product>
) : ParentRes()
