/*
 * Gson fills this error body from its "Items" array; if that key is absent, items stays null.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class GlobalAddressErrorResponse(
    @SerializedName("Items")
    val items: List<GlobalAddressErrorItem>?
)
