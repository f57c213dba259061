package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.se.module.seopportunities.R

// Trailing chevron icon shown in the first dropdown field
internal val dropdownChevronIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id=R.drawable.seopportunities_icon_bottom_chevron),
        contentDescription = stringResource(id=R.string.seopportunities_ol_dropdown_field_placeholder),
        tint = Color.Unspecified,
    )
}

// Trailing chevron icon shown in the second dropdown field
internal val secondDropdownChevronIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id=R.drawable.seopportunities_icon_bottom_chevron),
        contentDescription = stringResource(id=R.string.seopportunities_ol_dropdown_field_placeholder),
        tint = Color.Unspecified,
    )
}
