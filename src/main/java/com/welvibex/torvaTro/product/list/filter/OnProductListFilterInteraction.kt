/*
 * Callback that is told when a filter value is selected or unselected, each described by a
 * FilterSelection.
 */
package com.welvibex.torvaTro.product.list.filter

import com.welvibex.torvaTro.product.list.filter.model.FilterSelection

interface OnProductListFilterInteraction {
    fun onFilterSelected(selection: FilterSelection)
    fun onFilterUnselected(selection: FilterSelection)
}
