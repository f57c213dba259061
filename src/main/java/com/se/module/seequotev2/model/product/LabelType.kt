/*
 * Label type identified by an integer id, with a name and an image string.
 */
package com.se.module.seequotev2.model.product

data class LabelType(
    val image: String,
    val labelTypeId: Int,
    val name: String
)
