/*
 * Mutable row whose quantity, price and hour are strings, each possibly null.
 */
package com.se.module.seequotev2.model.analytics

data class Bom(
    var reference: String? = null,
    var description: String? = null,
    var quantity: String? = null,
    var price: String? = null,
    var hour: String? = null
)
