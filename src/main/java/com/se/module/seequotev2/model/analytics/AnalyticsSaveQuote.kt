/*
 * Mutable holder combining dwelling type and size strings with heating, product and housing-style
 * objects, all defaulting to null.
 */
package com.se.module.seequotev2.model.analytics

data class AnalyticsSaveQuote(
    var dwellingType: String? = null,
    var dwellingSize: String? = null,
    var heatingType: HeatingType? = null,
    var productType: ProductType? = null,
    var housingStyle: HousingStyle? = null,
    var productList: ProductList? = null
)
