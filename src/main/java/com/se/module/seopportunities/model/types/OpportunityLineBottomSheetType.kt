/*
 * Two kinds of line a bottom sheet can show: a product line or a product family.
 */
package com.se.module.seopportunities.model.types

internal enum class OpportunityLineBottomSheetType {
    PRODUCT_LINE,
    PRODUCT_FAMILY
}
