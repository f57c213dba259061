/*
 * Holds the drawable and string resource ids that make up one error page.
 */
package com.se.module.sesearch.core.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ErrorPageContent(
    @DrawableRes val Image: Int,
    @StringRes val Title: Int,
    @StringRes val description: Int,
    @StringRes val buttonText: Int,
)
