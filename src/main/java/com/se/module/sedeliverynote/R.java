package com.se.module.sedeliverynote;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int sedeliverynote_week_sun_sat = 2130903054;

        private array() {
        }
    }

    public static final class attr {
        public static final int sedeliverynote_calendar_tag = 2130969791;
        public static final int sedeliverynote_current_unselected_date_color = 2130969792;
        public static final int sedeliverynote_date_selection_mode = 2130969793;
        public static final int sedeliverynote_default_date_color = 2130969794;
        public static final int sedeliverynote_disable_date_color = 2130969795;
        public static final int sedeliverynote_editable = 2130969796;
        public static final int sedeliverynote_enable_time_selection = 2130969797;
        public static final int sedeliverynote_header_bg = 2130969798;
        public static final int sedeliverynote_range_color = 2130969799;
        public static final int sedeliverynote_range_date_color = 2130969800;
        public static final int sedeliverynote_sedeliverynote_text_size_date = 2130969801;
        public static final int sedeliverynote_sedeliverynote_text_size_title = 2130969802;
        public static final int sedeliverynote_sedeliverynote_text_size_week = 2130969803;
        public static final int sedeliverynote_selected_date_circle_color = 2130969804;
        public static final int sedeliverynote_selected_date_color = 2130969805;
        public static final int sedeliverynote_title_color = 2130969806;
        public static final int sedeliverynote_week_color = 2130969807;
        public static final int sedeliverynote_week_offset = 2130969808;

        private attr() {
        }
    }

    public static final class bool {
        public static final int sedeliverynote_cdr_is_right_to_left = 2131034120;

        private bool() {
        }
    }

    public static final class color {
        public static final int Sedeliverynote_black = 2131099669;
        public static final int Sedeliverynote_blue = 2131099670;
        public static final int Sedeliverynote_blue_smoke = 2131099671;
        public static final int Sedeliverynote_clor_white = 2131099672;
        public static final int Sedeliverynote_color_white = 2131099673;
        public static final int Sedeliverynote_dark_green = 2131099674;
        public static final int Sedeliverynote_dark_grey = 2131099675;
        public static final int Sedeliverynote_gray = 2131099676;
        public static final int Sedeliverynote_gray_smoke = 2131099677;
        public static final int Sedeliverynote_green = 2131099678;
        public static final int Sedeliverynote_grey_smoke = 2131099679;
        public static final int Sedeliverynote_light_grey = 2131099680;
        public static final int Sedeliverynote_light_selected = 2131099681;
        public static final int Sedeliverynote_pale_blue = 2131099682;
        public static final int Sedeliverynote_statusbar_color = 2131099683;
        public static final int Sedeliverynote_statusbar_scan_color = 2131099684;
        public static final int Sedeliverynote_white = 2131099685;
        public static final int Sedeliverynote_white_smoke = 2131099686;
        public static final int sedeliverynote_calendar_header = 2131101129;
        public static final int sedeliverynote_calendar_header_title = 2131101130;
        public static final int sedeliverynote_calendar_text = 2131101131;
        public static final int sedeliverynote_current_unselected_date_color = 2131101132;
        public static final int sedeliverynote_default_date_color = 2131101133;
        public static final int sedeliverynote_disable_date_color = 2131101134;
        public static final int sedeliverynote_download_text_color = 2131101135;
        public static final int sedeliverynote_range_bg_color = 2131101136;
        public static final int sedeliverynote_range_bg_color_app = 2131101137;
        public static final int sedeliverynote_range_date_color = 2131101138;
        public static final int sedeliverynote_selected_date_circle_color = 2131101139;
        public static final int sedeliverynote_selected_date_circle_color_app = 2131101140;
        public static final int sedeliverynote_selected_date_color = 2131101141;
        public static final int sedeliverynote_text_input_box_stroke_color = 2131101142;
        public static final int sedeliverynote_title_color = 2131101143;
        public static final int sedeliverynote_week_color = 2131101144;
        public static final int sedeliverynote_week_day_color = 2131101145;

        private color() {
        }
    }

    public static final class dimen {
        public static final int sedeliverynote_adv_help_radius = 2131166429;
        public static final int sedeliverynote_background_radius = 2131166430;
        public static final int sedeliverynote_barcode_height = 2131166431;
        public static final int sedeliverynote_barcode_width = 2131166432;
        public static final int sedeliverynote_dateTitlePaddingBottom = 2131166433;
        public static final int sedeliverynote_dayOfMonthBoxSize = 2131166434;
        public static final int sedeliverynote_dayOfMonthHeight = 2131166435;
        public static final int sedeliverynote_dayOfMonthImageMarginTop = 2131166436;
        public static final int sedeliverynote_dayOfMonthImageSize = 2131166437;
        public static final int sedeliverynote_dayOfMonthMinHeight = 2131166438;
        public static final int sedeliverynote_dayOfMonthMinWidth = 2131166439;
        public static final int sedeliverynote_dayOfMonthPaddingBottom = 2131166440;
        public static final int sedeliverynote_dayOfMonthWidth = 2131166441;
        public static final int sedeliverynote_export_layout_start_margin = 2131166442;
        public static final int sedeliverynote_header_top = 2131166443;
        public static final int sedeliverynote_info_radius = 2131166444;
        public static final int sedeliverynote_notefab_margin = 2131166445;
        public static final int sedeliverynote_radio_btn_height = 2131166446;
        public static final int sedeliverynote_strip_height = 2131166447;
        public static final int sedeliverynote_text_margin = 2131166448;
        public static final int sedeliverynote_text_size_date = 2131166449;
        public static final int sedeliverynote_text_size_title = 2131166450;
        public static final int sedeliverynote_text_size_week = 2131166451;
        public static final int sedeliverynote_textsize_10sp = 2131166452;
        public static final int sedeliverynote_textsize_12sp = 2131166453;
        public static final int sedeliverynote_textsize_14sp = 2131166454;
        public static final int sedeliverynote_textsize_16sp = 2131166455;
        public static final int sedeliverynote_textsize_18sp = 2131166456;
        public static final int sedeliverynote_textsize_20sp = 2131166457;
        public static final int sedeliverynote_textsize_24sp = 2131166458;
        public static final int sedeliverynote_textsize_28sp = 2131166459;
        public static final int sedeliverynote_weekDaysPaddingBottom = 2131166460;
        public static final int sedeliverynote_weekRowMinHeight = 2131166461;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int sedeliverynote_bg_all_rounded_corner_rectangle = 2131231725;
        public static final int sedeliverynote_bg_background = 2131231726;
        public static final int sedeliverynote_bg_dashed_boundary = 2131231727;
        public static final int sedeliverynote_bg_dashed_line = 2131231728;
        public static final int sedeliverynote_bg_green_circle = 2131231729;
        public static final int sedeliverynote_bg_green_rounded_rectangle = 2131231730;
        public static final int sedeliverynote_bg_kebab_spinner = 2131231731;
        public static final int sedeliverynote_bg_search_all_rounded_corners = 2131231732;
        public static final int sedeliverynote_bg_success = 2131231733;
        public static final int sedeliverynote_bg_thumb = 2131231734;
        public static final int sedeliverynote_bg_track = 2131231735;
        public static final int sedeliverynote_border_rounded_calendar = 2131231736;
        public static final int sedeliverynote_calendar_header = 2131231737;
        public static final int sedeliverynote_checkbox_selector = 2131231738;
        public static final int sedeliverynote_custom_background = 2131231739;
        public static final int sedeliverynote_custom_checkbox = 2131231740;
        public static final int sedeliverynote_export_success = 2131231741;
        public static final int sedeliverynote_hu_sticker = 2131231742;
        public static final int sedeliverynote_ic_action_download_stroke = 2131231743;
        public static final int sedeliverynote_ic_advance_help = 2131231744;
        public static final int sedeliverynote_ic_back = 2131231745;
        public static final int sedeliverynote_ic_back_modes = 2131231746;
        public static final int sedeliverynote_ic_bg_all_rounded_corners_grey = 2131231747;
        public static final int sedeliverynote_ic_box_blue = 2131231748;
        public static final int sedeliverynote_ic_box_green = 2131231749;
        public static final int sedeliverynote_ic_box_red = 2131231750;
        public static final int sedeliverynote_ic_calendar = 2131231751;
        public static final int sedeliverynote_ic_checked_checkbox = 2131231752;
        public static final int sedeliverynote_ic_checked_circle = 2131231753;
        public static final int sedeliverynote_ic_close_black = 2131231754;
        public static final int sedeliverynote_ic_close_grey = 2131231755;
        public static final int sedeliverynote_ic_close_white = 2131231756;
        public static final int sedeliverynote_ic_damaged_product = 2131231757;
        public static final int sedeliverynote_ic_delete = 2131231758;
        public static final int sedeliverynote_ic_downwards_arrow = 2131231759;
        public static final int sedeliverynote_ic_edit = 2131231760;
        public static final int sedeliverynote_ic_editor = 2131231761;
        public static final int sedeliverynote_ic_error_logo = 2131231762;
        public static final int sedeliverynote_ic_export = 2131231763;
        public static final int sedeliverynote_ic_flag = 2131231764;
        public static final int sedeliverynote_ic_flashlight_off = 2131231765;
        public static final int sedeliverynote_ic_flashlight_on = 2131231766;
        public static final int sedeliverynote_ic_frame_corners = 2131231767;
        public static final int sedeliverynote_ic_greyed_flag = 2131231768;
        public static final int sedeliverynote_ic_image_close = 2131231769;
        public static final int sedeliverynote_ic_incorrect_product = 2131231770;
        public static final int sedeliverynote_ic_information = 2131231771;
        public static final int sedeliverynote_ic_information_modes = 2131231772;
        public static final int sedeliverynote_ic_interface_calendar = 2131231773;
        public static final int sedeliverynote_ic_kebab_menu = 2131231774;
        public static final int sedeliverynote_ic_left_selector = 2131231775;
        public static final int sedeliverynote_ic_locate_qrcode = 2131231776;
        public static final int sedeliverynote_ic_minus = 2131231777;
        public static final int sedeliverynote_ic_no_search_results = 2131231778;
        public static final int sedeliverynote_ic_plus = 2131231779;
        public static final int sedeliverynote_ic_positive_plus = 2131231780;
        public static final int sedeliverynote_ic_quantity_issue = 2131231781;
        public static final int sedeliverynote_ic_right_arrow = 2131231782;
        public static final int sedeliverynote_ic_right_selector = 2131231783;
        public static final int sedeliverynote_ic_scan = 2131231784;
        public static final int sedeliverynote_ic_schneider_logo = 2131231785;
        public static final int sedeliverynote_ic_search_grey = 2131231786;
        public static final int sedeliverynote_ic_search_white = 2131231787;
        public static final int sedeliverynote_ic_spinner = 2131231788;
        public static final int sedeliverynote_ic_unbox = 2131231789;
        public static final int sedeliverynote_ic_unchecked_checkbox = 2131231790;
        public static final int sedeliverynote_ic_upwards_arrow = 2131231791;
        public static final int sedeliverynote_range_bg = 2131231792;
        public static final int sedeliverynote_range_bg_left = 2131231793;
        public static final int sedeliverynote_range_bg_right = 2131231794;
        public static final int sedeliverynote_se_logo_black = 2131231795;

        private drawable() {
        }
    }

    public static final class font {
        public static final int docs_icon_font = 2131296256;
        public static final int nunito_bold = 2131296262;
        public static final int nunito_light = 2131296266;
        public static final int nunito_medium = 2131296268;
        public static final int nunito_regular = 2131296270;
        public static final int roboto_regular = 2131296280;

        private font() {
        }
    }

    public static final class id {
        public static final int Textview_Include = 2131361831;
        public static final int Textview_format = 2131361832;
        public static final int alertDetails = 2131362005;
        public static final int alertOk = 2131362006;
        public static final int alertTitle = 2131362007;
        public static final int barcodeView = 2131362148;
        public static final int base_layout = 2131362153;
        public static final int box = 2131362206;
        public static final int boxid = 2131362209;
        public static final int btnClose = 2131362239;
        public static final int btnEnterCode = 2131362253;
        public static final int btnFailEnterCode = 2131362256;
        public static final int btnInfo = 2131362261;
        public static final int btnSave = 2131362279;
        public static final int btnScanAgain = 2131362280;
        public static final int btnSubmit = 2131362289;
        public static final int btn_Check_in = 2131362296;
        public static final int btn_cancel = 2131362302;
        public static final int btn_clear_filter = 2131362303;
        public static final int btn_close = 2131362304;
        public static final int btn_delete = 2131362313;
        public static final int btn_down = 2131362316;
        public static final int btn_download = 2131362317;
        public static final int btn_export = 2131362323;
        public static final int btn_ok = 2131362333;
        public static final int btn_retry = 2131362345;
        public static final int btn_submit = 2131362354;
        public static final int btnhome = 2131362364;
        public static final int card_damaged_product = 2131362429;
        public static final int card_hu_number = 2131362431;
        public static final int card_incorrect_iproduct = 2131362433;
        public static final int card_quantity_issue = 2131362434;
        public static final int card_view_confirm_changes = 2131362437;
        public static final int cdrvCalendar = 2131362542;
        public static final int checkbox = 2131362628;
        public static final int checkbox_csv = 2131362629;
        public static final int checkbox_date = 2131362630;
        public static final int checkbox_default_email = 2131362631;
        public static final int checkbox_delivery = 2131362632;
        public static final int checkbox_pdf = 2131362633;
        public static final int checkbox_select_all = 2131362634;
        public static final int cvCalendar = 2131363043;
        public static final int cvEventCalendarView = 2131363044;
        public static final int dashed_view = 2131363050;
        public static final int dayOfMonthText = 2131363062;
        public static final int decrease = 2131363071;
        public static final int divider = 2131363175;
        public static final int divider_1 = 2131363182;
        public static final int divider_2 = 2131363183;
        public static final int download_view = 2131363216;
        public static final int edt_description = 2131363265;
        public static final int edt_email = 2131363266;
        public static final int edt_number = 2131363267;
        public static final int edt_search_text = 2131363268;
        public static final int fab = 2131363455;
        public static final int failure_layout = 2131363457;
        public static final int fixed_range = 2131363557;
        public static final int format_Radiogroup = 2131363576;
        public static final int free_range = 2131363642;
        public static final int getStartedButton = 2131363655;
        public static final int gettingStartedLinearLayout = 2131363657;
        public static final int headerBackImageButton = 2131363729;
        public static final int headerLayout = 2131363730;
        public static final int headerTextview = 2131363731;
        public static final int image = 2131363795;
        public static final int imgBtnCancel = 2131363817;
        public static final int imgBtnFlashlight = 2131363818;
        public static final int imgBtnInfoCancel = 2131363819;
        public static final int imgBtnRaiseIssue = 2131363820;
        public static final int imgBtnRaiseIssue1 = 2131363821;
        public static final int imgBtnRaiseIssue2 = 2131363822;
        public static final int imgBtnRaiseIssue3 = 2131363823;
        public static final int imgVNavLeft = 2131363846;
        public static final int imgVNavRight = 2131363847;
        public static final int img_box = 2131363853;
        public static final int img_btn_calendar = 2131363854;
        public static final int img_btn_clearText = 2131363855;
        public static final int img_btn_delete = 2131363856;
        public static final int img_btn_expand_collapse = 2131363857;
        public static final int img_btn_export = 2131363858;
        public static final int img_btn_info = 2131363859;
        public static final int img_btn_kebab_menu = 2131363860;
        public static final int img_btn_missing_unit = 2131363861;
        public static final int img_btn_search = 2131363862;
        public static final int img_scan = 2131363891;
        public static final int img_search = 2131363893;
        public static final int include_Radiogroup = 2131363908;
        public static final int incorrectId = 2131363910;
        public static final int increase = 2131363911;
        public static final int infoLayout = 2131363917;
        public static final int info_cancel = 2131363919;
        public static final int input_email = 2131363936;
        public static final int item_delivery_note = 2131364088;
        public static final int item_export_doc = 2131364089;
        public static final int item_missing_unit = 2131364093;
        public static final int item_number = 2131364095;
        public static final int item_number2 = 2131364096;
        public static final int layout2 = 2131364165;
        public static final int layoutQuantityIssue = 2131364182;
        public static final int layout_account_change_warning = 2131364188;
        public static final int layout_add_image = 2131364189;
        public static final int layout_box = 2131364190;
        public static final int layout_constraint = 2131364193;
        public static final int layout_damaged = 2131364194;
        public static final int layout_delivery_details = 2131364195;
        public static final int layout_delivery_items = 2131364196;
        public static final int layout_description = 2131364197;
        public static final int layout_document_details = 2131364199;
        public static final int layout_download = 2131364200;
        public static final int layout_expand_collapse = 2131364201;
        public static final int layout_export_delivery = 2131364202;
        public static final int layout_frame = 2131364203;
        public static final int layout_handling_unit_items = 2131364204;
        public static final int layout_handling_unit_number = 2131364205;
        public static final int layout_header = 2131364206;
        public static final int layout_help = 2131364207;
        public static final int layout_material = 2131364216;
        public static final int layout_material_details = 2131364217;
        public static final int layout_material_one = 2131364218;
        public static final int layout_material_two = 2131364219;
        public static final int layout_multiple_images = 2131364220;
        public static final int layout_no_items = 2131364221;
        public static final int layout_overpacked = 2131364222;
        public static final int layout_pdf = 2131364223;
        public static final int layout_search_text = 2131364230;
        public static final int layout_search_text_header = 2131364231;
        public static final int layout_select_all = 2131364232;
        public static final int layout_white_screen = 2131364236;
        public static final int list = 2131364279;
        public static final int llDaysContainer = 2131364291;
        public static final int llHeaderCalendar = 2131364292;
        public static final int llTitleWeekContainer = 2131364293;
        public static final int logoLayout = 2131364349;
        public static final int main_header = 2131364375;
        public static final int main_layout = 2131364376;
        public static final int nav_graph = 2131364583;
        public static final int nav_host_fragment_content_sedelivery_note_base = 2131364586;
        public static final int progressBar = 2131364984;
        public static final int progress_bar = 2131364995;
        public static final int progress_bar1 = 2131364996;
        public static final int qty_received = 2131365043;
        public static final int qty_recevived = 2131365044;
        public static final int quantity1 = 2131365046;
        public static final int quantity2 = 2131365047;
        public static final int radio_button_all_checked_in_materials = 2131365069;
        public static final int radio_button_all_materials = 2131365070;
        public static final int radio_button_last_checked_in_materials = 2131365071;
        public static final int recycler_deliveries = 2131365126;
        public static final int recycler_deliveries_completed = 2131365127;
        public static final int recycler_deliveries_in_progress = 2131365128;
        public static final int rlDayContainer1 = 2131365261;
        public static final int rlDayContainer2 = 2131365262;
        public static final int rlDayContainer3 = 2131365263;
        public static final int rlDayContainer4 = 2131365264;
        public static final int rlDayContainer5 = 2131365265;
        public static final int rlDayContainer6 = 2131365266;
        public static final int rlTimePickerContainer = 2131365267;
        public static final int rootLayout = 2131365286;
        public static final int scan_layout = 2131365373;
        public static final int schneiderLogoImageview = 2131365379;
        public static final int search_header = 2131365439;
        public static final int see_action = 2131365495;
        public static final int seDeliveryNoteDeliveriesCompletedFragment = 2131365395;
        public static final int seDeliveryNoteDeliveriesInProgressFragment = 2131365396;
        public static final int sedeliverynoteAction_damagedProductFragment_to_reportIssueFragment = 2131365453;
        public static final int sedeliverynoteAction_deliveriesLandingFragment_to_filterDeliveriesFragment = 2131365454;
        public static final int sedeliverynoteAction_deliveriesLandingFragment_to_launcherFragment = 2131365455;
        public static final int sedeliverynoteAction_deliveriesLandingFragment_to_scannerFragment = 2131365456;
        public static final int sedeliverynoteAction_deliverieslandingfragment_to_unitdetailslistfragment = 2131365457;
        public static final int sedeliverynoteAction_exportOptionFragment_to_deliveriesLandingFragment = 2131365458;
        public static final int sedeliverynoteAction_filterDeliveriesFragment_to_exportOptionFragment = 2131365459;
        public static final int sedeliverynoteAction_huDetailsListFragment_to_reportIssueFragment = 2131365460;
        public static final int sedeliverynoteAction_incorrectProductFragment_to_reportIssueFragment = 2131365461;
        public static final int sedeliverynoteAction_launcherFragment_to_scannerFragment = 2131365462;
        public static final int sedeliverynoteAction_manualEntryFragment_to_unitDetailsListFragment = 2131365463;
        public static final int sedeliverynoteAction_missingunitfragment_to_unitdetailslistfragment = 2131365464;
        public static final int sedeliverynoteAction_quantityIssueFragment_to_reportIssueFragment = 2131365465;
        public static final int sedeliverynoteAction_reportIssueFragment_to_damagedProductFragment = 2131365466;
        public static final int sedeliverynoteAction_reportIssueFragment_to_huDetailsListFragment = 2131365467;
        public static final int sedeliverynoteAction_reportIssueFragment_to_incorrectProductFragment = 2131365468;
        public static final int sedeliverynoteAction_reportIssueFragment_to_quantityIssueFragment = 2131365469;
        public static final int sedeliverynoteAction_scannerFragment_to_landingFragment = 2131365470;
        public static final int sedeliverynoteAction_scannerFragment_to_manualEntryFragment = 2131365471;
        public static final int sedeliverynoteAction_scannerFragment_to_unitDetailsListFragment = 2131365472;
        public static final int sedeliverynoteAction_unitDetailsListFragment_to_deliveriesLandingFragment = 2131365473;
        public static final int sedeliverynoteAction_unitDetailsListFragment_to_exportOptionFragment = 2131365474;
        public static final int sedeliverynoteAction_unitDetailsListFragment_to_huDetailsListFragment = 2131365475;
        public static final int sedeliverynoteAction_unitDetailsListFragment_to_missingUnitFragment = 2131365476;
        public static final int sedeliverynoteAction_unitDetailsListFragment_to_scannerFragment = 2131365477;
        public static final int sedeliverynoteCardview = 2131365478;
        public static final int sedeliverynoteDamagedProductFragment = 2131365479;
        public static final int sedeliverynoteDeliveriesLandingFragment = 2131365480;
        public static final int sedeliverynoteExportOptionFragment = 2131365481;
        public static final int sedeliverynoteFilterDeliveriesFragment = 2131365482;
        public static final int sedeliverynoteHuDetailsListFragment = 2131365483;
        public static final int sedeliverynoteIncorrectProductFragment = 2131365484;
        public static final int sedeliverynoteLauncherFragment = 2131365485;
        public static final int sedeliverynoteLinearlayout2 = 2131365486;
        public static final int sedeliverynoteManualEntryFragment = 2131365487;
        public static final int sedeliverynoteMissingUnitFragment = 2131365488;
        public static final int sedeliverynoteQuantityIssueFragment = 2131365489;
        public static final int sedeliverynoteReportIssueFragment = 2131365490;
        public static final int sedeliverynoteScannerFragment = 2131365491;
        public static final int sedeliverynoteUnitDetailsListFragment = 2131365492;
        public static final int sedeliverynote_deliveries_landing_nav_graph = 2131365493;
        public static final int single = 2131365824;
        public static final int spinner = 2131365856;
        public static final int spinner_account_id = 2131365860;
        public static final int spinner_business_unit = 2131365861;
        public static final int sub_layout_constraint = 2131365897;
        public static final int success_layout = 2131365931;
        public static final int switch_over_packing = 2131365961;
        public static final int tabLayout = 2131365967;
        public static final int text = 2131366013;
        public static final int textInputDeliveryNumber = 2131366021;
        public static final int textInputHuNumber = 2131366022;
        public static final int text_download = 2131366061;
        public static final int text_help = 2131366065;
        public static final int timePicker = 2131366108;
        public static final int toolbar = 2131366153;
        public static final int tvDayOfWeek1 = 2131366252;
        public static final int tvDayOfWeek2 = 2131366253;
        public static final int tvDayOfWeek3 = 2131366254;
        public static final int tvDayOfWeek4 = 2131366255;
        public static final int tvDayOfWeek5 = 2131366256;
        public static final int tvDayOfWeek6 = 2131366257;
        public static final int tvDayOfWeek7 = 2131366258;
        public static final int tvHeaderCancel = 2131366263;
        public static final int tvHeaderDone = 2131366264;
        public static final int tvHeaderTitle = 2131366265;
        public static final int tvYearTitle = 2131366278;
        public static final int txtInputEdtDeliveryNumber = 2131366587;
        public static final int txtInputEdtHuNumber = 2131366588;
        public static final int txtMaterialDescription = 2131366594;
        public static final int txtMaterialNumber = 2131366595;
        public static final int txtOrderNumber = 2131366601;
        public static final int txtQuantity = 2131366615;
        public static final int txt_add = 2131366667;
        public static final int txt_add_image = 2131366668;
        public static final int txt_add_img = 2131366669;
        public static final int txt_body = 2131366674;
        public static final int txt_carrier = 2131366677;
        public static final int txt_case_id = 2131366678;
        public static final int txt_case_ids = 2131366679;
        public static final int txt_checked_in_date = 2131366680;
        public static final int txt_checked_in_quantity = 2131366681;
        public static final int txt_date = 2131366690;
        public static final int txt_delivered_quantity = 2131366692;
        public static final int txt_delivery_note_number = 2131366693;
        public static final int txt_delivery_number = 2131366694;
        public static final int txt_delivery_status = 2131366695;
        public static final int txt_description = 2131366696;
        public static final int txt_end_date = 2131366705;
        public static final int txt_footer = 2131366713;
        public static final int txt_gross_weight = 2131366715;
        public static final int txt_handling_unit_number = 2131366716;
        public static final int txt_header = 2131366717;
        public static final int txt_hint = 2131366718;
        public static final int txt_hu_number = 2131366721;
        public static final int txt_info_completed = 2131366726;
        public static final int txt_info_in_progress = 2131366727;
        public static final int txt_input_desc = 2131366728;
        public static final int txt_is_checked_in = 2131366730;
        public static final int txt_is_issue_raised = 2131366731;
        public static final int txt_issue_1 = 2131366732;
        public static final int txt_issue_2 = 2131366733;
        public static final int txt_issue_3 = 2131366734;
        public static final int txt_issue_raised = 2131366735;
        public static final int txt_mandate = 2131366738;
        public static final int txt_material = 2131366739;
        public static final int txt_material_des1 = 2131366740;
        public static final int txt_material_des2 = 2131366741;
        public static final int txt_no_results = 2131366745;
        public static final int txt_number_of_parcels = 2131366746;
        public static final int txt_ordered_quantity = 2131366749;
        public static final int txt_our_reference = 2131366751;
        public static final int txt_packages_count = 2131366752;
        public static final int txt_qty = 2131366768;
        public static final int txt_selection = 2131366781;
        public static final int txt_ship_to = 2131366782;
        public static final int txt_shipper_address = 2131366783;
        public static final int txt_sold_to = 2131366785;
        public static final int txt_spinner_item = 2131366786;
        public static final int txt_start_date = 2131366787;
        public static final int txt_static_description = 2131366788;
        public static final int txt_static_hu_number = 2131366789;
        public static final int txt_status = 2131366790;
        public static final int txt_title = 2131366799;
        public static final int txt_total_volume = 2131366803;
        public static final int txt_tracking_number = 2131366804;
        public static final int txt_units_count = 2131366807;
        public static final int txt_uom = 2131366808;
        public static final int txt_volume = 2131366813;
        public static final int txt_weight = 2131366816;
        public static final int txt_your_reference = 2131366819;
        public static final int view = 2131366910;
        public static final int viewPager = 2131366935;
        public static final int viewStrip = 2131366948;
        public static final int view_divider = 2131366955;
        public static final int view_line = 2131366956;
        public static final int vpCalendar = 2131366983;
        public static final int zxing_barcode_surface = 2131367044;
        public static final int zxing_status_view = 2131367053;
        public static final int zxing_viewfinder_view = 2131367054;

        private id() {
        }
    }

    public static final class layout {
        public static final int sedeliverynote_advance_help_alert = 2131559068;
        public static final int sedeliverynote_base_activity = 2131559069;
        public static final int sedeliverynote_content_base = 2131559070;
        public static final int sedeliverynote_custom_barcode_scanner = 2131559071;
        public static final int sedeliverynote_dialog_issues_info = 2131559072;
        public static final int sedeliverynote_dialog_time_picker = 2131559073;
        public static final int sedeliverynote_fragment_damaged_product = 2131559074;
        public static final int sedeliverynote_fragment_deliveries_completed = 2131559075;
        public static final int sedeliverynote_fragment_deliveries_in_progress = 2131559076;
        public static final int sedeliverynote_fragment_deliveries_landing = 2131559077;
        public static final int sedeliverynote_fragment_export_delivery = 2131559078;
        public static final int sedeliverynote_fragment_filter_deliveries = 2131559079;
        public static final int sedeliverynote_fragment_hu_details_list = 2131559080;
        public static final int sedeliverynote_fragment_incorrect_product = 2131559081;
        public static final int sedeliverynote_fragment_launcher = 2131559082;
        public static final int sedeliverynote_fragment_missing_unit = 2131559083;
        public static final int sedeliverynote_fragment_quantity_issue = 2131559084;
        public static final int sedeliverynote_fragment_scanner = 2131559085;
        public static final int sedeliverynote_fragment_unit_details_list = 2131559086;
        public static final int sedeliverynote_info_alert = 2131559087;
        public static final int sedeliverynote_information_alert = 2131559088;
        public static final int sedeliverynote_layout_account_spinner = 2131559089;
        public static final int sedeliverynote_layout_calendar_container = 2131559090;
        public static final int sedeliverynote_layout_calendar_day = 2131559091;
        public static final int sedeliverynote_layout_calendar_main = 2131559092;
        public static final int sedeliverynote_layout_calendar_month = 2131559093;
        public static final int sedeliverynote_layout_calendar_nav = 2131559094;
        public static final int sedeliverynote_layout_calendar_popup = 2131559095;
        public static final int sedeliverynote_layout_calendar_week = 2131559096;
        public static final int sedeliverynote_layout_calendar_week_days = 2131559097;
        public static final int sedeliverynote_layout_cancel_dialog_error = 2131559098;
        public static final int sedeliverynote_layout_custom_spinner = 2131559099;
        public static final int sedeliverynote_layout_delivery_details = 2131559100;
        public static final int sedeliverynote_layout_dialog_account_selection = 2131559101;
        public static final int sedeliverynote_layout_dialog_checkin = 2131559102;
        public static final int sedeliverynote_layout_dialog_delete_deliveries = 2131559103;
        public static final int sedeliverynote_layout_dialog_error = 2131559104;
        public static final int sedeliverynote_layout_dialog_issue = 2131559105;
        public static final int sedeliverynote_layout_dialog_unsaved_changes = 2131559106;
        public static final int sedeliverynote_layout_dialog_warning = 2131559107;
        public static final int sedeliverynote_layout_document_details = 2131559108;
        public static final int sedeliverynote_layout_export_delivery = 2131559109;
        public static final int sedeliverynote_layout_fab = 2131559110;
        public static final int sedeliverynote_layout_handling_unit = 2131559111;
        public static final int sedeliverynote_layout_incorrect_product = 2131559112;
        public static final int sedeliverynote_layout_item_deliveries_completed = 2131559113;
        public static final int sedeliverynote_layout_item_deliveries_in_progress = 2131559114;
        public static final int sedeliverynote_layout_item_filter_deliveries = 2131559115;
        public static final int sedeliverynote_layout_item_hu_details_list = 2131559116;
        public static final int sedeliverynote_layout_item_material_info = 2131559117;
        public static final int sedeliverynote_layout_item_unit_details_list = 2131559118;
        public static final int sedeliverynote_layout_material_column_header = 2131559119;
        public static final int sedeliverynote_layout_no_items = 2131559120;
        public static final int sedeliverynote_layout_pager_month = 2131559121;
        public static final int sedeliverynote_layout_pdf = 2131559122;
        public static final int sedeliverynote_layout_search_text_header = 2131559123;
        public static final int sedeliverynote_layout_something_went_wrong = 2131559124;
        public static final int sedeliverynote_manual_entry_fragment = 2131559125;
        public static final int sedeliverynote_popup_download = 2131559126;
        public static final int sedeliverynote_report_issue_fragment = 2131559127;
        public static final int sedeliverynote_row_handling_unit_pdf = 2131559128;
        public static final int sedeliverynote_success_alert = 2131559129;
        public static final int sedeliverynote_toolbar_header = 2131559130;

        private layout() {
        }
    }

    public static final class menu {
        public static final int sedeliverynote_menu_kebab = 2131689503;

        private menu() {
        }
    }

    public static final class navigation {
        public static final int sedeliverynote_base_nav_graph = 2131820545;
        public static final int sedeliverynote_deliveries_landing_nav_graph = 2131820546;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int sedeliverynote_module_info = 2131951647;

        private raw() {
        }
    }

    public static final class string {
        public static final int sedeliverynote_Expected_material = 2132024169;
        public static final int sedeliverynote_account_id = 2132024170;
        public static final int sedeliverynote_action = 2132024171;
        public static final int sedeliverynote_add = 2132024172;
        public static final int sedeliverynote_add_image = 2132024173;
        public static final int sedeliverynote_advance_help = 2132024174;
        public static final int sedeliverynote_alert_status = 2132024175;
        public static final int sedeliverynote_apply = 2132024176;
        public static final int sedeliverynote_business_unit = 2132024177;
        public static final int sedeliverynote_camera_permission = 2132024178;
        public static final int sedeliverynote_cancel = 2132024179;
        public static final int sedeliverynote_carrier_num = 2132024180;
        public static final int sedeliverynote_case_number = 2132024181;
        public static final int sedeliverynote_category_id = 2132024182;
        public static final int sedeliverynote_cdrp_fri = 2132024183;
        public static final int sedeliverynote_cdrp_mon = 2132024184;
        public static final int sedeliverynote_cdrp_sat = 2132024185;
        public static final int sedeliverynote_cdrp_sun = 2132024186;
        public static final int sedeliverynote_cdrp_thu = 2132024187;
        public static final int sedeliverynote_cdrp_tue = 2132024188;
        public static final int sedeliverynote_cdrp_wed = 2132024189;
        public static final int sedeliverynote_check_in = 2132024190;
        public static final int sedeliverynote_checked_In_date = 2132024191;
        public static final int sedeliverynote_checked_In_qty = 2132024192;
        public static final int sedeliverynote_checked_In_yes_no = 2132024193;
        public static final int sedeliverynote_checked_in = 2132024194;
        public static final int sedeliverynote_checkedin = 2132024195;
        public static final int sedeliverynote_checkedin_singapore = 2132024196;
        public static final int sedeliverynote_clear_filter = 2132024197;
        public static final int sedeliverynote_confirm_check = 2132024198;
        public static final int sedeliverynote_confirm_issue = 2132024199;
        public static final int sedeliverynote_confirm_text = 2132024200;
        public static final int sedeliverynote_continue = 2132024201;
        public static final int sedeliverynote_csv_description = 2132024202;
        public static final int sedeliverynote_damaged_prod_hint = 2132024203;
        public static final int sedeliverynote_damaged_product = 2132024204;
        public static final int sedeliverynote_ddn_title = 2132024205;
        public static final int sedeliverynote_delete = 2132024206;
        public static final int sedeliverynote_delete_deliveries = 2132024207;
        public static final int sedeliverynote_delivered_qty = 2132024208;
        public static final int sedeliverynote_delivery = 2132024209;
        public static final int sedeliverynote_delivery_details_will_be_lost_are_you_sure_you_want_to_delete = 2132024210;
        public static final int sedeliverynote_delivery_error = 2132024211;
        public static final int sedeliverynote_delivery_note = 2132024212;
        public static final int sedeliverynote_description = 2132024213;
        public static final int sedeliverynote_doc_carrier = 2132024214;
        public static final int sedeliverynote_doc_date = 2132024215;
        public static final int sedeliverynote_doc_gross = 2132024216;
        public static final int sedeliverynote_doc_issue_raised = 2132024217;
        public static final int sedeliverynote_doc_line = 2132024218;
        public static final int sedeliverynote_doc_no = 2132024219;
        public static final int sedeliverynote_doc_our = 2132024220;
        public static final int sedeliverynote_doc_parcel = 2132024221;
        public static final int sedeliverynote_doc_shipper = 2132024222;
        public static final int sedeliverynote_doc_volume = 2132024223;
        public static final int sedeliverynote_doc_your = 2132024224;
        public static final int sedeliverynote_done = 2132024225;
        public static final int sedeliverynote_download_note = 2132024226;
        public static final int sedeliverynote_enter_code = 2132024227;
        public static final int sedeliverynote_enter_details_here = 2132024228;
        public static final int sedeliverynote_enter_mandatory_fields = 2132024229;
        public static final int sedeliverynote_error = 2132024230;
        public static final int sedeliverynote_error_delivery = 2132024231;
        public static final int sedeliverynote_error_try_again = 2132024232;
        public static final int sedeliverynote_error_user = 2132024233;
        public static final int sedeliverynote_export_again = 2132024234;
        public static final int sedeliverynote_export_csv_or_pdf = 2132024235;
        public static final int sedeliverynote_export_deliveries = 2132024236;
        public static final int sedeliverynote_export_sent = 2132024237;
        public static final int sedeliverynote_failed = 2132024238;
        public static final int sedeliverynote_from = 2132024239;
        public static final int sedeliverynote_get_started = 2132024240;
        public static final int sedeliverynote_handling_unit = 2132024241;
        public static final int sedeliverynote_help_text = 2132024242;
        public static final int sedeliverynote_help_text_home_button = 2132024243;
        public static final int sedeliverynote_hint_delivery = 2132024244;
        public static final int sedeliverynote_hint_hu = 2132024245;
        public static final int sedeliverynote_hint_issue = 2132024246;
        public static final int sedeliverynote_hint_send = 2132024247;
        public static final int sedeliverynote_home = 2132024248;
        public static final int sedeliverynote_hu_error = 2132024249;
        public static final int sedeliverynote_ignore = 2132024250;
        public static final int sedeliverynote_incorrect_product = 2132024251;
        public static final int sedeliverynote_invalid_error = 2132024252;
        public static final int sedeliverynote_invalid_user = 2132024253;
        public static final int sedeliverynote_issue_logged = 2132024254;
        public static final int sedeliverynote_kindly_select_the_correct_details_and_retry = 2132024255;
        public static final int sedeliverynote_languages = 2132024256;
        public static final int sedeliverynote_manual_entry = 2132024257;
        public static final int sedeliverynote_manual_entry_info_text = 2132024258;
        public static final int sedeliverynote_material = 2132024259;
        public static final int sedeliverynote_material_caps = 2132024260;
        public static final int sedeliverynote_material_name = 2132024261;
        public static final int sedeliverynote_max_image_upload = 2132024262;
        public static final int sedeliverynote_max_quantity = 2132024263;
        public static final int sedeliverynote_missing_unit = 2132024264;
        public static final int sedeliverynote_new_feature = 2132024265;
        public static final int sedeliverynote_no_data = 2132024266;
        public static final int sedeliverynote_no_doc = 2132024267;
        public static final int sedeliverynote_no_results_found = 2132024268;
        public static final int sedeliverynote_notsave = 2132024269;
        public static final int sedeliverynote_okay = 2132024270;
        public static final int sedeliverynote_order_qty = 2132024271;
        public static final int sedeliverynote_over_packaged = 2132024272;
        public static final int sedeliverynote_pdf_heading = 2132024273;
        public static final int sedeliverynote_pdf_sub_heading = 2132024274;
        public static final int sedeliverynote_pdf_unavailable = 2132024275;
        public static final int sedeliverynote_po_number = 2132024276;
        public static final int sedeliverynote_processing = 2132024277;
        public static final int sedeliverynote_qt_damaged = 2132024278;
        public static final int sedeliverynote_qty = 2132024279;
        public static final int sedeliverynote_qty_damaged = 2132024280;
        public static final int sedeliverynote_qty_expected = 2132024281;
        public static final int sedeliverynote_qty_incorrect = 2132024282;
        public static final int sedeliverynote_qty_received = 2132024283;
        public static final int sedeliverynote_qty_should = 2132024284;
        public static final int sedeliverynote_quantity_issue = 2132024285;
        public static final int sedeliverynote_radio_csv = 2132024286;
        public static final int sedeliverynote_radio_include1 = 2132024287;
        public static final int sedeliverynote_radio_include2 = 2132024288;
        public static final int sedeliverynote_radio_include3 = 2132024289;
        public static final int sedeliverynote_radio_pdf = 2132024290;
        public static final int sedeliverynote_reference = 2132024291;
        public static final int sedeliverynote_report_issue = 2132024292;
        public static final int sedeliverynote_report_missing_unit = 2132024293;
        public static final int sedeliverynote_retry = 2132024294;
        public static final int sedeliverynote_sales_order = 2132024295;
        public static final int sedeliverynote_save = 2132024296;
        public static final int sedeliverynote_scan = 2132024297;
        public static final int sedeliverynote_scan_again = 2132024298;
        public static final int sedeliverynote_scan_deliveries_and_check_materials_received_from_schneider_electric = 2132024299;
        public static final int sedeliverynote_scan_package_qr_code_barcode = 2132024300;
        public static final int sedeliverynote_scan_qr = 2132024301;
        public static final int sedeliverynote_scan_the_qr_code_on_the_bottom_right_of_the_shipping_label = 2132024302;
        public static final int sedeliverynote_se_deliveries = 2132024303;
        public static final int sedeliverynote_search = 2132024304;
        public static final int sedeliverynote_select_a_date_range_to_filter = 2132024305;
        public static final int sedeliverynote_select_account = 2132024306;
        public static final int sedeliverynote_select_all = 2132024307;
        public static final int sedeliverynote_select_date_range = 2132024308;
        public static final int sedeliverynote_select_time = 2132024309;
        public static final int sedeliverynote_server_error = 2132024310;
        public static final int sedeliverynote_ship_to = 2132024311;
        public static final int sedeliverynote_so_number = 2132024312;
        public static final int sedeliverynote_sold_to = 2132024313;
        public static final int sedeliverynote_submit = 2132024314;
        public static final int sedeliverynote_success = 2132024315;
        public static final int sedeliverynote_tab_completed = 2132024316;
        public static final int sedeliverynote_tab_inprogress = 2132024317;
        public static final int sedeliverynote_title_activity_sedelivery_note_base = 2132024318;
        public static final int sedeliverynote_title_time_picker = 2132024319;
        public static final int sedeliverynote_to = 2132024320;
        public static final int sedeliverynote_today = 2132024321;
        public static final int sedeliverynote_txt_format = 2132024322;
        public static final int sedeliverynote_txt_include = 2132024323;
        public static final int sedeliverynote_unable_to_fetch_details = 2132024324;
        public static final int sedeliverynote_unit_details = 2132024325;
        public static final int sedeliverynote_unsave = 2132024326;
        public static final int sedeliverynote_uom = 2132024327;
        public static final int sedeliverynote_view_pdf = 2132024328;
        public static final int sedeliverynote_volume = 2132024329;
        public static final int sedeliverynote_weight = 2132024330;
        public static final int sedeliverynote_went_wrong = 2132024331;
        public static final int sedeliverynote_where_is_this = 2132024332;
        public static final int sedeliverynote_yes = 2132024333;
        public static final int sedeliverynote_you_do_not_have_any_completed_deliveries = 2132024334;
        public static final int sedeliverynote_you_do_not_have_any_delivery_in_progress = 2132024335;

        private string() {
        }
    }

    public static final class style {
        public static final int SeDeliveryNoteTheme = 2132083456;
        public static final int SeDeliveryNoteTheme_ContainerDayOfWeek = 2132083457;
        public static final int SeDeliveryNoteTheme_DayOfMonthStyle = 2132083458;
        public static final int SeDeliveryNoteTheme_NoActionBar = 2132083459;
        public static final int SeDeliveryNoteTheme_StripRange = 2132083460;
        public static final int SeDeliveryNoteTheme_WeekDayTitleStyle = 2132083461;
        public static final int SeDeliveryNote_CustomTextAppearanceTab = 2132083453;
        public static final int SeDeliveryNote_SpinnerTheme = 2132083454;
        public static final int SeDeliveryNote_TextInputLayoutStyle = 2132083455;
        public static final int SedeliverynoteTheme_SEModulesAndroidDeliveryNote_AppBarOverlay = 2132083462;
        public static final int SedeliverynoteTheme_SEModulesAndroidDeliveryNote_NoActionBar = 2132083463;
        public static final int SedeliverynoteTheme_SEModulesAndroidDeliveryNote_PopupOverlay = 2132083464;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] sedeliverynote_DateRangeMonthView = new int[]{R.attr.sedeliverynote_calendar_tag, R.attr.sedeliverynote_current_unselected_date_color, R.attr.sedeliverynote_date_selection_mode, R.attr.sedeliverynote_default_date_color, R.attr.sedeliverynote_disable_date_color, R.attr.sedeliverynote_editable, R.attr.sedeliverynote_enable_time_selection, R.attr.sedeliverynote_header_bg, R.attr.sedeliverynote_range_color, R.attr.sedeliverynote_range_date_color, R.attr.sedeliverynote_sedeliverynote_text_size_date, R.attr.sedeliverynote_sedeliverynote_text_size_title, R.attr.sedeliverynote_sedeliverynote_text_size_week, R.attr.sedeliverynote_selected_date_circle_color, R.attr.sedeliverynote_selected_date_color, R.attr.sedeliverynote_title_color, R.attr.sedeliverynote_week_color, R.attr.sedeliverynote_week_offset};
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_calendar_tag = 0;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_current_unselected_date_color = 1;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_date_selection_mode = 2;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_default_date_color = 3;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_disable_date_color = 4;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_editable = 5;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_enable_time_selection = 6;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_header_bg = 7;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_range_color = 8;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_range_date_color = 9;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_sedeliverynote_text_size_date = 10;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_sedeliverynote_text_size_title = 11;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_sedeliverynote_text_size_week = 12;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_selected_date_circle_color = 13;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_selected_date_color = 14;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_title_color = 15;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_week_color = 16;
        public static final int sedeliverynote_DateRangeMonthView_sedeliverynote_week_offset = 17;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int sedeliverynote_app_tracker = 2132279305;
        public static final int sedeliverynote_provider_paths = 2132279306;

        private xml() {
        }
    }
}
