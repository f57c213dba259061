/*
 * Holds the fixed code tables offered as choices: country codes, province codes per country, job
 * roles, job titles, market segments with their sub-segments, and two empty tables. Each table is
 * a top-level val built once, when the file's class is loaded. COUNTRY_KEYS copies the JDK's ISO
 * country array into a read-only List. Codes are kept as strings so that leading zeros and letters
 * survive, as in "01" or "A1". A province or sub-segment code only has meaning together with its
 * parent key: "CM" appears under GB, GT and HN, so a lookup or a resource name also needs the
 * country.
 */
package com.se.module.seauth.auth0.profile

import java.util.Locale

// The profile lookup tables of the native profile screens. Their codes are the ones the module's
// string resources are named after (seauth_cty_<country>_<province>, seauth_job_rol_<role>,
// seauth_job_tit_<title>, seauth_mrkt_seg_<segment>, seauth_mrkt_sub_seg_<segment>_<sub-segment>),
// so each code has its translation. Countries are the ISO 3166 codes. The tree holds no business
// type or area-of-focus codes, so those tables are empty.

val COUNTRY_KEYS: List<String> = Locale.getISOCountries().toList()

/**
 * Keyed by country code. Only the countries listed here have provinces, so PROVINCE_MAP[code] is
 * null for any other country, such as "US", and callers must handle the missing entry. mapOf keeps
 * insertion order, so keys iterate as written. Within each list, codes are in plain string order
 * rather than numeric order: the LK list runs "1", "11", "12", "13", "2", and FR puts "971" to
 * "976" between "97" and "99". A new code needs a string resource that follows the same naming.
 */
