/*
 * Wraps the EasyLabel library's manager so the app can create, edit, preview, render to PDF and
 * delete label projects. It converts between the library's EasyLabelProject and the app's
 * EasyLabel, which keeps the project as a serialized JSON string. Each library call takes an
 * ELResultListener whose success and failure are forwarded to the caller's lambdas. A name given
 * by the caller is passed to the project's copy before the library sees the project. Separately,
 * one EasyLabel and its country code are cached in memory; getEasyLabel returns the cached label
 * only while the requested country matches the saved one.
 */
package com.welvibex.torvaTro.projects

import android.content.Context
import android.util.Log
import com.welvibex.torvaTro.ApiConst
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.EasyLabelUtils
import com.welvibex.torvaTro.utils.EasyLabelUtils.parseEasyLabelProject
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.qrcode.tocase.R
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.projectbrick.ELResultListener
import java.io.File
import java.util.UUID
import com.se.module.seeasylabel.projectbrick.EasyLabelManager as SEEasyLabelManager

object EasyLabelManager {

    /**
     * Single cached label shared by every caller of this object; it is always set and cleared
     * together with savedCountryCode.
     */
    private var savedEasyLabel: EasyLabel? = null
    private var savedCountryCode: String? = null

    fun cleanSavedEasyLabel() {
        logd("cleanSavedEasyLabel()")
        savedEasyLabel = null
        savedCountryCode = null
    }

    fun saveEasyLabel(easyLabel: EasyLabel, countryCode: String?) {
        logd("saveEasyLabel - savedEasyLabel:$savedEasyLabel easyLabel: $easyLabel - countryCode: $countryCode")
        savedEasyLabel = easyLabel
        // A null country is stored as "FR", so a label saved without a country is later returned
        // by getEasyLabel("FR").
        savedCountryCode = countryCode ?: "FR"
    }

    fun getEasyLabel(countryCode: String): EasyLabel? {
        val savedCountryCodeString = savedCountryCode
        logd("getEasyLabel() - savedCountryCode: $savedCountryCodeString - countryCode: $countryCode - countryCode != savedCountryCode ${ countryCode != savedCountryCode }")
        // Remove savedEasyLabel only if country has changed
        if (countryCode != savedCountryCode) {
            cleanSavedEasyLabel()
        }
        return savedEasyLabel
    }

    /**
     * Navigate to EasyLabel to make the user create a new Label
     * @param context: Context
     * @param countryCode: String
     */
    fun createEasyLabel(
            context: Context,
            countryCode: String?,
            onSuccess: (easyLabel: EasyLabel) -> Unit,
            onError: (exception: java.lang.Exception?) -> Unit,
            onViewSavedLabels: () -> Unit,
            projectName: String?
    ) {
        // Bridges the library's creation result to the app model; failures and the saved-labels
        // request are passed straight through.
        val seCreateCallback = object : ELResultListener<EasyLabelProject> {

            override fun onSuccess(easyLabelProject: EasyLabelProject) {

                val date = DateTimeUtils.formatQuoteEasyLabelDate(System.currentTimeMillis())
                val appName = getSydalioString(R.string.easy_label_default_name)
                // The label is the app's default name followed by the formatted current time. It
                // is used both for the project's copy and as the EasyLabel's first field.
                val label = "$appName $date"
                val project = easyLabelProject.copy(label)

                // Each successful creation gets a fresh random id, so creating the same design
                // twice yields two distinct EasyLabels.
                val id = UUID.randomUUID().toString()
                val countryCodeToSend = countryCode ?: "FR"

                val jsonString = EasyLabelUtils.serializeEasyLabelProject(project)
                val easyLabel = EasyLabel(label, countryCodeToSend, jsonString, "", id)
                onSuccess.invoke(easyLabel)
            }

            override fun onFailed(exception: java.lang.Exception?) {
                onError(exception)
            }

            override fun onViewSavedLabels() {
                onViewSavedLabels.invoke()
            }
        }

        // With a name, the three-argument createLabel overload is used; otherwise the two-argument
        // one is used.
        projectName?.let {
            SEEasyLabelManager.createLabel(context, seCreateCallback, it)
        } ?: run {
            SEEasyLabelManager.createLabel(context, seCreateCallback)
        }

    }

