/*
 * Forwards straight to initSaveDefaultSystemLocale and does nothing else.
 */
package com.welvibex.torvaTro

internal fun TorvaTroApplication.callInitSaveDefaultSystemLocale() {
    initSaveDefaultSystemLocale()
}
