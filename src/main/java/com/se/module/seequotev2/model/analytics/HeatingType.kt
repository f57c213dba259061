/*
 * Heating is fixed at construction, while radiator stays reassignable; both may be null.
 */
package com.se.module.seequotev2.model.analytics

data class HeatingType(
    val heating: String? = null,
    var radiator: String? = null
)
