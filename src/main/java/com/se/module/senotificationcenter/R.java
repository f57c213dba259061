package com.se.module.senotificationcenter;

public final class R {
    private R() {}

    public static final class color {
        public static final int senotificationcenter_notification_item_background = 0x7f060642;
        public static final int senotificationcenter_selector_notification_read = 0x7f060643;
        public static final int senotificationcenter_selector_notification_unread = 0x7f060644;

        private color() {}
    }

    public static final class dimen {
        public static final int senotificationcenter_big_horizontal_space = 0x7f0705b3;
        public static final int senotificationcenter_horizontal_space = 0x7f0705b4;
        public static final int senotificationcenter_huge_horizontal_space = 0x7f0705b5;
        public static final int senotificationcenter_large_horizontal_space = 0x7f0705b6;
        public static final int senotificationcenter_notification_corner = 0x7f0705b7;
        public static final int senotificationcenter_notification_item_title_padding_top = 0x7f0705b8;
        public static final int senotificationcenter_small_horizontal_space = 0x7f0705b9;
        public static final int senotificationcenter_small_vertical_space = 0x7f0705ba;
        public static final int senotificationcenter_tiny_horizontal_space = 0x7f0705bb;
        public static final int senotificationcenter_tiny_vertical_space = 0x7f0705bc;
        public static final int senotificationcenter_vertical_space = 0x7f0705bd;

        private dimen() {}
    }

    public static final class drawable {
        public static final int senotificationcenter_bullet_unread = 0x7f0805f3;
        public static final int senotificationcenter_ic_delete = 0x7f0805f4;
        public static final int senotificationcenter_ic_read = 0x7f0805f5;
        public static final int senotificationcenter_selector_category = 0x7f0805f6;
        public static final int senotificationcenter_shape_item_category = 0x7f0805f7;

        private drawable() {}
    }

    public static final class id {
        public static final int action_instances_delete = 0x7f0a0090;
        public static final int app_bar_layout = 0x7f0a00f9;
        public static final int bullet_unread = 0x7f0a0243;
        public static final int button_link = 0x7f0a0257;
        public static final int container = 0x7f0a0459;
        public static final int guideline_start = 0x7f0a078b;
        public static final int image_view = 0x7f0a07e4;
        public static final int notification_settings_link = 0x7f0a0b29;
        public static final int recycler_view = 0x7f0a0d09;
        public static final int recycler_view_categories = 0x7f0a0d0a;
        public static final int recycler_view_notifications = 0x7f0a0d0d;
        public static final int recycler_view_subscriptions = 0x7f0a0d0e;
        public static final int swipe_refresh = 0x7f0a103f;
        public static final int text_view_date = 0x7f0a10c4;
        public static final int text_view_empty = 0x7f0a10c5;
        public static final int text_view_title = 0x7f0a10c6;
        public static final int textview_category = 0x7f0a10cd;
        public static final int textview_content = 0x7f0a10ce;
        public static final int textview_time = 0x7f0a10cf;
        public static final int textview_title = 0x7f0a10d0;
        public static final int toolbar = 0x7f0a1109;
        public static final int toolbar_layout = 0x7f0a1119;
        public static final int toolbar_notification_detail_delete = 0x7f0a111a;
        public static final int toolbar_notifications_debug = 0x7f0a111b;
        public static final int toolbar_notifications_delete_all = 0x7f0a111c;
        public static final int toolbar_notifications_settings = 0x7f0a111d;
        public static final int view_progressbar = 0x7f0a1438;
        public static final int view_switch = 0x7f0a143b;
        public static final int webview = 0x7f0a1459;

        private id() {}
    }

    public static final class layout {
        public static final int senotificationcenter_activity_details_notifications = 0x7f0d040c;
        public static final int senotificationcenter_activity_notifications = 0x7f0d040d;
        public static final int senotificationcenter_activity_suscriptions = 0x7f0d040e;
        public static final int senotificationcenter_dialog_debug = 0x7f0d040f;
        public static final int senotificationcenter_fragment_details_notifications = 0x7f0d0410;
        public static final int senotificationcenter_fragment_notifications = 0x7f0d0411;
        public static final int senotificationcenter_fragment_subscriptions = 0x7f0d0412;
        public static final int senotificationcenter_item_category = 0x7f0d0413;
        public static final int senotificationcenter_item_dialog_debug = 0x7f0d0414;
        public static final int senotificationcenter_item_gone = 0x7f0d0415;
        public static final int senotificationcenter_item_loading = 0x7f0d0416;
        public static final int senotificationcenter_item_notification = 0x7f0d0417;
        public static final int senotificationcenter_item_notification_header = 0x7f0d0418;
        public static final int senotificationcenter_item_os_app_settings = 0x7f0d0419;
        public static final int senotificationcenter_item_subsciption = 0x7f0d041a;
        public static final int senotificationcenter_item_subscription_header = 0x7f0d041b;

