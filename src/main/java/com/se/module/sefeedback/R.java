package com.se.module.sefeedback;

/**
 * Resource identifiers used by this library to access its strings, layouts,
 * drawables and other resources.
 */
public final class R {

    /**
     * Do not instantiate
     */
    private R() {}

    public static final class drawable {
        public static final int sefeedback_icon_drop_shadow = 2131232215;
        public static final int sefeedback_action_close = 2131232214;

        /**
         * Do not instantiate
         */
        private drawable() {
        }
    }

    public static final class font {
        public static final int sefeedback_icon_fonts = 2131296284;

        /**
         * Do not instantiate
         */
        private font() {
        }
    }

    public static final class id {
        public static final int caseDetailsRootLayout = 2131362503;

        public static final int rating = 2131365082;
        public static final int sefeedback_application_logo = 2131365722;
        public static final int sefeedback_rating_bar_layout = 2131365724;
        public static final int sefeedback_remind_me_later = 2131365725;
        public static final int sefeedback_topic = 2131365726;
        public static final int sefeedback_congrats = 2131365723;
        public static final int edit_text_comment = 2131363261;
        public static final int send_button = 2131365746;

        public static final int appBarLayout = 2131362022;
        public static final int toolbar = 2131366153;

        public static final int edit_text_comment_layout = 2131363262;

        public static final int buttonLayout = 2131362384;

        private id() {
        }
    }

    public static final class string {
        public static final int sefeedback_application_icon = 2132025250;
        public static final int sefeedback_empty_star = 2132025254;
        public static final int sefeedback_plain_star = 2132025255;
        public static final int sefeedback_comment = 2132025252;
        public static final int sefeedback_submit = 2132025264;
        public static final int sefeedback_postpone = 2132025256;
        public static final int sefeedback_cancel = 2132025251;
        public static final int sefeedback_congrats = 2132025253;
        public static final int sefeedback_topic = 2132025266;
        public static final int sefeedback_title = 2132025265;

        public static final int sefeedback_store_title = 2132025263;
        public static final int sefeedback_store_text = 2132025262;
        public static final int sefeedback_store_postpone = 2132025261;
        public static final int sefeedback_store_decline = 2132025259;
        public static final int sefeedback_store_go = 2132025260;

        /**
         * Do not instantiate
         */
        private string() {
        }
    }

    public static final class layout {
        public static final int sefeedback_ask_for_feedback = 2131559374;

        /**
         * Do not instantiate
         */
        private layout() {
        }
    }

    /**
     * Resources from the raw folder.
     *
     */
    public static final class raw {
        public static final int sefeedback_module_info = 2131951659;

        /**
         * Do not instantiate
         */
        private raw() {
        }
    }
}
