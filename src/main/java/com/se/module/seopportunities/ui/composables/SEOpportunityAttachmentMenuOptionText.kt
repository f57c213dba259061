/*
 * Draws an attachment menu option's label as one line of Nunito text and provides the helpers it
 * uses. The label comes from the option's string resource. Its colour comes from textColor, which
 * returns SEColorError only for ATTACHMENT_DELETE and SEColorTextStandard for every other option.
 * menuOptionText gives the same label for use outside this composable.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.se.module.seopportunities.model.attachments.SEOpportunityAttachmentMenuOptions
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorError
import com.se.module.seopportunities.ui.theme.SEColorTextStandard

// Define menu option text composable
internal class SEOpportunityAttachmentMenuOptionText(
    private val menuOption : SEOpportunityAttachmentMenuOptions
) : @Composable () -> Unit {

    /**
     * This must run inside composition, because stringResource reads the current resources.
     */
    @Composable
    override fun invoke() {
        // The label takes the full width the parent offers and is inset by 16dp at the sides and
        // 8dp above and below.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
        // With maxLines = 1 and the default overflow, a label too long for the row is clipped
        // instead of wrapping.
        Text(
            text = stringResource(id = menuOption.displayTextResId),
            modifier = modifier,
            color = menuOption.textColor(),
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = TextStyle(
                fontWeight = FontWeight.Normal,
                fontFamily = NunitoFontFamily
            )
        )
    }
}

/** The option's label in the current locale. */
@Composable
internal fun SEOpportunityAttachmentMenuOptions.menuOptionText() = stringResource(id = displayTextResId)

/** Delete is shown in the error colour, like the confirmation it leads to. */
internal fun SEOpportunityAttachmentMenuOptions.textColor() =
    if (this == SEOpportunityAttachmentMenuOptions.ATTACHMENT_DELETE) SEColorError else SEColorTextStandard
