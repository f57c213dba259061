/*
 * Pop-up-to options that make the pop also remove the target destination itself.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveBlock :  (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
