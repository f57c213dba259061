/*
 * Holds one dwelling type option; its image field accepts a value of any type.
 */
package com.se.module.seequotev2.model.quote

data class DwellingTypeQuote(
    var dwellingTypeId: Int = 0,
    var image: Any? = null,
    var name: String? = null
)
