/*
 * Product line record where isServices is a String and the only required field.
 */
package com.se.module.seopportunities.ui.model

data class ProductLine(
    val id : String? = null,
    val name : String? = null,
    val productName : String? = null,
    val isServices : String
)
