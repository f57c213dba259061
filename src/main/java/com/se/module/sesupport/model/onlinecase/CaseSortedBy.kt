/*
 * Maps each sort field to a two-digit string code, 01 through 12, read through value.
 */
package com.se.module.sesupport.model.onlinecase

enum class CaseSortedBy(val value: String) {
    CASE_NUMBER("01"),
    CONTACT("02"),
    ACCOUNT("03"),
    CONTRACT("04"),
    ORIGIN("05"),
    SUBJECT("06"),
    PRODUCT("07"),
    STATUS("08"),
    LAST_MODIFIED_DATE("09"),
    OPEN_DATE("10"),
    CLOSE_DATE("11"),
    CASE_RESOLVING_AGENT("12")
}
