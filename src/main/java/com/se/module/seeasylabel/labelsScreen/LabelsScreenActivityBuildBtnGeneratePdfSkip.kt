/*
 * Handles Skip in the contact-details step. It puts an ElectricianInfo with four empty strings on
 * the activity, so the activity holds empty details rather than none. It then sends the tracking
 * and analytics events inside a single try. Finally it either shows the printing instructions or
 * creates the file, using the same printer preference check as Confirm.
 */
package com.se.module.seeasylabel.labelsScreen

import android.os.Bundle
import android.util.Log

import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.models.ElectricianInfo

import kotlin.jvm.internal.Lambda

internal class LabelsScreenActivityBuildBtnGeneratePdfSkip(private val activity: LabelsScreenActivity) :
    Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        activity.electricianInfo = ElectricianInfo("", "", "", "")
        // Both events share this try, so a null project makes the !! throw before
        // logAnalyticsEvent; the second event is skipped and only the message is logged.
        try {
            SEEasyLabelModule.analyticsListener?.trackEvent(
                "EZL-Project",
                "ContactDetails",
                "{\"prj_id\":\"" + BackupManager.generateProjectName(
                    BackupManager.project!!
                ) + "\"}"
            )
            AppUtils.logAnalyticsEvent(
                AppUtils.Event.EzlLabelContactDetails.eventName,
                Bundle().apply {
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", BackupManager.project?.panelType?.name)
                    // Unlike Confirm, no details about the name, phone or logo are sent, only the
                    // "skip" type.
                    putString("type", "skip")
                }
            )
        } catch (e: Exception) {
            Log.e("LabelsScreenActivity", e.message.toString())
        }
        // A false flag shows the printing instructions; a true flag creates the file directly.
        if (!ApplicationPreferences.getPrinterPreferenceFlag(activity)) {
            PrintingInstructionsDialogFragment.newInstance(
                activity, false
            ).show(
                activity.supportFragmentManager, "PrintingInstructionsDialogFragment"
            )
        } else {
            activity.createFile()
        }
    }
}
