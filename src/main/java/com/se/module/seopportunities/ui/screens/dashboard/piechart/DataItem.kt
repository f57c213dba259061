/*
 * Pairs a display key with its text value and an optional info-icon flag.
 */
package com.se.module.seopportunities.ui.screens.dashboard.piechart

data class DataItem(val key: String, val value: String, val shouldInfoIconVisible: Boolean = false)
