/*
 * Constant keys for extra parameters: language, country code and business type.
 */
package com.se.module.seidms;

public class AdditionalParameterName {
    public static final String languagCode = "lang";
    public static final String countryCode = "countryCode";

    public static final String businessType = "BT";

}
