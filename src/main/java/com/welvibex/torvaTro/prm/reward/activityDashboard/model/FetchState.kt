/*
 * Holds the mutable filter, sort and paging settings for four kinds of fetch, one subclass each,
 * so each kind keeps its own page number, record total and filters. Because the class is sealed, a
 * when over FetchState can cover all four cases without an else branch.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

/**
 * Defaults describe a fresh fetch: no filters, descending order, empty file id, page 1 and zero
 * records.
 */
sealed class FetchState(
    open var appliedFilters: Array<String> = arrayOf(),
    open var appliedSortOrder: String = "DESC",
    open var paginationFileId: String = "",
    open var pageNumber: Int = 1,
    open var totalRecords: Int = 0,
) {
    /**
     * Overrides all five properties with the base defaults; reads through a FetchState reference
     * reach these overrides. Generated equals compares appliedFilters by array identity, not
     * contents.
     */
    data class AutoEarnState(
        override var appliedFilters: Array<String> = arrayOf(),
        override var appliedSortOrder: String = "DESC",
        override var paginationFileId: String = "",
        override var pageNumber: Int = 1,
        override var totalRecords: Int = 0,
    ) : FetchState(
        appliedFilters,
        appliedSortOrder,
        paginationFileId,
        pageNumber,
        totalRecords
    )

    /**
     * Same shape as AutoEarnState; only the type tells these states apart.
     */
    data class TransactionState(
        override var appliedFilters: Array<String> = arrayOf(),
        override var appliedSortOrder: String = "DESC",
        override var paginationFileId: String = "",
        override var pageNumber: Int = 1,
        override var totalRecords: Int = 0,
    ) : FetchState(
        appliedFilters,
        appliedSortOrder,
        paginationFileId,
        pageNumber,
        totalRecords
    )

    data class RedemptionState(
        override var appliedFilters: Array<String> = arrayOf(),
        override var appliedSortOrder: String = "DESC",
        override var paginationFileId: String = "",
        override var pageNumber: Int = 1,
        override var totalRecords: Int = 0,
    ) : FetchState(
        appliedFilters,
        appliedSortOrder,
        paginationFileId,
        pageNumber,
        totalRecords
    )

    data class InvoiceState(
        override var appliedFilters: Array<String> = arrayOf(),
        override var appliedSortOrder: String = "DESC",
        override var paginationFileId: String = "",
        override var pageNumber: Int = 1,
        override var totalRecords: Int = 0,
    ) : FetchState(
        appliedFilters,
        appliedSortOrder,
        paginationFileId,
        pageNumber,
        totalRecords
    )
}
