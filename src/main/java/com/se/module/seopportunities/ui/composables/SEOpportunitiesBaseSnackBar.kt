/*
 * Shows custom snackbars through a Material3 SnackbarHostState. SEOpportunitiesBaseSnackBar queues
 * a message whose SEOpportunitiesSnackBarVisuals carry the paddings, background colour and
 * close-icon flag. SEOpportunitiesBaseSnackBarHost draws each queued entry by casting its visuals
 * back to that type and passing them to SEOpportunitiesCustomSnackBar. A tap on the action text or
 * the close icon calls performAction or dismiss on the SnackbarData, which resumes the suspended
 * showSnackbar call so the caller's callbacks run. A queued snackbar appears only when both
 * composables use the same host state.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.se.module.seopportunities.model.SEOpportunitiesSnackBarVisuals
import com.se.module.seopportunities.ui.theme.SEColorDarkSkyBlue
import com.se.module.seopportunities.ui.theme.SEColorSnackBarBG
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import java.util.UUID

/**
 * Emits no UI of its own and only queues a snackbar on the given host state. Nothing is queued
 * unless the caller passes a showSnackBar state that holds true, because the default state holds
 * false.
 */
@Composable
fun SEOpportunitiesBaseSnackBar(
    key: Any?,
    snackbarHostState: SnackbarHostState,
    showSnackBar: MutableState<Boolean> = mutableStateOf(false),
    message: String,
    actionLabel: String? = null,
    snackBarPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
    messagePadding: PaddingValues = PaddingValues(16.dp, 14.dp),
    cardBackgroundColor: Color = SEColorSnackBarBG,
    duration: SnackbarDuration = SnackbarDuration.Short,
    showCloseIcon: Boolean = false,
    onActionClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
) {
    // The effect runs again only when key changes, so a new message with the same key is not shown
    // again. Passing a fresh UUID on each request forces a new run.
    LaunchedEffect(key) {
        // The flag is read once when the effect starts, and later changes to it do not restart the
        // effect.
        if (!showSnackBar.value) return@LaunchedEffect
        // Suspends until the snackbar is acted on, dismissed or timed out. The Material dismiss
        // action is turned off because closing is handled by the custom close icon drawn by the
        // host.
        val result = snackbarHostState.showSnackbar(
            visuals = SEOpportunitiesSnackBarVisuals(
                message = message,
                actionLabel = actionLabel,
                duration = duration,
                withDismissAction = false,
                showCloseIcon = showCloseIcon,
                snackBarPadding = snackBarPadding,
                messagePadding = messagePadding,
                cardBackgroundColor = cardBackgroundColor
            )
        )
        // Dismissed covers both the close icon and the timeout of a Short or Long duration, so
        // onCloseClick also runs when the snackbar simply expires.
        when (result) {
            SnackbarResult.ActionPerformed -> onActionClick?.invoke()
            SnackbarResult.Dismissed -> onCloseClick?.invoke()
        }
    }
    return
}

/**
 * Fills the width and keeps the snackbar at the bottom of the space the host is given.
 */
@Composable
fun SEOpportunitiesBaseSnackBarHost(
    modifier: Modifier = Modifier,
    hostState: SnackbarHostState,
) {
    // Every snackbar shown on this host must carry SEOpportunitiesSnackBarVisuals, because the
    // cast throws ClassCastException for any other visuals type.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Bottom),
        snackbar = { snackbarData: SnackbarData ->
            SEOpportunitiesCustomSnackBar(
                snackBarVisuals = snackbarData.visuals,
                snackBarPadding = (snackbarData.visuals as SEOpportunitiesSnackBarVisuals).snackBarPadding,
                messagePadding = (snackbarData.visuals as SEOpportunitiesSnackBarVisuals).messagePadding,
                cardBackgroundColor = (snackbarData.visuals as SEOpportunitiesSnackBarVisuals).cardBackgroundColor,
                showCloseIcon = (snackbarData.visuals as SEOpportunitiesSnackBarVisuals).showCloseIcon,
                onActionClick = { snackbarData.performAction() },
                onCloseClick = { snackbarData.dismiss() }
            )
        }
    )
    return
}

/**
 * Draws a card with 4dp rounded corners. The message column takes the free width and the optional
 * close icon sits at the end.
 */
@Composable
fun SEOpportunitiesCustomSnackBar(
    snackBarVisuals: SnackbarVisuals,
    showCloseIcon: Boolean = false,
    snackBarPadding: PaddingValues,
    messagePadding: PaddingValues,
    cardBackgroundColor: Color,
    onActionClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(snackBarPadding),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = cardBackgroundColor
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) lets the message column shrink, so a long message wraps instead of
            // pushing the close icon out of the row.
            Column(
                modifier = Modifier
                    .padding(messagePadding)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = snackBarVisuals.message,
                    color = SEColorWhite,
                    fontSize = 14.sp,
                    style = TextStyle(
                        fontFamily = RobotoFontFamily
                    )
                )
                // The action is plain clickable text placed under the message, and it appears only
                // when the visuals carry an actionLabel.
                snackBarVisuals.actionLabel?.let { actionLabel ->
                    Text(
                        text = actionLabel,
                        modifier = Modifier.clickable(onClick = { onActionClick?.invoke() }),
                        color = SEColorDarkSkyBlue,
                        fontSize = 14.sp
                    )
                }
            }
            // Without the icon, the snackbar ends only through its action or its timeout, unless
            // its duration is Indefinite.
            if (showCloseIcon) {
                IconButton(
                    onClick = { onCloseClick?.invoke() },
                    colors = IconButtonDefaults.iconButtonColors(
                        contentColor = SEColorWhite
                    ),
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = "Closing Snackbar"
                    )
                }
            }
        }
    }
}

/**
 * Passes no showSnackBar state, so the default false flag makes the effect return at once. No host
 * is composed either, so this preview draws nothing.
 */
@Composable
@Preview
fun SEOpportunitiesBaseSnackBarPreview() {
    SEOpportunitiesBaseSnackBar(
        key = UUID.randomUUID(),
        snackbarHostState = SnackbarHostState(),
        message = "The opportunity is accepted successfully",
        actionLabel = "View details",
        onActionClick = {},
        onCloseClick = {}
    )
}
