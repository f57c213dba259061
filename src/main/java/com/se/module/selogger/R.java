package com.se.module.selogger;

public final class R {
    private R() {}

    public static final class raw {
        public static final int selogger_module_info = 0x7f13002e;

        private raw() {}
    }
}
