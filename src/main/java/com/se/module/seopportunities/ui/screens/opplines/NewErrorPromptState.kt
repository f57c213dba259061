/*
 * Factory that returns a new Compose state holding an empty string on every call.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object NewErrorPromptState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
