/*
 * Maps lowercase text keys to Android string resource ids for the opportunities module, and turns
 * them into localized text through a Context. A caller first normalizes free text with
 * sanitizeToKey. It then either reads the raw id with getStringResId or gets the finished text
 * from getStringFromKey, which falls back to a caller-supplied default when the key is unknown.
 * Every lookup reads one read-only map held by a singleton object. The map is built once, when the
 * object is first used, and nothing here writes to it afterward, so the methods have no required
 * call order. getMapping hands out that same map to callers that need every entry.
 */
package com.se.module.seopportunities.generated

import android.content.Context
import com.se.module.seopportunities.R

// Auto-generated mapping from string keys to string resources
object SEOpportunitiesStringKeys {
    /**
     * Each entry pairs a key with an R.string id. The id is an int fixed at build time, not the
     * text itself, and the text is read later through a Context, so it follows the locale in
     * effect at that moment. Keys are written the way sanitizeToKey outputs them: lowercase ASCII
     * letters, digits and underscores, with no underscore at either end. Resource names with
     * capitals, such as seopportunities_detail_partnerContact, therefore sit under an
     * all-lowercase key. A new key keeping a capital or space could never be reached from
     * sanitized input. mapOf keeps declaration order, and a key listed twice would silently keep
     * only its later pair.
     */
    private val mapping: Map<String, Int> = mapOf(

        "seopportunities_title_overview" to R.string.seopportunities_title_overview,

        "seopportunities_lbl_overview_tab" to R.string.seopportunities_lbl_overview_tab,

        "seopportunities_lbl_myopps_tab" to R.string.seopportunities_lbl_myopps_tab,

        "seopportunities_lbl_events_tab" to R.string.seopportunities_lbl_events_tab,

        "seopportunities_lbl_tasks_tab" to R.string.seopportunities_lbl_tasks_tab,

        "seopportunities_msg_no_overview_data" to R.string.seopportunities_msg_no_overview_data,

        "seopportunities_tooltip_msg" to R.string.seopportunities_tooltip_msg,

        "seopportunities_opp_type" to R.string.seopportunities_opp_type,

        "seopportunities_opp_amount" to R.string.seopportunities_opp_amount,

        "seopportunities_opp_duedate" to R.string.seopportunities_opp_duedate,

        "seopportunities_btn_accept" to R.string.seopportunities_btn_accept,

        "seopportunities_btn_reject" to R.string.seopportunities_btn_reject,

        "seopportunities_accept_confirmation_title" to R.string.seopportunities_accept_confirmation_title,

        "seopportunities_btn_yes" to R.string.seopportunities_btn_yes,

        "seopportunities_btn_no" to R.string.seopportunities_btn_no,

        "seopportunities_accept_completed_msg" to R.string.seopportunities_accept_completed_msg,

        "seopportunities_rejection_completed_msg" to R.string.seopportunities_rejection_completed_msg,

        "seopportunities_accept_completed_view_detail_action" to R.string.seopportunities_accept_completed_view_detail_action,

        "seopportunities_rejection_bottomsheet_header" to R.string.seopportunities_rejection_bottomsheet_header,

        "seopportunities_rejection_bottomsheet_submit_btn" to R.string.seopportunities_rejection_bottomsheet_submit_btn,

        "seopportunities_rejection_reason1" to R.string.seopportunities_rejection_reason1,

        "seopportunities_rejection_reason2" to R.string.seopportunities_rejection_reason2,

        "seopportunities_rejection_reason3" to R.string.seopportunities_rejection_reason3,

        "seopportunities_rejection_reason4" to R.string.seopportunities_rejection_reason4,

        "seopportunities_rejection_reason5" to R.string.seopportunities_rejection_reason5,

        "seopportunities_rejection_reason6" to R.string.seopportunities_rejection_reason6,

        "seopportunities_input_field_char_limit" to R.string.seopportunities_input_field_char_limit,

        "seopportunities_rejection_input_field_placeholder" to R.string.seopportunities_rejection_input_field_placeholder,

        "seopportunities_reject_confirmation_title" to R.string.seopportunities_reject_confirmation_title,

        "seopportunities_generic_error" to R.string.seopportunities_generic_error,

        "seopportunities_myopps_stage" to R.string.seopportunities_myopps_stage,

        "seopportunities_myopp_close_date" to R.string.seopportunities_myopp_close_date,

        "seopportunities_myopp_se_ref" to R.string.seopportunities_myopp_se_ref,

        "seopportunities_myopps_search_hint" to R.string.seopportunities_myopps_search_hint,

        "seopportunities_myopps_see_less" to R.string.seopportunities_myopps_see_less,

        "seopportunities_myopps_see_more" to R.string.seopportunities_myopps_see_more,

        "seopportunities_myopps_empty_msg" to R.string.seopportunities_myopps_empty_msg,

        "seopportunities_myopps_no_opportunities" to R.string.seopportunities_myopps_no_opportunities,

        "seopportunities_myopps_btn_take_me_to_overview" to R.string.seopportunities_myopps_btn_take_me_to_overview,

        "seopportunities_fns_title" to R.string.seopportunities_fns_title,

        "seopportunities_fns_header_sortby" to R.string.seopportunities_fns_header_sortby,

        "seopportunities_fns_btn_show_result" to R.string.seopportunities_fns_btn_show_result,

        "seopportunities_fns_btn_reset_all" to R.string.seopportunities_fns_btn_reset_all,

        "seopportunities_fns_dialoguebox_error_subtitle" to R.string.seopportunities_fns_dialoguebox_error_subtitle,

        "seopportunities_fns_dialoguebox_error_btn_dismiss" to R.string.seopportunities_fns_dialoguebox_error_btn_dismiss,

        "seopportunities_fns_closedate_start" to R.string.seopportunities_fns_closedate_start,

        "seopportunities_fns_closedate_end" to R.string.seopportunities_fns_closedate_end,

        "seopportunities_fns_closedate_error_validdate" to R.string.seopportunities_fns_closedate_error_validdate,

        "seopportunities_fns_closedate_error_mismatch" to R.string.seopportunities_fns_closedate_error_mismatch,

        "seopportunities_fns_calendar_ok" to R.string.seopportunities_fns_calendar_ok,

        "seopportunities_fns_calendar_cancel" to R.string.seopportunities_fns_calendar_cancel,

        "seopportunities_fns_name_sort_a_z" to R.string.seopportunities_fns_name_sort_a_z,

        "seopportunities_fns_name_sort_z_a" to R.string.seopportunities_fns_name_sort_z_a,

        "seopportunities_fns_amount_sort_lth" to R.string.seopportunities_fns_amount_sort_lth,

        "seopportunities_fns_amount_sort_htl" to R.string.seopportunities_fns_amount_sort_htl,

        "seopportunities_fns_closedate_sort_nto" to R.string.seopportunities_fns_closedate_sort_nto,

        "seopportunities_fns_closedate_sort_otn" to R.string.seopportunities_fns_closedate_sort_otn,

        "seopportunities_myopps_no_network_title" to R.string.seopportunities_myopps_no_network_title,

        "seopportunities_myopps_no_network_desc" to R.string.seopportunities_myopps_no_network_desc,

        "seopportunities_myopps_error_title" to R.string.seopportunities_myopps_error_title,

        "seopportunities_myopps_error_desc" to R.string.seopportunities_myopps_error_desc,

        "seopportunities_myopps_search_no_result_title" to R.string.seopportunities_myopps_search_no_result_title,

        "seopportunities_myopps_search_no_result_desc" to R.string.seopportunities_myopps_search_no_result_desc,

        "seopportunities_btn_try_again" to R.string.seopportunities_btn_try_again,

        "seopportunities_detail_title" to R.string.seopportunities_detail_title,

        "seopportunities_detail_partnercontact" to R.string.seopportunities_detail_partnerContact,

        "seopportunities_detail_details" to R.string.seopportunities_detail_details,

        "seopportunities_detail_vcp" to R.string.seopportunities_detail_vcp,

        "seopportunities_detail_opportunityline" to R.string.seopportunities_detail_opportunityLine,

        "seopportunities_detail_installedproducts" to R.string.seopportunities_detail_installedProducts,

        "seopportunities_detail_contactroles" to R.string.seopportunities_detail_contactRoles,

        "seopportunities_myopps_email" to R.string.seopportunities_myopps_email,

        "seopportunities_myopps_account" to R.string.seopportunities_myopps_account,

        "seopportunities_myopps_phone" to R.string.seopportunities_myopps_phone,

        "seopportunities_myopps_device_type" to R.string.seopportunities_myopps_device_type,

        "seopportunities_myopps_lifecycle_status" to R.string.seopportunities_myopps_lifecycle_status,

        "seopportunities_myopps_installed_at_account" to R.string.seopportunities_myopps_installed_at_account,

        "seopportunities_myopps_location" to R.string.seopportunities_myopps_location,

        "seopportunities_myopps_brand" to R.string.seopportunities_myopps_brand,

        "seopportunities_myopps_product_sku" to R.string.seopportunities_myopps_product_sku,

        "seopportunities_myopps_serial_number" to R.string.seopportunities_myopps_serial_number,

        "seopportunities_details_lbl_name" to R.string.seopportunities_details_lbl_name,

        "seopportunities_details_lbl_account_name" to R.string.seopportunities_details_lbl_account_name,

        "seopportunities_details_lbl_type" to R.string.seopportunities_details_lbl_type,

        "seopportunities_details_lbl_currency" to R.string.seopportunities_details_lbl_currency,

        "seopportunities_details_lbl_destination_country" to R.string.seopportunities_details_lbl_destination_country,

        "seopportunities_details_lbl_source" to R.string.seopportunities_details_lbl_source,

        "seopportunities_details_lbl_owner_id" to R.string.seopportunities_details_lbl_owner_id,

        "seopportunities_details_lbl_stage" to R.string.seopportunities_details_lbl_stage,

        "seopportunities_details_lbl_close_date" to R.string.seopportunities_details_lbl_close_date,

        "seopportunities_details_lbl_amount" to R.string.seopportunities_details_lbl_amount,

        "seopportunities_details_lbl_description" to R.string.seopportunities_details_lbl_description,

        "seopportunities_details_lbl_end_user_account_name" to R.string.seopportunities_details_lbl_end_user_account_name,

        "seopportunities_btn_lbl_edit" to R.string.seopportunities_btn_lbl_edit,

        "seopportunities_details_tooltip_info" to R.string.seopportunities_details_tooltip_info,

        "seopportunities_details_lbl_reason_for_closure" to R.string.seopportunities_details_lbl_reason_for_closure,

        "seopportunities_ol_btntitle" to R.string.seopportunities_ol_btntitle,

        "seopportunities_ol_txt" to R.string.seopportunities_ol_txt,

        "seopportunities_ol_product_line" to R.string.seopportunities_ol_product_line,

        "seopportunities_ol_product_family" to R.string.seopportunities_ol_product_family,

        "seopportunities_ol_quantity" to R.string.seopportunities_ol_quantity,

        "seopportunities_ol_unit_amount" to R.string.seopportunities_ol_unit_amount,

        "seopportunities_ol_line_amount" to R.string.seopportunities_ol_line_amount,

        "seopportunities_ol_id" to R.string.seopportunities_ol_id,

        "seopportunities_total_opportunities" to R.string.seopportunities_total_opportunities,

        "seopportunities_open_pipeline_amount" to R.string.seopportunities_open_pipeline_amount,

        "seopportunities_past_due" to R.string.seopportunities_past_due,

        "seopportunities_more_info" to R.string.seopportunities_more_info,

        "seopportunities_annual" to R.string.seopportunities_annual,

        "seopportunities_quarterly" to R.string.seopportunities_quarterly,

        "seopportunities_msg_soon_see_opportunities" to R.string.seopportunities_msg_soon_see_opportunities,

        "seopportunities_lbl_take_to_home" to R.string.seopportunities_lbl_take_to_home,

        "seopportunities_overview_open" to R.string.seopportunities_overview_open,

        "seopportunities_overview_closed" to R.string.seopportunities_overview_closed,

        "seopportunities_add_attachment_file_retrycount_error_title" to R.string.seopportunities_add_attachment_file_retryCount_error_title,

        "seopportunities_add_attachment_header_added" to R.string.seopportunities_add_attachment_header_added,

        "seopportunities_camera_permission_error_button" to R.string.seopportunities_camera_permission_error_button,

        "seopportunities_attachments_title" to R.string.seopportunities_attachments_title,

        "seopportunities_btn_add_attachment" to R.string.seopportunities_btn_add_attachment,

        "seopportunities_add_attachment_sheet_subheading" to R.string.seopportunities_add_attachment_sheet_subheading,

        "seopportunities_add_attachment_option_camera" to R.string.seopportunities_add_attachment_option_camera,

        "seopportunities_add_attachment_option_gallery" to R.string.seopportunities_add_attachment_option_gallery,

        "seopportunities_add_attachment_option_file" to R.string.seopportunities_add_attachment_option_file,

        "seopportunities_menu_attachment_download" to R.string.seopportunities_menu_attachment_download,

        "seopportunities_menu_attachment_delete" to R.string.seopportunities_menu_attachment_delete,

        "seopportunities_dialog_attachment_delete_description" to R.string.seopportunities_dialog_attachment_delete_description,

        "seopportunities_msg_attachment_empty_state" to R.string.seopportunities_msg_attachment_empty_state,

        "seopportunities_prompt_camera_permission_title" to R.string.seopportunities_prompt_camera_permission_title,

        "seopportunities_prompt_camera_permission_desc" to R.string.seopportunities_prompt_camera_permission_desc,

        "seopportunities_error_add_attachment_file_not_supported" to R.string.seopportunities_error_add_attachment_file_not_supported,

        "seopportunities_error_add_attachment_file_exceed_limit" to R.string.seopportunities_error_add_attachment_file_exceed_limit,

        "seopportunities_error_add_attachment_network_failure" to R.string.seopportunities_error_add_attachment_network_failure,

        "seopportunities_add_attachment_inqueue_status" to R.string.seopportunities_add_attachment_inqueue_status,

        "seopportunities_delete_attachment_success_msg" to R.string.seopportunities_delete_attachment_success_msg,

        "seopportunities_revenue" to R.string.seopportunities_revenue,

        "seopportunities_passed_to_partner" to R.string.seopportunities_passed_to_partner,

        "seopportunities_opportunities_passed_to_partner" to R.string.seopportunities_opportunities_passed_to_partner,

        "seopportunities_year" to R.string.seopportunities_year,

        "seopportunities_current_year" to R.string.seopportunities_current_year,

        "seopportunities_total" to R.string.seopportunities_total,

        "seopportunities_revenue_and_opportunities" to R.string.seopportunities_revenue_and_opportunities,

        "seopportunities_keyboard_btn_done" to R.string.seopportunities_keyboard_btn_done,

        "seopportunities_barchart_empty_state_text" to R.string.seopportunities_barchart_empty_state_text,

        "seopportunities_editdetails_header_text" to R.string.seopportunities_editdetails_header_text,

        "seopportunities_editdetails_save_btn" to R.string.seopportunities_editdetails_save_btn,

        "seopportunities_editdetails_country_title" to R.string.seopportunities_editdetails_country_title,

        "seopportunities_editdetails_description_title" to R.string.seopportunities_editdetails_description_title,

        "seopportunities_editdetails_closedate_subheader" to R.string.seopportunities_editdetails_closedate_subheader,

        "seopportunities_editdetails_alert_title" to R.string.seopportunities_editdetails_alert_title,

        "seopportunities_editdetails_alert_subtitle" to R.string.seopportunities_editdetails_alert_subtitle,

        "seopportunities_editdetails_alert_text" to R.string.seopportunities_editdetails_alert_text,

        "seopportunities_editdetails_alert_leave_text" to R.string.seopportunities_editdetails_alert_leave_text,

        "seopportunities_editdetails_error_text" to R.string.seopportunities_editdetails_error_text,

        "seopportunities_editdetails_error_closedate_text" to R.string.seopportunities_editdetails_error_closedate_text,

        "seopportunities_editdetails_snackbarsuccess_text" to R.string.seopportunities_editdetails_snackbarsuccess_text,

        "seopportunities_ol_dropdown_field_placeholder" to R.string.seopportunities_ol_dropdown_field_placeholder,

        "seopportunities_ol_field_type_optional" to R.string.seopportunities_ol_field_type_optional,

        "seopportunities_ol_added_success" to R.string.seopportunities_ol_added_success,

        "seopportunities_error_title_feature_coming_soon" to R.string.seopportunities_error_title_feature_coming_soon,

        "seopportunities_error_description_feature_coming_soon" to R.string.seopportunities_error_description_feature_coming_soon,

        "seopportunities_error_title_no_permission" to R.string.seopportunities_error_title_no_permission,

        "seopportunities_error_title_incomplete_info" to R.string.seopportunities_error_title_incomplete_info,

        "seopportunities_error_description_incomplete_info" to R.string.seopportunities_error_description_incomplete_info,

        "seopportunities_error_button_complete_info" to R.string.seopportunities_error_button_complete_info,

        "seopportunities_error_title_opportunity_retracted" to R.string.seopportunities_error_title_opportunity_retracted,

        "seopportunities_error_title_opportunity_rejected" to R.string.seopportunities_error_title_opportunity_rejected,

        "seopportunities_error_title_opportunity_accepted" to R.string.seopportunities_error_title_opportunity_accepted,

        "seopportunities_close_title" to R.string.seopportunities_close_title,

        "seopportunities_error_description_opportunity_retracted_or_rejected" to R.string.seopportunities_error_description_opportunity_retracted_or_rejected,

        "seopportunities_stages_pending" to R.string.seopportunities_stages_pending,

        "seopportunities_stages_working" to R.string.seopportunities_stages_working,

        "seopportunities_stages_quote_requested" to R.string.seopportunities_stages_quote_requested,

        "seopportunities_stages_quote_sent" to R.string.seopportunities_stages_quote_sent,

        "seopportunities_stages_won___deliver___validate_by_partner" to R.string.seopportunities_stages_won___deliver___validate_by_partner,

        "seopportunities_stages_lost" to R.string.seopportunities_stages_lost,

        "seopportunities_stages_cancelled_by_customer" to R.string.seopportunities_stages_cancelled_by_customer,

        "seopportunities_stages_account_not_selected" to R.string.seopportunities_stages_account_not_selected,

        "seopportunities_stages_won___deliver___validate_by_schneider" to R.string.seopportunities_stages_won___deliver___validate_by_schneider,

        "seopportunities_stages_cancelled_by_schneider" to R.string.seopportunities_stages_cancelled_by_schneider,

        "seopportunities_seprodlinesp3ph" to R.string.seopportunities_SEProdLineSP3PH,

        "seopportunities_seprodlineptfda" to R.string.seopportunities_SEProdLinePTFDA,

        "seopportunities_seprodlineptacb" to R.string.seopportunities_SEProdLinePTACB,

        "seopportunities_seprodlinedbprd" to R.string.seopportunities_SEProdLineDBPRD,

        "seopportunities_seprodlinespbpp" to R.string.seopportunities_SEProdLineSPBPP,

        "seopportunities_seprodlineptcld" to R.string.seopportunities_SEProdLinePTCLD,

        "seopportunities_seprodlineptcls" to R.string.seopportunities_SEProdLinePTCLS,

        "seopportunities_seprodlineptctr" to R.string.seopportunities_SEProdLinePTCTR,

        "seopportunities_seprodlineidsig" to R.string.seopportunities_SEProdLineIDSIG,

        "seopportunities_seprodlinespclg" to R.string.seopportunities_SEProdLineSPCLG,

        "seopportunities_seprodlineptevc" to R.string.seopportunities_SEProdLinePTEVC,

        "seopportunities_seprodlinedpenp" to R.string.seopportunities_SEProdLineDPENP,

        "seopportunities_seprodlineptfdb" to R.string.seopportunities_SEProdLinePTFDB,

        "seopportunities_seprodlineptfds" to R.string.seopportunities_SEProdLinePTFDS,

        "seopportunities_seprodlineidhmi" to R.string.seopportunities_SEProdLineIDHMI,

        "seopportunities_seprodlineinmcp" to R.string.seopportunities_SEProdLineINMCP,

        "seopportunities_seprodlineinmvp" to R.string.seopportunities_SEProdLineINMVP,

        "seopportunities_seprodlineinmvt" to R.string.seopportunities_SEProdLineINMVT,

        "seopportunities_seprodlineptlvs" to R.string.seopportunities_SEProdLinePTLVS,

        "seopportunities_seprodlineidmst" to R.string.seopportunities_SEProdLineIDMST,

        "seopportunities_seprodlineptccb" to R.string.seopportunities_SEProdLinePTCCB,

        "seopportunities_seprodlineptnco" to R.string.seopportunities_SEProdLinePTNCO,

        "seopportunities_seprodlinespppp" to R.string.seopportunities_SEProdLineSPPPP,

        "seopportunities_seprodlinedpsol" to R.string.seopportunities_SEProdLineDPSOL,

        "seopportunities_seprodlinesprsy" to R.string.seopportunities_SEProdLineSPRSY,

        "seopportunities_seprodlinespsft" to R.string.seopportunities_SEProdLineSPSFT,

        "seopportunities_seprodlinespibs" to R.string.seopportunities_SEProdLineSPIBS,

        "seopportunities_seprodlinesolsy" to R.string.seopportunities_SEProdLineSOLSY,

        "seopportunities_seprodlineidsen" to R.string.seopportunities_SEProdLineIDSEN,

        "seopportunities_seprodlineidsds" to R.string.seopportunities_SEProdLineIDSDS,

        "seopportunities_seprodlineptues" to R.string.seopportunities_SEProdLinePTUES,

        "seopportunities_seprodlineidvsd" to R.string.seopportunities_SEProdLineIDVSD,

        "seopportunities_seprodlineidcom" to R.string.seopportunities_SEProdLineIDCOM,

        "seopportunities_seprodlineidol2" to R.string.seopportunities_SEProdLineIDOL2,

        "seopportunities_seprodlineidpas" to R.string.seopportunities_SEProdLineIDPAS,

        "seopportunities_seprodlineptsg2" to R.string.seopportunities_SEProdLinePTSG2,

        "seopportunities_seprodlinehdcos" to R.string.seopportunities_SEProdLineHDCOS,

        "seopportunities_seprodlinedplnt" to R.string.seopportunities_SEProdLineDPLNT,

        "seopportunities_seprodlineemesi" to R.string.seopportunities_SEProdLineEMESI,

        "seopportunities_seprodlineidplt" to R.string.seopportunities_SEProdLineIDPLT,

        "seopportunities_seprodlinepplta" to R.string.seopportunities_SEProdLinePPLTA,

        "seopportunities_seprodlinesucon" to R.string.seopportunities_SEProdLineSUCON,

        "seopportunities_seprodlinespstg" to R.string.seopportunities_SEProdLineSPSTG,

        "seopportunities_seprodlineptlvb" to R.string.seopportunities_SEProdLinePTLVB,

        "seopportunities_seprodlineclsas" to R.string.seopportunities_SEProdLineCLSAS,

        "seopportunities_seprodlineptclc" to R.string.seopportunities_SEProdLinePTCLC,

        "seopportunities_seprodlineptclt" to R.string.seopportunities_SEProdLinePTCLT,

        "seopportunities_seprodlinespsto" to R.string.seopportunities_SEProdLineSPSTO,

        "seopportunities_seprodlinedbsl2" to R.string.seopportunities_SEProdLineDBSL2,

        "seopportunities_seprodlinedbibs" to R.string.seopportunities_SEProdLineDBIBS,

        "seopportunities_seprodlinedpibs" to R.string.seopportunities_SEProdLineDPIBS,

        "seopportunities_seprodlinedpens" to R.string.seopportunities_SEProdLineDPENS,

        "seopportunities_seprodlineeseep" to R.string.seopportunities_SEProdLineESEEP,

        "seopportunities_seprodlineesepc" to R.string.seopportunities_SEProdLineESEPC,

        "seopportunities_seprodlineensft" to R.string.seopportunities_SEProdLineENSFT,

        "seopportunities_seprodlineinmve" to R.string.seopportunities_SEProdLineINMVE,

        "seopportunities_seprodlineesmon" to R.string.seopportunities_SEProdLineESMON,

        "seopportunities_seprodlineessms" to R.string.seopportunities_SEProdLineESSMS,

        "seopportunities_seprodlineideur" to R.string.seopportunities_SEProdLineIDEUR,

        "seopportunities_seprodlineidfld" to R.string.seopportunities_SEProdLineIDFLD,

        "seopportunities_seprodlinesphmp" to R.string.seopportunities_SEProdLineSPHMP,

        "seopportunities_seprodlineidsft" to R.string.seopportunities_SEProdLineIDSFT,

        "seopportunities_seprodlinespsps" to R.string.seopportunities_SEProdLineSPSPS,

        "seopportunities_seprodlineidibs" to R.string.seopportunities_SEProdLineIDIBS,

        "seopportunities_seprodlineinsl2" to R.string.seopportunities_SEProdLineINSL2,

        "seopportunities_seprodlineithpp" to R.string.seopportunities_SEProdLineITHPP,

        "seopportunities_seprodlinepteqp" to R.string.seopportunities_SEProdLinePTEQP,

        "seopportunities_seprodlinespmdc" to R.string.seopportunities_SEProdLineSPMDC,

        "seopportunities_seprodlineinibs" to R.string.seopportunities_SEProdLineINIBS,

        "seopportunities_seprodlineidpac" to R.string.seopportunities_SEProdLineIDPAC,

        "seopportunities_seprodlineidpso" to R.string.seopportunities_SEProdLineIDPSO,

        "seopportunities_seprodlineptats" to R.string.seopportunities_SEProdLinePTATS,

        "seopportunities_seprodlineptpcl" to R.string.seopportunities_SEProdLinePTPCL,

        "seopportunities_seprodlinesisgt" to R.string.seopportunities_SEProdLineSISGT,

        "seopportunities_seprodlinesolpr" to R.string.seopportunities_SEProdLineSOLPR,

        "seopportunities_seprodlineptprs" to R.string.seopportunities_SEProdLinePTPRS,

        "seopportunities_seprodlinehdcwd" to R.string.seopportunities_SEProdLineHDCWD,

        "seopportunities_seprodlinehdcfd" to R.string.seopportunities_SEProdLineHDCFD,

        "seopportunities_seprodlineprevc" to R.string.seopportunities_SEProdLinePREVC,

        "seopportunities_seprodlineprgrd" to R.string.seopportunities_SEProdLinePRGRD,

        "seopportunities_seprodlineprcuf" to R.string.seopportunities_SEProdLinePRCUF,

        "seopportunities_seprodlinesvbld" to R.string.seopportunities_SEProdLineSVBLD,

        "seopportunities_seprodlineprutl" to R.string.seopportunities_SEProdLinePRUTL,

        "seopportunities_seprodlinesvcad" to R.string.seopportunities_SEProdLineSVCAD,

        "seopportunities_seprodlinehdspe" to R.string.seopportunities_SEProdLineHDSPE,

        "seopportunities_seprodlineppues" to R.string.seopportunities_SEProdLinePPUES,

        "seopportunities_seprodlineppibs" to R.string.seopportunities_SEProdLinePPIBS,

        "seopportunities_seprodlinemgrid" to R.string.seopportunities_SEProdLineMGRID,

        "seopportunities_seprodlinehdlsd" to R.string.seopportunities_SEProdLineHDLSD,

        "seopportunities_seprodlinehdpnl" to R.string.seopportunities_SEProdLineHDPNL,

        "seopportunities_seprodlineidcys" to R.string.seopportunities_SEProdLineIDCYS,

        "seopportunities_seprodlinedplvp" to R.string.seopportunities_SEProdLineDPLVP,

        "seopportunities_seprodlineemsft" to R.string.seopportunities_SEProdLineEMSFT,

        "seopportunities_seprodlinepsibs" to R.string.seopportunities_SEProdLinePSIBS,

        "seopportunities_seprodlinedpmvp" to R.string.seopportunities_SEProdLineDPMVP,

        "seopportunities_seprodlinedpsys" to R.string.seopportunities_SEProdLineDPSYS,

        "seopportunities_seprodlineppacb" to R.string.seopportunities_SEProdLinePPACB,

        "seopportunities_seprodlinehdevc" to R.string.seopportunities_SEProdLineHDEVC,

        "seopportunities_seprodlinepplvs" to R.string.seopportunities_SEProdLinePPLVS,

        "seopportunities_seprodlinepplvb" to R.string.seopportunities_SEProdLinePPLVB,

        "seopportunities_seprodlinehdfds" to R.string.seopportunities_SEProdLineHDFDS,

        "seopportunities_seprodlinehdfdb" to R.string.seopportunities_SEProdLineHDFDB,

        "seopportunities_seprodlineppccb" to R.string.seopportunities_SEProdLinePPCCB,

        "seopportunities_seprodlinepssl2" to R.string.seopportunities_SEProdLinePSSL2,

        "seopportunities_seprodlinepsmvt" to R.string.seopportunities_SEProdLinePSMVT,

        "seopportunities_seprodlinepsmvp" to R.string.seopportunities_SEProdLinePSMVP,

        "seopportunities_seprodlinepsmve" to R.string.seopportunities_SEProdLinePSMVE,

        "seopportunities_seprodlineppmcp" to R.string.seopportunities_SEProdLinePPMCP,

        "seopportunities_seprodlineetetp" to R.string.seopportunities_SEProdLineETETP,

        "seopportunities_seprodlineetsca" to R.string.seopportunities_SEProdLineETSCA,

        "seopportunities_seprodlineidrop" to R.string.seopportunities_SEProdLineIDROP,

        "seopportunities_seprodlineprstg" to R.string.seopportunities_SEProdLinePRSTG,

        "seopportunities_seprodlinesudig" to R.string.seopportunities_SEProdLineSUDIG,

        "seopportunities_seprodlinesueco" to R.string.seopportunities_SEProdLineSUECO,

        "seopportunities_seprodlineribsw" to R.string.seopportunities_SEProdLineRIBSW,

        "seopportunities_seprodlinesuren" to R.string.seopportunities_SEProdLineSUREN,

        "seopportunities_seprodlinesuesp" to R.string.seopportunities_SEProdLineSUESP,

        "seopportunities_seprodlinesumon" to R.string.seopportunities_SEProdLineSUMON,

        "seopportunities_seprodlinesusup" to R.string.seopportunities_SEProdLineSUSUP,

        "seopportunities_seprodlineppats" to R.string.seopportunities_SEProdLinePPATS,

        "seopportunities_seprodlinehdclc" to R.string.seopportunities_SEProdLineHDCLC,

        "seopportunities_seprodlinehdcld" to R.string.seopportunities_SEProdLineHDCLD,

        "seopportunities_seprodlinehdcls" to R.string.seopportunities_SEProdLineHDCLS,

        "seopportunities_seprodlinehdclt" to R.string.seopportunities_SEProdLineHDCLT,

        "seopportunities_seprodlineppctr" to R.string.seopportunities_SEProdLinePPCTR,

        "seopportunities_seprodlinepslve" to R.string.seopportunities_SEProdLinePSLVE,

        "seopportunities_seprodlinehdfda" to R.string.seopportunities_SEProdLineHDFDA,

        "seopportunities_seprodlinehdcln" to R.string.seopportunities_SEProdLineHDCLN,

        "seopportunities_seprodlinepppcl" to R.string.seopportunities_SEProdLinePPPCL,

        "seopportunities_seprodlinedgrid" to R.string.seopportunities_SEProdLineDGRID,

        "seopportunities_seprodlinepsips" to R.string.seopportunities_SEProdLinePSIPS,

        "seopportunities_seprodlinespsl2" to R.string.seopportunities_SEProdLineSPSL2,

        "seopportunities_seprodlineitpre" to R.string.seopportunities_SEProdLineITPRE,

        "seopportunities_seprodlineplser" to R.string.seopportunities_SEProdLinePLSER,

        "seopportunities_seprodlinepppcs" to R.string.seopportunities_SEProdLinePPPCS,

        "seopportunities_seprodlineplsft" to R.string.seopportunities_SEProdLinePLSFT,

        "seopportunities_seprodlinepplts" to R.string.seopportunities_SEProdLinePPLTS,

        "seopportunities_seprodlinesphpp" to R.string.seopportunities_SEProdLineSPHPP,

        "seopportunities_connection_issue" to R.string.seopportunities_connection_issue,

        "seopportunities_trouble_connecting" to R.string.seopportunities_trouble_connecting,

        "seopportunities_service_unavailable" to R.string.seopportunities_service_unavailable,

        "seopportunities_service_temporarily_down" to R.string.seopportunities_service_temporarily_down,

        "seopportunities_go_back" to R.string.seopportunities_go_back,

        "seopportunities_connection_timeout" to R.string.seopportunities_connection_timeout,

        "seopportunities_trouble_completing_request" to R.string.seopportunities_trouble_completing_request,

        "seopportunities_we_working_on_fix" to R.string.seopportunities_we_working_on_fix,

        "seopportunities_generic_error_try_later" to R.string.seopportunities_generic_error_try_later,

        "seopportunities_no_internet" to R.string.seopportunities_no_internet,

        "seopportunities_page_not_found_detail_error" to R.string.seopportunities_page_not_found_detail_error,

        "seopportunities_page_not_found_error" to R.string.seopportunities_page_not_found_error,

        "seopportunities_primarypartnercontact" to R.string.seopportunities_primarypartnercontact,

        "seopportunities_tooltip_msg_for_past_due" to R.string.seopportunities_tooltip_msg_for_past_due,

        "seopportunities_disabled_opp_line_banner_message" to R.string.seopportunities_disabled_opp_line_banner_message
    )

