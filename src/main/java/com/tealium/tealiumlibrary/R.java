package com.tealium.tealiumlibrary;

public final class R {

    private R() {
        // prevents instantiation of class using the R constructor
    }

    public static final class string {

        // prevents instantiation of class using the string constructor
        private string() {}

        public static final int app_name = 2132017286;
    }
}
