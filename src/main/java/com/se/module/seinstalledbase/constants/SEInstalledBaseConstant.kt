/*
 * Gathers the installed-base module's shared values: a preferences DataStore bound to Context,
 * fallback error text, download broadcast keys, upload limits and allowed types, and tables that
 * pair service ids with Android string or drawable resources. The document type table uses
 * linkedMapOf, so iteration follows the listed alphabetical id order. The two upload size limits
 * are byte counts despite the MB suffix: 1024 * 1024 * 5L is 5,242,880 and the generic one is
 * 10,485,760. In ERROR_MESSAGES, the bad-request, server-error and unknown entries reuse the
 * unauthorized header and message resources, and the no-data entry passes only an icon and button
 * text.
 */
package com.se.module.seinstalledbase.constants

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.models.DocumentAccessType
import com.se.module.seinstalledbase.ui.components.SEInstalledBaseDialog
import com.se.module.seinstalledbase.ui.components.UIErrorCode
import com.se.module.seinstalledbase.ui.components.UIErrorMessage

object SEInstalledBaseConstant {


    /**
     * preferencesDataStore keeps one DataStore per name within the process, and its file is named
     * after SEINSTALLEDBASE_DATASTORE. Renaming that constant therefore opens a new, empty file,
     * and values already saved under the keys below are no longer found. Because it is declared
     * inside this object, the extension is usable only where SEInstalledBaseConstant's members are
     * in scope.
     */
    val Context.dataStore : DataStore<Preferences> by preferencesDataStore(name=SEINSTALLEDBASE_DATASTORE)

    // Default API error values
    const val DEFAULT_API_ERROR_CODE = "UNKNOWN_ERROR"
    const val DEFAULT_API_ERROR_MSG = "An error has occurred. Please try again later."
    const val DEFAULT_API_NETWORK_CONNECTION_MSG = "Please check your internet connection and try again."

    // max search results
    const val SEARCH_RESULT_MAX_LIMIT_PROD = 500
    const val SEARCH_RESULT_MAX_LIMIT_QA = 100

    /**
     * KClass.simpleName is nullable, so this is a String? holding the dialog's class name, and
     * renaming that class changes the value.
     */
    val SEInstalledBaseDialogClassName = SEInstalledBaseDialog::class.simpleName
    private const val SEINSTALLEDBASE_DATASTORE = "SEInstalledBaseDataStore"
    /**
     * Both keys start with the DataStore name and are stored in the file that dataStore opens
     * above.
     */
    const val DATASTORE_KEY_SEARCH_RECENT_HISTORY = "SEInstalledBaseDataStore-SearchRecentHistory"
    const val DATASTORE_KEY_APIGEE_TOKEN = "SEInstalledBaseDataStore-ApigeeToken"
    const val CONTENT_TYPE_JSON = "application/json"

    /*
    * Document File download constants
    * */
    const val EXTRA_DOWNLOAD_ID = "EXTRA_DOWNLOAD_ID"
    const val EXTRA_DOWNLOAD_MANAGER_STATUS = "EXTRA_DOWNLOAD_MANAGER_STATUS"
    const val PREF_INSTALLED_BASE_DOWNLOAD = "installedbase_download"
    /**
     * The custom broadcast action is namespaced under the module package, so it cannot match a
     * system action string.
     */
    const val ACTION_DOWNLOAD_FILE_COMPLETED = "com.se.module.seinstalledbase.download.ACTION_DOWNLOAD_FILE_COMPLETED"
    const val PERMISSION_REQUEST_CODE = 101

    //document asset-image type max size
    const val DOC_ASSET_IMAGE_TYPE_MAX_SIZE_MB = 1024 * 1024 * 5L

    //document other type max size
    const val DOC_GENERIC_TYPE_MAX_SIZE_MB = 1024 * 1024 * 10L

    /**
     * Document type Id with their respective Document type title map
     */
    val documentTypesMap: Map<String, Int> = linkedMapOf(
        "asset-image" to R.string.seinstalledbase_doctype_asset_image,
        "communication-report" to R.string.seinstalledbase_doctype_communication_report,
        "customer-bom" to R.string.seinstalledbase_doctype_customer_bom,
        "ecostruxure-system-management-project-export" to R.string.seinstalledbase_doctype_ecostruxure_system_management_project_export,
        "fat-report" to R.string.seinstalledbase_doctype_fat_report,
        "front-view" to R.string.seinstalledbase_doctype_front_view,
        "installation-maintenance-and-operation-guide" to R.string.seinstalledbase_doctype_installation_maintenance_and_operation_guide,
        "inter-cubicle-connection" to R.string.seinstalledbase_doctype_inter_cubicle_connection,
        "layout-general-arrangement" to R.string.seinstalledbase_doctype_layout_general_arrangement,
        "others" to R.string.seinstalledbase_doctype_others,
        "product-datasheet" to R.string.seinstalledbase_doctype_product_datasheet,
        "project-report" to R.string.seinstalledbase_doctype_project_report,
        "report" to R.string.seinstalledbase_doctype_report,
        "routine-test-report" to R.string.seinstalledbase_doctype_routine_test_report,
        "setting-report" to R.string.seinstalledbase_doctype_setting_report,
        "single-line-diagram" to R.string.seinstalledbase_doctype_single_line_diagram,
        "single-line-diagram-intelligent" to R.string.seinstalledbase_doctype_single_line_diagram_intelligent,
        "sld-ftv-lyo" to R.string.seinstalledbase_doctype_sld_ftv_lyo,
        "wiring-schematic-diagram" to R.string.seinstalledbase_doctype_wiring_schematic_diagram,
    )

