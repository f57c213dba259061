/*
 * Holds a country and language next to a separate FAQ country and language.
 */
package com.se.module.sesupport.model.faq

data class FaqLocale(
    val country: String,
    val language: String,
    val faqCountry: String,
    val faqLanguage: String
)
