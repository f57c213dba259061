/*
 * Default methods compare the device's SDK level with Lollipop, Marshmallow and Nougat, so any
 * implementing class gets these checks without overriding them.
 */
package com.welvibex.torvaTro.utils

import android.os.Build

interface AndroidVersionInfo {
    fun isLollipopOrHigher(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    fun isMarshmallowOrHigher(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun isNougatOrHigher(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }
}
