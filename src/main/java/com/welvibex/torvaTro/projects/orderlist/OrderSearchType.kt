/*
 * Order search categories, each pairing a label resource with a type key and a mutable result
 * count.
 */
package com.welvibex.torvaTro.projects.orderlist

import com.welvibex.qrcode.tocase.R

enum class OrderSearchType(
        val stringId: Int,
        val type: String,
        var count: Int = 0
) {
    ORDER_NUMBER(
            R.string.search_order_number,
            "orderNumber"
    ),

    PO_NUMBER(
            R.string.search_po_number,
            "poNumber"
    ),

    PROPOSAL_NAME(
            R.string.search_proposal_name,
            "proposalName"
    );

    /**
     * Stores the count on the shared constant itself and returns it, so every reference to that
     * constant sees the latest count.
     */
    fun getSearchTypeWithCount(count: Int): OrderSearchType {
        this.count = count
        return this
    }

}
