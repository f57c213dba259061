/*
 * Names the profile sections that can be requested, each with its string value. fromValue turns a
 * string back into a section.
 */
package com.se.module.seauth.core.services

import com.se.module.seauth.core.exceptions.SEAuthException

enum class ProfileSection(val value: String) {
    PERSONAL_INFO("personalInfo"),
    MY_BUSINESS_ROLES("myBusinessRoles"),
    MY_ADDRESS("myAddress"),
    MY_COMPANY("myCompany");

    companion object {
        @Throws(SEAuthException::class)
        fun fromValue(value: String): ProfileSection {
            if (value == PERSONAL_INFO.value) return PERSONAL_INFO
            if (value == MY_BUSINESS_ROLES.value) return MY_BUSINESS_ROLES
            if (value == MY_ADDRESS.value) return MY_ADDRESS
            if (value == MY_COMPANY.value) return MY_COMPANY

            throw SEAuthException("Invalid profile section: $value")
        }
    }
}
