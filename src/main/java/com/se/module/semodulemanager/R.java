package com.se.module.semodulemanager;

public final class R {
    private R() {}

    public static final class raw {
        public static final int semodulemanager_module_info = 0x7f130030;

        private raw() {}
    }
}
