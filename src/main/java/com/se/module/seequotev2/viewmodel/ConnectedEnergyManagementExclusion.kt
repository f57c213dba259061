/*
 * Predicate that is true only for a question whose key is exactly CONNECTED_ENERGY_MANAGEMENT,
 * with case counted.
 */
package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.model.product.FdQuestion

internal val ConnectedEnergyManagementExclusion:(FdQuestion) -> Boolean = {
    it.questionKey == "CONNECTED_ENERGY_MANAGEMENT"
}
