/*
 * Immutable pairing of a numeric category id with its string key.
 */
package com.se.module.seequotev2.model.product

data class QuestionCategory(
    val categoryId: Int,
    val categoryKey: String
)
