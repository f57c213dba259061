/*
 * Response extending ParentRes, where only the default-device list is nullable and the other two
 * fields are declared non-null.
 */
package com.se.module.seequotev2.model.backendV2

data class WdUnCheckRes(
    val productListDefaultDevices: List<ProductDefaultDevices>?,
    val smartHomeConfiguration: SmartHomeConfiguration,
    val connectedEnergyManagementProducts: List<Product>
):ParentRes()
