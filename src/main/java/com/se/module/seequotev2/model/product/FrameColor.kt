/*
 * Frame colour tied to a frame range by id, with a mutable selection flag and optional nested
 * function colours.
 */
package com.se.module.seequotev2.model.product

data class FrameColor(
    val frameRangeId: Int,
    val name: String,
    var localeName: String,
    val productFrameColorId: Int,
    var isStyleFrameColorSelected: Boolean,
    val functionColors: List<FunctionColor>?
)
