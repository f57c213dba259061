/*
 * Frame range with a name, a mutable locale name and a mutable flag for whether its tab is
 * selected.
 */
package com.se.module.seequotev2.model.product

data class FrameRange(
    val frameRangeId: Int,
    val name: String,
    var localeName: String,
    var isStyleFrameColorTabSelected: Boolean
)
