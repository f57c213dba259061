/*
 * Creates the licenses viewer module with a Gradle-based licenses service and activates it.
 */
package com.welvibex.torvaTro

import com.se.module.selicensesviewer.SELicensesViewerModule
import com.se.module.selicensesviewer.services.GradleLicensesViewerService

internal fun TorvaTroApplication.initLicensesOnMain() {
    SELicensesViewerModule.createInstance(this, GradleLicensesViewerService()).activate()
}
