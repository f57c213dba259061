/*
 * Request holding a country code and optional selected options, which default to null.
 */
package com.se.module.seequotev2.model.backendV2

data class VDIReq(
    val countryCode: String,
    val currentSelectedQuestions: List<Option>? = null,

    )
