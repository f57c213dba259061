/*
 * Renders a chat attachment through a Coil AsyncImage and tints the placeholder or error painter
 * until a load succeeds. A second overload adds double-tap zoom and multi-pointer zoom, rotate and
 * pan. That overload keeps scale, rotation and offset in remembered state, changes them from
 * gesture callbacks and draws them through graphicsLayer. Private helpers compute each new
 * transform value from the previous one, and the helpers for scale and offset clamp it. When every
 * transform is disabled, the interactive overload delegates to the plain one.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.salesforce.android.smi.ui.internal.common.domain.extensions.detectMultiplePointerTransformGestures
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.getImageLoader
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import kotlin.ranges.coerceIn

/**
 * Plain overload. A null attachment yields a null model, so no ImageRequest is built and
 * AsyncImage decides what to draw. The tint covers whichever painter is showing until onSuccess
 * clears it.
 */
@Composable
internal fun AttachmentRendering(
    modifier: Modifier = Modifier,
    attachment: Any?,
    contentScale: ContentScale = ContentScale.FillWidth,
    placeholder: Painter? = MaterialTheme.icons.placeholderImage,
    error: Painter? = placeholder,
    contentDescription: String? = null,
    ) {

    // Starts false and only ever flips to true. It is not keyed on attachment, so after a success,
    // a later attachment shown in the same composition loads without the tint.
    var isAttachmentLoaded by remember { mutableStateOf( false ) }
    val context    = LocalContext.current
    val imageLoader = getImageLoader( context )

    AsyncImage(
        model = attachment?.let {
            ImageRequest
                .Builder( context )
                .data( it )
                .crossfade( true )
                .build( )
        },
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        onSuccess = { isAttachmentLoaded = true },
        contentScale = contentScale,
        colorFilter = if ( !isAttachmentLoaded )
            ColorFilter.tint( MaterialTheme.branding.chatFeed.placeholderBackground ) else null,
    )
}

/**
 * Empty composable container where a remote image will be drawn.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param attachment Data source to be loaded into the image view.
 * @param contentScale The scale parameter describes the strategy used to determine the size the
 * image should render at.
 * @param placeholder Draw the provided painter as the loading placeholder. Defaults to the theme's
 * placeholder image.
 * @param error Draw the provided painter when request fails. Defaults to the placeholder.
 * @param contentDescription Provide a text description of the drawing for accessibility.
 * @param enableZoom Whether or not allowing zooming.
 * @param enableRotate Whether or not allowing rotating.
 * @param enablePan Whether or not allowing moving.
 * @param containerConstraints The layout constraint for the parent container.
 * @param onTransformChanged Callback to get scale, offset and rotation info.
 * @param onClick Callback to notify click event.
 * @param maxScale Max scale value for zoom.
 *
 * @suppress
 */