    //Document API constants
    const val RESTRICTED_DOCUMENT_TYPE = "Only Colleagues"

    /**
     * Document access types and their titles
     */
    val documentAccessTypes = listOf(
        DocumentAccessType("Public", R.string.seinstalledbase_doctype_public, false),
        DocumentAccessType("Only Colleagues", R.string.seinstalledbase_doctype_only_colleagues, true),
        DocumentAccessType("External Access", R.string.seinstalledbase_doctype_external, false)
    )
    //Asset document image constants
    const val ASSET_IMAGE_DEFAULT_RENDITION = "rendition_113_png"
    /**
     * Takes two values, the document reference first and then the file type, for example
     * ASSET_IMAGE_DEFAULT_RENDITION.
     */
    const val ASSET_IMAGE_URL_TEMPLATE = "https://download.installedbase.example/files?p_Doc_Ref=%s&p_File_Type=%s"
    /**
     * Its single slot is the path segment between products and image.
     */
    const val ASSET_IMAGE_URL_TEMPLATE_PIM = "https://dsl.installedbase.example/v1/products/%s/image"

    /**
     * These are exact strings, including the space and capitals in "In Progress", and Kotlin
     * string equality is case-sensitive by default.
     */
    const val ASSET_STATUS_SCANNED = "Scanned"
    const val ASSET_STATUS_MANUFACTURED = "Manufactured"
    const val ASSET_STATUS_IN_PROGRESS = "In Progress"

    //MetaData
    const val BRAND_SCHNEIDER_ELECTRIC = "Schneider Electric"
    /**
     * Same text as RESTRICTED_DOCUMENT_TYPE and as the id of the only documentAccessTypes entry
     * built with true, so the default access value matches that entry.
     */
    const val DEFAULT_DOCUMENT_ACCESS_TYPE = "Only Colleagues"

    // Invalid serial number keywords
    val INVALID_SNO_KEYWORDS = listOf(
        "SERIALNUMBER",
        "NOTAVAILABLE",
        "NOT-AVAILABLE",
        "NOT_AVAILABLE",
        "TEST",
        "S/N",
        "S.N",
        "S\\N",
        "N.A",
        "N/A",
        "N\\A"
    )

    /**
     * List of Error Codes with respective UI settings
     */
    val ERROR_MESSAGES = listOf(
        UIErrorMessage(
            UIErrorCode.NO_CONNECTION,
            R.drawable.ic_error_connection,
            R.string.seinstalledbase_header_error_connection,
            R.string.seinstalledbase_msg_error_connection,
            R.string.seinstalledbase_btn_text_try_again,
        ),
        UIErrorMessage(
            UIErrorCode.NO_DATA,
            R.drawable.ic_error_empty_data,
            btnText = R.string.seinstalledbase_btn_text_try_again,
        ),
        UIErrorMessage(
            UIErrorCode.UNAUTHORIZED,
            R.drawable.ic_face_unhappy,
            R.string.seinstalledbase_header_error_server,
            R.string.seinstalledbase_msg_error_unauthorized,
            R.string.seinstalledbase_btn_text_try_again,
        ),
        UIErrorMessage(
            UIErrorCode.BAD_REQUEST,
            R.drawable.ic_face_unhappy,
            R.string.seinstalledbase_header_error_server,
            R.string.seinstalledbase_msg_error_unauthorized,
            R.string.seinstalledbase_btn_text_try_again,
        ),
        UIErrorMessage(
            UIErrorCode.INTERNAL_SERVER_ERROR,
            R.drawable.ic_face_unhappy,
            R.string.seinstalledbase_header_error_server,
            R.string.seinstalledbase_msg_error_unauthorized,
            R.string.seinstalledbase_btn_text_try_again,
        ),
        UIErrorMessage(
            UIErrorCode.UNKNOWN,
            R.drawable.ic_face_unhappy,
            R.string.seinstalledbase_header_error_server,
            R.string.seinstalledbase_msg_error_unauthorized,
            R.string.seinstalledbase_btn_text_try_again,
        )
    )

    /**
     * File extensions allowed for document upload.
     */
    val UPLOAD_FILE_ALLOWED_EXTENSIONS = arrayOf(".tiff", ".jpg", ".jpeg", ".png", ".pdf", ".dwg", ".dxf", ".csv", ".doc", ".docx", ".ppt", ".pptx", ".xls", ".xlsx")

    /**
     * Lists the non-standard image/jpg next to image/jpeg, so either spelling appears. image/tiff
     * is in both this list and the generic one.
     */
    val MIME_TYPES_ALLOWED_IMAGE_TYPE = arrayOf("image/jpg", "image/jpeg", "image/png", "image/tiff")

    /**
     * Includes application/octet-stream, the generic binary type, and lists both text/csv and its
     * older alias text/comma-separated-values.
     */
    val MIME_TYPES_ALLOWED_GENERIC_TYPE = arrayOf(
        "image/vnd.dxf",
        "image/tiff",
        "application/pdf",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "text/csv",
        "text/comma-separated-values",
        "application/octet-stream")
}
