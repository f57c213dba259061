/*
 * Mirrors DefaultPolePhases; for the Any field Gson yields maps, lists, strings, doubles or
 * booleans.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class DefaultPolePhasesX(
    @SerializedName("1")
    var x1: Any? = null
)
