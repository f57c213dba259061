/*
 * Bundles six lists of form option data, each defaulting to empty, so an instance built with no
 * arguments holds no entries; closure reasons reuse ReasonClosure.
 */
package com.se.module.seopportunities.ui.model

data class SEOpportunitiesEditFormFieldData(
    val countries: List<Country> = emptyList(),
    val stages: List<String> = emptyList(),
    val closureReasons: List<ReasonClosure> = emptyList(),
    val productLines: List<ProductLine> = emptyList(),
    val productFamilies: List<ProductFamily> = emptyList(),
    val prmFiledConfig: List<PRMFieldConfigData> = emptyList()
)
