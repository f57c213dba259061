package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Invoice
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

/**
 * A simple [Fragment] subclass.
 */
class LastTransactionFragment : BaseToolbarFragment() {
    /**
     * This must be assigned before InvoiceItemView is composed, because parseDate and formatPoints
     * are called on it during composition. Reading it earlier throws.
     */
    private lateinit var viewModel: ActivityDashboardViewModel

    /**
     * If the caller omits isLastItem, the item is treated as the last one.
     */
    @Composable
    fun InvoiceItemView(invoice: Invoice,isLastItem: Boolean = true) {
        // Each item keeps its own expanded flag, and every item starts collapsed. The flag lives
        // only while this item stays in composition.
        var isExpanded by remember {
            mutableStateOf(false)
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(Color.White)

        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(id = R.dimen.size16dp),
                            top = dimensionResource(id = R.dimen.size16dp),
                            end = dimensionResource(id = R.dimen.size16dp)
                        )
                ) {
                    // The explicit fontWeight of 600 takes precedence over the 400 in the style,
                    // so the invoice number renders semi-bold.
                    Text(
                        text = invoice.invoiceNumber ?: "",
                        style = TextStyle(
                            fontSize = dimensionResource(R.dimen.size14dp).value.sp,
                            fontFamily = FontFamily(Font(R.font.nunito)),
                            fontWeight = FontWeight(400),
                            color = colorResource(id = R.color.color_676F73),
                            lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                        ),
                        fontWeight = FontWeight(600)
                    )
                    // The explicit fontWeight of 600 also overrides the style here. A null upload
                    // date is passed to parseDate as an empty string, so the label is always
                    // shown.
                    Text(
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.size2dp)),
                        text = "${stringResource(id = R.string.mysa_rewards_activity_dashboard_invoiceUploadedDateLabel)}: ${
                            viewModel.parseDate(
                                invoice.invoiceUploadDate ?: ""
                            )
                        }",
                        style = TextStyle(
                            fontSize = dimensionResource(R.dimen.size14dp).value.sp,
                            fontFamily = FontFamily(Font(R.font.nunito)),
                            fontWeight = FontWeight(400),
                            color = colorResource(id = R.color.color_676F73),
                            lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                        ),
                        fontWeight = FontWeight(600)
                    )
                    
                    // The extra details go between the upload date and the status row, so
                    // expanding pushes the status row and the toggle label down.
                    if (isExpanded) {
                        MoreInvoiceItem(invoice)
                    }
                    
                    // A null status or key becomes an empty string, and totalPoints is passed to
                    // formatPoints unchanged.
                    InvoiceStatusRow(
                        isLastItem,
                        status = invoice.status ?: "",
                        key = invoice.key ?: "",
                        point = viewModel.formatPoints(invoice.totalPoints)
                    )
                    
                    // The label reads "see more" while collapsed and "see less" while expanded,
                    // and tapping it flips isExpanded.
                    Text(
                        text = stringResource(id = if (!isExpanded) R.string.mysa_rewards_activity_dashboard_invoiceSeeMoreLabel else R.string.mysa_rewards_activity_dashboard_invoiceSeeLessLabel),
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(R.dimen.size16dp),
                                bottom = dimensionResource(R.dimen.size8dp)
                            )
                            .clickable { isExpanded = !isExpanded },
                        color = colorResource(R.color.color_0075A3),
                        fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                        fontFamily = FontFamily(Font(R.font.nunito))
                    )
                }
            }
            Divider(
                color = colorResource(id = R.color.color_CED3D6),
                thickness = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_1),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.size8dp))
            )

        }
    }

}
