/*
 * Holds one attachment's metadata as a Parcelable sub-field and turns its raw strings into display
 * values: creation time in milliseconds, a date-only label with an owner name, a size with a B, KB
 * or MB unit, and an icon chosen from the file extension. Both date helpers parse createdDate with
 * the same pattern, and a parse failure gives 0 or an empty string instead of throwing.
 */
package com.se.module.seopportunities.model.response.details

import android.content.Context
import android.os.Parcelable
import com.se.module.seopportunities.R
import com.se.module.seopportunities.model.attachments.AttachmentsFieldDataError
import com.se.module.seopportunities.model.attachments.AttachmentsFieldDataUpload
import com.se.module.seopportunities.utils.formatData
import com.se.module.seopportunities.utils.safeGet
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

@Parcelize
data class AttachmentsFieldData(
    var id: String? = "",
    var title: String? = "",
    var createdByName: String? = null,
    var createdById: String? = null,
    var ownerName: String? = null,
    var fileExtension: String? = null,
    var lastModifiedDate: String? = null,
    var createdDate: String? = "",
    var ownerId: String? = null,
    var contentSize: String? = "",
    var latestPublishedVersionId: String? = null,
    @IgnoredOnParcel
    var error: AttachmentsFieldDataError? = null,
    @IgnoredOnParcel
    var upload: AttachmentsFieldDataUpload? = null,
) : SEOpportunitiesBaseSubFieldData(), Parcelable {
    /**
     * Parses in the device's default time zone; a null or malformed createdDate throws inside
     * runCatching and yields 0.
     */
    fun createdDateInMilli(): Long {
        return (runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(createdDate)?.time }
            .getOrNull() ?: 0)
    }

    private fun createdDateWithoutTime(): String {
        return runCatching { SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.ENGLISH
        ).parse(createdDate) }.getOrNull()?.formatData("yyyy-MM-dd").orEmpty()
    }

    /**
     * The ownerName parameter shadows the property of the same name, so the caller's value is
     * shown; an unparsable date leaves the text starting with " - ".
     */
    fun createdDateWithUserToDisplay(
        context: Context,
        ownerName: String
    ): String {
        return "${createdDateWithoutTime()} - $ownerName ${
            context.getString(
                R.string.seopportunities_add_attachment_header_added
            )
        }"
    }

    /**
     * contentSize is read as a byte count; text that is not a number gives kb 0 and is shown
     * unchanged with a B suffix.
     */
    fun contentSizeInHumanReadableFormat(pattern: String = "0.0"): String {
        val kb = contentSize?.toDoubleOrNull()?.div(1024) ?: 0.0
        val mb = kb / 1024
        val formatter = DecimalFormat(pattern)
        // Thresholds are strict: "1536" gives kb 1.5 and so "1.5 KB", while exactly "1024" has kb
        // 1.0 and falls through to "1024 B".
        var stringToKeepCustomDecimalDigit = if (mb > 1) {
            formatter.format(mb)
        } else if (kb > 1) {
            formatter.format(kb)
        } else {
            contentSize.safeGet()
        }
        // Trims trailing zeros of the decimal part, then a dangling decimal point
        if (stringToKeepCustomDecimalDigit.contains('.')) {
            stringToKeepCustomDecimalDigit = stringToKeepCustomDecimalDigit.dropLastWhile { number ->
                number == '0'
            }
            stringToKeepCustomDecimalDigit = stringToKeepCustomDecimalDigit.dropLastWhile { number ->
                number == '.'
            }
        }
        // Uses the same thresholds as the formatting branch, so the unit matches the number:
        // "2048" formats to "2.0", trims to "2" and becomes "2 KB".
        return when {
            mb > 1 -> {
                "$stringToKeepCustomDecimalDigit MB"
            }
            kb > 1 -> {
                "$stringToKeepCustomDecimalDigit KB"
            }
            else -> {
                "$stringToKeepCustomDecimalDigit B"
            }
        }
    }

    fun fileExtensionIcon(): Int {
        // Matching ignores case; a null or unlisted extension gets the default icon.
        return when (fileExtension?.lowercase(Locale.getDefault())) {
            "jpeg", "png", "jpg" -> R.drawable.seopportunities_ic_attachment_type_img
            "ppt", "pptx" -> R.drawable.seopportunities_ic_attachment_type_ppt
            "pdf" -> R.drawable.seopportunities_ic_attachment_type_pdf
            "xlsx" -> R.drawable.seopportunities_ic_attachment_type_xls
            "docx" -> R.drawable.seopportunities_ic_attachment_type_docx
            "zip" -> R.drawable.seopportunities_ic_attachment_type_zip
            else -> R.drawable.seopportunities_ic_attachment_type_default
        }
    }
}
