/*
 * Extends ParentRes with a nullable, reassignable list of connected energy management products.
 */
package com.se.module.seequotev2.model.backendV2

data class ConnectedEnergyMgtRes(
    var connectedEnergyManagementProducts: List<Product>?
) : ParentRes()
