/*
 * Response with optional default devices, smart-home setup and energy-management products,
 * extending ParentRes.
 */
package com.se.module.seequotev2.model.sweden

data class WdUnCheckRes(
    val productListDefaultDevices: List<ProductDefaultDevices>?,
    val smartHomeConfiguration: SmartHomeConfiguration,
    val connectedEnergyManagementProducts: List<Product>
) : ParentRes()
