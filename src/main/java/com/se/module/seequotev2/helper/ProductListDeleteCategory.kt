package com.se.module.seequotev2.helper

/**
 * Enum class for the categories of the product list a selection can belong to
 */
enum class ProductListDeleteCategory {
    /**
     * NONE stands for a selection outside every listed product category.
     */
    WD, WS, FD, VDI, LABOUR, OTHER, NONE
}
