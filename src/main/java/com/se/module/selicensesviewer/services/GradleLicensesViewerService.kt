/*
 * Parses a JSON array of dependencies into ThirdParty objects with Gson, keeps only entries that
 * list at least one license and one entry per name, and holds the result in memory. showLicenses
 * reads that stored list and opens the list screen only when it is non-empty, so loadLicenses or
 * setLicenses must run before it.
 */
package com.se.module.selicensesviewer.services

import android.app.Activity
import android.content.Intent

import com.google.gson.Gson
import com.se.module.selicensesviewer.SELicensesViewerModule
import com.se.module.selicensesviewer.activities.SELicensesListActivity
import com.se.module.selicensesviewer.models.ThirdParty
import com.se.module.semodulemanager.bus.message.log.SEBusLog

class GradleLicensesViewerService : SELicensesViewerService {

    private var licenses: List<ThirdParty>? = null

    override fun getLicenses(): List<ThirdParty>? {
        return licenses
    }

    override fun setLicenses(licenses: List<ThirdParty>?) {
        this.licenses = licenses
    }

    override fun loadLicenses(jsonString: String) {
        // The token supplies the full generic list type, which Gson needs because List<ThirdParty>
        // loses its element type at runtime.
        val listType = ThirdPartyListTypeToken().type

        val gson = Gson()
        val allDependencies = gson.fromJson<List<ThirdParty>>(jsonString, listType)

        val filteredDependencies = allDependencies
            .filter { it.licenses.isNotEmpty() }

        val uniqueDependencies = filteredDependencies
            .distinctBy { it.name }

        setLicenses(uniqueDependencies.toMutableList())

        SEBusLog.logDebug("selicensesviewer", "Found ${getLicenses()?.size} entries", SELicensesViewerModule.getInstance())
    }

    override fun showLicenses(activity: Activity) {
        val licenses = getLicenses()
        // A null list and an empty one both only log a warning, and no activity is started.
        if (licenses.isNullOrEmpty()) {
            SEBusLog.logWarn("selicensesviewer", "No licenses loaded yet", SELicensesViewerModule.getInstance())
            return
        }

        val intent = Intent(activity, SELicensesListActivity::class.java)
        activity.startActivity(intent)
    }

}
