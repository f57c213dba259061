/*
 * Forwards straight to initLicenses and does nothing else.
 */
package com.welvibex.torvaTro

internal fun TorvaTroApplication.callInitLicenses() {
    initLicenses()
}
