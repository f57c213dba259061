/*
 * Pairs an error code with optional drawable and string resource ids for an image, title, message
 * and button text.
 */
package com.se.module.seinstalledbase.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class UIErrorMessage(
    val code: UIErrorCode,
    @DrawableRes val image: Int? = null,
    @StringRes val title: Int? = null,
    @StringRes val message: Int? = null,
    @StringRes val btnText: Int? = null
)