    /**
     * Resolves a key to its resource id by exact, case-sensitive lookup, and does no normalization
     * itself. So "SEOPPORTUNITIES_BTN_YES", or a key with a trailing space, misses even though the
     * lowercase entry exists; run free text through sanitizeToKey first. A null result only means
     * the key has no entry. Callers that must pass format arguments can take the id from here and
     * call Context.getString(id, args) themselves, since getStringFromKey passes none. The id is a
     * plain int, so it can also feed any Android API that accepts a string resource id directly.
     */
    fun getStringResId(key: String): Int? {
        // Map.get returns null for a missing key rather than throwing. An unknown key therefore
        // comes out as a null id instead of an exception, and in getStringFromKey that null is
        // what routes the call to defaultValue. Nothing is cached or counted here, so repeated
        // lookups of the same key give the same answer and cost one hash lookup each.
        return mapping[key]
    }

    /**
     * Turns arbitrary text into the key shape the map uses, but adds no prefix. Every key starts
     * with seopportunities_, so a bare label only matches after the caller prepends the right
     * prefix. Worked example: " Quote Sent! " trims to "Quote Sent!", lowercases to "quote sent!",
     * becomes "quote_sent_" after replacement, and becomes "quote_sent" after the final trim. With
     * "seopportunities_stages_" in front, it matches an entry. Runs of separators are not merged,
     * so " - " turns into three underscores, the same shape as the won___deliver___ keys.
     */
    fun sanitizeToKey(input: String): String {
        // The steps run in this order. trim() first strips surrounding whitespace. lowercase()
        // uses the root locale, so the result does not depend on the device language; for example,
        // "I" always becomes "i". The regex then replaces each character outside ASCII letters,
        // digits and underscore with one underscore, accented letters such as "é" included, so
        // labels differing only in such letters can collapse to the same key. The A-Z range no
        // longer matters after lowercasing. trim('_') removes underscores at either end, whether
        // they came from edge punctuation or from the input. Empty or all-symbol input yields an
        // empty string, which matches no key.
        return input.trim()
            .lowercase()
            .replace("[^a-zA-Z0-9_]".toRegex(), "_")
            .trim('_')
    }

