/*
 * Maps invoice-upload error code strings to enum constants, falling back to UNKNOWN for anything
 * that does not match.
 */
package com.welvibex.torvaTro.base.model

/**
 * Each code string equals its constant's name, but lookup compares code, so renaming a constant
 * does not change which string matches it.
 */
enum class UploadInvoiceErrorCode(val code: String) {
    ERROR_DATE_EXCEEDED("ERROR_DATE_EXCEEDED"),
    ERROR_QTR_EXPIRED("ERROR_QTR_EXPIRED"),
    ERROR_QUAD_EXPIRED("ERROR_QUAD_EXPIRED"),
    ERROR_HALF_YEAR_EXPIRED("ERROR_HALF_YEAR_EXPIRED"),
    ERROR_CAL_YEAR_EXPIRED("ERROR_CAL_YEAR_EXPIRED"),
    ERROR_INVOICE_DATE_IN_FUTURE("ERROR_INVOICE_DATE_IN_FUTURE"),
    ERROR_INVOICE_ALREADY_EXISTS("ERROR_INVOICE_ALREADY_EXISTS"),
    ERROR_INVOICE_UPLOAD_NOT_AUTHORIZED("ERROR_INVOICE_UPLOAD_NOT_AUTHORIZED"),
    ERROR_DATE_OUTSIDE_STANDARD_RANGE("ERROR_DATE_OUTSIDE_STANDARD_RANGE"),
    ERROR_SLAB_NOT_CONFIGURED("ERROR_SLAB_NOT_CONFIGURED"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Scans the constants in order and compares code exactly and case-sensitively; null or an
         * unmatched string such as "error_date_exceeded" returns UNKNOWN.
         */
        fun from(code: String?): UploadInvoiceErrorCode =
            values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
