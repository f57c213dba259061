/*
 * Draws a full-width horizontal tab bar from a list of activity-history tabs, each with a text
 * label and, under the selected tab only, an indicator image. The selected position lives in
 * remembered composable state. A tap updates that state and then reports the tapped tab through
 * the callback. When the caller passes a tab, its position in the list replaces the stored
 * selection on every recomposition.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ActivityHistoryTabs
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.qrcode.tocase.R

@Composable
fun DynamicTabLayout(
    modifier:Modifier =Modifier,tabsList: List<ActivityHistoryTabs>,
    tabs: ActivityHistoryTabs?=null,
    onTabSelected: (ActivityHistoryTabs) -> Unit
) {
    // Selection is kept as a list index rather than a tab value and starts at the first tab;
    // because it is remembered, it survives recomposition but not removal of this composable from
    // the tree.
    val selectedIndex = remember { mutableIntStateOf(0) }
    // An explicitly given tab overrides the selection; unknown tabs fall back to the first one
    if (tabs !=null) {
        // For example, with tabsList [Invoice, Redemption, Transactions] and tabs = Transactions,
        // indexOf gives 2. This assignment runs on every recomposition, so while tabs is non-null
        // a tapped index is overwritten unless the caller passes the newly selected tab back in.
        selectedIndex.intValue = tabsList.indexOf(tabs).takeIf { it >= 0 } ?: 0
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.color_F0F1F2)),
        verticalAlignment = Alignment.Top
    ) {
        // Every tab gets weight 1f, so the row's width is split evenly: with four tabs, each Box
        // takes a quarter of it before its horizontal padding.
        tabsList.forEachIndexed { index, tabTitle ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_4),
                        end = dimensionResource(com.se.module.seequotev2.R.dimen.dp_4))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null // remove ripple effect
                    ){
                        // The index is written before the callback runs, so the indicator moves
                        // even if the caller ignores the event, as long as tabs is null.
                        selectedIndex.intValue = index
                        onTabSelected(tabTitle)
                    },
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The label is chosen by the tab's kind, and every branch reads a string
                    // resource through getSydalioString.
                    Text(
                        text =when(tabTitle)
                        {
                            is ActivityHistoryTabs.Invoice -> getSydalioString(R.string.mysa_rewards_activity_dashboard_historyInvoiceTab)
                            is ActivityHistoryTabs.Redemption -> getSydalioString(R.string.mysa_rewards_activity_dashboard_historyRedemptionTab)
                            is ActivityHistoryTabs.Transactions -> getSydalioString(R.string.mysa_rewards_activity_dashboard_historyTransactionTab)
                            // AutoEarn is matched by equality instead of an is-check, so it is
                            // compared as a single object while the other three kinds are type
                            // checks.
                            ActivityHistoryTabs.AutoEarn -> getSydalioString(R.string.mysa_rewards_activity_dashboard_historyAutoEarnTab)
                                                  },
                        style = TextStyle(
                            color =  Color.Black,
                            fontSize =dimensionResource(com.se.module.seequotev2.R.dimen.sp_14).value.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            lineHeight =dimensionResource(com.se.module.seequotev2.R.dimen.sp_20).value.sp)
                        ,
                        modifier = Modifier.padding(top = dimensionResource(com.se.module.seequotev2.R.dimen.dp_14)),
                   )
                    // Only the Column whose position equals the stored index adds the indicator,
                    // so exactly one tab shows it when tabsList is non-empty.
                    if (index == selectedIndex.intValue) {
                        // The indicator fills the Column's width, and that Column is sized by its
                        // label, so the image spans the label rather than the whole weighted Box.
                        Image(
                            painter = painterResource(id = R.drawable.icon_activity_tab_indicator),
                            contentDescription = "Sample Image",
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}
@Preview(showBackground = true)
@Composable
fun PreviewUI() {
    MaterialTheme {
    }
}
