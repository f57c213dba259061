package com.se.module.seopportunities.ui.composables

import android.app.Activity
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorBorder
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite

/**
 * A reusable bottom sheet dialog.
 *
 * @param title The title of the bottom sheet.
 * @param modifier The modifier to be applied to the ModalBottomSheet.
 * @param showBottomSheet Whether the bottom sheet is currently shown.
 * @param subtitle An optional subtitle displayed below the title.
 * @param titleTextStyle The text style for the title.
 * @param subtitleTextStyle The text style for the subtitle.
 * @param icon An optional icon displayed alongside the title.
 * @param onDismiss Callback invoked when the user dismisses the bottom sheet.
 * @param dismissOnOutsideClick Whether the sheet is allowed to change its value, e.g. to be dismissed by clicking outside of it.
 * @param sheetState The state of the modal bottom sheet.
 * @param footerContent Optional composable function to display footer content at the bottom of the sheet.
 * @param content The main content of the bottom sheet.
 *
 * This composable provides a flexible bottom sheet UI component with customizable header, content, and footer sections.
 * It handles system window insets
 * and provides a streamlined way to display modal bottom sheets in the application.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SEOpportunitiesGenericBottomSheet(
    title: String,
    modifier: Modifier = Modifier,
    showBottomSheet: Boolean = false,
    subtitle: String? = null,
    titleTextStyle: TextStyle = TextStyle(
        color = SEColorTextStandard,
        fontSize = 20.sp,
        fontWeight = FontWeight.W600,
        fontFamily = NunitoFontFamily,
    ),
    subtitleTextStyle: TextStyle = TextStyle(
        color = SEColorTextStandard,
        fontSize = 18.sp,
        fontWeight = FontWeight.W400,
        fontFamily = RobotoFontFamily,
    ),
    icon: Painter? = null,
    onDismiss: () -> Unit,
    dismissOnOutsideClick: State<Boolean> = mutableStateOf(true),
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { dismissOnOutsideClick.value },
    ),
    footerContent: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val context = LocalContext.current

    // Handle system window insets: while the sheet is shown, content draws behind the system
    // bars; hiding the sheet or leaving the composition restores the window.
    DisposableEffect(showBottomSheet) {
        // Only an Activity context exposes a window. With any other context the inset call is
        // skipped.
        val window = (context as? Activity)?.window
        if (showBottomSheet) window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        onDispose {
            if (showBottomSheet) window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }
        }
    }

    // When this is false, nothing is composed. A sheetState passed in by the caller keeps its
    // value across hide and show.
    if (showBottomSheet) {
        // With the default sheetState, every state change, including hiding by an outside tap or a
        // drag, is confirmed only while dismissOnOutsideClick is true.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = SEColorWhite,
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            // navigationBarsPadding keeps the content above the navigation bar while the window
            // draws behind the system bars.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .background(SEColorWhite),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp, bottom = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (icon != null) {
                        // Padding is applied after size, so it sits inside the 20dp box. That
                        // leaves 12dp for the drawn icon and 8dp as a gap before the title. The
                        // description is null because the title beside it carries the meaning.
                        Icon(
                            painter = icon,
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                                .padding(end = 8.dp),
                            tint = SEColorTextStandard,
                        )
                    }
                    // weight(1f) gives the title the width left after the icon. Centering is done
                    // within that width, and long titles end in an ellipsis on one line.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = titleTextStyle,
                    )
                }

                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = subtitleTextStyle,
                    )
                }

                AnimatedContent(
                    targetState = content,
                    label = "bottom_sheet_content",
                ) {
                    Column { it(this) }
                }

                // The divider and the 8dp gap appear only when there is a footer.
                if (footerContent != null) {
                    Divider(color = SEColorBorder)
                    Spacer(Modifier.height(8.dp))
                    footerContent()
                }
            }
        }
    }
}
