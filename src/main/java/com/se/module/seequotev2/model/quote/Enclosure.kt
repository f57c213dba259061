/*
 * Groups enclosure details; every field is private, so callers set them only through the
 * constructor or copy.
 */
package com.se.module.seequotev2.model.quote

data class Enclosure(
    private val projectId: String? = null,
    private val name: String?,
    private val description: String?,
    private val productId: Int = 0,
    private val devices: String?,
    private val referenceNumber: String?,
)
