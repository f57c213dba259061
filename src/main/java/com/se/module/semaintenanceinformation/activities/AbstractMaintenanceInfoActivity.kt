/*
 * Gives the maintenance screens a fixed onCreate order: inflate the view, set up back handling,
 * apply text from the module's configuration keys, then log the screen view.
 */
package com.se.module.semaintenanceinformation.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.se.module.semaintenanceinformation.SEMaintenanceInformationModule
import com.se.module.semaintenanceinformation.configuration.SEMaintenanceInformationKeys

abstract class AbstractMaintenanceInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBindingAndView()
        setupBackButton()
        val moduleInstance = SEMaintenanceInformationModule.getInstance()
        // The keys are null when the module has not been created, so subclasses must fall back to
        // their own resources.
        setupCustomTranslations(moduleInstance?.config?.keys)
        logScreenChangeEvent()
    }

    abstract fun setupBindingAndView()
    abstract fun setupBackButton()
    abstract fun setupCustomTranslations(keys: SEMaintenanceInformationKeys?)
    abstract fun logScreenChangeEvent()

}
