/*
 * Mutable dwelling choices with four pseudo IDs that fall back to the plain IDs while their stored
 * override is 0. The product range and function colour pseudo IDs combine, so the range is scaled
 * by 1000 and the colour is added to it. The stored overrides are declared outside the
 * constructor, so data-class equals, hashCode and copy ignore them.
 */
package com.se.module.seequotev2.model.quote

data class UserDwellingSelection(
    var dwellingInstallationTypeId: Int = 0,
    var dwellingSizeId: Int = 0,
    var dwellingTypeId: Int = 0,
    var frameRangeId: Int = 0,
    var productRangeId: Int = 0,
    var productFunctionColorId: Int = 0,
    var productFrameColorId: Int = 0,
    var projectId: String? = null,
    var savedState: Int = 0,
    var userDwelling: UserDwelling? = null,
    var userDwellingSelectionId: Int = 0
) {
    private var storedPseudoProductRangeId: Int = 0
    var pseudoProductRangeId: Int
        get() = if (storedPseudoProductRangeId == 0) productRangeId * 1000 else storedPseudoProductRangeId * 1000
        set(value) { storedPseudoProductRangeId = value }

    private var storedPseudoProductFunctionColorId: Int = 0
    var pseudoProductFunctionColorId: Int
        get() = if (storedPseudoProductFunctionColorId == 0) pseudoProductRangeId + productFunctionColorId
                else pseudoProductRangeId + storedPseudoProductFunctionColorId
        set(value) { storedPseudoProductFunctionColorId = value }

    private var storedPseudoFrameRangeId: Int = 0
    var pseudoFrameRangeId: Int
        get() = if (storedPseudoFrameRangeId == 0) frameRangeId else storedPseudoFrameRangeId
        set(value) { storedPseudoFrameRangeId = value }

    private var storedPseudoProductFrameColorId: Int = 0
    var pseudoProductFrameColorId: Int
        get() = if (storedPseudoProductFrameColorId == 0) productFrameColorId else storedPseudoProductFrameColorId
        set(value) { storedPseudoProductFrameColorId = value }
}
