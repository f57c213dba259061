/*
 * Holds one country's settings as text: currency name, sign, code and placement, VAT, cable sizes,
 * a set of feature and display switches, enclosure rules, a module multiplier and update and
 * active markers. Every member is a String field with a matching getter and setter, and no method
 * parses, checks or converts any value. All fields start null, and the class is Serializable so a
 * whole instance can be written out and read back.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.io.Serializable;

/**
 * Serializable with only String fields, so every part of an instance can be written by Java
 * serialization without further requirements.
 */
public class CountryResponse implements Serializable {


    /**
     * Returned unchanged by getCountryCode; this class does not compare or normalise it, so case
     * and spacing are as set.
     */
    private String countryCode;
    private String currencyName;
    private String currencySign;
    private String currencyCode;
    /**
     * Even this yes-or-no style switch is kept as a String, so the caller decides which text
     * counts as on; null means it was never set.
     */
    private String currencyVisible;
    private String incomerRatingPopup;
    private String currencyLeft;
    /**
     * VAT kept as text, so using it in a calculation requires parsing, and new BigDecimal(vat)
     * would throw on null or non-numeric content.
     */
    private String vat;
    private String restrictedWdWarning;
    private String wdRefSelectionParameter;
    /**
     * All cable sizes sit in one String; this class does no splitting or parsing of the contents.
     */
    private String cableSizes;
    private String cableSizeTextMin;
    /**
     * One of several switches (with showSwbInfoText, allowCableSizeChange,
     * showPhaseWithEarthInSLD, enablePSSemtech and usePolesForEnclosureCalculation) held as
     * Strings rather than booleans, so each caller must interpret the text itself.
     */
    private String enableWDSemtech;
    private String showSwbInfoText;
    private String allowCableSizeChange;
    private String showPhaseWithEarthInSLD;
    private String enablePSSemtech;
    private String enclosureCondition;
    private String usePolesForEnclosureCalculation;
    /**
     * A multiplier stored as a String, so it must be parsed before use; for example "2" must
     * become the number 2 before it can scale anything.
     */
    private String countryModulesMultiplier;
    /**
     * Kept as plain text with no date parsing here, so comparing two updated values compares
     * strings unless the caller converts them.
     */
    private String updated;
    /**
     * Like the other flags, a String; null means the value was never set, which the caller must
     * handle apart from any explicit inactive text.
     */
    private String active;

    /**
     *
     * @return
     * The countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     *
     * @param countryCode
     * The countryCode
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }


    /**
     *
     * @return
     * The currencyName
     */
    public String getCurrencyName() {
        return currencyName;
    }

    /**
     *
     * @param currencyName
     * The currencyName
     */
    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }


    /**
     *
     * @return
     * The currencySign
     */
    public String getCurrencySign() {
        return currencySign;
    }

    /**
     *
     * @param currencySign
     * The currencySign
     */
    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }


    /**
     *
     * @return
     * The currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     *
     * @param currencyCode
     * The currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }


    /**
     *
     * @return
     * The currencyVisible
     */
    public String getCurrencyVisible() {
        return currencyVisible;
    }

    /**
     *
     * @param currencyVisible
     * The currencyVisible
     */
    public void setCurrencyVisible(String currencyVisible) {
        this.currencyVisible = currencyVisible;
    }


    /**
     * Returns the stored text unchanged, or null if never set.
     */
    public String getIncomerRatingPopup() {
        return incomerRatingPopup;
    }

    public void setIncomerRatingPopup(String incomerRatingPopup) {
        this.incomerRatingPopup = incomerRatingPopup;
    }


    public String getRestrictedWdWarning() {
        return restrictedWdWarning;
    }

    public void setRestrictedWdWarning(String restrictedWdWarning) {
        this.restrictedWdWarning = restrictedWdWarning;
    }

    public String getWdRefSelectionParameter() {
        return wdRefSelectionParameter;
    }

    public void setWdRefSelectionParameter(String wdRefSelectionParameter) {
        this.wdRefSelectionParameter = wdRefSelectionParameter;
    }

    public String getCurrencyLeft() {
        return currencyLeft;
    }

    public void setCurrencyLeft(String currencyLeft) {
        this.currencyLeft = currencyLeft;
    }

    /**
     * Returns VAT as text; the caller converts it before any price calculation.
     */
    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }


    /**
     * Returns the raw cable-size text without splitting it.
     */
    public String getCableSizes() {
        return cableSizes;
    }

    public void setCableSizes(String cableSizes) {
        this.cableSizes = cableSizes;
    }


    public String getCableSizeTextMin() {
        return cableSizeTextMin;
    }

    public void setCableSizeTextMin(String cableSizeTextMin) {
        this.cableSizeTextMin = cableSizeTextMin;
    }

    public String getEnableWDSemtech() {
        return enableWDSemtech;
    }

    public void setEnableWDSemtech(String enableWDSemtech) {
        this.enableWDSemtech = enableWDSemtech;
    }

    public String getShowSwbInfoText() {
        return showSwbInfoText;
    }

    public void setShowSwbInfoText(String showSwbInfoText) {
        this.showSwbInfoText = showSwbInfoText;
    }

    public String getAllowCableSizeChange() {
        return allowCableSizeChange;
    }

    public void setAllowCableSizeChange(String allowCableSizeChange) {
        this.allowCableSizeChange = allowCableSizeChange;
    }

    public String getShowPhaseWithEarthInSLD() {
        return showPhaseWithEarthInSLD;
    }

    public void setShowPhaseWithEarthInSLD(String showPhaseWithEarthInSLD) {
        this.showPhaseWithEarthInSLD = showPhaseWithEarthInSLD;
    }

    public String getEnablePSSemtech() {
        return enablePSSemtech;
    }

    public void setEnablePSSemtech(String enablePSSemtech) {
        this.enablePSSemtech = enablePSSemtech;
    }

    public String getEnclosureCondition() {
        return enclosureCondition;
    }

    public void setEnclosureCondition(String enclosureCondition) {
        this.enclosureCondition = enclosureCondition;
    }

    public String getUsePolesForEnclosureCalculation() {
        return usePolesForEnclosureCalculation;
    }

    public void setUsePolesForEnclosureCalculation(String usePolesForEnclosureCalculation) {
        this.usePolesForEnclosureCalculation = usePolesForEnclosureCalculation;
    }

    /**
     * Returns the multiplier as text; the caller parses it before applying it.
     */
    public String getCountryModulesMultiplier() {
        return countryModulesMultiplier;
    }

    public void setCountryModulesMultiplier(String countryModulesMultiplier) {
        this.countryModulesMultiplier = countryModulesMultiplier;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    /**
     * Returns the raw active marker, or null when unset.
     */
    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
