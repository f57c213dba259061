/*
 * Draws a rounded, read-only search field that behaves like a button: nobody can type into it, and
 * a completed press reports the trimmed text through onClick. The shown text is local state seeded
 * from defaultText and reseeded whenever defaultText changes. The clear button empties the text
 * and calls onSearchTextClear. While the text is non-blank, onSearchQueryChange is called with it
 * on each composition pass. Two icon lambdas built from drawable resources sit alongside for
 * callers to pass as leadingIcon.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorSearchBoxBorder
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite

/**
 * Vector icon loaded from a drawable resource and shifted down 1 dp to line up with the field
 * text; clearSearchIcon below follows the same layout with another drawable.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(
        painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.seopportunities_icon_search)),
        contentDescription = "Search Icon",
        modifier = Modifier.padding(top = 1.dp)
    )
}

internal val clearSearchIcon: @Composable () -> Unit = {
    Icon(
        painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.seopportunities_icon_back_dark)),
        contentDescription = "Clear Search Icon",
        modifier = Modifier.padding(top = 1.dp)
    )
}

@Composable
fun SEOpportunitiesSearchBox(
    modifier: Modifier = Modifier,
    defaultText: String,
    placeholderText: String = stringResource(R.string.seopportunities_myopps_search_hint),
    fontSize: TextUnit = 16.sp,
    leadingIcon: (@Composable () -> Unit)? = {
        Icon(imageVector = Icons.Default.Search, contentDescription = null)
    },
    onClick: ((String) -> Unit)? = null,
    onSearchQueryChange: ((String) -> Unit)? = null,
    onSearchTextClear: (() -> Unit)? = null
) {
    // Seeded only from the first defaultText. Without the LaunchedEffect below, later defaultText
    // values would never reach the field.
    var searchText by remember { mutableStateOf(defaultText) }
    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on defaultText, so a new value from the caller overwrites the local text, including
    // text the clear button emptied. Passing the same value again does not rerun it.
    LaunchedEffect(defaultText) {
        searchText = defaultText
    }

    // Because readOnly is true, typing never changes the text. It changes only through defaultText
    // and the clear button.
    BasicTextField(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .border(1.dp, SEColorSearchBoxBorder, RoundedCornerShape(28.dp))
            .background(SEColorWhite, RoundedCornerShape(28.dp)),
        value = searchText,
        onValueChange = {
            searchText = it
        },
        readOnly = true,
        textStyle = TextStyle(
            color = SEColorTextStandard,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = NunitoFontFamily
        ),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null leadingIcon leaves no icon slot at all, so the text starts right at the
                // row's 10 dp padding.
                leadingIcon?.let {
                    it()
                }
                Box(
                        modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(
                        start = 4.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 2.dp
                    ),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The placeholder overlaps the inner field in the same Box and appears only
                    // while the text is empty. innerTextField is still called on every pass, as
                    // BasicTextField requires inside decorationBox.
                    if (searchText.isEmpty()) {
                        Text(
                            placeholderText,
                            style = LocalTextStyle.current.copy(
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = .3f),
                                fontSize = fontSize,
                            )
                        )
                    }
                    innerTextField()
                }
                // The check is isNotBlank, while the placeholder check above is isEmpty. So
                // whitespace-only text such as "  " shows neither the placeholder nor the clear
                // button.
                if (searchText.isNotBlank()) {
                    IconButton(onClick = {
                        searchText = ""
                        onSearchTextClear?.invoke()
                    }) {
                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                    }
                }
            }
        }
        )

    // This call runs during composition rather than in an effect. It fires on every recomposition
    // while the text is non-blank and may repeat the same value. Blank text never reaches it.
    if (searchText.isNotBlank()) onSearchQueryChange?.invoke(searchText)

    // A finished press on the read-only field counts as a click; the collected state is then reset.
    val interaction = interactionSource.interactions.collectAsState(
        initial = PressInteraction.Cancel(PressInteraction.Press(Offset.Zero))
    )
    if (interaction.value is PressInteraction.Release) {
        // Trimming means "  abc " is reported as "abc". With no onClick the press is still reset,
        // but nothing is reported.
        onClick?.invoke(searchText.trim())
        interactionSource.tryEmit(PressInteraction.Cancel(PressInteraction.Press(Offset.Zero)))
    }
}

@Composable
@Preview
fun PreviewSEOpportunitiesSearchBar() {
    // Seeded with "test", so the preview shows the clear button and no placeholder.
    SEOpportunitiesSearchBox(
        defaultText = "test",
        onSearchTextClear = { }
    )
}
