/*
 * French heating offer types, each backed by a string code; toString returns that code and
 * equalsValue compares a string against it.
 */
package com.valvador.emq.launcher.enumerations;

public enum  HeatingOfferType {
    OFFER_ONE_FR("wiserOfferOne"),
    OFFER_TWO_FR("wiserOfferTwo"),
    OFFER_THREE_FR("wiserOfferThree");

    private final String value;

    private HeatingOfferType(String s) {
        value = s;
    }

    public boolean equalsValue(final String otherName) {
        return value.equals(otherName);
    }
    public String toString() {
        return this.value;
    }

}
