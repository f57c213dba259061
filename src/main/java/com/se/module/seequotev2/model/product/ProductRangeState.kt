/*
 * Two-state value held in ProductRange.selection, marking a range enabled or disabled.
 */
package com.se.module.seequotev2.model.product

enum class ProductRangeState {
    ENABLED,
    DISABLED
}
