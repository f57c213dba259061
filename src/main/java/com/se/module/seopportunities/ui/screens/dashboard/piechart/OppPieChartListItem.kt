/*
 * Draws one legend row of a pie chart: a coloured dot, the slice's key and value on one line, and
 * under them a row of secondary key/value pairs. A ConstraintLayout ties the dot to the key row's
 * vertical centre and stretches the key row between the dot and the right-hand value. It also
 * places the secondary row under the key row. When the item's flag asks for it, an info icon next
 * to the key opens a tooltip through remembered state that the icon and the popup share. The
 * preview stacks three sample items with dividers between them.
 */
package com.se.module.seopportunities.ui.screens.dashboard.piechart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.composables.tooltip.SEOpportunitiesTooltipPopup
import com.se.module.seopportunities.ui.theme.SEColorSurface
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.RobotoFontFamily

@Composable
fun OppPieChartListItem(pieChartDataItem: PieChartDataItem) {
  // Each list item keeps its own tooltip flag, which lasts across recompositions. The icon's click
  // sets it true and the popup is handed the same state object, so this flag is the only link
  // between them.
  val isTooltipVisible = remember { mutableStateOf(false) }
  ConstraintLayout(
    modifier =
      Modifier.padding(horizontal = 0.dp, vertical = 10.dp)
        .fillMaxWidth()
        .wrapContentHeight(),
  ) {
    // valueLabel anchors the secondary row and labelValue anchors the right-hand value text.
    val (dot, openText, valueLabel, labelValue) = createRefs()
    Box(
      Modifier
        .constrainAs(dot) {
          // The dot is linked to the key row rather than the parent. This keeps it level with the
          // first line even when the secondary row makes the item taller.
          top.linkTo(openText.top)
          bottom.linkTo(openText.bottom)
          start.linkTo(parent.start)
        }
        .background(pieChartDataItem.color, CircleShape)
        .size(10.dp),
    )

    Row(
      modifier =
        Modifier
          .constrainAs(openText) {
            bottom.linkTo(parent.bottom)
            top.linkTo(parent.top)
            start.linkTo(dot.end, margin = 4.dp)
            end.linkTo(labelValue.start)
            // fillToConstraints sizes the key row to exactly the gap between the dot and the
            // value. A long key then wraps instead of pushing the value past the edge.
            width = Dimension.fillToConstraints
          },
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = pieChartDataItem.dataItem.key,
        style =
          TextStyle(
            color = SEColorTextStandard,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = RobotoFontFamily,
            textAlign = TextAlign.Left,
          ),
      )

      // The spacer and icon are added only when the flag is set, so without it the key text sits
      // alone in the row.
      if (pieChartDataItem.dataItem.shouldInfoIconVisible) {
        Spacer(modifier = Modifier.width(4.dp))
        SEOpportunitiesTooltipPopup(
          text = stringResource(R.string.seopportunities_tooltip_msg_for_past_due),
          isTooltipVisible = isTooltipVisible,
          onTooltipDismiss = {},
        ) {
          Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
            modifier = Modifier.clickable { isTooltipVisible.value = true },
          )
        }
      }
    }

    // Only the end is linked, so the value sits at the top-right of the item.
    Text(
      text = pieChartDataItem.dataItem.value,
      modifier = Modifier.constrainAs(labelValue) { end.linkTo(parent.end) },
      style =
        TextStyle(
          color = SEColorTextStandard,
          fontSize = 14.sp,
          fontWeight = FontWeight.W400,
          fontFamily = RobotoFontFamily,
        ),
    )

    Row(
      modifier =
        Modifier.constrainAs(valueLabel) {
          // Starting at openText.start lines the secondary text up with the key text rather than
          // with the dot.
          top.linkTo(openText.bottom, margin = 0.5.dp)
          start.linkTo(openText.start)
          end.linkTo(parent.end)
          width = Dimension.fillToConstraints
        },
      verticalAlignment = Alignment.Top,
    ) {
      // Each pair's key takes weight 1f and fills the free width, pushing its value to the right.
      // With several pairs, the weighted keys share the leftover width equally. An empty list
      // leaves the row with no children.
      pieChartDataItem.dataItems.forEach {
        Text(
          text = it.key,
          modifier = Modifier.weight(1f).wrapContentHeight(),
          style =
            TextStyle(
              color = SEColorTextLight,
              fontSize = 14.sp,
              fontWeight = FontWeight.W400,
              fontFamily = RobotoFontFamily,
            ),
        )
        Text(
          text = it.value,
          modifier = Modifier.wrapContentSize(),
          style =
            TextStyle(
              color = SEColorTextLight,
              fontSize = 14.sp,
              fontWeight = FontWeight.W400,
              fontFamily = RobotoFontFamily,
            ),
        )
      }
    }
  }
}

@PreviewLightDark
@Composable
fun OppPieChartListItemPreview() {
  // Only the first sample has secondary pairs, so the preview shows one item with the extra row
  // and two without it.
  val list: List<PieChartDataItem> =
    listOf(
      PieChartDataItem(
        dataItem = DataItem(key = "Open", value = "20"),
        color = Color.Green,
        dataItems = listOf(DataItem("Open pipeline amount", "240K")),
      ),
      PieChartDataItem(
        dataItem = DataItem(key = "Past Due", value = "60"),
        color = Color.Red,
      ),
      PieChartDataItem(
        dataItem = DataItem(key = "Closed", value = "20"),
        color = Color.Blue,
      ),
    )
  Column(modifier = Modifier.background(SEColorSurface).padding(16.dp)) {
    list.forEachIndexed { index, pieChartDataItem ->
      OppPieChartListItem(pieChartDataItem = pieChartDataItem)
      // Dividers go only between items. With three items, index 0 and index 1 are followed by one,
      // and index 2 is not.
      if (index < list.size - 1) {
        Divider()
      }
    }
  }
}
