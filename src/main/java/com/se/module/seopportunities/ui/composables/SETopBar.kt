/*
 * Provides the module's top app bar: a title in the H1 style on the primary colour with white text
 * and icons, a navigation icon that calls navigateBack, and an optional actions slot. It also
 * registers a back handler, so the system back gesture and the navigation icon both go to the same
 * callback.
 */
package com.se.module.seopportunities.ui.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.H1TextStyle
import com.se.module.seopportunities.ui.theme.SEColorPrimary
import com.se.module.seopportunities.ui.theme.SEColorWhite

// Renders no actions
internal val emptyTopBarActions: @Composable RowScope.() -> Unit = {}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SETopAppBar(
        title: String,
        scrollBehavior: TopAppBarScrollBehavior? = null,
        imageVector: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription: String = stringResource(R.string.seopportunities_title_overview),
        actions: @Composable RowScope.() -> Unit = {},
        navigateBack: () -> Unit,
) {
    // Always enabled, so while this bar is composed it takes system back ahead of handlers
    // registered earlier. navigateBack must do the actual navigation.
    BackHandler(true) { navigateBack() }
    // The normal and scrolled container colours are the same, so a scroll behaviour can move or
    // resize the bar but never recolours it.
    val seColors =
            TopAppBarDefaults.topAppBarColors(
                    containerColor = SEColorPrimary,
                    scrolledContainerColor = SEColorPrimary,
                    navigationIconContentColor = SEColorWhite,
                    titleContentColor = SEColorWhite,
                    actionIconContentColor = SEColorWhite
            )

    // The navigation icon is whatever imageVector the caller passes, a back arrow by default. Its
    // description defaults to the overview title string.
    TopAppBar(
            title = { Text(title, style = H1TextStyle) },
            navigationIcon = { IconButton(onClick = navigateBack) { Icon(imageVector, contentDescription) } },
            actions = actions,
            colors = seColors,
            scrollBehavior = scrollBehavior,
    )
}
