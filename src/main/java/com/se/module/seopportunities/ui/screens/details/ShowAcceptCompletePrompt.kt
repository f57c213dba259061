/*
 * Provides a factory that creates a new Compose boolean state, starting as true, on each call.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ShowAcceptCompletePrompt : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
