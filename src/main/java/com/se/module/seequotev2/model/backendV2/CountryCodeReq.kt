package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/** Request body that names only the country. */
data class CountryCodeReq(@SerializedName("countryCode") val countryCode: String)
