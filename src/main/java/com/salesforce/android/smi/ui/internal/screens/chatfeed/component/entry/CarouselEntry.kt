/*
 * Renders a carousel choice message as a horizontally paged set of cards with indicator dots
 * underneath, and reports a tapped option through onSelection. CarouselEntry reads the first
 * selected option from an existing reply, opens the pager on the card holding it, and builds one
 * card per item. It shares a single PagerState and coroutine scope with IndicatorDots, so swiping
 * moves the active dot and tapping a dot scrolls the pager. Each card receives the reply, which
 * decides its highlight and whether its button is enabled.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.getImageLoader
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.math.abs

@Composable
fun CarouselEntry(
    modifier: Modifier = Modifier,
    carousel: ChoicesFormat.CarouselFormat,
    reply: Message?,
    onSelection: (OptionItem) -> Unit,
    dotsActiveColor: Color = MaterialTheme.branding.carousel.carouselProgressIndicatorActive,
    dotsInActiveColor: Color = MaterialTheme.branding.carousel.carouselProgressIndicatorInActive,
    dotsSize: Dp = 11.dp,
) {
    val items = carousel.items

    // Only a reply whose content is a selections response counts here, and only its first selected
    // option; any other reply content, or no reply, leaves this null.
    val selectedOptionId: String? = (reply?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)?.selectedOptions?.firstOrNull()?.optionId
    val coroutineScope = rememberCoroutineScope()
    // With no selection the null result falls through to the elvis and the pager starts on page 0;
    // otherwise it starts on the first item whose interaction items contain the selected id.
    val initialPageIndex = selectedOptionId?.let { id ->
        items.indexOfFirst { it.interactionItems.any { item -> item.optionId == id } }
    } ?: 0
    // The page count is read lazily from items, so the pager follows the list it was built with.
    val pagerState = rememberPagerState(initialPage = initialPageIndex, pageCount = { items.size })

    Column(
        modifier = Modifier.width(SMIDimens.Size.dp256),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The caller's modifier is reused on the row, the pager, each page box, the card
            // contents and the dots, so anything it adds repeats at every level.
            HorizontalPager(
                state = pagerState,
                modifier = modifier
                    .weight(1f)
                    .semantics(mergeDescendants = false) {
                        this.carouselSemantics()
                    },
            ) { page: Int ->
                // Pages shrink and fade as they move away from the current page.
                val pageOffset = pagerState.currentPage - page + pagerState.currentPageOffsetFraction
                // The scale falls linearly from 1 at the current page to 0.75 one page away and
                // 0.5 two pages away. With the -0.7 offset above it is 0.75 + 0.25 × 0.3 = 0.825.
                val scale = 0.75f + 0.25f * (1f - abs(pageOffset))

                Box(
                    modifier = modifier
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                        }
                        .alpha(scale.coerceIn(0f, 1f))
                        .clip(RoundedCornerShape(SMIDimens.Radius.dp16)),
                    contentAlignment = Alignment.TopStart
                ) {
                    CarouselCardItem(
                        imageCornerRadius = SMIDimens.Radius.dp16,
                        modifier = modifier,
                        asset = carousel.findImageByInteractionItem(items[page]) as FileAsset.ImageAsset?,
                        interactions = items[page],
                        onSelection = onSelection,
                        message = reply,
                    )
                }
            }
        }
        // The scope comes from rememberCoroutineScope, so dot-triggered scroll animations are
        // cancelled when the carousel leaves the composition.
        IndicatorDots(modifier, items, pagerState, dotsActiveColor, dotsInActiveColor, dotsSize, coroutineScope)
    }
}

/**
 * Draws one dot per option item. The dot matching pagerState.currentPage gets the active color,
 * and tapping a dot animates the pager to that index.
 */
@Composable
private fun IndicatorDots(
    modifier: Modifier,
    optionItems: List<TitleItem.TitleItemWithInteractions>,
    pagerState: PagerState,
    dotsActiveColor: Color,
    dotsInActiveColor: Color,
    dotsSize: Dp,
    scope: CoroutineScope,
) {
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        for (iteration in optionItems.indices) {
            // currentPage switches once a drag passes the midpoint between pages, so the active
            // dot can change before the swipe settles.
            val color = if (pagerState.currentPage == iteration) {
                dotsActiveColor
            } else {
                dotsInActiveColor
            }
            // Padding comes before clip, size and clickable, so the tappable area is the dotsSize
            // circle (11.dp by default) and the spacing around it is not.
            Box(
                modifier
                    .padding(SMIDimens.Padding.dp2)
                    .clip(CircleShape)
                    .size(dotsSize)
                    .background(color)
                    .clickable { scope.launch { pagerState.animateScrollToPage(iteration) } },
            )
        }
    }
}

/**
 * Builds one card. It is highlighted when the reply's first selected option id matches any of this
 * item's interaction option ids; a null id matches nothing, so cards are unhighlighted until a
 * reply exists.
 */
