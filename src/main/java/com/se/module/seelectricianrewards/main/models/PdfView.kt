/*
 * Visibility flag for a PDF view, parsed by Gson from show.
 */
package com.se.module.seelectricianrewards.main.models

data class PdfView(
    val show: Boolean
)
