/*
 * Shows a modal error dialog in Compose: a white rounded card with an optional icon, a centered
 * title, an optional description and a row of one or two buttons. The caller supplies every text,
 * color and callback, and the dialog keeps no state of its own, so hiding it depends on the caller
 * reacting to onDismissRequest or the button clicks. A preview composable renders it with packaged
 * drawable and string resources.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorButtonEmphasized
import com.se.module.seopportunities.ui.theme.SEColorTextDark
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite

/**
 * Back press dismisses by default but taps outside do not; both routes only invoke
 * onDismissRequest, so the caller must stop composing this function for the dialog to disappear.
 */
@Composable
fun SEOpportunitiesErrorGateFailureDialog(
    iconRes: Int?,
    title: String,
    description: String?,
    positiveButtonText: String?,
    negativeButtonText: String,
    positiveButtonBgColor: Color = SEColorButtonEmphasized,
    negativeButtonBgColor: Color = Color.Transparent,
    positiveButtonClick: (() -> Unit)?,
    negativeButtonClick: () -> Unit,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false,
    onDismissRequest: () -> Unit
) {
    // usePlatformDefaultWidth keeps the platform's standard dialog width limits, so the card does
    // not stretch to the full screen width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = true
        )
    ) {
        // Background is applied before padding, so the 24dp inset lies inside the white rounded
        // card rather than around it.
        Box(
            modifier = Modifier
                .background(
                    color = SEColorWhite,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null iconRes drops both the image and its 24dp spacer, so the title then
                // starts at the card's top padding with no extra gap; the null contentDescription
                // marks the icon as decorative for accessibility.
                if (iconRes != null) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
                Text(
                    text = title,
                    color = SEColorTextStandard,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                    textAlign = TextAlign.Center,
                )
                // isNullOrEmpty treats null and "" alike, so an empty string hides the description
                // together with its 16dp spacer; the check also smart-casts description to a
                // non-null String for the Text below.
                if (!description.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = description,
                        color = SEColorTextLight,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = RobotoFontFamily,
                        textAlign = TextAlign.Center
                    )
                }
                // button row
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The negative button is always shown and comes first, so it sits on the left
                    // in left-to-right layouts.
                    SEOpportunitiesRoundedButton(
                        text = negativeButtonText,
                        cornerRadius = 4.dp,
                        backgroundColor = negativeButtonBgColor,
                        textColor = SEColorTextDark,
                        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                        onClick = negativeButtonClick
                    )
                    // The positive button appears only when its text is non-empty and its callback
                    // is non-null; if either is missing the row holds just the negative button,
                    // centered. The check smart-casts both values to non-null, and the 8dp start
                    // padding spaces the two buttons.
                    if (!positiveButtonText.isNullOrEmpty() && positiveButtonClick != null) {
                        SEOpportunitiesRoundedButton(
                            text = positiveButtonText,
                            cornerRadius = 4.dp,
                            backgroundColor = positiveButtonBgColor,
                            textColor = SEColorWhite,
                            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                            modifier = Modifier.padding(start = 8.dp),
                            onClick = positiveButtonClick
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SEOpportunitiesErrorGateFailureDialogPreview() {
    // The preview turns off back-press dismissal, unlike the default, and passes empty lambdas, so
    // clicks and dismiss requests do nothing here.
    SEOpportunitiesErrorGateFailureDialog(
        iconRes = R.drawable.seopportunities_icon_incomplete_info,
        title = stringResource(R.string.seopportunities_error_title_incomplete_info),
        description = stringResource(R.string.seopportunities_error_description_incomplete_info),
        positiveButtonText = stringResource(R.string.seopportunities_error_button_complete_info),
        negativeButtonText = stringResource(R.string.seopportunities_close_title),
        positiveButtonBgColor = SEColorButtonEmphasized,
        negativeButtonBgColor = Color.Transparent,
        positiveButtonClick = {},
        negativeButtonClick = {},
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        onDismissRequest = {}
    )
}