    fun editEasyLabelWithProjectName(
            context: Context, easyLabel: EasyLabel,
            onSuccess: (easyLabel: EasyLabelProject?) -> Unit,
            onError: (exception: java.lang.Exception?) -> Unit,
            projectName: String?
    ) {

        // When projectName is null or the stored JSON cannot be parsed, nothing is sent to the
        // library and neither callback fires.
        projectName?.let {
            easyLabel.parseEasyLabelProject()?.let { easyLabelProject ->

                val project = easyLabelProject.copy(it)

                SEEasyLabelManager.editLabel(project, context, object : ELResultListener<EasyLabelProject> {

                    override fun onSuccess(easyLabelProject: EasyLabelProject) {
                        // After a successful edit the label's existing PDF is deleted, so a new
                        // one exists only after another generatePDF call.
                        removePdfFile(easyLabel.pdfFile)
                        onSuccess.invoke(easyLabelProject)
                    }

                    override fun onFailed(exception: java.lang.Exception?) {
                        onError(exception)
                    }

                    override fun onViewSavedLabels() {
                    }

                })
            }
        }
    }

    private fun removePdfFile(file: File) {
        // A missing file is a no-op, and the result of delete is ignored.
        if (file.exists()) {
            file.delete()
        }
    }

    fun openOverview(
            context: Context, easyLabelProject: EasyLabelProject?,
            onSuccess: (easyLabel: EasyLabelProject?) -> Unit,
            onError: (exception: java.lang.Exception?) -> Unit,
            projectName: String?
    ) {

        // Neither callback fires if the project or the name is null.
        easyLabelProject?.let {
            projectName?.let { name ->
                SEEasyLabelManager.openOverview(it.copy(name), context, object : ELResultListener<EasyLabelProject> {

                    override fun onSuccess(easyLabelProject: EasyLabelProject) {
                        onSuccess.invoke(easyLabelProject)
                    }

                    override fun onFailed(exception: java.lang.Exception?) {
                        onError(exception)
                    }

                    override fun onViewSavedLabels() {
                    }

                })

            }
        }
    }

    /**
     * @param context: Context
     * @param easyLabel: EasyLabel
     */
    fun generatePDF(
            context: Context, easyLabel: EasyLabel,
            onSuccess: (file: File) -> Unit,
            onError: (exception: java.lang.Exception?) -> Unit,
            projectName: String?
    ) {
        // If parsing fails, this returns without calling either callback. Unlike edit and
        // overview, a null name here keeps the parsed project unchanged rather than skipping the
        // call.
        val project = easyLabel.parseEasyLabelProject() ?: return
        val preparedProject = projectName?.let {
            project.copy(it)
        } ?: project

        SEEasyLabelManager.generatePDF(preparedProject, context, object : ELResultListener<File> {

            override fun onSuccess(file: File) {
                // The library's output is relocated under the label's pdfFileName. If the move
                // throws, the caller's onSuccess is not invoked.
                val newFile = movePdfFile(file, easyLabel.pdfFileName)
                onSuccess.invoke(newFile)
            }

            override fun onFailed(exception: java.lang.Exception?) {
                onError(exception)
            }

            override fun onViewSavedLabels() {
            }

        })
    }

    fun getAllLocalProjects(context: Context): MutableList<EasyLabelProject>? {
        return SEEasyLabelManager.getAllLocalProjects(context)
    }

    fun deleteLocalEasyLabel(context: Context, easyLabelProject: EasyLabelProject) {
        try {
            // The backup name is derived from the project itself, so deletion targets whatever
            // name BackupManager computes for it.
            val projectCode = BackupManager.generateProjectName(easyLabelProject)
            BackupManager.deleteProject(context, projectCode, false, null)

        } catch (e: Exception) {
            // Exceptions are only logged, so the caller cannot tell whether the deletion happened.
            Log.d("EL_DeleteProject", "$e")
        }
    }

    private fun movePdfFile(file: File, fileName: String): File {
        val folder = File(ApiConst.CC_FILE_PATH)
        if (!folder.exists()) {
            // Creates the target folder and any missing parents on first use.
            folder.mkdirs()
        }
        // Overwrite is true, so an earlier PDF with the same name is replaced. The source is
        // deleted only after the copy has returned.
        val newFile = file.copyTo(File(folder, fileName), true)
        file.delete()
        return newFile
    }
}
