/*
 * Holds one Gson-mapped integer read from the JSON "rId" key.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

data class DefaultEnclosure(
    @SerializedName("rId")
    var rId: Int
)
