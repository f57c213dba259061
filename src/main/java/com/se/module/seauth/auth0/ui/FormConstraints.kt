/*
 * Holds the patterns and length limits for form text fields, plus per-country maps keyed by
 * two-letter code: zip code patterns, and tax id rules that pair a pattern with an optional
 * checksum algorithm.
 */
package com.se.module.seauth.auth0.ui

import com.se.module.seauth.auth0.profile.TaxIdAlgorithm
import com.se.module.seauth.auth0.profile.TaxIdValidation

// Text fields constraints
internal const val MAX_LENGTH_255 = 255
/**
 * Anchored and starred, so the whole input may hold only spaces, ASCII letters, digits,
 * apostrophes and hyphens.
 */
internal const val ALPHANUMERIC_NAME_REGEX = "^[ a-zA-Z0-9'-]*$"
internal const val ALPHANUMERIC_NAME_MAX_LENGTH = 40
/**
 * Unanchored class: a single listed character anywhere fails a forbidden-regex check, which uses
 * containsMatchIn.
 */
internal const val ADDRESS_FORBIDDEN_CHARS =
    "[\\u00D7\\u00F7`~!@\\$%^*_|+\\\\=?;:\\\"<>\\{\\}\\[\\]\\\\]"
/**
 * Also forbids '#', parentheses, comma, period and slash.
 */
internal const val ADDRESS_EXTENDED_FORBIDDEN_CHARS =
    "[\\u00D7\\u00F7`~!@#\\$%^*()_|+\\\\=?;:\\\",.\\\\/<>\\{\\}\\[\\]\\\\\\\\]"

// Zip code constraints (Postcode)
internal const val US_ZIP_CODE_REGEX = "^[0-9]{5}(?:-[0-9]{4})?$"
internal const val IN_ZIP_CODE_REGEX = "^[0-9]{6}$"
/**
 * Fits the longest US form: 12345-6789 is 10 characters.
 */
internal const val ZIP_CODE_MAX_LENGTH = 10

internal val ZIP_CODE_REGEX_MAP = mapOf(
    "US" to US_ZIP_CODE_REGEX,
    "IN" to IN_ZIP_CODE_REGEX
)

// Tax id (VAT number) constraints
internal const val BE_TAX_ID_REGEX = "^[a-zA-Z]{2}[0-9]{10}$"
internal const val BR_TAX_ID_REGEX = "^[0-9]{14}$"
internal const val CZ_TAX_ID_REGEX = "^[0-9]{8}$"
internal const val EC_TAX_ID_REGEX = "^[0-9]{13}$"
internal const val ES_TAX_ID_REGEX = "^(?:[a-zA-Z][0-9]{8}|[0-9]{8}[a-zA-Z])$"
internal const val FR_TAX_ID_REGEX = "^[0-9]{14}$"
internal const val PE_TAX_ID_REGEX = "^[0-9]{11}$"
internal const val PL_TAX_ID_REGEX = "^[0-9]{10}$"
internal const val SK_TAX_ID_REGEX = "^[0-9]{8}$"

/**
 * Only BR and FR set the flag to true and name an algorithm.
 */
internal val TAX_ID_REGEX_MAP = mapOf(
    "SK" to TaxIdValidation("SK", false, SK_TAX_ID_REGEX, null),
    "ES" to TaxIdValidation("ES", false, ES_TAX_ID_REGEX, null),
    "BE" to TaxIdValidation("BE", false, BE_TAX_ID_REGEX, null),
    "BR" to TaxIdValidation("BR", true, BR_TAX_ID_REGEX, TaxIdAlgorithm.CNPJ),
    "CZ" to TaxIdValidation("CZ", false, CZ_TAX_ID_REGEX, null),
    "EC" to TaxIdValidation("EC", false, EC_TAX_ID_REGEX, null),
    "PE" to TaxIdValidation("PE", false, PE_TAX_ID_REGEX, null),
    "PL" to TaxIdValidation("PL", false, PL_TAX_ID_REGEX, null),
    "FR" to TaxIdValidation("FR", true, FR_TAX_ID_REGEX, TaxIdAlgorithm.LUHN)
)
