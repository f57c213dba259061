/*
 * Writes the fixed app version value 300 into preferences.
 */
package com.welvibex.torvaTro

import com.welvibex.torvaTro.utils.PreferenceHelpers

internal fun TorvaTroApplication.initPersistenceStorageOnMain() {
    PreferenceHelpers.setAppVersion(this, 300)
}
