/*
 * Immutable value of integer ids, an Int list and an optional SelectionGuide list; only
 * selectionGuides is nullable, every other property is declared non-null.
 */
package com.se.module.seequotev2.model.product

data class WdProductSpec(
    val apartmentDwellingTypeId: Int,
    val bedRoomTypeId: Int,
    val defaultDwellingInstallationCategorieId: Int,
    val defaultFDRangeID: Int,
    val defaultFrameRangeColorId: Int,
    val defaultFrameRangeId: Int,
    val defaultFunctionColorId: Int,
    val defaultWDRangeId: Int,
    val flushMountedInstallionId: Int,
    val restrictedModifyFunctionProductTypes: List<Int>,
    val selectionGuides: List<SelectionGuide>?
)
