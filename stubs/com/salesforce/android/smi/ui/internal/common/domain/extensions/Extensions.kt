// Stand-in for the in-app messaging SDK's small UI extensions (the SDK is not served here): entry texts, feed
// list helpers, modifiers and pre-chat checks, as the chat screens call them.
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import android.graphics.Bitmap
import android.graphics.Color as AColor
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.size.Size
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageReference
import kotlinx.coroutines.flow.Flow

/** A text shown for an entry: the main line and an optional second one. */
data class SMIStringResource(val primaryText: String, val secondaryText: String? = null) {
    companion object {
        fun getToStringResource(text: String) = SMIStringResource(text)
    }
}

val String.Companion.EMPTY_STRING: String get() = ""

/** The tint for an icon: the branding colour (the stand-in's icons are all tintable vectors). */
fun Color.tintable(@Suppress("UNUSED_PARAMETER") painter: Painter): Color = this

fun Modifier.subtleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

fun Modifier.visible(visible: Boolean, onHidden: () -> Unit = {}): Modifier = if (visible) this else alpha(0f).also { onHidden() }

fun ConversationEntry.getMessageContent(): MessageFormat? = messageContent

fun ConversationEntry.getDisplayName(): String = displayName

@Composable
fun ConversationEntry.getText(): SMIStringResource? = text

@Composable
fun ChatFeedEntry.ConversationEntryModel.getText(): SMIStringResource? = text

fun ChatFeedEntry.ConversationEntryModel.getAsInternalModel(): InternalChatFeedEntry? =
    this as? InternalChatFeedEntry ?: (this as? ConversationEntry)?.asChatFeedEntry as? InternalChatFeedEntry

val ChatFeedEntry.ProgressIndicatorModel.containsAgent: Boolean
    get() = participants.any { it.roleType == ParticipantRoleType.Agent }

val ChatFeedEntry.ProgressIndicatorModel.progressIndicatorText: String
    get() = participants.map { it.displayName }.filter { it.isNotEmpty() }.joinToString()

val ChatFeedEntry.ProgressIndicatorModel.accessibilityText: String get() = progressIndicatorText

fun String.getInitials(): String = split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }

val Conversation.hasVisiblePreChat: Boolean get() = preChatSubmissionTimestamp != null
val Conversation.hasCompletedFields: Boolean get() = preChatSubmissionTimestamp != null
val Conversation.isTermsAndConditionsEnabled: Boolean get() = false

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(onPagingItemsReset: (LazyPagingItems<T>) -> Unit): LazyPagingItems<T> {
    val items = collectAsLazyPagingItems()
    LaunchedEffect(items) { onPagingItemsReset(items) }
    return items
}

fun LazyListState.isScrolledBack(): Boolean = firstVisibleItemIndex > 0

fun LazyListState.getFirstFullyVisibleItemIndex(): Int =
    layoutInfo.visibleItemsInfo.firstOrNull { it.offset >= layoutInfo.viewportStartOffset }?.index ?: firstVisibleItemIndex

/** The newest inbound entry at or after the index not yet read, if any. */
fun LazyPagingItems<ChatFeedEntry>.peekUnreadOrNull(index: Int): ChatFeedEntry.ConversationEntryModel? =
    (index.coerceAtLeast(0) until itemCount).asSequence().map { peek(it) }
        .filterIsInstance<ChatFeedEntry.ConversationEntryModel>().firstOrNull { it is ConversationEntry && !it.isOutboundEntry() }

suspend fun LazyListState.scrollToBottom() = scrollToItem(0)

suspend fun LazyListState.scrollToBottom(items: LazyPagingItems<ChatFeedEntry>, condition: () -> Boolean) {
    if (items.itemCount > 0 && condition()) scrollToItem(0)
}

suspend fun LazyListState.scrollToEntryId(entryId: String?, items: LazyPagingItems<ChatFeedEntry>) {
    (0 until items.itemCount).firstOrNull { (items.peek(it) as? ConversationEntry)?.entryId == entryId }?.let { scrollToItem(it) }
}

fun View.hideSystemUI() {
    val window = (context as? android.app.Activity)?.window ?: return
    WindowInsetsControllerCompat(window, this).run {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/** Pan and zoom gestures of one or more pointers. */
suspend fun PointerInputScope.detectMultiplePointerTransformGestures(
    eventFilter: (PointerEvent) -> Boolean = { true },
    ignorePointerEventIfConsumed: Boolean = true,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit,
) {
    awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            if (ignorePointerEventIfConsumed && event.changes.any { it.isConsumed }) break
            if (!eventFilter(event)) continue
            val zoom = event.calculateZoom(); val pan = event.calculatePan(); val rotation = event.calculateRotation()
            if (zoom != 1f || pan != Offset.Zero || rotation != 0f) onGesture(event.calculateCentroid(), pan, zoom, rotation)
        } while (event.changes.any { it.pressed })
    }
}

/** Draws one page of a PDF file into a bitmap of at most the given size. */
fun Context.renderPdfPage(page: PdfPageReference, size: Size): Drawable {
    ParcelFileDescriptor.open(page.file, ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
        PdfRenderer(fd).use { renderer ->
            renderer.openPage(page.index).use { p ->
                val bitmap = Bitmap.createBitmap(p.width, p.height, Bitmap.Config.ARGB_8888).apply { eraseColor(AColor.WHITE) }
                p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                return BitmapDrawable(resources, bitmap)
            }
        }
    }
}

@JvmName("tintableOf")
fun tintable(color: Color, painter: Painter): Color = color.tintable(painter)

/** Saves a file into the shared Pictures/Downloads collection (Android 10 and later). */
internal fun Context.saveMediaScoped(isImage: Boolean, file: File, mimeType: String?, path: String): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name); put(MediaStore.MediaColumns.MIME_TYPE, mimeType); put(MediaStore.MediaColumns.RELATIVE_PATH, path)
    }
    val collection = if (isImage) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Downloads.EXTERNAL_CONTENT_URI
    return contentResolver.insert(collection, values)?.also { uri -> contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } }
}

/** Saves a file into the public directory (before Android 10). */
@Suppress("DEPRECATION")
internal fun saveMediaLegacy(directory: String, file: File): Uri? =
    Uri.fromFile(file.copyTo(File(Environment.getExternalStoragePublicDirectory(directory).apply { mkdirs() }, file.name), overwrite = true))
