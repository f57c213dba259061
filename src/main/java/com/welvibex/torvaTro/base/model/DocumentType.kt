/*
 * Lists the four query kinds; DocumentQuery parcels store these by constant name.
 */
package com.welvibex.torvaTro.base.model

enum class DocumentType {
    PRODUCT, RANGE, SEARCH, FAVORITES
}
