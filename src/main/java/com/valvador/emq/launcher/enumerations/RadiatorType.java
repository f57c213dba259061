/*
 * French radiator types mapped to string codes, with case-sensitive equalsValue comparison and
 * toString returning the code.
 */
package com.valvador.emq.launcher.enumerations;

public enum RadiatorType {
    FR_FLOORHEATING("FLRHT"),
    FR_WITHWATERLOOP("AWTRLP");

    private final String value;

    private RadiatorType(String s) {
        value = s;
    }

    public boolean equalsValue(final String otherName) {
        return value.equals(otherName);
    }

    public String toString() {
        return this.value;
    }
}
