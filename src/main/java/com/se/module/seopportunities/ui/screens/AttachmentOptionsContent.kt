/*
 * Shows a vertical list with one tappable text row for every entry of
 * SEOpportunityAddAttachmentOptions, in the order the entries are declared. A tap passes that
 * row's entry to the caller's handler. The composable holds no state, so the caller decides what
 * each option does.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.se.module.seopportunities.model.attachments.SEOpportunityAddAttachmentOptions
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorTextStandard

/**
 * Composable function to display the add attachment options, one clickable row per option.
 */
@Composable
fun AttachmentOptionsContent(
	addAttachmentOptionClickHandler: (SEOpportunityAddAttachmentOptions) -> Unit
) {
	// Only horizontal padding is applied, so rows start at the top edge and stay left-aligned
	// within the inset.
	Column(modifier = Modifier
		.padding(horizontal = 16.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start) {
		// Rows come straight from entries, so a new option adds a row with no change here; with no
		// entries the column is empty.
		SEOpportunityAddAttachmentOptions.entries.forEach {
			// Each click lambda captures its own entry, and maxLines = 1 keeps long labels from
			// growing past the fixed row height.
			Text(
				text = stringResource(id = it.displayTextResId),
				modifier = Modifier
					.fillMaxWidth()
					.height(56.dp) // This is to give some vertical spacing between each option
					.wrapContentHeight(
						align = Alignment.CenterVertically
					) // Centers the text vertically within the fixed row height.
					.clickable(onClick = { addAttachmentOptionClickHandler(it) }),
				color = SEColorTextStandard,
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
}