val PROVINCE_MAP: Map<String, List<String>> = mapOf(
    "FR" to listOf(
        "84", "85", "86", "87", "88", "89", "90", "91", "92", "93", "94", "95", "97", "971", "972", "973",
        "974", "975", "976", "99", "Z1", "Z2", "Z3"
    ),
    "GB" to listOf(
        "AB", "AG", "AL", "AM", "AN", "AR", "AT", "AY", "BA", "BE", "BF", "BK", "BR", "BS", "BT", "BU", "BW",
        "CA", "CB", "CD", "CF", "CH", "CL", "CM", "CN", "CO", "CS", "CT", "CU", "CV", "DB", "DD", "DF", "DN",
        "DO", "DT", "DU", "DV", "EL", "ER", "ES", "FI", "FL", "FM", "GG", "GL", "GM", "GR", "GS", "GW", "GY",
        "HA", "HI", "HT", "HU", "HW", "IM", "IN", "IW", "JE", "KE", "KI", "KK", "KN", "LA", "LD", "LE", "LI",
        "LN", "LO", "LT", "MD", "ME", "MG", "MM", "MR", "MT", "MX", "MY", "ND", "NH", "NK", "NR", "NT", "NU",
        "OR", "OX", "PE", "PM", "PO", "PR", "RA", "RE", "RO", "RU", "RX", "SC", "SE", "SF", "SG", "SH", "SK",
        "SL", "SO", "ST", "SU", "SV", "SW", "SX", "SY", "TA", "TW", "TY", "WA", "WC", "WE", "WG", "WI", "WK",
        "WL", "WM", "WT", "YN", "YS", "YW"
    ),
    "GR" to listOf(
        "01", "03", "04", "05", "06", "07", "11", "12", "13", "14", "15", "16", "17", "21", "22", "23", "24",
        "31", "32", "33", "34", "41", "42", "43", "44", "51", "52", "53", "54", "55", "56", "57", "58", "59",
        "61", "62", "63", "64", "69", "71", "73", "81", "82", "83", "84", "85", "91", "92", "93", "94", "A1"
    ),
    "GT" to listOf(
        "AV", "BV", "CM", "CQ", "ES", "GU", "HU", "IZ", "JA", "JU", "PE", "PR", "QC", "QZ", "RE", "SA", "SM",
        "SO", "SR", "SU", "TO", "ZA"
    ),
    "HK" to listOf(
        "HK", "KLN", "NT"
    ),
    "HN" to listOf(
        "AT", "CH", "CL", "CM", "CP", "CR", "EP", "FM", "GD", "IB", "IN", "LE", "LP", "OC", "OL", "SB", "VA",
        "YO"
    ),
    "HR" to listOf(
        "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17",
        "18", "19", "20", "21", "A00", "B00", "C00", "D00", "E00", "F00", "G00", "H00", "I00", "J00", "K00",
        "L00", "M00", "N00", "O00", "P00", "R00", "S00", "T00", "U00", "V00"
    ),
    "HU" to listOf(
        "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17",
        "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34",
        "35", "36", "37", "38", "39"
    ),
    "ID" to listOf(
        "AC", "BA", "BB", "BE", "BT", "GO", "JA", "JB", "JI", "JK", "JT", "KB", "KI", "KR", "KS", "KT", "KU",
        "LA", "MA", "MU", "NB", "NT", "PA", "PB", "RI", "SA", "SB", "SG", "SN", "SR", "SS", "ST", "SU", "YO"
    ),
    "IE" to listOf(
        "CK", "CL", "CV", "CW", "DB", "DG", "GW", "KD", "KK", "KY", "LF", "LI", "LM", "LS", "LT", "MH", "MT",
        "MY", "OF", "RC", "SG", "TP", "WF", "WK", "WM", "WX"
    ),
    "IL" to listOf(
        "01", "02", "03", "04", "05", "06"
    ),
    "IN" to listOf(
        "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17",
        "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34",
        "35", "36"
    ),
    "IQ" to listOf(
        "AN", "AR", "BA", "BB", "BG", "DA", "DI", "DQ", "KA", "MA", "MU", "NA", "NI", "QA", "SD", "SU", "TS",
        "WA"
    ),
    "IR" to listOf(
        "01", "02", "03", "04", "05", "06", "07", "08", "10", "11", "12", "13", "14", "15", "16", "17", "18",
        "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32"
    ),
    "IT" to listOf(
        "AG", "AL", "AN", "AO", "AP", "AQ", "AR", "AT", "AV", "BA", "BG", "BI", "BL", "BN", "BO", "BR", "BS",
        "BT", "BZ", "CA", "CB", "CE", "CH", "CI", "CL", "CN", "CO", "CR", "CS", "CT", "CZ", "EN", "FC", "FE",
        "FG", "FI", "FM", "FR", "GE", "GO", "GR", "IM", "IS", "KR", "LC", "LE", "LI", "LO", "LT", "LU", "MB",
        "MC", "ME", "MI", "MN", "MO", "MS", "MT", "NA", "NO", "NU", "OG", "OR", "OT", "PA", "PC", "PD", "PE",
        "PG", "PI", "PN", "PO", "PR", "PT", "PU", "PV", "PZ", "RA", "RC", "RE", "RG", "RI", "RM", "RN", "RO",
        "SA", "SI", "SO", "SP", "SR", "SS", "SV", "TA", "TE", "TN", "TO", "TP", "TR", "TS", "TV", "UD", "VA",
        "VB", "VC", "VE", "VI", "VR", "VS", "VT", "VV"
    ),
    "JO" to listOf(
        "AJ", "AM", "AQ", "AT", "AZ", "BA", "IR", "JA", "KA", "MA", "MD", "MN"
    ),
    "JP" to listOf(
        "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17",
        "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34",
        "35", "36", "37", "38", "39", "40", "41", "42", "43", "44", "45", "46", "47"
    ),
    "KP" to listOf(
        "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "13", "14"
    ),
    "KR" to listOf(
        "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15"
    ),
    "KZ" to listOf(
        "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15"
    ),
    "LB" to listOf(
        "AS", "BA", "BI", "JA", "JL", "NA"
    ),
    "LK" to listOf(
        "1", "11", "12", "13", "2", "21", "22", "23"
    )
)

/**
 * Each entry is used exactly as written, with its case and underscores. A double underscore is
 * part of the code, not a separator between two codes, as in "Plant__Other".
 */
