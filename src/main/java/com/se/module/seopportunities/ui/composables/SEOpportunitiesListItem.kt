/*
 * Draws one opportunity as a white rounded card with the name, type, amount and due date stacked
 * in a column, an info button beside the date that opens a tooltip, and a row of accept and reject
 * buttons. Every interaction goes back up through the callbacks. Item, accept and reject taps pass
 * back the same model the card was built from, while the info and tooltip-dismiss callbacks take
 * no argument. The only local state is the tooltip flag: the info button sets it and the tooltip
 * popup receives it. A preview builds one card from a sample model with no-op callbacks.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.se.module.seopportunities.R
import com.se.module.seopportunities.model.dashboard.SEOpportunitiesModel
import com.se.module.seopportunities.ui.composables.tooltip.SEOpportunitiesTooltipPopup
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorButtonEmphasized
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.utils.safeGet

/**
 * Tint is Color.Unspecified, which turns tinting off so the drawable keeps its own colours. The
 * card below draws its info button from the Material outlined icon instead of this lambda.
 */
internal val opportunityInfoIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.seopportunities_icon_opp_tooltip),
        contentDescription = "Info",
        tint = Color.Unspecified
    )
}

/**
 * Apart from the tooltip flag this holds no state. The caller owns the model and decides what
 * item, accept and reject taps do, and the card never changes the model.
 */
@Composable
fun SEOpportunitiesListItem(
    opportunitiesItem: SEOpportunitiesModel,
    onInfoClick: () -> Unit,
    onAcceptClick: (SEOpportunitiesModel) -> Unit,
    onRejectClick: (SEOpportunitiesModel) -> Unit,
    onItemClick: (SEOpportunitiesModel) -> Unit,
    onTooltipDismiss: () -> Unit
) {
    // Remembered per call site, so it survives recomposition but starts false again if this item
    // leaves composition. The MutableState object itself is handed to the popup, so the popup sees
    // the same object the info button writes to.
    val tooltipState = remember { mutableStateOf(false) }

    // Padding comes before clickable in the chain, so the 16/16/12 dp margins lie outside the tap
    // area and only the card surface triggers onItemClick. Taps on the inner info, accept and
    // reject buttons go to their own handlers.
    Card(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
            .clickable { onItemClick(opportunitiesItem) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = SEColorWhite),
        content = {
            Box(
                contentAlignment = Alignment.TopStart
            ) {

                //Data show
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null name becomes an empty string. defaultMinSize still reserves 18 dp of
                    // height in that case, and long names are cut to one line with an ellipsis.
                    Text(
                        text = opportunitiesItem.name ?: "",
                        modifier = Modifier
                            .defaultMinSize(minHeight = 18.dp),
                        color = SEColorTextStandard,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            fontWeight = FontWeight.W600,
                            fontFamily = NunitoFontFamily,
                            lineHeight = TextUnit(18f, TextUnitType.Sp)
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The resource string is used as a format pattern with the type as its only
                    // argument. Unlike name and date, type is passed with no fallback, so how a
                    // null type prints depends on the pattern.
                    Text(
                        text = String.format(
                            stringResource(R.string.seopportunities_opp_type),
                            opportunitiesItem.type
                        ),
                        color = SEColorTextLight,
                        fontSize = 14.sp,
                        style = TextStyle(
                            fontWeight = FontWeight.Normal,
                            fontFamily = RobotoFontFamily
                        )
                    )
                    // Currency and amount are joined with one space into a single format argument.
                    // For example, safeGet results "USD" and "250" become "USD 250".
                    Text(
                        text = String.format(
                            stringResource(R.string.seopportunities_opp_amount),
                            "${opportunitiesItem.oppCurrency.safeGet()} ${opportunitiesItem.amount.safeGet()}"
                        ),
                        modifier = Modifier
                            .padding(top = 2.dp),
                        color = SEColorTextLight,
                        fontSize = 14.sp,
                        style = TextStyle(
                            fontWeight = FontWeight.Normal,
                            fontFamily = RobotoFontFamily
                        )
                    )
                    // The due date and the info button share one vertically centred row, so the 18
                    // dp icon lines up with the date text.
                    Row(
                        modifier = Modifier
                            .padding(top = 2.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // activityDate is inserted exactly as stored, with no parsing or
                        // reformatting; null becomes an empty argument.
                        Text(
                            text = String.format(
                                stringResource(R.string.seopportunities_opp_duedate),
                                opportunitiesItem.activityDate ?: ""
                            ),
                            color = SEColorTextLight,
                            fontSize = 14.sp,
                            style = TextStyle(
                                fontWeight = FontWeight.Normal,
                                fontFamily = RobotoFontFamily
                            )
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The info button is the popup's anchor content. The popup gets the shared
                        // flag and the caller's dismiss callback. Nothing in this card sets the
                        // flag back to false, so hiding is up to the popup and onTooltipDismiss.
                        SEOpportunitiesTooltipPopup(
                            text = stringResource(R.string.seopportunities_tooltip_msg),
                            isTooltipVisible = tooltipState,
                            onTooltipDismiss = onTooltipDismiss
                        ) {
                            Box(
                                modifier = Modifier
                                    .wrapContentWidth(),
                                contentAlignment = Alignment.BottomCenter
                            ) {
                                // The tooltip flag is set before the caller is told. onInfoClick
                                // receives no model, so a caller that needs to know which card was
                                // tapped must capture it itself.
                                IconButton(
                                    onClick = {
                                        tooltipState.value = true
                                        onInfoClick()
                                    },
                                    modifier = Modifier.size(18.dp),
                                    content = {
                                        Icon(
                                            imageVector = Icons.Outlined.Info,
                                            modifier = Modifier.size(18.dp),
                                            contentDescription = "Info",
                                            tint = SEColorTextStandard
                                        )
                                    }
                                )
                            }
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Accept is the filled, emphasized button and reject the outlined one.
                        // Each hands back the card's model unchanged.
                        SEOpportunitiesRoundedButton(
                            text = stringResource(R.string.seopportunities_btn_accept),
                            elevation = 4.dp,
                            backgroundColor = SEColorButtonEmphasized,
                            textColor = SEColorWhite,
                            onClick = {
                                onAcceptClick(opportunitiesItem)
                            }
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        SEOpportunitiesOutlinedRoundedButton(
                            text = stringResource(R.string.seopportunities_btn_reject),
                            elevation = 4.dp,
                            onClick = {
                                onRejectClick(opportunitiesItem)
                            }
                        )
                    }
                }
            }
        }
    )
}

@Composable
@Preview(showBackground = true)
fun PreviewUserList() {
    // Only id, date, name and type are set, so amount and currency render from whatever defaults
    // the model gives them.
    SEOpportunitiesListItem(
        SEOpportunitiesModel(
            id = "",
            activityDate = "2025-02-07 10:23:05",
            name = "Integration App2",
            type = "Standard"
        ),
        onInfoClick = {},
        onAcceptClick = {},
        onRejectClick = {},
        onItemClick = {},
        onTooltipDismiss = {}
    )
}
