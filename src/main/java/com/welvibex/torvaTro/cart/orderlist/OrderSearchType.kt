/*
 * Search categories for orders, each with a label resource, a type key and a result count.
 */
package com.welvibex.torvaTro.cart.orderlist

import com.welvibex.qrcode.tocase.R

enum class OrderSearchType(val stringId: Int, val type: String, var count: Int = 0) {
    ORDER_NUMBER(R.string.search_order_number, "orderNumber"),
    PO_NUMBER(R.string.search_po_number, "poNumber"),
    PROPOSAL_NAME(R.string.search_proposal_name, "proposalName");

    /**
     * Enum constants are singletons, so this changes the count that every holder of this constant
     * sees.
     */
    fun getSearchTypeWithCount(count: Int): OrderSearchType {
        this.count = count
        return this
    }
}
