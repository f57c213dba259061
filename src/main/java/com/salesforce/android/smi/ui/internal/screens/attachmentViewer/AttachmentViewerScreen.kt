/*
 * Shows chat attachments in a full-screen pager that the user can swipe through.
 * AttachmentViewerRoute builds a view model from the "attachmentId" navigation argument and the
 * shared attachments, then collects its start index and list as lifecycle-aware state. It renders
 * AttachmentViewerScreen once that list has items. The screen places the pager inside
 * ImmersibleScreen: tapping a page toggles immersive mode, which hides the bottom action bar, and
 * tapping the surrounding column closes the viewer. Each page shows a PDF pager, a zoomable image
 * or a file icon, chosen by asset type.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ImmersibleScreen
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentBottomActionBar
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentViewport
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.PdfPager
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.FileIcon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * By default, closing navigates to ChatFeed(null) and other navigation goes to globalState. The
 * factory captures startAttachmentId and sharedViewModel.attachments, and viewModel() calls it
 * only when its store owner has no AttachmentViewerViewModel yet.
 */
@Composable
internal fun AttachmentViewerRoute(
    backStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    sharedViewModel: AttachmentViewerRouteShared,
    onNavigate: (ChatFeedDestination) -> Unit = globalState::navigate,
    onClose: () -> Unit = { globalState.navigate(ChatFeedDestination.ChatFeed(null)) },
    startAttachmentId: String? = backStackEntry.arguments?.getString("attachmentId"),
    viewModel: AttachmentViewerViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory builds AttachmentViewerViewModel whatever class is requested, so the
            // result has to be cast to T.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                AttachmentViewerViewModel(startAttachmentId, sharedViewModel.attachments) as T
        }
    )
) {

    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val initialIndex = viewModel.initialIndex.collectAsStateWithLifecycle()
    val attachments = viewModel.attachmentsList.collectAsStateWithLifecycle()

    // Nothing is shown while the attachment list is empty
    if (attachments.value.isNotEmpty()) {
        AttachmentViewerScreen(initialIndex.value, attachments.value, onClose, onNavigate)
    }
}

@Composable
internal fun AttachmentViewerScreen(
    initialIndex: Int,
    attachmentList: List<FileAsset>,
    onClose: () -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit
) {
    // initialPage is read only when the pager state is first created, so a later change to
    // initialIndex does not move the pager. pageCount is a lambda, so it always reports the
    // current list size.
    val pagerState = rememberPagerState(
        initialPage = initialIndex,
        pageCount = { attachmentList.size }
    )
    val attachmentViewerScreenAccessibility = stringResource(R.string.smi_image_preview_accessibility)

    // The title string is set as the pane title so accessibility services announce this screen
    // when it appears.
    ImmersibleScreen(
        modifier = Modifier.semantics {
            paneTitle = attachmentViewerScreenAccessibility
        },
        title = R.string.smi_chat_feed_title,
        onClose = onClose,
        content = {
            Column(
                modifier = Modifier
                    .pointerInput(Unit) { detectTapGestures { onClose() } }
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    AttachmentPager(
                        state = pagerState,
                        attachmentList = attachmentList,
                        onClick = { toggleImmersiveMode() },
                    )
                    if (!isInImmersiveMode) {
                        // getOrNull passes null instead of throwing when currentPage is past the
                        // end of the list, for example after the list shrinks.
                        AttachmentBottomActionBar(
                            attachmentList.getOrNull(pagerState.currentPage),
                            onNavigate,
                            showSnackBar,
                        )
                    }
                })
        }
    )
}

@Composable
private fun ColumnScope.AttachmentPager(
    state: PagerState,
    attachmentList: List<FileAsset>,
    onClick: () -> Unit,
) {
    // This flag is shared by every page. While any page is zoomed in, swiping is turned off so
    // that panning the zoomed content does not change the page.
    var enablePager by remember { mutableStateOf(true) }
    // With reverseLayout, page 0 is placed at the far end of the row, so pages run in the opposite
    // direction to the default layout.
    HorizontalPager(
        state = state,
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        userScrollEnabled = enablePager,
        reverseLayout = true,
    ) { page ->
        val attachment = attachmentList[page]
        // A page whose asset has no file renders nothing.
        attachment.file?.let {
            // Inside these callbacks, it is the zoom value rather than the file. PDFs report a
            // zoomed flag, and swiping is disabled while that flag is true. Images report a scale,
            // so a scale of 1f keeps swiping on and 1.5f turns it off.
            when (attachment) {
                is FileAsset.PdfAsset -> PdfPager(
                    file = it,
                    onPdfZoom = { enablePager = !it },
                    onClick = onClick,
                    accForPDFPagerItem = "${attachment.mimeType} ${attachment.id}"
                )

                is FileAsset.ImageAsset -> AttachmentViewport(
                    file = it,
                    onZoomChanged = { enablePager = it <= 1f },
                    onClick = onClick,
                    contentDescription = "${attachment.mimeType} $page"
                )

                else -> {
                    // Assets that are neither PDFs nor images show only an icon for their MIME
                    // type, with no zoom or tap handling.
                    FileIcon(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(SMIDimens.Padding.Dp64),
                        mimeType = attachment.mimeType,
                        contentDescription = "${attachment.mimeType} ${attachment.id}",
                    )
                }
            }
        }
    }
}

/**
 * Previews the screen at page 0 with three image assets and callbacks that do nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun AttachmentViewerScreenPreview() {
    SMITheme {
        AttachmentViewerScreen(
            0,
            List(3) {
                FileAsset.ImageAsset(
                    name = "testname",
                    mimeType = ""
                )
            },
            {},
            {}
        )
    }
}
