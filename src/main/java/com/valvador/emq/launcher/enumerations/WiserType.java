/*
 * Wiser feature categories, each carrying a lowercase string key; toString yields that key and
 * equalsValue matches a string against it exactly.
 */
package com.valvador.emq.launcher.enumerations;

public enum WiserType {
    HEATING("wiser_heating"),
    LIGHTING("wiser_lighting"),
    SHUTTER("wiser_shutter"),
    SECURITY("wiser_security"),
    COMFORT("wiser_comfort");

    private final String value;

    private WiserType(String s) {
        value = s;
    }

    public boolean equalsValue(final String otherName) {
        return value.equals(otherName);
    }

    public String toString() {
        return this.value;
    }

}
