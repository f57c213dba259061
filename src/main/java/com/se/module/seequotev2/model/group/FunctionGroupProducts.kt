/*
 * One list row: a view type tag, its data and a quantity starting at zero.
 */
package com.se.module.seequotev2.model.group

data class FunctionGroupProducts(
        val viewType: String,
        val data: String,
        var quantity: Int = 0
)
