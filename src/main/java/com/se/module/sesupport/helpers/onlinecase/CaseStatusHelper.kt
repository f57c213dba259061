/*
 * Maps a case's customer status text to a bullet drawable or a localized label, matching the three
 * known statuses open, action required and closed without regard to letter case. An unknown status
 * is logged with the case number and gives null, so callers must handle a missing icon or label.
 */
package com.se.module.sesupport.helpers.onlinecase

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.se.module.sesupport.R
import com.se.module.sesupport.helpers.SESupportLog

object CaseStatusHelper {

    /**
     * Returns the right bullet drawable for the given status
     */
    fun getBulletDrawableForCaseStatus(context: Context, customerStatus: String, caseNumber: String): Drawable? {
        // lowercase() does not depend on the locale, so "Action Required" and "ACTION REQUIRED"
        // both match the second branch.
        when (customerStatus.lowercase()) {
            "open" -> {
                return AppCompatResources.getDrawable(context, R.drawable.sesupport_case_status_bullet_open)
            }
            "action required" -> {
                return AppCompatResources.getDrawable(context, R.drawable.sesupport_case_status_bullet_action_required)
            }
            "closed" -> {
                return AppCompatResources.getDrawable(context, R.drawable.sesupport_case_status_bullet_closed)
            }
            else -> {
                SESupportLog.error("Unknown case status for $caseNumber")
                return null
            }
        }
    }

    /**
     * Returns the right translation for the given status
     */
    fun getTranslationForCaseStatus(context: Context, customerStatus: String, caseNumber: String): String? {
        // Must keep the same three keys as getBulletDrawableForCaseStatus, so that every status
        // with an icon also has a label.
        when (customerStatus.lowercase()) {
            "open" -> {
                return context.getString(R.string.sesupport_case_open)
            }
            "action required" -> {
                return context.getString(R.string.sesupport_case_action_required)
            }
            "closed" -> {
                return context.getString(R.string.sesupport_case_closed)
            }
            else -> {
                SESupportLog.error("Unknown case status for $caseNumber")
                return null
            }
        }
    }
}
