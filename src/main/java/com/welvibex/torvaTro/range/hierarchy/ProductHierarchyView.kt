/*
 * Callbacks the hierarchy presenter uses to drive its screen: progress and empty-state toggles,
 * tree and search results, and error reports that carry the query and scan data back.
 */
package com.welvibex.torvaTro.range.hierarchy

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.ProductHierarchyNode
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults

interface ProductHierarchyView : MvpView {

    fun showProgress(show: Boolean)

    /**
     * The presenter passes only a root that has sub-nodes or a product; a missing root goes to
     * showEmptyText instead.
     */
    fun onProductHierarchySuccessful(productTreeHierarchy: ProductHierarchyNode?)

    fun showEmptyText(show: Boolean)

    fun onProductHierarchyError(throwable: Throwable)

    fun showSearchResults(
        result: SearchProductResponse,
        queryString: String?,
        codeScanningResults: CodeScanningResults?
    )

    fun onSearchError(
        throwable: Throwable,
        queryString: String,
        codeScanningResults: CodeScanningResults?
    )

    fun showContentContainer(show: Boolean)

    fun updateBadgeBasket(count: Int)

}
