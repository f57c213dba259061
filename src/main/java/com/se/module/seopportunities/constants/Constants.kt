/*
 * Collects top-level constants for building requests and filters: request-type names, entity and
 * field names, dashboard metric keys, a relative records path, a currency list and a server date
 * pattern. Because they are top-level rather than inside an object, each one is reached by a
 * direct import.
 */
package com.se.module.seopportunities.constants

import com.se.module.seopportunities.ui.model.NameValuePair

// Payload Constants
const val CONFIG_INFO_REQUEST_TYPE = "CONFIG_INFO"

//Payload Constants
const val OPPORTUNITIES_MY_OPPS_REQUEST_TYPE = "Entity"
const val MY_OPPS_ENTITY_NAME = "Opportunity"
/**
 * A relative path with no host and no leading slash.
 */
const val OPPORTUNITIES_NEXT_PAGE_RECORD_DATA_URL = "v5/sales-operation/partner/opportunity/records"

//Filter prefix used to populated from page details
const val FILTER_TYPE_OPTIONS = "options"
/**
 * Filter kinds ("options", "DateRange", "search") are kept apart from the field names they apply
 * to, and their casing differs from one to the next, so each must be used exactly as written.
 */
const val FILTER_TYPE_DATE_RANGE = "DateRange"
/**
 * Holds the same string as SEARCH_FIELD_MY_OPPORTUNITY_CHANNEL_PARTNER, so changing one leaves the
 * two fields different.
 */
const val FILTER_FIELD_STAGE = "channelpartnerstage__c"
const val FILTER_FIELD_TYPE = "opptytype__c"
const val FILTER_FIELD_CLOSE_DATE = "closedate"
const val FILTER_TYPE_MY_OPPORTUNITY_SEARCH = "search"
//Search Field
const val SEARCH_FIELD_MY_OPPORTUNITY_NAME = "Name"
/**
 * Search fields mix casing ("Name" against lowercase names), so each must be kept exactly as
 * written.
 */
const val SEARCH_FIELD_MY_OPPORTUNITY_REFERENCE = "sereference__c"
const val SEARCH_FIELD_MY_OPPORTUNITY_CHANNEL_PARTNER = "channelpartnerstage__c"

/**
 * Overview Constants
 */
//Payload Constants
const val OVERVIEW_REQUEST_TYPE = "Dashboard"
/**
 * Dashboard metric keys keep their exact mixed casing and spelling, since a string key matches
 * only if every character is the same.
 */
const val OVERVIEW_APPLICATION_NAME = "MyHomePage"
const val OPEN_OPPORTUNITY = "Open_Opportunity"
const val PAST_DUE_OPPORTUNITY = "pastDue_Opportunity"
const val TOTAL_OPPORTUNITY = "Total_Opportunity"
const val OPEN_PIPLELINE_AMOUNT = "Open_pipleLine_Amount"

const val ENTITY_DETAIL_REQUEST_TYPE = "EntityDetail"

val currencyList = listOf<NameValuePair>(
    NameValuePair("AED", "United Arab Emirates Dirham"),
    NameValuePair("ALL", "Albanian Lek"),
    NameValuePair("ARS", "Argentine Peso"),
    NameValuePair("AUD", "Australian Dollar"),
    NameValuePair("BGN", "Bulgarian Lev"),
    NameValuePair("BHD", "Bahraini Dinar"),
    NameValuePair("BND", "Brunei Dollar"),
    NameValuePair("BOB", "Bolivian Boliviano"),
    NameValuePair("BRL", "Brazilian Real"),
    NameValuePair("CAD", "Canadian Dollar"),
    NameValuePair("CHF", "Swiss Franc"),
    NameValuePair("CLP", "Chilean Peso"),
    NameValuePair("CNY", "Chinese Yuan"),
    NameValuePair("COP", "Colombian Peso"),
    NameValuePair("CZK", "Czech Koruna"),
    NameValuePair("DKK", "Danish Krone"),
    NameValuePair("DZD", "Algerian Dinar"),
    NameValuePair("EGP", "Egyptian Pound"),
    NameValuePair("EUR", "Euro"),
    NameValuePair("GBP", "British Pound Sterling"),
    NameValuePair("HKD", "Hong Kong Dollar"),
    NameValuePair("HRK", "Croatian Kuna"),
    NameValuePair("HUF", "Hungarian Forint"),
    NameValuePair("IDR", "Indonesian Rupiah"),
    NameValuePair("ILS", "Israeli New Shekel"),
    NameValuePair("INR", "Indian Rupee"),
    NameValuePair("ISK", "Icelandic Kr\u00f3na"),
    NameValuePair("JPY", "Japanese Yen"),
    NameValuePair("KRW", "South Korean Won"),
    NameValuePair("KWD", "Kuwaiti Dinar"),
    NameValuePair("KZT", "Kazakhstani Tenge"),
    NameValuePair("LBP", "Lebanese Pound"),
    NameValuePair("LTL", "Lithuanian Litas"),
    NameValuePair("LVL", "Latvian Lats"),
    NameValuePair("MAD", "Moroccan Dirham"),
    NameValuePair("MOP", "Macanese Pataca"),
    NameValuePair("MUR", "Mauritian Rupee"),
    NameValuePair("MXN", "Mexican Peso"),
    NameValuePair("MYR", "Malaysian Ringgit"),
    NameValuePair("NGN", "Nigerian Naira"),
    NameValuePair("NOK", "Norwegian Krone"),
    NameValuePair("NZD", "New Zealand Dollar"),
    NameValuePair("PEN", "Peruvian Sol"),
    NameValuePair("PHP", "Philippine Peso"),
    NameValuePair("PKR", "Pakistani Rupee"),
    NameValuePair("PLN", "Polish Zloty"),
    NameValuePair("QAR", "Qatari Riyal"),
    NameValuePair("RON", "Romanian Leu"),
    NameValuePair("RUB", "Russian Ruble"),
    NameValuePair("SAR", "Saudi Riyal"),
    NameValuePair("SEK", "Swedish Krona"),
    NameValuePair("SGD", "Singapore Dollar"),
    NameValuePair("THB", "Thai Baht"),
    NameValuePair("TND", "Tunisian Dinar"),
    NameValuePair("TRY", "Turkish Lira"),
    NameValuePair("TWD", "New Taiwan Dollar"),
    NameValuePair("UAH", "Ukrainian Hryvnia"),
    NameValuePair("USD", "United States Dollar"),
    NameValuePair("VEF", "Venezuelan Bol\u00edvar"),
    NameValuePair("VND", "Vietnamese Dong"),
    NameValuePair("XOF", "West African CFA Franc"),
    NameValuePair("XPF", "CFP Franc"),
    NameValuePair("ZAR", "South African Rand")
)

/**
 * HH is the 24-hour hour and ss is whole seconds; the pattern has no time zone and no fraction of
 * a second.
 */
const val SERVER_DATE_FORMAT_yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss"
