package com.se.module.seconsent;

public final class R {

	private R() {
	}

	public static final class drawable {
		public static final int seconsent_ic_info_stroke = 0x7f0803ec;

		private drawable() {
		}
	}

	public static final class id {
		public static final int appbar = 0x7f0a00fc;
		public static final int btn_continue = 0x7f0a0205;
		public static final int consent_layout = 0x7f0a03b9;
		public static final int consent_list = 0x7f0a03ba;
		public static final int description = 0x7f0a050e;
		public static final int divider = 0x7f0a0567;
		public static final int footer_description = 0x7f0a06f1;
		public static final int is_checked = 0x7f0a0882;
		public static final int privacy_notice_label = 0x7f0a0c1b;
		public static final int title = 0x7f0a10e9;
		public static final int toolbar = 0x7f0a1109;

		private id() {
		}
	}

	public static final class layout {
		public static final int seconsent_activity_login_consent_management = 0x7f0d0299;
		public static final int seconsent_activity_settings_consent_management = 0x7f0d029a;
		public static final int seconsent_item_purpose = 0x7f0d029b;

		private layout() {
		}
	}

	public static final class raw {
		public static final int seconsent_module_info = 0x7f13001d;

		private raw() {
		}
	}

	public static final class string {
		public static final int seconsent_continue_button = 0x7f141b63;
		public static final int seconsent_error_label = 0x7f141b64;
		public static final int seconsent_open_privacy = 0x7f141b65;
		public static final int seconsent_title = 0x7f141b66;
		public static final int seconsent_withdraw_notice = 0x7f141b67;

		private string() {
		}
	}

	public static final class style {
		public static final int seconsent_CustomerCareTheme = 0x7f15069f;
		public static final int seconsent_CustomerCareTheme_AppBarOverlay = 0x7f1506a0;
		public static final int seconsent_CustomerCareTheme_PopupOverlay = 0x7f1506a1;

		private style() {
		}
	}

}
