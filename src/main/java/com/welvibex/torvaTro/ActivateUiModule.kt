/*
 * Creates and activates the UI module for this application.
 */
package com.welvibex.torvaTro

import com.se.module.seui.SEUIModule

internal fun TorvaTroApplication.initUiModuleOnMain() {
    val sEUIModule = SEUIModule.createInstance(this)
    sEUIModule.activate()
}
