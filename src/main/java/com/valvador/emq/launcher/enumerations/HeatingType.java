/*
 * French heating types keyed by string codes; equalsValue tests a raw string for an exact,
 * case-sensitive match, and toString returns the code.
 */
package com.valvador.emq.launcher.enumerations;

public enum HeatingType {
    FR_ELECTRIC("AV_111"),
    FR_COLLECTIVE("CGC"),
    FR_INDIVIDUAL("AV_112");

    private final String value;

    private HeatingType(String s) {
        value = s;
    }

    public boolean equalsValue(final String otherName) {
        return value.equals(otherName);
    }

    public String toString() {
        return this.value;
    }
}