@Composable
private fun CarouselCardItem(
    imageCornerRadius: Dp,
    modifier: Modifier,
    asset: FileAsset.ImageAsset?,
    interactions: TitleItem.TitleItemWithInteractions,
    onSelection: (OptionItem) -> Unit,
    message: Message?,
) {
    val selectedOptionId: String? = (message?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)?.selectedOptions?.firstOrNull()?.optionId
    val isItemSelected = interactions.interactionItems.any { it.optionId == selectedOptionId }
    val backgroundColor = MaterialTheme.branding.carousel.carouselBackground
    // An unselected card keeps a zero-width transparent border, so its layout matches a selected
    // card's.
    val borderWidth = if (isItemSelected) SMIDimens.Stroke.dp3 else SMIDimens.zero
    val borderColor = if (isItemSelected) MaterialTheme.branding.carousel.carouselSelectedHighlight else Color.Transparent

    // Padding is applied after the fixed size, so the border and the card shape are drawn inside
    // the padded area rather than at the outer edge.
    ElevatedCard(
        modifier = Modifier
            .width(SMIDimens.Size.dp240)
            .height(SMIDimens.Size.dp350)
            .padding(SMIDimens.Padding.dp8)
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(imageCornerRadius),
            ),
        shape = RoundedCornerShape(imageCornerRadius),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = SMIDimens.Elevation.default),
    ) {
        // The image sits above the text column inside the card's content area; the text column
        // then fills the remaining height.
        CarouselImage(modifier, asset, isItemSelected)

        CarouselTextColumn(interactions, modifier, onSelection, message)
    }
}

/**
 * Lays out the title, the optional subtitle and a single action button. The content is
 * bottom-aligned so the button stays at the card's base.
 */
@Composable
private fun CarouselTextColumn(
    interactions: TitleItem.TitleItemWithInteractions,
    modifier: Modifier,
    onSelection: (OptionItem) -> Unit,
    message: Message?,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = SMIDimens.Padding.dp8,
                top = SMIDimens.Padding.dp8,
                end = SMIDimens.Padding.dp8,
                bottom = 0.dp,
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weighted inner column takes all space left over after the button and centers the
        // title and subtitle inside it.
        Column(
            modifier = Modifier.weight(1f, fill = true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = modifier.padding(bottom = SMIDimens.Padding.dp2),
                text = interactions.titleItem.title,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            interactions.titleItem.subTitle?.let {
                Text(
                    modifier = modifier,
                    text = it,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // Only the first interaction item becomes a button; an item with no interaction items
        // shows no button.
        interactions.interactionItems.firstOrNull()?.let { interactionItem ->
            TextButton(
                onClick = { onSelection(interactionItem) },
                modifier = modifier,
                enabled = message == null,
            ) {
                Text(
                    color = if (message == null) {
                        MaterialTheme.branding.carousel.carouselButtonText
                    } else {
                        MaterialTheme.branding.carousel.carouselButtonTextDisabled
                    },
                    text = interactionItem.titleItem.title,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Fills 60% of the card's available height with the item image, cropped to fit, or a placeholder
 * icon when there is no image. A selected card gets a faded image and a check mark on top.
 */
@Composable
private fun CarouselImage(
    modifier: Modifier,
    asset: FileAsset.ImageAsset?,
    isItemSelected: Boolean,
) {
    Box(
        modifier = modifier
            .background(MaterialTheme.branding.carousel.carouselImageBackground)
            .fillMaxHeight(0.6f)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        val context = LocalContext.current

        println("image $asset")
        println("file ${asset?.file}")

        // A null asset or a null file both fall to the placeholder icon after the elvis.
        asset?.file?.let {
            println("hello $it")
            println("imageLoader ${context.getImageLoader()}")

            val contentDescription = stringResource(R.string.smi_carousel_image_accessibility)

            println(contentDescription)
            // The image loader comes from the current context's getImageLoader extension rather
            // than Coil's default singleton.
            AsyncImage(
                model = it,
                contentDescription = contentDescription,
                imageLoader = context.getImageLoader(),
                modifier = modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
                alpha = if (isItemSelected) 0.2f else 1f,
            )
        } ?: Icon(
            painter = MaterialTheme.icons.placeholderImage,
            contentDescription = stringResource(R.string.smi_carousel_image_placeholder_accessibility),
            modifier = Modifier.size(SMIDimens.Icon.dp72),
            tint = MaterialTheme.branding.carousel.carouselButtonTextDisabled.tintable(
                MaterialTheme.icons.placeholderImage,
            ),
        )
        // The check icon is drawn after the image or placeholder, so the centered Box stacks it on
        // top of them.
        if (isItemSelected) {
            Icon(
                painter = MaterialTheme.icons.check,
                contentDescription = stringResource(R.string.smi_carousel_selected_icon_accessibility),
                modifier = Modifier
                    .size(SMIDimens.Icon.dp32)
                    .background(
                        color = MaterialTheme.branding.carousel.carouselSelectedIconBackground,
                        shape = CircleShape,
                    )
                    .padding(SMIDimens.Padding.dp4),
                tint = MaterialTheme.branding.carousel.carouselSelectedIconForeground.tintable(
                    MaterialTheme.icons.check,
                ),
            )
        }
    }
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CarouselEntryPreview() {
    SMITheme {
    }
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CarouselEntryShortPreview() {
    SMITheme {
    }
}
