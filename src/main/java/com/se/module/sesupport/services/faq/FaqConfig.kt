/*
 * Optional locale mapping that the FAQ service passes to CountryLanguageHelper when resolving the
 * request country and language.
 */
package com.se.module.sesupport.services.faq

import com.se.module.sesupport.model.faq.FaqLocale

class FaqConfig(
    val countryLanguageMapping: Array<FaqLocale>? = null
)
