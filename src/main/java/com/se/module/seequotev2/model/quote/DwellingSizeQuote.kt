/*
 * Holds one dwelling size option, linked to its dwelling type through dwellingTypeId.
 */
package com.se.module.seequotev2.model.quote

data class DwellingSizeQuote(
    var dwellingSizeId: Int = 0,
    var name: String? = null,
    var image: String? = null,
    var dwellingTypeId: Int = 0
)
