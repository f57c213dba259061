/*
 * Holds the translation string map; null unless JSON supplies it.
 */
package com.se.module.seequotev2.model.group.description

import com.google.gson.annotations.SerializedName

data class LongDesc(
    @SerializedName("translation")
    var translation: HashMap<String, String>? = null
)
