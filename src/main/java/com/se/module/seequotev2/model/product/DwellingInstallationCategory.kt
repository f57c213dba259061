/*
 * Immutable value linking an integer category identifier to its name.
 */
package com.se.module.seequotev2.model.product

data class DwellingInstallationCategory(
    val dwellingInstallationCategorieId: Int,
    val name: String
)
