/*
 * Holds ISO language and country codes, each empty by default.
 */
package com.se.module.seinstalledbase.models

data class Locale(val isoLanguage: String = "", val isoCountry: String = "")
