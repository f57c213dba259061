/*
 * Holds one country's settings as plain strings: its code and name, how its currency is shown, and
 * the data version it carries with the time that version was last updated. Setters store what they
 * receive without checks, and getters return it unchanged, so the caller does any parsing.
 */
package com.valvador.emq.models;

import java.io.Serializable;

/**
 * A country row: currency display, data version and last update.
 */
public class Country implements Serializable {
    private String countryCode;
    private String countryName;
    private String currencyName;
    private String currencySign;
    /**
     * This flag is a String, not a boolean, so the caller decides which text means the sign goes
     * before the amount; nothing here parses it.
     */
    private String isCurrencyLeft;
    /**
     * This is also a text flag, stored and read the same way as isCurrencyLeft.
     */
    private String isCurrencyVisible;
    /**
     * The version is text, so comparing versions needs parsing by the caller; a plain string
     * comparison would put "10" before "9".
     */
    private String dbVersion;
    private String lastUpdated;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public String getIsCurrencyLeft() {
        return isCurrencyLeft;
    }

    public void setIsCurrencyLeft(String isCurrencyLeft) {
        this.isCurrencyLeft = isCurrencyLeft;
    }

    public String getIsCurrencyVisible() {
        return isCurrencyVisible;
    }

    public void setIsCurrencyVisible(String isCurrencyVisible) {
        this.isCurrencyVisible = isCurrencyVisible;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }
}
