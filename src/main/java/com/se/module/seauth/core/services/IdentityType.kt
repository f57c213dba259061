/*
 * Maps identity kinds to their string values and back; fromValue needs an exact, case-sensitive
 * match and throws SEAuthException for any other string.
 */
package com.se.module.seauth.core.services

import com.se.module.seauth.core.exceptions.SEAuthException

enum class IdentityType(val value: String) {
    EMAIL("email"),
    MOBILE("mobile");

    companion object {
        @Throws(SEAuthException::class)
        fun fromValue(value: String): IdentityType {
            if (value == EMAIL.value) return EMAIL
            if (value == MOBILE.value) return MOBILE
            throw SEAuthException("Invalid identity type: $value")
        }
    }
}
