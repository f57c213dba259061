/*
 * Holds the fixed strings for delivery note analytics, grouped into enums by role: event names,
 * parameter keys, page and category names, actions, labels, login types and event parameters. Each
 * entry carries its text in a single property, which callers read instead of writing the literal.
 */
package com.se.module.sedeliverynote.analytics

object SEDeliveryNoteAnalyticConstants {

    /**
     * The strings are snake_case, and most have a ddn_ prefix. The property is a var, and each
     * enum entry is one shared instance, so assigning it would change the name for every reader.
     */
    enum class Event(var event: String) {
        SCREEN_VIEW("screen_view"),
        DETAILS_VIEW("ddn_delivery_details_view"),
        TOOLTIP_VIEW("tooltip_view"),
        SUCCESSFUL_SCAN("ddn_successful_scan"),
        UNSUCCESSFUL_SCAN("ddn_unsuccessful_scan"),
        SUCCESSFUL_ENTRY("ddn_successful_entry"),
        UNSUCCESSFUL_ENTRY("ddn_unsuccessful_entry"),
        PARTIAL_CHECK_IN("ddn_partial_check_in"),
        CHECK_IN("ddn_check_in"),
        SAVE("ddn_hu_save"),
        ADVANCE_SUPPORT("support_click"),
        HU_ISSUE_SUBMIT("ddn_hu_issue_submitted"),
        MATERIAL_ISSUE_SUBMIT("ddn_material_issue_submitted"),
        EXPORT("ddn_exported"),
    }

    /**
     * The four keys use the same words as the Page, Category, Action and Label enums in this
     * object, in lowercase.
     */
    enum class Parameters(var parameters: String) {
        SCREEN("screen"),
        CATEGORY("category"),
        ACTION("action"),
        LABEL("label")
    }

    /**
     * Display strings are Title Case words separated by spaces; UNDEFINED gives Undefined, the
     * same text as Category.UNDEFINED.
     */
    enum class Page(var page: String) {
        UNDEFINED("Undefined"),
        PAGE_DDN_HOME("Home"),
        PAGE_DDN_LIST("DDN List"),
        PAGE_DDN_SCAN("DDN Scan"),
        PAGE_DDN_ENTER_CODE("DDN Enter Code"),
        PAGE_DDN_ERROR("DDN Error"),
        PAGE_DDN_DELIVERY_DETAILS("DDN Delivery Details"),
        PAGE_DDN_HU_DETAILS("DDN HU Details"),
        PAGE_DDN_HU_REPORT_ISSUE("DDN HU Report Issue"),
        PAGE_DDN_MATERIAL_REPORT_ISSUE("DDN Material Report Issue"),
        PAGE_DDN_DAMAGED_PRODUCT("DDN Damaged Product"),
        PAGE_DDN_QUANTITY_ISSUE("DDN Quantity Issue"),
        PAGE_DDN_INCORRECT_PRODUCT("DDN Incorrect Product"),
        PAGE_DDN_ISSUE_LOGGED("DDN Issue Logged"),
        PAGE_DDN_EXPORT("DDN Export"),
        PAGE_DDN_EXPORT_SENT("DDN Export Sent");
    }

    enum class Category(var category: String) {
        UNDEFINED("Undefined"),
        DDN("DDN")
    }

    /**
     * Values mix hyphenated Title-Case words with snake_case ones; ADVANCE_SUPPORT and EXPORT hold
     * exactly the same strings as the Event entries of the same name.
     */
    enum class Action(var action: String) {
        VIEW("View"),
        TAB_VIEW("Tab-View"),
        DETAILS_VIEW("Details-View"),
        SUCCESSFUL_SCAN("Successful-Scan"),
        UNSUCCESSFUL_SCAN("Unsuccessful-Scan"),
        TOOLTIP_VIEW("Tooltip-View"),
        ENTER_CODE_VIEW("Enter-Code-View"),
        CLOSE_SCAN("Close-Scan"),
        SUCCESSFUL_ENTRY("Successful-Entry"),
        UNSUCCESSFUL_ENTRY("Unsuccessful-Entry"),
        SCAN_VIEW("Scan-View"),
        UNIT_ACTIONS_VIEW("Unit-Actions-View"),
        PARTIAL_CHECK_IN("ddn_Partial-Check-In"),
        CHECK_IN("ddn_check-In"),
        SAVE("ddn_hu_Save"),
        HU_ISSUE_VIEW("HU-Issue-View"),
        MATERIAL_ISSUE_VIEW("Material-Issue-View"),
        HU_ISSUE_SUBMIT("ddn_hu_issue_submited"),
        ISSUE_SELECT("Issue-Select"),
        ADVANCE_SUPPORT("support_click"),
        MATERIAL_ISSUE_SUBMIT("ddn_material_issue_submited"),
        EXPORT("ddn_exported")

    }

    enum class Label(val label: String) {
        /**
         * The text is a JSON object with the keys Delivery-Number and HU-Number, each set to ID;
         * the backslashes only escape the quotes inside the Kotlin string.
         */
        SUCCESS("{\"Delivery-Number\":\"ID\",\"HU-Number\":\"ID\"}"),
        FAILURE("<reason>")
    }

    /**
     * Unlike most enums here, this one and Label expose their text through a val, so it cannot be
     * reassigned.
     */
    enum class LoginType(val type: String) {
        GUEST("Guest"),
        REGULAR("LoginUser")
    }

    /**
     * Most entries are snake_case parameter keys, but DDN and SCAN hold capitalized words instead.
     */
    enum class EventParam(var param: String) {
        DDN("DDN"),
        SCREEN_NAME("screen_name"),
        SCREEN_CATEGORY1("screen_category1"),
        DELIVERY_ID("delivery_id"),
        HU_ID("hu_id"),
        FLASH("flash"),
        MODULE_NAME("se_module_name"),
        TYPE("type"),
        SCAN("Scan"),
        ERROR_CAUSE("error_reason"),
        QUANTITY("quantity"),
        QUANTITY_EXPECTED("quantity_expected"),
        QUANTITY_RECEIVED("quantity_received"),
        IMAGES("images"),
        FORMAT("format"),
        INCLUDE("include"),

    }
}
