/*
 * Pairs a frame range id with its string value; both are read-only.
 */
package com.se.module.seequotev2.model.sweden

data class FrameRange(
    val frameRangeId: Int,
    val frameRange: String
)
