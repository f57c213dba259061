package com.se.module.seinstalledbase.models.apigee

/**
 * This class represents configuration related to apigee
 *
 * @property apiKey - used for generating Apigee token, once it is expired
 * @property apiSecret - used for generating Apigee token, once it is expired
 * @property baseApiUrl - base api url for generating Apigee token
 */
data class ApigeeConfig(
    val apiKey: String,
    val apiSecret: String,
    val baseApiUrl: String
)
