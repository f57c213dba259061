/*
 * Shows a Material 3 modal bottom sheet with a one-line centred title above caller-supplied
 * content, and ties the window's edge-to-edge mode to it. A remembered flag starts false, and a
 * LaunchedEffect keyed on that flag passes it to WindowCompat.setDecorFitsSystemWindows. When the
 * sheet asks to dismiss, a wrapper sets the flag to true before calling the caller's callback, so
 * the effect runs again and the window fits the system bars. The caller controls visibility
 * through isShown and the sheet's motion through sheetState.
 */
package com.welvibex.torvaTro.product.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import android.app.Activity
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.welvibex.qrcode.tocase.R

/**
 * The default style reads a dimension resource, so it is resolved during composition, and its
 * numeric value is reused as an sp size for the title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenericBottomSheet(
    title: String,
    modifier: Modifier = Modifier,
    isShown: Boolean = false,
    style: TextStyle = TextStyle(
        color = SEColorTextStandard,
        fontSize = dimensionResource(R.dimen.size20sp).value.sp,
        fontWeight = FontWeight.W600,
        fontFamily = NunitoFontFamily
    ),
    onDismissRequest: () -> Unit,
    visibleState: State<Boolean> = mutableStateOf(true),
    sheetState: SheetState,
    content: (@Composable ColumnScope.() -> Unit)
) {
    // The context is captured here so the effect below can reach the hosting window.
    val context = LocalContext.current
    // Starts false, so the first launch of the effect turns off decor fitting and the window draws
    // edge to edge. This happens whenever this composable is composed, whatever the value of
    // isShown.
    val enforceEdgeToEdge = remember { mutableStateOf(false) }
    // Toggles the edge-to-edge mode to adjust system bar appearance.
    LaunchedEffect(enforceEdgeToEdge.value) {
        // The safe cast yields null for any context that is not an Activity, and the window is
        // then left unchanged.
        val activity = (context as? Activity)
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(
                it,
                enforceEdgeToEdge.value
            )
        }
    }

    // Keyed on onDismissRequest so a new callback from the caller replaces the captured one.
    val bottomSheet = remember(onDismissRequest) {
        {
            // Set before onDismissRequest() so the effect relaunches with true and restores the
            // system-bar insets.
            enforceEdgeToEdge.value = true
            onDismissRequest()
        }
    }

    // When the caller sets isShown to false directly, the sheet leaves composition without going
    // through the dismiss wrapper, so the flag stays false and the window stays edge to edge.
    if (isShown) {
        ModalBottomSheet(
            onDismissRequest = bottomSheet,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = SEColorWhite,
            dragHandle = {}
        ) {
            // The sheet's content is padded above the navigation bar because the window draws
            // behind the system bars while the flag is false.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .background(SEColorWhite)
            ) {


                Row(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.size4dp), bottom = dimensionResource(R.dimen.size4dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title's weight gives it the free width of the row, where it is centred
                    // and cut to one line with an ellipsis.
                    Text(
                        text = title, modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = style,
                    )

                }

                // The animation target is the onDismissRequest instance, so the content animates
                // only when the caller passes a different callback object. The lambda ignores the
                // state it receives and always renders the same content.
                AnimatedContent(
                    targetState = onDismissRequest,
                    label = "bottom_sheet_content"
                ) { state ->
                    Column { content() }
                }


            }
        }
    }
}
