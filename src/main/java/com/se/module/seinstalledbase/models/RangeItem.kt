/*
 * Pairs a range string id with a numeric oid, defaulting to empty and zero.
 */
package com.se.module.seinstalledbase.models

data class RangeItem(val id: String = "", val oid: Int = 0)
