/*
 * Pairs a purpose id and grant flag with its translations and a default language.
 */
package com.se.module.seconsent.models

data class SEPurpose(
    val id: String,
    val granted: Boolean,
    val defaultLanguage: String,
    val translations:  ArrayList<PurposeContent>
)
