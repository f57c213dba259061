/*
 * Renders one attachment row with a file-type or error icon, the title and a status line, and a
 * single right-hand control chosen from the attachment's error and upload state. The control is,
 * in order of priority, a remove button, a retry button, a progress spinner, or a menu. In the
 * menu, download goes straight to the caller and delete goes through a confirmation dialog. A
 * title that overflows its two lines is rewritten once after layout so its tail, extension
 * included, is kept. A section header composable and two previews decoded from a JSON sample
 * complete the file.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.se.module.seopportunities.R
import com.se.module.seopportunities.model.attachments.AttachmentsFieldDataUploadStatus
import com.se.module.seopportunities.model.attachments.SEOpportunityAttachmentMenuOptions
import com.se.module.seopportunities.model.response.details.AttachmentsFieldData
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorError
import com.se.module.seopportunities.ui.theme.SEColorLink
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.utils.safeGet

/**
 * Three fixed 24 dp icon lambdas with empty content descriptions. The row below draws its close,
 * refresh and menu icons from its own resources rather than from these.
 */
internal val attachmentDeleteIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.seopportunities_ic_delete),
        contentDescription = "",
        modifier = Modifier.size(24.dp)
    )
}

internal val attachmentRetryIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.seopportunities_ic_retry),
        contentDescription = "",
        modifier = Modifier.size(24.dp)
    )
}

internal val attachmentMoreIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = "",
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Every handler receives the attachment this row was built with. The row never mutates it, so any
 * status change must arrive as a new attachment from the caller.
 */
