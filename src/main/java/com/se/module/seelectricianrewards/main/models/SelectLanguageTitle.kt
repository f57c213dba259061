/*
 * Holds a single show flag for SelectLanguageTitle, with no other data.
 */
package com.se.module.seelectricianrewards.main.models

data class SelectLanguageTitle(
    val show: Boolean
)
