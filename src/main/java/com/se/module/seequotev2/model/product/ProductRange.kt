/*
 * A product range with its colour lists and mappings; name, localeName, selection and both
 * selection flags are var, so instances can change in place.
 */
package com.se.module.seequotev2.model.product

data class ProductRange(
    val image: String?,
    var name: String,
    var localeName: String?,
    val productRangeId: Int,
    val productScopeId: Int,
    val productFrameRangeColor: List<FrameColor>,
    val functionColors: List<FunctionColor>,
    var isSelected: Boolean,
    var selection: ProductRangeState,
    var isStyleRangeSelected: Boolean,
    val questionOptionMappings: List<QuestionOptionMapping>?
)
