/*
 * Pairs an id with a string before and after translation.
 */
package com.se.module.seopportunities.ui.model

data class TranslationValueModel (val id : String, val originalValue: String, val translatedValue : String)
