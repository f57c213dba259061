/*
 * Holds observable flags for the photo screen and toggles the DIN rail position. A toggle flips
 * the flag, stores it in the backed-up project, logs analytics, then notifies the callback.
 * isPopupShown sits in the companion object, so all handlers share it.
 */
package com.se.module.seeasylabel.takePhoto

import androidx.databinding.ObservableBoolean

import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.models.EasyLabelProject

class TakePhotoHandler(private val callback: TakePhotoHandlerCallback) {

    val enableDinRailView = ObservableBoolean()
    val isDinRailUp get() = _isDinRailUp
    private val _isDinRailUp = ObservableBoolean()
    companion object {
        val isPopupShown = ObservableBoolean()
    }

    fun onChangeDinRailLocation() {
        _isDinRailUp.set(!_isDinRailUp.get())
        BackupManager.project = BackupManager.project?.copy(isDinRailUp = _isDinRailUp.get())
        // The logged direction is the opposite of the new state, for example "Down" once the rail
        // is up.
        val direction = if (_isDinRailUp.get()) "Down" else "Up"
        // Needs BackupManager.project to be non-null, or the !! throws.
        SEEasyLabelModule.analyticsListener?.trackEvent("EZL-Photo", "ClickToggle", """{"prj_id":"${BackupManager.generateProjectName(BackupManager.project!!)}", "toggle":"$direction"}""")
        callback.onDinRailLocationChange()
    }

    interface TakePhotoHandlerCallback {
        fun onDinRailLocationChange()
    }
}
