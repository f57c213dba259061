/*
 * Renders one opportunity as a white rounded card for a list: a one-line title, a block of detail
 * lines, a "see more"/"see less" link and a trailing chevron. The detail lines are first collected
 * as ExpandableText values. AlwaysVisible entries (stage and close date) always render, while
 * Toggleable entries (reference and amount) render only while expanded. Expansion lives in
 * remembered state that starts from the record's isExpanded flag and is written back to it on each
 * toggle. Tapping the card outside the link hands the record to onItemClick.
 */
package com.se.module.seopportunities.ui.composables

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.se.module.seopportunities.R
import com.se.module.seopportunities.generated.SEOpportunitiesStringKeys
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsRecordItem
import com.se.module.seopportunities.ui.theme.SEColorChevron
import com.se.module.seopportunities.ui.theme.SEColorLink
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.utils.formatDateByLocale
import com.se.module.seopportunities.utils.safeGet

/**
 * Must run inside composition because it reads string resources and remembers state; context is
 * used only to resolve the localized stage label.
 */
@Composable
fun SEMyOppsListItem(
    context: Context,
    myOppsRecordItem: SEOpportunitiesMyOppsRecordItem,
    onItemClick: (SEOpportunitiesMyOppsRecordItem) -> Unit
) {
    val title = myOppsRecordItem.name ?: ""
    val stage = myOppsRecordItem.channelPartnerStage
    val closeDate = myOppsRecordItem.closedate.orEmpty().formatDateByLocale()

    // Insertion order is display order: reference, amount, stage, close date. Collapsing therefore
    // hides the top two lines and leaves stage and close date.
    val expandableTexts = mutableListOf<ExpandableText>()
    // A missing SE reference still adds the line with an empty argument, so every record produces
    // the same four entries.
    expandableTexts.add(ExpandableText.Toggleable(stringResource(R.string.seopportunities_myopp_se_ref, myOppsRecordItem.seReference ?: "")))

    // Prefer pfAmount, fall back to amount, otherwise show an empty amount
    if (!myOppsRecordItem.pfAmount.isNullOrEmpty()) {
        // For example, currencyIsoCode "USD" and pfAmount "250" give the argument "USD 250". An
        // empty pfAmount counts as missing, just like null.
        expandableTexts.add(ExpandableText.Toggleable(stringResource(R.string.seopportunities_opp_amount, "${myOppsRecordItem.currencyIsoCode} ${myOppsRecordItem.pfAmount}")))
    } else if (!myOppsRecordItem.amount.isNullOrEmpty()) {
        expandableTexts.add(ExpandableText.Toggleable(stringResource(R.string.seopportunities_opp_amount, "${myOppsRecordItem.currencyIsoCode} ${myOppsRecordItem.amount}")))
    } else {
        expandableTexts.add(ExpandableText.Toggleable(stringResource(R.string.seopportunities_opp_amount, "")))
    }

    // The lookup key joins the prefix and the stage with "_", for example "seopportunities_stages"
    // and "Closed - Cancelled by SE", before sanitizeToKey normalizes it. The raw stage is also
    // passed to getStringFromKey.
    expandableTexts.add(
        ExpandableText.AlwaysVisible(
            stringResource(
                R.string.seopportunities_myopps_stage,
                SEOpportunitiesStringKeys.getStringFromKey(context,
                    SEOpportunitiesStringKeys.sanitizeToKey(arrayOf("seopportunities_stages", stage.safeGet()).joinToString("_")),
                    stage
                ).safeGet()
            )
        )
    )
    expandableTexts.add(ExpandableText.AlwaysVisible(stringResource(R.string.seopportunities_myopp_close_date, closeDate ?: "")))

    // Keyed on the record, so a different record instance starts from its own isExpanded value
    // instead of inheriting this item's toggle state.
    var expanded by remember(myOppsRecordItem) { mutableStateOf(myOppsRecordItem.isExpanded) }

    val shape = RoundedCornerShape(8.dp)
    val colors = CardDefaults.cardColors(containerColor = SEColorWhite)

    // The whole card is the tap target for onItemClick. Its padding leaves 16dp at the sides and
    // 12dp between stacked cards.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
            .clickable { onItemClick(myOppsRecordItem) },
        shape = shape,
        colors = colors
    ) {
        Row(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the chevron doesn't need, which keeps
            // the chevron at the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Long titles are cut to one line with an ellipsis. The 18dp minimum height keeps
                // the layout steady when the title is empty.
                Text(
                    title,
                    modifier = Modifier.defaultMinSize(minHeight = 18.dp),
                    style = TextStyle(
                        fontFamily = NunitoFontFamily,
                        fontWeight = FontWeight.W600,
                        lineHeight = 18.sp
                    ),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(8.dp))

                expandableTexts.forEach { text ->
                    when (text) {
                        is ExpandableText.AlwaysVisible -> {
                            Text(
                                text = text.text,
                                color = SEColorTextLight,
                                style = TextStyle(
                                    fontFamily = RobotoFontFamily,
                                    fontWeight = FontWeight.Normal
                                ),
                                fontSize = 14.sp,
                            )
                            Spacer(modifier = Modifier.height(2.dp))
                        }
                        is ExpandableText.Toggleable -> {
                            // Reading the remembered state here means a toggle recomposes and
                            // shows or hides these lines.
                            if (expanded) {
                                Text(
                                    text = text.text,
                                    color = SEColorTextLight,
                                    style = TextStyle(
                                        fontFamily = RobotoFontFamily,
                                        fontWeight = FontWeight.Normal
                                    ),
                                    fontSize = 14.sp,
                                )
                                Spacer(modifier = Modifier.height(2.dp))
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))

                // This link has its own clickable, so taps on it toggle expansion instead of
                // reaching the card's onItemClick.
                Text(
                    text = if (expanded) stringResource(R.string.seopportunities_myopps_see_less) else stringResource(R.string.seopportunities_myopps_see_more),
                    modifier = Modifier.clickable {
                        // Writing the value back into the record keeps it for the next time state
                        // is remembered from that record.
                        expanded = !expanded
                        myOppsRecordItem.isExpanded = expanded
                    },
                    color = SEColorLink,
                    style = TextStyle(
                        fontFamily = NunitoFontFamily,
                        fontWeight = FontWeight.Normal
                    ),
                    fontSize = 14.sp,
                )

            }

            Icon(
                imageVector = Icons.Rounded.KeyboardArrowRight,
                contentDescription = "Chevron",
                tint = SEColorChevron
            )
        }
    }
}
@Preview(showBackground = true)
@Composable
fun PreviewSEMyOpportunitiesListItemView() {
    val context = LocalContext.current
    // isExpanded is true so the preview shows the toggleable lines. Because pfAmount is null, the
    // amount argument falls back to amount and reads "USD 111.00".
    val myOpp = SEOpportunitiesMyOppsRecordItem(
        id = null,
        channelPartnerStage = "Closed - Cancelled by SE",
        lastmodifieddate = null,
        currencyIsoCode = "USD",
        accountId = "0067800000ADYfpAAH",
        name = "Sample Opportunity",
        amount = "111.00",
        closedate = null,
        seReference = null,
        pfAmount = null,
        isExpanded = true
    )
    SEMyOppsListItem(context, myOpp, {})
}
