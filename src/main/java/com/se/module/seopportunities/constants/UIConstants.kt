/*
 * Sets the tab row height and the bracket strings that wrap a screen code.
 */
package com.se.module.seopportunities.constants

import androidx.compose.ui.unit.dp

val TabRowHeight = 48.dp
val SCREENCODE_PREFIX = " ["
val SCREENCODE_POSTFIX = "]"
