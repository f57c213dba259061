/*
 * Pairs a required auth token with an ect string that may be null.
 */
package com.welvibex.torvaTro.base.model

import androidx.annotation.Keep

@Keep
data class Kmd(val authtoken: String, val ect: String?)
