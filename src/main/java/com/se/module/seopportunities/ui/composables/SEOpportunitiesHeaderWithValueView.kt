/*
 * Renders a labelled field: a one-line header, optionally followed by a clickable icon, stacked
 * above a lighter value line. The composable takes plain strings and an optional vector; a preview
 * renders it with sample data.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard

/**
 * Passing any modifier replaces the fillMaxWidth default, so callers who want full width must add
 * it themselves. A null value becomes an empty string, so the value Text is always composed.
 */
@Composable
fun SEOpportunitiesHeaderWithValueView(modifier: Modifier = Modifier.fillMaxWidth(),
                                       header:String, value:String? = null,
                                       icon:ImageVector? = null,
                                       onIconClick:() -> Unit = {}) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
         // Centres the icon vertically against the header text.
         Row(verticalAlignment = Alignment.CenterVertically) {
             // The header is cut to one line with an ellipsis when it doesn't fit.
             Text(
                 text = header,
                 color = SEColorTextStandard,
                 fontSize = 14.sp,
                 overflow = TextOverflow.Ellipsis,
                 maxLines = 1,
                 style = TextStyle(fontWeight = FontWeight.Normal, fontFamily = NunitoFontFamily),
             )
             // The spacer and icon appear only when an icon is supplied, so onIconClick has no
             // effect without one.
             if (icon != null){
                 Spacer(Modifier.width(8.dp))
                 // Color.Unspecified keeps the vector's own colours instead of tinting it with the
                 // content colour; the string is its accessibility description.
                 Icon(
                     icon,
                     "Arrow Icon",
                     Modifier.clickable(onClick = onIconClick),
                     tint = Color.Unspecified
                 )
             }
         }

        Spacer(Modifier.height(2.dp))

        // Unlike the header, this text has no line limit, so long values wrap.
        Text(
            text = value ?: "",
            color = SEColorTextLight,
            fontSize = 14.sp,
            style = TextStyle(fontWeight = FontWeight.Normal, fontFamily = NunitoFontFamily),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewSEOpportunitiesDetailsScreen() {
    // The icon is loaded from a drawable resource through vectorResource.
    SEOpportunitiesHeaderWithValueView(
        header = "Stage",
        value = "Pending",
        icon = ImageVector.vectorResource(R.drawable.seopportunities_icon_opp_tooltip)
    )
}
