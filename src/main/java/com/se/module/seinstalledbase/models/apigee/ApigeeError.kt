package com.se.module.seinstalledbase.models.apigee

/**
 * This class represent error response coming from Apigee
 *
 * @property code - status code
 * @property userMessage - message to application user
 * @property developerMessage - message to developers
 * @property moreInfo - more information about error
 */
data class ApigeeError(
    val code: String? = "",
    val userMessage: String? = "",
    val developerMessage: String? = "",
    val moreInfo: String? = "",
)
