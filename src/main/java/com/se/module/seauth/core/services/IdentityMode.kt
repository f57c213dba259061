/*
 * Maps identity-management modes to their string values and back; fromValue needs an exact,
 * case-sensitive match and throws SEAuthException for any other string.
 */
package com.se.module.seauth.core.services

import com.se.module.seauth.core.exceptions.SEAuthException

enum class IdentityMode(val value: String) {
    ADD("add"),
    CHANGE("change");

    companion object {
        @Throws(SEAuthException::class)
        fun fromValue(value: String): IdentityMode {
            if (value == ADD.value) return ADD
            if (value == CHANGE.value) return CHANGE
            throw SEAuthException("Invalid identity mode: $value")
        }
    }
}