@Composable
internal fun AttachmentRendering(
    modifier: Modifier = Modifier,
    attachment: Any?,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter? = MaterialTheme.icons.placeholderImage,
    error: Painter? = placeholder,
    contentDescription: String? = null,
    enableZoom: Boolean,
    enableRotate: Boolean,
    enablePan: Boolean,
    containerConstraints: IntSize,
    onTransformChanged: ( ( scale: Float, offset: Offset, rotation: Float ) -> Unit )? = null,
    onClick: ( ) -> Unit = { },
    maxScale: Float = 4f
    ) {

    // Shared by both branches so the click handling has a single source. Passing indication = null
    // means no ripple is drawn.
    val interactionSource = remember { MutableInteractionSource( ) }
    var isAttachmentLoaded by remember { mutableStateOf( false ) }

    // With every transform disabled, this falls back to the plain overload, which only reports
    // clicks.
    if ( !enableZoom && !enableRotate && !enablePan ) {
        // The caller's modifier is used only in this branch. The transform branch below builds its
        // own chain from a fresh Modifier.
        AttachmentRendering(
            modifier = modifier.combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick( ) },
            ),
            attachment = attachment,
            contentScale = contentScale,
            placeholder = placeholder,
            error = error,
            contentDescription = contentDescription
        )
    } else {
        val context    = LocalContext.current
        val imageLoader = getImageLoader( context )

        // Transform state starts at identity (scale 1, no rotation, zero offset). It survives
        // recomposition and is not reset when attachment changes.
        var scale      by remember { mutableFloatStateOf( 1f ) }
        var rotation   by remember { mutableFloatStateOf( 0f ) }
        var offset     by remember { mutableStateOf( Offset.Zero ) }
        // Written by onSizeChanged at the end of the modifier chain and read by handlePan to bound
        // the offset.
        var containerSize  by remember { mutableStateOf( IntSize.Zero ) }

        // Keyed on all three values, so the effect relaunches after each change and reports the
        // latest transform. It also fires once at start with 1, Offset.Zero and 0.
        LaunchedEffect( scale, rotation, offset ) {
            onTransformChanged?.invoke( scale, offset, rotation )
        }

        // If the image is zoomed, the tap resets every transform. Otherwise it doubles the scale
        // within maxScale: 1 becomes 2 with maxScale 4, or 1.5 with maxScale 1.5. This runs even
        // when enableZoom is false, as long as rotate or pan is enabled.
        val handleDoubleTap = {

            if ( scale > 1f ) {
                rotation = 0f
                offset = Offset.Zero
                scale = 1f

            } else {
                scale = ( scale * 2 ).coerceIn( 1f, maxScale )
            }
        }

        // The centroid is ignored. Scale is updated first, so handlePan scales the pan by the new
        // zoom and bounds the offset with it.
        val handleGestureTransform = { _: Offset, pan: Offset, zoom: Float, gestureRotation: Float ->
            scale = handleZoom( enableZoom, scale, zoom, maxScale )
            rotation = handleRotate( enableRotate, rotation, gestureRotation )
            offset = handlePan( enablePan, offset, pan, scale, containerSize, containerConstraints.width, containerConstraints.height )
        }

        // clipToBounds comes before graphicsLayer, so a scaled or moved image is clipped to the
        // layout bounds instead of drawing over nearby content.
        val finalModifier = Modifier
            .fillMaxSize()
            .clipToBounds()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onDoubleClick = { handleDoubleTap(  ) },
                onClick = { onClick( ) },
            )
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                translationX = offset.x,
                translationY = offset.y,
                rotationZ = rotation
            )
            .pointerInput( Unit ) {
                // pointerInput is keyed on Unit and never restarts. This lambda still reads the
                // current scale on each event because it goes through the state delegate. Move
                // events are let through only while scale differs from 1.
                val eventFilter = { event: PointerEvent ->
                    if ( scale == 1f ) {
                        event.type == PointerEventType.Scroll
                    } else {
                        event.type == PointerEventType.Scroll || event.type == PointerEventType.Move
                    }
                }

                detectMultiplePointerTransformGestures(
                    eventFilter = eventFilter,
                    ignorePointerEventIfConsumed = true,
                    onGesture = handleGestureTransform
                )
            }
            .onSizeChanged { newSize -> containerSize = newSize }

        // Same request as the plain overload, but it carries the transform modifier chain in place
        // of the caller's modifier.
        AsyncImage(
            model = attachment?.let {
                ImageRequest
                    .Builder( context )
                    .data( it )
                    .crossfade( true )
                    .build( )
            },
            contentDescription = contentDescription,
            imageLoader = imageLoader,
            modifier = finalModifier,
            placeholder = placeholder,
            error = error,
            onSuccess = { isAttachmentLoaded = true },
            contentScale = contentScale,
            colorFilter = if ( !isAttachmentLoaded )
                ColorFilter.tint( MaterialTheme.branding.chatFeed.placeholderBackground ) else null
        )
    }
}

/**
 * Multiplies the current scale by the gesture's zoom factor and clamps the result to 1..maxScale,
 * so the image never shrinks below its laid-out size. Example: scale 2 with zoom 3 gives 6, which
 * is clamped to 4 when maxScale is 4.
 */
private fun handleZoom(
    enableZoom: Boolean,
    scale: Float,
    zoom: Float,
    maxScale: Float
) = if ( enableZoom )
        ( scale * zoom ).coerceIn( 1f, maxScale )
    else scale

private fun handlePan(
    enablePan: Boolean,
    offset: Offset,
    pan: Offset,
    scale: Float,
    containerSize: IntSize,
    constraintsWidth: Int,
    constraintsHeight: Int
): Offset {
    if ( !enablePan ) return offset

    // The pan step is multiplied by the current scale. A pan of 10 at scale 2 moves the offset by
    // 20.
    val newOffset = offset + pan * scale

    // 计算实际矩形区域（撑满父容器部分）
    val fullImageWidth  = containerSize.width  - ( constraintsWidth - containerSize.width ) / 2f
    val fullImageHeight = containerSize.height - ( constraintsHeight - containerSize.height ) / 2f // 完整矩形高度

    // 计算最大可偏移量（防止图片完全移出视野）
    val maxOffsetX = fullImageWidth * ( scale - 1 ) / 2f
    val maxOffsetY = fullImageHeight * ( scale - 1 ) / 2f

    // The coerceAtMost and coerceAtLeast calls keep minimum ≤ maximum even when maxOffset is
    // negative, which coerceIn needs so it does not throw. For example, before measurement the
    // container size is zero, so fullImageWidth is -constraintsWidth / 2 and the range collapses
    // to 0..0.
    return Offset(
        x = newOffset.x.coerceIn(
            minimumValue = (-maxOffsetX).coerceAtMost( 0f ),
            maximumValue = maxOffsetX.coerceAtLeast( 0f )
        ),
        y = newOffset.y.coerceIn(
            minimumValue = (-maxOffsetY).coerceAtMost( 0f ),
            maximumValue = maxOffsetY.coerceAtLeast( 0f )
        )
    )
}

/**
 * Adds the gesture's rotation change to the running total with no wrapping. graphicsLayer reads
 * the total as rotationZ degrees.
 */
private fun handleRotate(
    enableRotate: Boolean,
    rotation: Float,
    rotationChange: Float
) = if ( enableRotate ) rotation + rotationChange else rotation
