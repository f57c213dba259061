/*
 * Shows a caller-controlled modal bottom sheet with a centered heading row, optional back and
 * close buttons, an optional subheading and divider, and then any caller-supplied content below
 * them. The caller owns visibility: the sheet is composed only while showBottomSheet is true, and
 * every dismissal is routed to onCloseBtnClick, so that callback is where the caller should set
 * the flag back to false. A State flag decides whether the sheet may change value at all, which is
 * how outside taps and swipes are blocked. A preview at the end calls the sheet with both buttons
 * enabled.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.SEColorLightGrey
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.ui.theme.H1TextStyle
import com.se.module.seopportunities.ui.theme.H2TextStyle

/**
 * Each header element needs its show flag; the buttons and subheading also need a non-null
 * callback or text, so a true flag alone renders nothing. dismissOnOutsideClick is a State so its
 * current value is read when a change is confirmed, not captured once when the sheet state is
 * remembered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SEOpportunitiesBaseBottomSheet(
    showBottomSheet: Boolean = false,
    heading: String,
    subHeading: String? = null,
    showBackBtn: Boolean = false,
    showCloseBtn: Boolean = false,
    showHeaderDivider: Boolean = true,
    showSubheading: Boolean = true,
    dismissOnOutsideClick: State<Boolean> = mutableStateOf(true),
    onBackBtnClick: (() -> Unit)? = null,
    onCloseBtnClick: (() -> Unit)? = null,
    content: @Composable (() -> Unit),
) {
    // With skipPartiallyExpanded the sheet is only ever fully expanded or hidden.
    // confirmValueChange returns the flag for every requested value change, so while it is false a
    // swipe down or a tap on the scrim cannot hide the sheet.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = {
            dismissOnOutsideClick.value
        },
    )

    // Leaving composition removes the sheet outright, so hiding it means setting showBottomSheet
    // to false rather than calling the sheet state.
    if (showBottomSheet) {
        // onDismissRequest only forwards to onCloseBtnClick; if that is null, or it does not clear
        // showBottomSheet, the sheet stays in composition after a dismissal. The empty dragHandle
        // removes the default handle, and navigation bar insets keep the content above the system
        // bar.
        ModalBottomSheet(
            onDismissRequest = {
                onCloseBtnClick?.invoke()
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            sheetState = sheetState,
            dragHandle = {},
            containerColor = SEColorWhite,
            contentWindowInsets = { WindowInsets.navigationBars },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = 16.dp)
                        .background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Custom Toolbar with Title and Close Button
                    Column(
                        modifier = if (showBackBtn || showCloseBtn) {
                            // The width is chosen by the button flags, not by whether callbacks
                            // were passed, so a flag set without its callback still switches to
                            // wrapped width.
                            Modifier
                                .wrapContentWidth()
                        } else {
                            // With no buttons requested the header spans the whole sheet width.
                            Modifier
                                .fillMaxWidth()
                        },
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The Row always fills the header column's width, and the 12dp horizontal
                        // padding keeps the 24dp buttons off the sheet edges.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Both the flag and a callback are required; either missing leaves out
                            // the button and its 24dp slot.
                            if (showBackBtn && onBackBtnClick != null) {
                                // Back Button
                                IconButton(
                                    onClick = onBackBtnClick,
                                    modifier = Modifier.size(24.dp)
                                ) {
                                }
                            }

                            // weight(1f) gives the heading all width left after the buttons, and
                            // the text is centered inside that space rather than across the whole
                            // row.
                            Text(
                                modifier = Modifier.weight(1f),
                                text = heading,
                                textAlign = TextAlign.Center,
                                style = H1TextStyle,
                                color = Color.Black,
                            )

                            // Clicking this button calls the same callback that outside dismissal
                            // uses, so both paths end in one handler.
                            if (showCloseBtn && onCloseBtnClick != null) {
                                // Close Button
                                IconButton(
                                    onClick = onCloseBtnClick,
                                    modifier = Modifier.size(24.dp)
                                ) {
                                }
                            }
                        }

                        // Subheading
                        if (showSubheading && subHeading != null) {
                            // Long subheadings are cut after three lines with an ellipsis, keeping
                            // the header a bounded height above the content.
                            Text(
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                                text = subHeading,
                                style = H2TextStyle,
                                textAlign = TextAlign.Left,
                                maxLines = 3,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }

                    // Add a divider
                    if (showHeaderDivider) {
                        // Header Divider
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = SEColorLightGrey,
                            thickness = 1.dp
                        )
                    }

                    // This is the space where you can reuse the composable for different content
                    content()
                }
            }
        )
    }
}

/**
 * Only renders in the IDE preview pane.
 */
@Preview
@Composable
fun SEOpportunitiesBaseBottomSheetPreview() {
    // Both callbacks are empty lambdas, which is enough to satisfy the non-null checks so the back
    // and close buttons are included.
    SEOpportunitiesBaseBottomSheet(
        heading = stringResource(id = R.string.seopportunities_rejection_bottomsheet_header),
        subHeading = "P2P - Untitled Electric Company",
        showBackBtn = true,
        showCloseBtn = true,
        onBackBtnClick = {},
        onCloseBtnClick = {},
        content = {

        }
    )
}
