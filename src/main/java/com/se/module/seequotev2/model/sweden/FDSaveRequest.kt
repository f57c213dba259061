/*
 * Carries one save request's country, load flag and optional selections.
 */
package com.se.module.seequotev2.model.sweden

data class FDSaveRequest(var countryCode: String, val initialLoad: Boolean, val userDwellingSizeId: Int? = null,
                         val currentSelectedQuestions: List<Option>? = null)
