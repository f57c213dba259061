/*
 * Saves the system locale's language and country to persistent data as the first default locale.
 */
package com.welvibex.torvaTro

import com.welvibex.torvaTro.utils.LocaleUtils

internal fun TorvaTroApplication.saveDefaultSystemLocaleOnMain() {
    LocaleUtils.saveSystemInitialDefaultLocaleInPersistentData(
        this, LocaleUtils.getSystemLocale().language, LocaleUtils.getSystemLocale().country
    )
}
