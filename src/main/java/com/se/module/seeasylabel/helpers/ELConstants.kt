/*
 * Holds shared compile-time constants: string keys and values, two dialog size percentages, and
 * hex colour strings. None of them has behaviour, and each is inlined wherever it is used.
 */
package com.se.module.seeasylabel.helpers

object ELConstants {

    const val FLASH = "flash"

    const val GALLERY = "gallery"

    const val APPLICATIONS = "applications"
    const val LOCATIONS = "locations"
    const val LABEL_TYPE = "label_type"
    const val COMPANY_LOGO_ADDED = "company_logo_added"
    const val NAME_ADDED = "name_added"
    const val PHONE_ADDED = "phone_added"
    const val DETAILS_SAVED = "details_saved"
    const val COMPANY_NAME = "company_name"

    const val USAGES = "usages"
    const val CUSTOM = "custom"
    const val FILLED_LABELS = "filled_labels"

    /**
     * A few values, such as usageType, isEdition and sessionStartedTime, are camelCase while most
     * are snake_case, so each must be matched exactly as written.
     */
    const val USAGE_TYPE = "usageType"
    const val CUSTOM_TYPE = "custom_type"
    const val CUSTOM_ICON = "custom_icon"
    const val CUSTOM_NAME = "custom_name"

    const val EMPTY_GRID = "empty_grid"

    const val MODULES_COUNT = "modules_count"
    const val PANEL_TYPE = "panel_type"
    const val THREE_POSITION_SWITCH = "three_position_switch"
    const val COLOR_NAME = "color_name"
    const val EXPORT_TYPE = "export_type"
    const val SELECTED_ACTION = "selected_action"
    const val QUANTITY = "quantity"

    const val ROWS_NUMBER = "rows_number"
    const val EDIT_NUMBER = "edits_number"
    const val LABELING_DURATION = "labeling_duration"
    const val CREATION_DURATION = "creation_duration"

    //Option clicked
    const val OPTION_NAME = "option_name"
    const val SKIP = "skip"
    const val CONFIRM = "confirm"

    //Save type
    const val SAVE_TYPE = "save_type"
    const val GUEST_USER = "guest_user"

    const val SOURCE = "source"
    const val TYPE = "type"

    /**
     * These are percentages, 85 for ordinary dialogs and 90 for the tutorial dialog, not pixel
     * sizes.
     */
    const val DIALOG_SIZE_PERCENT = 85
    const val DIALOG_SIZE_PERCENT_TUTORIAL = 90
    const val IS_EDITION = "isEdition"

    /**
     * Colours are #RRGGBB hex strings with no alpha byte, a form that
     * android.graphics.Color.parseColor accepts.
     */
    const val YELLOW_COLOR = "#E2BA00"
    const val RED_COLOR = "#DC0A0A"
    const val GREEN_COLOR = "#008A16"
    const val BLUE_COLOR = "#219BFD"
    const val PURPLE_COLOR = "#AD61EB"
    const val ORANGE_COLOR = "#E47F00"
    const val BLACK_COLOR = "#333333"
    const val GREY_COLOR = "#626469"
    const val EMPTY_STRING = ""
    const val EZL_PROJECT = "EZL-Project"
    const val EZL_PHOTO = "EZL-Photo"
    const val EZL_BACK = "Back"
    const val EZL_GENERAL = "EZL-General"
    const val UNICODE = "\ue900"
    const val SESSION_STARTED_TIME = "sessionStartedTime"

    const val LABELLING_PROJECT_ID = "labelling_project_id"
    const val LABELLING_PROJECT_NAME = "labelling_project_name"
    const val EQUIPMENT = "equipment"
    const val ROOM = "room"
}
