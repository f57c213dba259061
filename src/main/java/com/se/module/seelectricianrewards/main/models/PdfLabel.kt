/*
 * Holds a lone show flag that Gson maps by field name.
 */
package com.se.module.seelectricianrewards.main.models

data class PdfLabel(
    val show: Boolean
)
