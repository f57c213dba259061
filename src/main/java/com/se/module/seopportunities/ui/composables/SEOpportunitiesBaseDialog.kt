package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorButtonEmphasized
import com.se.module.seopportunities.ui.theme.SEColorDialogBackground
import com.se.module.seopportunities.ui.theme.SEColorTextDark
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite

/**
 * A composable function for displaying a SEOpportunities-themed alert dialog.
 *
 * This composable encapsulates a generic alert dialog layout with customizable content, including
 * an optional icon, title, description, and action buttons.
 *
 * @param iconPainter Optional painter for the dialog icon. If provided, the icon is displayed at
 * the top of the dialog.
 * @param iconContentDescription Optional content description for the dialog icon, used for
 * accessibility.
 * @param title The title text displayed prominently in the dialog.
 * @param description The description text providing additional details in the dialog.
 * @param positiveBtnText The text displayed on the positive action button.
 * @param negativeBtnText The text displayed on the negative action button.
 * @param positiveBtnBgColor The background color for the positive button, defaulting to
 * [SEColorButtonEmphasized].
 * @param negativeBtnBgColor The background color for the negative button, defaulting to transparent.
 * @param positiveBtnClick The callback invoked when the positive button is clicked.
 * @param negativeBtnClick The callback invoked when the negative button is clicked.
 * @param contentAlignment The horizontal alignment of the dialog's content, defaulting to
 * [Alignment.Start].
 * @param buttonArrangement The arrangement of the action buttons within their row, defaulting to
 * [Arrangement.End].
 * @param dismissOnBackPress Whether the dialog can be dismissed by pressing the back button,
 * defaulting to true.
 * @param dismissOnClickOutside Whether the dialog can be dismissed by clicking outside of it,
 * defaulting to false.
 * @param descriptionTextOverflow The overflow behavior for the description text, defaulting to
 * [TextOverflow.Clip].
 * @param descriptionTextMaxLines The maximum number of lines for the description text, defaulting
 * to [Int.MAX_VALUE].
 * @param onDismissRequest The callback invoked when the dialog is dismissed.
 * @see SEOpportunitiesBaseDialogPreview
 * @see [SEOpportunitiesRoundedButton]
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun SEOpportunitiesBaseDialog(
    iconPainter: Painter? = null,
    iconContentDescription: String? = "",
    title: String,
    description: String,
    positiveBtnText: String,
    negativeBtnText: String,
    positiveBtnBgColor: Color = SEColorButtonEmphasized,
    negativeBtnBgColor: Color = Color.Transparent,
    positiveBtnClick: () -> Unit,
    negativeBtnClick: () -> Unit,
    contentAlignment: Alignment.Horizontal = Alignment.Start,
    buttonArrangement: Arrangement.Horizontal = Arrangement.End,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false,
    descriptionTextOverflow: TextOverflow = TextOverflow.Clip,
    descriptionTextMaxLines: Int = Int.MAX_VALUE,
    onDismissRequest: () -> Unit,
) {
    // Because usePlatformDefaultWidth is false, fillMaxWidth spans the whole window, and the 24.dp
    // padding is what keeps the card off the screen edges. By default a back press calls
    // onDismissRequest but a tap outside does not. The buttons never close the dialog themselves,
    // so the caller must stop showing it from its own callbacks.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight(align = Alignment.CenterVertically)
            .padding(24.dp),
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The card only wraps its content, so its width comes from the column inside, capped by
        // the window width minus the outer 24.dp padding.
        Card(
            modifier = Modifier.wrapContentSize().zIndex(8f),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = SEColorDialogBackground),
        ) {
            // contentAlignment places the icon, title and description. The button row fills the
            // width, so the buttons are placed by buttonArrangement instead.
            Column(
                modifier = Modifier.wrapContentSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = contentAlignment,
            ) {
                // With no painter, no icon is composed and no space is kept for it, so the title
                // becomes the first line.
                iconPainter?.let {
                    // The non-null iconPainter from the enclosing check is passed directly, which
                    // is the same value as it.
                    Icon(
                        painter = iconPainter,
                        contentDescription = iconContentDescription,
                    )
                }

                // The title has no line limit and wraps in full. The description below only
                // truncates if the caller lowers descriptionTextMaxLines, because with the
                // Int.MAX_VALUE default its overflow setting never takes effect.
                Text(
                    text = title,
                    color = SEColorTextStandard,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                )

                // Text description
                Text(
                    text = description,
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = SEColorTextLight,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = RobotoFontFamily,
                    overflow = descriptionTextOverflow,
                    maxLines = descriptionTextMaxLines,
                )

                // Button actions
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    horizontalArrangement = buttonArrangement,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Negative button
                    SEOpportunitiesRoundedButton(
                        text = negativeBtnText,
                        cornerRadius = 4.dp,
                        backgroundColor = negativeBtnBgColor,
                        textColor = SEColorTextDark,
                        contentPadding = PaddingValues(20.dp, 10.dp),
                        onClick = negativeBtnClick,
                    )

                    // Positive button
                    SEOpportunitiesRoundedButton(
                        modifier = Modifier.padding(start = 10.dp),
                        text = positiveBtnText,
                        cornerRadius = 4.dp,
                        backgroundColor = positiveBtnBgColor,
                        textColor = SEColorWhite,
                        contentPadding = PaddingValues(20.dp, 10.dp),
                        onClick = positiveBtnClick,
                    )
                }
            }
        }
    }
}

/**
 * This preview shows the dialog with only its required arguments, so it renders the default
 * styling.
 */
@Preview
@Composable
fun SEOpportunitiesBaseDialogPreview() {
    // Only the required parameters are passed here. The preview therefore shows no icon, an
    // emphasized positive button, a transparent negative button, and the negative button placed
    // left of the positive one at the end of the row.
    SEOpportunitiesBaseDialog(
        title = "Do you really want to\\n leave?",
        description = "Base dialog description",
        positiveBtnText = "Yes",
        negativeBtnText = "No",
        negativeBtnClick = {},
        positiveBtnClick = {},
        onDismissRequest = {},
    )
}
