/*
 * Holds the one owner group, which Gson writes as "Primary".
 */
package com.se.module.sesupport.model.onlinecase

import com.google.gson.annotations.SerializedName

enum class BasicOwnerGroupName(val value: String) {

    @SerializedName("Primary")
    PRIMARY("Primary")
}
