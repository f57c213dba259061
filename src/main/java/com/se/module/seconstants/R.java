package com.se.module.seconstants;

public final class R {

	private R() {
	}

	public static final class raw {
		public static final int seconstants_module_info = 0x7f13001e;

		private raw() {
		}
	}

}
