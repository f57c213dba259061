/*
 * Declares five fixed enum constants, ordered as listed.
 */
package com.se.module.seequotev2.helper

enum class ProductListDiscount {
    WD,
    WS,
    FD,
    VDI,
    VAT
}
