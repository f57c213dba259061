/*
 * Immutable data-class row whose q holds a list of Ints; agId is required, while lbl, pstn and rw
 * may be null.
 */
package com.se.module.seequotev2.model.product

data class FDruleCombination(
    val agId: String,
    val drId: Int,
    val dsId: Int,
    val dtId: Int,
    val lbl: String?,
    val optnstd: Int,
    val optnstd2: Int,
    val pId: Int,
    val pstn: String?,
    val q: List<Int>,
    val rgId: Int,
    val rw: String?
)
