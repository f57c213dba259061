/*
 * Holds the one case origin, which Gson writes as "Mobile APP".
 */
package com.se.module.sesupport.model.onlinecase

import com.google.gson.annotations.SerializedName

enum class BasicOrigin(val value: String) {

    @SerializedName("Mobile APP")
    MOBILE_APP("Mobile APP")
}
