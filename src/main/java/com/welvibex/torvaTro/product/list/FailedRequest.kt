/*
 * Tags which product-list request failed when the error is handed to the view.
 */
package com.welvibex.torvaTro.product.list

enum class FailedRequest {
    PRODUCT_LIST,
    PRODUCT_PAGE
}
