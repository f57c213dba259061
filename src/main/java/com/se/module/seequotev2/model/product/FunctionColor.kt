/*
 * Function colour with a mutable selection flag and optional frame colours, the reverse of the
 * nesting in FrameColor.
 */
package com.se.module.seequotev2.model.product

data class FunctionColor(
    val name: String,
    var localeName: String,
    val productFunctionColorId: Int,
    var isStyleFunctionColorSelected: Boolean,
    val frameColors: List<FrameColor>?
)
