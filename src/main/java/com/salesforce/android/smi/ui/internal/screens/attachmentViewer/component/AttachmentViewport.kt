package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import java.io.File

/**
 * Attachment content layer for the viewer.
 *
 * Delegates to [AttachmentRendering] sized to the full available space.
 *
 * @param file The local file to display.
 * @param onZoomChanged Callback invoked with the current zoom scale.
 * @param onClick Click callback.
 */
@Composable
public fun AttachmentViewport(
    modifier: Modifier = Modifier,
    file: File,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    AttachmentPreviewContainer(modifier = modifier) {
        // Constraints are in pixels. fillMaxSize on the container makes this the parent's bounds,
        // but an unbounded parent yields Constraints.Infinity here.
        val size = IntSize(constraints.maxWidth, constraints.maxHeight)
        // Adapts the renderer's zoom callback to the plain scale callback
        val zoomCallback = remember(onZoomChanged) { { zoom: Float, _: Any?, _: Any? -> onZoomChanged(zoom) } }

        AttachmentRendering(
            attachment = file,
            enableZoom = true, enableRotate = false, enablePan = true,
            contentDescription = contentDescription,
            containerConstraints = size,
            onClick = onClick,
            onTransformChanged = { scale, _, _ -> onZoomChanged(scale) },
        )
    }
}

/**
 * Variant of [AttachmentViewport] for an attachment object of any type.
 */
@Composable
public fun AttachmentViewport(
    modifier: Modifier = Modifier,
    attachment: Any?,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    // Same layout as the File overload. The attachment goes to AttachmentRendering unchecked, so
    // null or unsupported types are left to the renderer.
    AttachmentPreviewContainer(modifier = modifier) {
        // Constraints are in pixels. fillMaxSize on the container makes this the parent's bounds,
        // but an unbounded parent yields Constraints.Infinity here.
        val size = IntSize(constraints.maxWidth, constraints.maxHeight)
        // Adapts the renderer's zoom callback to the plain scale callback
        val zoomCallback = remember(onZoomChanged) { { zoom: Float, _: Any?, _: Any? -> onZoomChanged(zoom) } }

        AttachmentRendering(
            attachment = attachment,
            enableZoom = true, enableRotate = false, enablePan = true,
            contentDescription = contentDescription,
            containerConstraints = size,
            onClick = onClick,
            onTransformChanged = { scale, _, _ -> onZoomChanged(scale) },
        )
    }
}

@Composable
private fun AttachmentPreviewContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    // fillMaxSize is chained after the caller's modifier, so the box always asks for all remaining
    // space. Center keeps content smaller than the viewport in the middle.
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
        content = content,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun AttachmentViewportPreview() = SMITheme {
}
