/*
 * Links an installation type to its category and dwelling type; name may be null.
 */
package com.se.module.seequotev2.model.product

data class DwellingInstallationType(
    val dwellingInstallationCategorieId: Int,
    val dwellingInstallationTypeId: Int,
    val dwellingTypeId: Int,
    val name: String?
)