    /**
     * Returns localized text for a key that has already been sanitized. The parameter is not
     * normalized here, so raw labels must go through sanitizeToKey, and get the prefix, before
     * this call, or the lookup will usually miss. The text comes from the Context passed in, so a
     * context whose configuration overrides the locale yields text in that language. defaultValue
     * defaults to null, so the result is null for an unknown key unless the caller supplies a
     * fallback. For example, getStringFromKey(ctx, key, key) shows the key itself instead of
     * nothing.
     */
    fun getStringFromKey(context: Context, sanitizedKey: String, defaultValue: String? = null): String? {
        // Delegates to getStringResId, so both public lookups share one map and one exact-match
        // rule, and a change to matching only has to be made there.
        val resId = getStringResId(sanitizedKey)
        // getString runs only when an id was found, and it returns non-null text, so the elvis
        // branch fires solely for a key with no entry. A resource whose text is blank comes back
        // as is and is not swapped for defaultValue. No format arguments are passed, so any
        // placeholders in the resource text are returned unformatted. A non-null defaultValue is
        // returned exactly as given, without localization.
        return resId?.let { context.getString(it) } ?: defaultValue
    }

    /**
     * Returns the backing map itself, not a copy, typed as a read-only Map. Iteration follows
     * declaration order from mapOf. It suits listing every key or checking coverage, for example
     * confirming that each sanitized label the screen can produce has an entry, without going
     * through the single-key lookups. The values are the same build-time resource ids that
     * getStringResId returns, so a caller can resolve any of them with Context.getString.
     */
    fun getMapping(): Map<String, Int> = mapping
}