@Composable
fun SEOpportunityAttachmentListItem(
    attachment: AttachmentsFieldData,
    downloadHandler: (AttachmentsFieldData) -> Unit,
    deleteHandler: (AttachmentsFieldData) -> Unit,
    removeAttachmentHandler: (AttachmentsFieldData) -> Unit,
    retryAddAttachmentRequest: (AttachmentsFieldData) -> Unit,
) {
    // The menu flag is cleared both on dismiss and after any option is chosen.
    val showAttachmentMenuOptions = remember {
        mutableStateOf(false)
    }

    val selectedAttachment: MutableState<AttachmentsFieldData?> = remember {
        mutableStateOf(null)
    }

    // Every way out of the dialog clears this flag, and only the positive button calls
    // deleteHandler.
    val showAttachmentDeleteOptionDialog: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }

    // Keyed on attachment, so a new attachment object starts with an untransformed title. The flag
    // stops onTextLayout from shortening already shortened text a second time.
    val titleTransformationCompleted = remember(attachment) {
        mutableStateOf(false)
    }

    // Holds the title that is actually drawn. It starts as the raw title and may be replaced once
    // by the shortened form.
    val visualAttachmentTitle = remember(attachment) {
        mutableStateOf(attachment.title)
    }

    // Download goes straight to the caller, while delete only opens the confirmation. Any other
    // enum entry still appears in the menu but does nothing when chosen.
    val onMenuOptionClickHandler: (SEOpportunityAttachmentMenuOptions) -> Unit = { menuOption ->
        when (menuOption) {
            SEOpportunityAttachmentMenuOptions.ATTACHMENT_DOWNLOAD -> {
                downloadHandler(attachment)
            }

            SEOpportunityAttachmentMenuOptions.ATTACHMENT_DELETE -> {
                showAttachmentDeleteOptionDialog.value = true
            }

            else -> {
                // NOP
            }
        }
    }

    // This flag lives outside the right-hand control branches. Once set, the dialog keeps showing
    // even if the menu button is later replaced by a spinner or an error control.
    if (showAttachmentDeleteOptionDialog.value) {
        SEOpportunitiesBaseDialog(
            title = stringResource(id = R.string.seopportunities_menu_attachment_delete),
            description = stringResource(
                id = R.string.seopportunities_dialog_attachment_delete_description,
                attachment.title.safeGet()
            ),
            positiveBtnText = stringResource(id = R.string.seopportunities_btn_yes),
            positiveBtnBgColor = SEColorError,
            negativeBtnText = stringResource(id = R.string.seopportunities_btn_no),
            positiveBtnClick = {
                showAttachmentDeleteOptionDialog.value = false
                deleteHandler(attachment)
            },
            negativeBtnClick = {
                showAttachmentDeleteOptionDialog.value = false
            },
            descriptionTextOverflow = TextOverflow.Ellipsis,
            descriptionTextMaxLines = 2,
            onDismissRequest = {
                showAttachmentDeleteOptionDialog.value = false
            }
        )
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // Any non-empty error message swaps the file-type icon for the error icon; an
                // empty message counts as no error.
                if(attachment.error?.message?.value.isNullOrEmpty().not()) {
                    Image(
                        painter = painterResource(id = R.drawable.seopportunities_ic_error),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                    )
                } else {
                    Image(
                        painter = painterResource(id = attachment.fileExtensionIcon()),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterVertically)
            ) {
                Text(
                    text = visualAttachmentTitle.value.safeGet(),
                    color = SEColorTextStandard,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Visible,
                    maxLines = 2,
                    style = TextStyle(
                        fontWeight = FontWeight.Normal,
                        fontFamily = NunitoFontFamily
                    ),
                    onTextLayout = { textLayoutResult: TextLayoutResult ->
                        if (!titleTransformationCompleted.value) {
                            // maxLines is 2, so a title longer than two lines overflows visually;
                            // it is then shortened to "<start>...<end with extension>" once.
                            if (textLayoutResult.hasVisualOverflow && textLayoutResult.lineCount == 2) {
                                // Set first so that the relayout caused by changing the title does
                                // not run the shortening again.
                                titleTransformationCompleted.value = true
                                // This is the offset in the original title where the second line
                                // ends, which is how many characters fit in two lines.
                                val endOfSecondLineOffset = textLayoutResult.getLineEnd(1)
                                // The tail is "..." followed by the last 11 plus extension-length
                                // characters. For extension "png" that is the last 14 characters,
                                // giving a 17-character tail.
                                val attachmentTitlePlaceholder =
                                    "..." + attachment.title.safeGet()
                                        .substring(
                                            startIndex = attachment.title.safeGet().length - (
                                                    11 + (attachment.fileExtension?.length
                                                        ?: 0)),
                                            endIndex = attachment.title.safeGet().length
                                        )
                                // The head keeps just enough leading characters to leave room for
                                // the tail. If 60 characters fit in two lines and the tail is 17,
                                // characters 0 to 42 are kept, for 43 + 17 = 60 in total.
                                val attachmentTitleStartText =
                                    attachment.title.safeGet().substring(
                                        startIndex = 0,
                                        endIndex = endOfSecondLineOffset - (attachmentTitlePlaceholder.length)
                                    )
                                visualAttachmentTitle.value =
                                    "$attachmentTitleStartText$attachmentTitlePlaceholder"
                            }
                        }
                    }
                )

                // The status line follows this priority: error message, then the in-queue text,
                // otherwise the formatted size. The !! relies on the non-empty check just above.
                if(attachment.error?.message?.value.isNullOrEmpty().not()) {
                    // error message for attachment
                    Text(
                        text = attachment.error?.message?.value!!,
                        modifier = Modifier
                            .padding(top = 4.dp),
                        color = SEColorError,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            fontWeight = FontWeight.Normal,
                            fontFamily = RobotoFontFamily
                        ),
                    )
                } else if(attachment.upload?.status?.value == AttachmentsFieldDataUploadStatus.IN_QUEUE){
                    Text(
                        text = stringResource(id = R.string.seopportunities_add_attachment_inqueue_status),
                        modifier = Modifier
                            .padding(top = 4.dp),
                        color = SEColorTextLight,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            fontWeight = FontWeight.Normal,
                            fontFamily = RobotoFontFamily
                        ),
                    )
                }
                else {
                    // Shown for every state that is neither an error nor queued, including uploads
                    // in progress.
                    Text(
                        text = attachment.contentSizeInHumanReadableFormat(),
                        modifier = Modifier
                            .padding(top = 4.dp),
                        color = SEColorTextLight,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            fontWeight = FontWeight.Normal,
                            fontFamily = RobotoFontFamily
                        ),
                    )
                }

            }

            Box {
                // A null flag counts as false. When both remove and retry are true, remove wins.
                if (attachment.error?.remove?.value == true) {
                    IconButton(
                        onClick = { removeAttachmentHandler(attachment) },
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.seopportunities_ic_close),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp),
                                tint = SEColorTextLight
                            )
                        })
                }
                else if(attachment.error?.retry?.value == true) {
                    IconButton(
                        onClick = { retryAddAttachmentRequest(attachment) },
                        content = { Icon(Icons.Filled.Refresh, "") }
                    )
                }
                else if(attachment.upload?.status?.value == AttachmentsFieldDataUploadStatus.IN_PROGRESS){
                    Box {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(28.dp)
                                .align(Alignment.Center),
                            color = SEColorLink,
                            strokeWidth = 2.dp
                        )
                    }
                }
                else {
                    // The button and the DropdownMenu share one Box so the menu drops down from
                    // the button.
                    IconButton(
                        onClick = { showAttachmentMenuOptions.value = true },
                        content = { Icon(Icons.Filled.MoreVert, stringResource(R.string.seopportunities_menu_attachment)) }
                    )

                    DropdownMenu(
                        expanded = showAttachmentMenuOptions.value,
                        onDismissRequest = {
                            showAttachmentMenuOptions.value = false
                            selectedAttachment.value = null
                        },
                        modifier = Modifier.background(Color.White)
                    ) {
                        // Every enum entry is listed, each with its own text and colour. A click
                        // runs the handler first, then closes the menu.
                        SEOpportunityAttachmentMenuOptions.entries.forEach { menuOption ->
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = menuOption.menuOptionText(),
                                        color = menuOption.textColor(),
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Start,
                                        style = TextStyle(
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = RobotoFontFamily
                                        ),
                                    )
                                },
                                onClick = {
                                    onMenuOptionClickHandler.invoke(menuOption)
                                    showAttachmentMenuOptions.value = false
                                    selectedAttachment.value = null
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun SEOpportunityAttachmentListItemHeader(heading: String) {
    // Single-line heading above a group of attachments, ellipsized when too long.
    Text(
        text = heading,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        color = SEColorTextStandard,
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = NunitoFontFamily
        )
    )
}

@Preview
@Composable
fun SEOpportunityAttachmentListItemHeaderPreview() {
    SEOpportunityAttachmentListItemHeader("18/12/2024 - Jordan added")
}

@Preview(showBackground = true)
@Composable
fun SEOpportunityAttachmentListItem1Preview() {
    // The sample JSON has no error or upload keys, so the row's state comes from whatever Gson
    // leaves in those fields. Both previews decode the same string.
    val attachmentInStringFormat =
        "{\"createdByName\":\"Tech Apigee User\",\"createdById\":\"0051H00000ALdJwQAL\",\"title\":\"Opp detailed view.png\",\"ownerName\":\"Sample Owner\",\"fileExtension\":\"png\",\"lastModifiedDate\":\"2025-03-24 09:48:03\",\"createdDate\":\"2025-03-24 09:48:03\",\"ownerId\":\"00578000002HLQDAA4\",\"contentSize\":\"103415\",\"latestPublishedVersionId\":\"06878000001pPK2AAM\",\"id\":\"06978000001dOMSAA2\"}"
    val attachment = Gson().fromJson(
        attachmentInStringFormat,
        AttachmentsFieldData::class.java
    )
    SEOpportunityAttachmentListItem(
        attachment = attachment,
        {},
        {},
        {},
        {}
    )
}

@Preview(showBackground = true)
@Composable
fun SEOpportunityAttachmentListItem2Preview() {
    val attachmentInStringFormat =
        "{\"createdByName\":\"Tech Apigee User\",\"createdById\":\"0051H00000ALdJwQAL\",\"title\":\"Opp detailed view.png\",\"ownerName\":\"Sample Owner\",\"fileExtension\":\"png\",\"lastModifiedDate\":\"2025-03-24 09:48:03\",\"createdDate\":\"2025-03-24 09:48:03\",\"ownerId\":\"00578000002HLQDAA4\",\"contentSize\":\"103415\",\"latestPublishedVersionId\":\"06878000001pPK2AAM\",\"id\":\"06978000001dOMSAA2\"}"
    val attachment = Gson().fromJson(
        attachmentInStringFormat,
        AttachmentsFieldData::class.java
    )
    SEOpportunityAttachmentListItem(
        attachment = attachment,
        {},
        {},
        {},
        {}
    )
}
