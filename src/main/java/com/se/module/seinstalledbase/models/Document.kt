/*
 * Document is a Gson-mapped, Parcelable record of a document attached to an asset, exposed to
 * download code through DownloadableFile. Its file identity comes from two sources: url gives the
 * link and the extension, and metadata.name gives the display name. The extension is resolved once
 * in fileExtension, and fileExtensionWithDot, fileName, fileContentType and fileIcon all build on
 * that result, so a change there affects all of them. documentDownloadStatus is the only mutable
 * field and is written through setFileDownloadStatusIcon.
 */
package com.se.module.seinstalledbase.models

import android.net.Uri
import android.os.Parcelable
import android.webkit.MimeTypeMap
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.se.module.seinstalledbase.R
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * metadata is the only constructor parameter with no default, so every direct construction must
 * supply it; the other fields fall back to the literal defaults shown.
 */
@Keep
@Parcelize
data class Document(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("category")
    val category: String = "Asset Specific",
    @SerializedName("assetId")
    val assetId: String? = null,
    @SerializedName("assetType")
    val assetType: String = "SWB",
    @SerializedName("accessLevel")
    val accessLevel: String = "Public",
    @SerializedName("publisherScope")
    val publisherScope: String = "MYSCHNEIDERAPP",
    @SerializedName("publisherSource")
    val publisherSource: String = "EQT",
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("metadata")
    val metadata: Metadata,
    var documentDownloadStatus: Int? = null
) : DownloadableFile, Parcelable {

    override val fileId: String?
        get() = id

    override val fileUrl: Uri
        get() = Uri.parse(url)

    override val fileNameWithExtension: String
        get() = metadata.name

    /**
     * Strips the resolved extension from the stored name, e.g. "manual.pdf" with extension "pdf"
     * gives "manual"; if the extension came from the URL and differs from the name's suffix, the
     * name is returned unchanged.
     */
    override val fileName: String
        get() = metadata.name.removeSuffix(fileExtensionWithDot)

    override val fileExtension: String
        get() {
            // The URL is tried first; when it yields a null or blank extension, the text after the
            // last dot of metadata.name is used instead, e.g. "report.xlsx" gives "xlsx", while a
            // name with no dot such as "readme" is returned whole.
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            return if (extension.isNullOrBlank()) metadata.name.substringAfterLast(".") else extension
        }

    override val fileExtensionWithDot: String
        get() = ".${fileExtension}"

    /**
     * Null when MimeTypeMap has no type registered for the resolved extension.
     */
    override val fileContentType: String?
        get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)

    override val fileIcon: Int
        get() {
            // Lowercasing lets "PLAN.PDF" match ".pdf"; any extension not listed, including a
            // whole dotless name, falls to the generic dat icon.
            return when ((fileExtensionWithDot).lowercase(Locale.getDefault())) {
                ".pdf" -> R.drawable.ic_document_type_pdf
                ".txt" -> R.drawable.ic_document_type_txt
                ".doc", ".docx" -> R.drawable.ic_document_type_doc
                ".xls", ".xlsx" -> R.drawable.ic_document_type_xls
                ".ppt", ".pptx" -> R.drawable.ic_document_type_ppt
                ".csv" -> R.drawable.ic_document_type_csv
                ".faq" -> R.drawable.ic_document_type_faq
                ".jpg", ".png", ".tiff", ".jpeg" -> R.drawable.ic_document_type_img
                ".zip", ".rar" -> R.drawable.ic_document_type_zip
                ".mp3", ".mp4", ".mov" -> R.drawable.ic_document_type_video
                ".cad" -> R.drawable.ic_document_type_cad
                ".dxf" -> R.drawable.ic_document_type_dxf
                ".dwg" -> R.drawable.ic_document_type_dwg
                ".lec" -> R.drawable.ic_document_type_lec
                ".software" -> R.drawable.ic_document_type_software
                else -> R.drawable.ic_document_type_dat
            }
        }

    /**
     * Maps metadata.type to a string resource id for its label; "others" and any unlisted type
     * share the same label.
     */
    val documentType: Int
        get() = when (metadata.type) {
            "customer-bom" -> R.string.seinstalledbase_doctype_customer_bom
            "setting-report" -> R.string.seinstalledbase_doctype_setting_report
            "routine-test-report" -> R.string.seinstalledbase_doctype_routine_test_report
            "project-report" -> R.string.seinstalledbase_doctype_project_report
            "single-line-diagram" -> R.string.seinstalledbase_doctype_single_line_diagram
            "wiring-schematic-diagram" -> R.string.seinstalledbase_doctype_wiring_schematic_diagram
            "front-view" -> R.string.seinstalledbase_doctype_front_view
            "sld-ftv-lyo" -> R.string.seinstalledbase_doctype_sld_ftv_lyo
            "report" -> R.string.seinstalledbase_doctype_report
            "inter-cubicle-connection" -> R.string.seinstalledbase_doctype_inter_cubicle_connection
            "installation-maintenance-and-operation-guide" -> R.string.seinstalledbase_doctype_installation_maintenance_and_operation_guide
            "ecostruxure-system-management-project-export" -> R.string.seinstalledbase_doctype_ecostruxure_system_management_project_export
            "communication-report" -> R.string.seinstalledbase_doctype_communication_report
            "product-datasheet" -> R.string.seinstalledbase_doctype_product_datasheet
            "layout-general-arrangement" -> R.string.seinstalledbase_doctype_layout_general_arrangement
            "single-line-diagram-intelligent" -> R.string.seinstalledbase_doctype_single_line_diagram_intelligent
            "fat-report" -> R.string.seinstalledbase_doctype_fat_report
            "asset-image" -> R.string.seinstalledbase_doctype_asset_image
            "others" -> R.string.seinstalledbase_doctype_others
            else -> R.string.seinstalledbase_doctype_others
        }

    /**
     * Stores whatever drawable id the caller passes, replacing any earlier value; nothing here
     * validates it.
     */
    override fun setFileDownloadStatusIcon(drawableId: Int) {
        documentDownloadStatus = drawableId
    }
}