val JOB_ROLE_LIST: List<String> = listOf(
    "LoB_Methods__Industrialization", "Logistics_Customer_Satisfaction__Quality", "Logistics__Other",
    "Manufacturing_supervisor", "Offer_Safety_Committee", "Plant_Methods__Industrialization",
    "Plant__Industrial_department_management_and_CSQ", "Plant__Other", "Primary",
    "Product_Manager__Offer_Manager", "Purchasing_supplier_leader__SSL", "Quarantine_Manager",
    "Repair_Engineer", "Returns__Repair_Manager", "Role_not_identified", "Service_Bureau",
    "Solution_Center_management_and_CSQ", "Supplier_Quality_Engineer_SQE", "Supplier_Quality_Manager_SQME",
    "Supplier_Supply_Chain_Management_Engineer_SSCME", "Upstream_Flow_Supervisor_UFS",
    "Warehouse__miscellaneous"
)

/**
 * Nine short codes, handed out in the order they are declared.
 */
val JOB_TITLE_LIST: List<String> = listOf(
    "Z1", "Z2", "Z3", "ZC", "ZF", "ZG", "ZO", "ZP", "ZZ"
)

/**
 * The parent keys of MARKET_SUB_SEGMENTS_MAP. The 20 codes here match its 20 keys one for one, so
 * every segment has a sub-segment list. A segment added here without a map entry would get null
 * from a map lookup.
 */
val MARKET_SEGMENTS_LIST: List<String> = listOf(
    "BD1", "BD3", "BD4", "BD6", "BDR", "BDZ", "BG1", "EN1", "EN2", "EN3", "ID1", "ID2", "ID3", "ID4", "ID5",
    "ID7", "IDZ", "IT3", "PW1", "PW3"
)

/**
 * Sub-segment codes do not always share their segment's first letter: ID2 lists E33 to E39, and
 * IDZ and IT3 list D codes. The parent therefore has to come from the key, not from the code's
 * prefix.
 */
val MARKET_SUB_SEGMENTS_MAP: Map<String, List<String>> = mapOf(
    "BD1" to listOf(
        "B12", "B13", "B14", "B15", "B16", "B17", "B19", "B93"
    ),
    "BD3" to listOf(
        "B37", "B38", "B39", "B3A", "B3B"
    ),
    "BD4" to listOf(
        "B41", "B42", "B43", "B44", "B45", "B46", "B4B"
    ),
    "BD6" to listOf(
        "B47", "B48", "B49", "B4A"
    ),
    "BDR" to listOf(
        "BR3", "BR4"
    ),
    "BDZ" to listOf(
        "B90", "B91", "B9A", "B9B"
    ),
    "BG1" to listOf(
        "BG2", "BG3", "BG4"
    ),
    "EN1" to listOf(
        "E01", "E04", "E05", "E06", "E07", "E08", "E09", "E14", "E15", "E16", "E17"
    ),
    "EN2" to listOf(
        "E42", "E44", "E45", "E46", "E4A", "E4B", "E50", "E51", "E52", "E53"
    ),
    "EN3" to listOf(
        "E9B", "E9C", "E9D", "E9E", "E9F"
    ),
    "ID1" to listOf(
        "I11", "I12", "I13", "I14", "I15", "I31", "I32", "I33", "I34", "I37", "I3A", "I3C", "I3D", "I3E",
        "I3F", "I71"
    ),
    "ID2" to listOf(
        "E33", "E34", "E37", "E38", "E39"
    ),
    "ID3" to listOf(
        "I20", "I21", "I24", "I25", "I28"
    ),
    "ID4" to listOf(
        "I40", "I41", "I42", "I43", "I44", "I46", "I47", "I48", "I49", "I4A", "I4B", "I4C", "I4F", "I4G",
        "I4H", "I60", "I61"
    ),
    "ID5" to listOf(
        "I50", "I51", "I52", "I53"
    ),
    "ID7" to listOf(
        "I70", "I72"
    ),
    "IDZ" to listOf(
        "D11", "I90", "I91", "I93", "I9Y", "I9Z"
    ),
    "IT3" to listOf(
        "D91", "D92", "D94", "D95"
    ),
    "PW1" to listOf(
        "R01", "R02", "R03"
    ),
    "PW3" to listOf(
        "E21", "E22", "E23", "E27"
    )
)

/**
 * Empty, so anything built from it offers no choices.
 */
val BUSINESS_TYPES_LIST: List<String> = emptyList()

/**
 * Empty as well, so AREA_OF_FOCUS_MAP[key] is null for every key, and callers must handle the
 * missing list.
 */
val AREA_OF_FOCUS_MAP: Map<String, List<String>> = emptyMap()
