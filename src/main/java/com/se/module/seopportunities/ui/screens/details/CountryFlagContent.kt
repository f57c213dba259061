/*
 * Shows the given flag string as 24sp text; when the flag is null nothing is drawn and the slot
 * stays empty.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class CountryFlagContent internal constructor(private val countryFlagUnicode: String?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        countryFlagUnicode?.let { flag ->
            Text(text = flag, fontSize = 24.sp)
        }
    }
}