        private layout() {}
    }

    public static final class menu {
        public static final int senotificationcenter_activity_notifications_details_toolbar_menu = 0x7f0f002e;
        public static final int senotificationcenter_activity_notifications_toolbar_action_mode_menu = 0x7f0f002f;
        public static final int senotificationcenter_activity_notifications_toolbar_menu = 0x7f0f0030;

        private menu() {}
    }

    public static final class raw {
        public static final int senotificationcenter_module_info = 0x7f130031;

        private raw() {}
    }

    public static final class string {
        public static final int senotificationcenter_alert_delete_all_message = 0x7f14208a;
        public static final int senotificationcenter_alert_delete_all_no_button = 0x7f14208b;
        public static final int senotificationcenter_alert_delete_all_title = 0x7f14208c;
        public static final int senotificationcenter_alert_delete_all_yes_button = 0x7f14208d;
        public static final int senotificationcenter_button_cancel = 0x7f14208e;
        public static final int senotificationcenter_button_click_here = 0x7f14208f;
        public static final int senotificationcenter_button_delete = 0x7f142090;
        public static final int senotificationcenter_button_delete_all = 0x7f142091;
        public static final int senotificationcenter_button_read = 0x7f142092;
        public static final int senotificationcenter_button_select = 0x7f142093;
        public static final int senotificationcenter_button_undo = 0x7f142094;
        public static final int senotificationcenter_check_internet = 0x7f142095;
        public static final int senotificationcenter_date_today = 0x7f142096;
        public static final int senotificationcenter_debug = 0x7f142097;
        public static final int senotificationcenter_error = 0x7f142098;
        public static final int senotificationcenter_error_message = 0x7f142099;
        public static final int senotificationcenter_no_internet = 0x7f14209a;
        public static final int senotificationcenter_no_internet_check_settings = 0x7f14209b;
        public static final int senotificationcenter_notification_deleted = 0x7f14209c;
        public static final int senotificationcenter_notifications_placeholder = 0x7f14209d;
        public static final int senotificationcenter_ok = 0x7f14209e;
        public static final int senotificationcenter_screen_notifications_title = 0x7f14209f;
        public static final int senotificationcenter_screen_settings_title = 0x7f1420a0;
        public static final int senotificationcenter_service_contracts = 0x7f1420a1;
        public static final int senotificationcenter_service_info = 0x7f1420a2;
        public static final int senotificationcenter_service_opportunities = 0x7f1420a3;
        public static final int senotificationcenter_service_orders = 0x7f1420a4;
        public static final int senotificationcenter_service_products = 0x7f1420a5;
        public static final int senotificationcenter_service_programs = 0x7f1420a6;
        public static final int senotificationcenter_service_quotations = 0x7f1420a7;
        public static final int senotificationcenter_service_rewards = 0x7f1420a8;
        public static final int senotificationcenter_service_service_visits = 0x7f1420a9;
        public static final int senotificationcenter_service_support_cases = 0x7f1420aa;
        public static final int senotificationcenter_service_trainings = 0x7f1420ab;
        public static final int senotificationcenter_service_unknown = 0x7f1420ac;
        public static final int senotificationcenter_status_all = 0x7f1420ad;
        public static final int senotificationcenter_status_deleted = 0x7f1420ae;
        public static final int senotificationcenter_status_new = 0x7f1420af;
        public static final int senotificationcenter_status_not_sent = 0x7f1420b0;
        public static final int senotificationcenter_status_read = 0x7f1420b1;
        public static final int senotificationcenter_status_sent = 0x7f1420b2;
        public static final int senotificationcenter_status_unknown = 0x7f1420b3;
        public static final int senotificationcenter_status_unread = 0x7f1420b4;
        public static final int senotificationcenter_subscription_global_title = 0x7f1420b5;
        public static final int senotificationcenter_subscription_header = 0x7f1420b6;
        public static final int senotificationcenter_system_notification = 0x7f1420b7;

        private string() {}
    }

    public static final class style {
        public static final int SenotificationcenterTextAppearance_App_CollapsingToolbar_Collapsed = 0x7f150309;
        public static final int SenotificationcenterTextAppearance_App_CollapsingToolbar_Expanded = 0x7f15030a;

        private style() {}
    }
}
