/*
 * Pairs a product with the result of its anti-fake check in one object.
 */
package com.welvibex.torvaTro.base.model.network

data class CheckAntifakeContactMeRequest(
    val product: AntifakeProduct,
    val result: CheckAntifakeResponse,
) {
}
