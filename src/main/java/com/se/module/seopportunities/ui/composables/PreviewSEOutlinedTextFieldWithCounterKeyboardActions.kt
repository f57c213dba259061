/*
 * A private singleton implements the keyboard-action function type; its invoke ignores the
 * KeyboardActionScope and does nothing.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.text.KeyboardActionScope

private object PreviewSEOutlinedTextFieldWithCounterKeyboardActions : (KeyboardActionScope) -> Unit  {

    override fun invoke(keyboardActions: KeyboardActionScope) {
        // Handle keyboard actions if needed
    }
}
