package com.se.module.setermsofuse;

public final class R {

    public static final class color {
        public static final int setermsofuse_accept_color = 2131101253;
        public static final int setermsofuse_white = 2131101254;
        public static final int setermsofuse_white_disable = 2131101255;

        private color() {
        }
    }

    public static final class dimen {
        public static final int setermsofuse_padding = 2131166655;
        public static final int setermsofuse_padding_4dp = 2131166656;
        public static final int setermsofuse_padding_8dp = 2131166657;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int setermsofuse_darken_grad = 2131232331;
        public static final int setermsofuse_ic_action_share = 2131232332;
        public static final int setermsofuse_ic_ecostruxure = 2131232333;
        public static final int setermsofuse_ic_empty_list = 2131232334;
        public static final int setermsofuse_ic_notification_ok_wired = 2131232335;
        public static final int setermsofuse_ic_page = 2131232336;

        private drawable() {
        }
    }

    public static final class id {
        public static final int accept_btn = 2131361836;
        public static final int accept_btn_layout = 2131361837;
        public static final int acceptance_checkbox = 2131361838;
        public static final int acceptation_background = 2131361839;
        public static final int app_name = 2131362043;
        public static final int ecostruxure_logo = 2131363246;
        public static final int empty_view_layout = 2131363340;
        public static final int se_secondary_tnc_btn = 2131365397;
        public static final int setermsofuseAdditionalTncLinkTxt = 2131365759;
        public static final int setermsofuseAppbarlayout = 2131365760;
        public static final int setermsofuseImageview = 2131365761;
        public static final int setermsofuseSwitchBtn = 2131365762;
        public static final int setermsofuseTextview = 2131365763;
        public static final int setermsofuseTextview2 = 2131365764;
        public static final int setermsofuseTitleTxt = 2131365765;
        public static final int setermsofuseTncLinkTxt = 2131365766;
        public static final int setermsofuse_accepted_date = 2131365767;
        public static final int setermsofuse_accepted_date_icon = 2131365768;
        public static final int setermsofuse_accepted_date_text = 2131365769;
        public static final int shareButton = 2131365799;
        public static final int terms_of_use_recyclerview = 2131366009;
        public static final int terms_web_view = 2131366010;
        public static final int termsofuse_label = 2131366011;
        public static final int text_container = 2131366058;
        public static final int tnc_header_layout = 2131366149;
        public static final int toolbar = 2131366153;

        private id() {
        }
    }

    public static final class layout {
        public static final int setermsofuse_activity_feature_acceptance = 2131559498;
        public static final int setermsofuse_activity_terms_acceptation = 2131559499;
        public static final int setermsofuse_activity_terms_consultation = 2131559500;
        public static final int setermsofuse_activity_terms_raw_consultation = 2131559501;
        public static final int setermsofuse_review_accaptence_item_layout = 2131559502;
        public static final int setermsofuse_secondary_activity_feature_view = 2131559503;

        private layout() {
        }
    }

    public static final class menu {
        public static final int setermsofuse_main_menu = 2131689522;

        private menu() {
        }
    }

    public static final class raw {
        public static final int setermsofuse_module_info = 2131951670;

        private raw() {
        }
    }

    public static final class string {
        public static final int setermsofuse_accepted_date_icon = 2132026100;
        public static final int setermsofuse_action_share = 2132026101;
        public static final int setermsofuse_button_accept = 2132026102;
        public static final int setermsofuse_button_see_primary = 2132026103;
        public static final int setermsofuse_button_see_secondary = 2132026104;
        public static final int setermsofuse_ecostruxure_logo = 2132026105;
        public static final int setermsofuse_error_occurred = 2132026106;
        public static final int setermsofuse_feat_button_accept = 2132026107;
        public static final int setermsofuse_feat_title_tou = 2132026108;
        public static final int setermsofuse_label_tou = 2132026109;
        public static final int setermsofuse_label_tou_english = 2132026110;
        public static final int setermsofuse_label_tou_english_pn = 2132026111;
        public static final int setermsofuse_label_tou_pn = 2132026112;
        public static final int setermsofuse_label_tou_updated = 2132026113;
        public static final int setermsofuse_label_tou_updated_english = 2132026114;
        public static final int setermsofuse_link_pn = 2132026115;
        public static final int setermsofuse_link_tou = 2132026116;
        public static final int setermsofuse_no_tncs_message_body = 2132026117;
        public static final int setermsofuse_no_tncs_message_title = 2132026118;
        public static final int setermsofuse_review_alternate_primary = 2132026119;
        public static final int setermsofuse_review_alternate_secondary = 2132026120;
        public static final int setermsofuse_review_main = 2132026121;
        public static final int setermsofuse_title_tncs = 2132026122;
        public static final int setermsofuse_title_tncs_alternate_primary = 2132026123;
        public static final int setermsofuse_title_tncs_alternate_secondary = 2132026124;
        public static final int setermsofuse_title_tou = 2132026125;

        private string() {
        }
    }

    public static final class style {
        public static final int setermsofuse_empty_list_description = 2132084415;
        public static final int setermsofuse_empty_list_title = 2132084416;
        public static final int setermsofuse_secondary_description = 2132084417;
        public static final int setermsofuse_secondary_title = 2132084418;

        private style() {
        }
    }

    public static final class xml {
        public static final int setermsofuse_fileprovider_paths = 2132279311;

        private xml() {
        }
    }

    private R() {
    }
}
