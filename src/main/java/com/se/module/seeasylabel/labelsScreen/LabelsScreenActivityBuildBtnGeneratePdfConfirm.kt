/*
 * Handles Confirm in the five-argument contact-details callback. It saves the entered details on
 * the activity as an ElectricianInfo, sends a tracking event and then a detailed analytics event.
 * After that it either shows the printing instructions or goes straight to creating the file,
 * depending on the saved printer preference flag. The saveDetailsForFuture argument is only
 * reported to analytics here.
 */
package com.se.module.seeasylabel.labelsScreen

import android.os.Bundle

import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.models.ElectricianInfo

import kotlin.jvm.internal.Lambda

internal class LabelsScreenActivityBuildBtnGeneratePdfConfirm(private val activity: LabelsScreenActivity) :
    Lambda<Unit>(5),
    Function5<String, String, String, String, Boolean, Unit> {

    override fun invoke(name: String, phoneNo: String, companyName: String, imagePath: String, saveDetailsForFuture: Boolean) {
        // Stored first, so the details are on the activity before either branch below runs.
        activity.electricianInfo = ElectricianInfo(
            name,
            phoneNo,
            companyName,
            imagePath
        )
        // This call is wrapped in try/catch, so a null project does not stop the PDF flow.
        try {
            SEEasyLabelModule.analyticsListener?.trackEvent(
                "EZL-Project",
                "ContactDetails",
                "{\"prj_id\":\"" + BackupManager.generateProjectName(
                    BackupManager.project!!
                ) + "\"}"
            )
        } catch (e: Exception) {
        }
        // This call is outside the try; the safe calls mean a null project puts null strings in
        // the bundle instead of throwing.
        AppUtils.logAnalyticsEvent(
            AppUtils.Event.EzlLabelContactDetails.eventName,
            Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString("type", "confirm")
                putString("company_name", companyName)
                // Only whether the name, phone and logo path are filled is recorded, but the
                // company name is sent as entered.
                putBoolean("name_added", name.isNotEmpty())
                putBoolean("phone_added", phoneNo.isNotEmpty())
                putBoolean("company_logo_added", imagePath.isNotEmpty())
                putBoolean("details_saved", saveDetailsForFuture)
            }
        )
        // When the flag is false, the printing instructions dialog is shown instead of creating
        // the file; PrinterInfoDialog's checkbox writes this same flag.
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
