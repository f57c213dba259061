/*
 * Selects which endpoints the ConsentConfig secondary constructor uses: PROD or UAT.
 */
package com.welvibex.consentmanagement

enum class OneTrustEnvoronment {
    PROD,
    UAT
}
