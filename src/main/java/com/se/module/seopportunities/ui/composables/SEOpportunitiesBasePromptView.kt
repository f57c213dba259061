package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorButtonEmphasized
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite

/**
 * Empty-state prompt. A null message hides the headline. A null or empty description hides the
 * description. A null buttonText hides the button. Without onButtonClick, the button's clicks do
 * nothing.
 */
@Composable
fun SEOpportunitiesBasePromptView(
    modifier: Modifier,
    icon: Painter,
    message: String? = null,
    description: String? = null,
    screenErrorCode: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // Padding follows the caller's modifier, so it applies inside whatever size the caller sets.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one above the button share leftover height equally. The icon and
        // text stay centred in the space above the button.
        Spacer(modifier = Modifier.weight(1f))

        // 2. Icon (size: 120.dp x 120.dp)
        Image(
            painter = icon,
            contentDescription = "Empty State Icon",
            modifier = Modifier.size(120.dp)
        )

        Spacer(modifier = Modifier.height(16.dp)) // Space between icon and headline

        // 3. Headline Text
        if (message != null) {
            // Only null skips this Text; an empty message still takes layout space.
            Text(
                text = message,
                fontSize = 20.sp,
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                ),
                color = SEColorTextStandard,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 24.dp)
            )
        }

        // 4. Description Text
        if (!description.isNullOrEmpty()) {
            // The gap sits inside the check, so a hidden description leaves no stray 8.dp.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = formatDescription(description, screenErrorCode),
                fontSize = 14.sp,
                style = TextStyle(fontWeight = FontWeight.Normal, fontFamily = RobotoFontFamily),
                color = SEColorTextLight,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 24.dp)
            )
        }

        // Spacer to push button to the bottom
        Spacer(modifier = Modifier.weight(1f))

        // 5. Action Button
        buttonText?.let {
            // Named buttonText is used, not it; both are the same non-null value here.
            SEOpportunitiesRoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                text = buttonText,
                LabelTextStyle = TextStyle(fontFamily = NunitoFontFamily, fontWeight = FontWeight.SemiBold),
                labelSize = 16.sp,
                cornerRadius = 4.dp,
                backgroundColor = SEColorButtonEmphasized,
                textColor = SEColorWhite,
                onClick = { onButtonClick?.invoke() }
            )
        }
    }
}

/**
 * Formats a description string with an optional error code.
 * If the description contains a %s placeholder, the error code is formatted into it.
 * Otherwise, the error code is simply appended to the description.
 * 
 * @param description The description string that may contain a %s placeholder
 * @param screenErrorCode Optional error code to include in the description
 * @return The formatted description string
 */
fun formatDescription(description: String, screenErrorCode: String?): String {
    // Prepare the error code suffix
    val errorSuffix = if (!screenErrorCode.isNullOrBlank()) {
        " $screenErrorCode" // Just the code with a space prefix to separate from description
    } else {
        ""
    }
    
    // ignoreCase also matches "%S", which String.format fills with the upper-cased suffix. The
    // suffix already carries its leading space, so with no code the placeholder becomes empty.
    return if (description.contains("%s", ignoreCase = true)) {
        // Any other format specifier or a stray '%' makes String.format throw. The raw
        // description, placeholder included, is then returned with the suffix appended.
        try {
            // Format the description with the error code
            String.format(description, errorSuffix)
        } catch (e: Exception) {
            // If formatting fails, just append the code to the description
            "$description$errorSuffix"
        }
    } else {
        // Just append the error code to the description
        "$description$errorSuffix"
    }
}

@Preview(showBackground = true, heightDp = 700, widthDp = 360)
@Composable
fun PreviewSEOpportunitiesEmptyView() {
    // No buttonText is given, so the button is hidden and onButtonClick is never reached.
    SEOpportunitiesBasePromptView(
        modifier = Modifier.fillMaxSize(),
        icon = painterResource(R.drawable.seopportunities_icon_empty_screen),
        message = "No opportunities",
        description = "This space is currently empty.",
        onButtonClick = { }
    )
}
