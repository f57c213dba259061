package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.se.module.seopportunities.R

/**
 * Image, not Icon, so no content-colour tint is applied; the drawable shows its own colours at
 * 24.dp.
 */
internal val attachmentDeleteIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.seopportunities_ic_delete),
        contentDescription = "",
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Same untinted Image and 24.dp size as attachmentDeleteIcon.
 */
internal val attachmentRetryIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.seopportunities_ic_retry),
        contentDescription = "",
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Icon, unlike the delete and retry images, so it takes LocalContentColor; 24.dp keeps it the same
 * size as them.
 */
internal val attachmentMoreIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = "",
        modifier = Modifier.size(24.dp)
    )
}
