/*
 * Country record in which every field is nullable, and isStateRequired is held as a String.
 */
package com.se.module.seopportunities.ui.model

data class Country(
    val countryCode : String? = null,
    val id : String? = null,
    val isStateRequired : String? = null,
    val name : String? = null
)
