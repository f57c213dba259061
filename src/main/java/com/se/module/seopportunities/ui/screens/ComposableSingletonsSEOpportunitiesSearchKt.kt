/*
 * Provides three shared icon lambdas, each drawing a back-arrow drawable from this module with an
 * empty content description.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.se.module.seopportunities.R

internal object ComposableSingletonsSEOpportunitiesSearchKt {
    /**
     * Uses the light back drawable, while the other two lambdas use the dark variant.
     */
    @Suppress("kotlin:S1104")
    internal var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.seopportunities_icon_back),
            contentDescription = ""
        )
    }

    /**
     * Has the same content as lambda-3, but as a separate mutable property, so reassigning one
     * leaves the other unchanged.
     */
    @Suppress("kotlin:S1104")
    internal var `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.seopportunities_icon_back_dark),
            contentDescription = ""
        )
    }

    @Suppress("kotlin:S1104")
    internal var `lambda-3`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.seopportunities_icon_back_dark),
            contentDescription = ""
        )
    }
}
