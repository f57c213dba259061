/*
 * Defines the sort field and sort order keys and builds the fixed list of sort choices, pairing
 * each label from string resources with a field and order key.
 */
@file:JvmName("SortOptionKt")

package com.se.module.seopportunities.ui.screens.filter.model

import android.content.Context
import com.se.module.seopportunities.R

const val SORT_BY_CLOSE_DATE = "closeDate"

const val SORT_BY_AMOUNT = "Amount"
const val SORT_BY_NAME = "name"

const val SORT_ORDER_ASC = "ASC"
const val SORT_ORDER_DESC = "DESC"

/**
 * Builds a new list on each call, in this order: name ascending, name descending, close date
 * descending, close date ascending. The labels are resolved through the resources of the given
 * Context.
 */
fun getMyOpportunitiesSortOptions(
    context: Context
): List<SortOption> {
    return arrayListOf(
        SortOption(
            displayText = context.getString(R.string.seopportunities_fns_name_sort_a_z),
            sortOrder = SORT_ORDER_ASC,
            sortBy = SORT_BY_NAME
        ),
        SortOption(
            displayText = context.getString(R.string.seopportunities_fns_name_sort_z_a),
            sortOrder = SORT_ORDER_DESC,
            sortBy = SORT_BY_NAME
        ),
        SortOption(
            displayText = context.getString(R.string.seopportunities_fns_closedate_sort_nto),
            sortOrder = SORT_ORDER_DESC,
            sortBy = SORT_BY_CLOSE_DATE
        ),
        SortOption(
            displayText = context.getString(R.string.seopportunities_fns_closedate_sort_otn),
            sortOrder = SORT_ORDER_ASC,
            sortBy = SORT_BY_CLOSE_DATE
        )
    )
}
