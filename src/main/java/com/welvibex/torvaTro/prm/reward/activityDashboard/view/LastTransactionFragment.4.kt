package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.qrcode.tocase.R

class LastTransactionFragment : BaseToolbarFragment() {

    /**
     * Display-only search bar: it never edits text. It shows the caller's query and reports taps,
     * so the caller owns the query state.
     */
    @Composable
    private fun SearchView(
        modifier: Modifier,
        query: String?,
        onSearchClick: () -> Unit,
        onCloseClick: () -> Unit
    ) {
        // The Box is clickable as well as the Row, so taps in any area of the caller's modifier
        // outside the wrap-height Row still open search.
        Box(
            modifier = modifier.clickable { onSearchClick() },
            contentAlignment = Alignment.CenterStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSearchClick() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                Image(
                    painter = painterResource(id = R.drawable.ic_search_transactions),
                    contentDescription = "Search icon",
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size24dp)),
                    contentScale = ContentScale.Fit,
                )

                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size10dp)))

                // An empty query counts as no query, the same as null, so the placeholder shows
                // instead of a blank field.
                val hint =
                    if (!query.isNullOrEmpty()) query else stringResource(R.string.mysa_rewards_activity_dashboard_searchBarPlaceholder)

                // weight(1f) gives the text all the width left over, which keeps the close icon at
                // the end and ellipsizes a long query on one line.
                Text(
                    text = hint,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight(400),
                    style = TextStyle(
                        color = colorResource(R.color.color_676F73),
                        fontSize = dimensionResource(R.dimen.size16dp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.nunito))
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Close icon is only shown while a query is present
                if (!query.isNullOrEmpty()) {
                    // The icon's own clickable takes the tap, so closing does not also fire the
                    // Row's onSearchClick.
                    Image(
                        painter = painterResource(id = R.drawable.ic_close_search),
                        contentDescription = "Close search icon",
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.size18dp))
                            .clickable { onCloseClick() },
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
