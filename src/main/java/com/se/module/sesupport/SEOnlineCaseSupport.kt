/*
 * Acts as a gate in front of the online case service: each entry point, except the deprecated
 * isAvailable wrapper that delegates to its replacement, first calls hasOnlineCaseServiceActivated
 * and only then forwards to the seOnlineCaseService held by the SESupportModule singleton. When
 * the gate is closed, the availability and enrolment checks report failure through a callback or a
 * thrown SESupportModuleException (codes 1201, 1202, 1204). Internal data calls only log
 * "DEACTIVATED" and return null or nothing, and the screen launchers only log. The screen
 * launchers also check connectivity after the gate and show a no-network dialog instead of opening
 * anything. The singleton is read again at the forward, so the gate check and the forwarded call
 * each look it up separately.
 */
package com.se.module.sesupport

import android.app.Activity
import android.content.Intent
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.sesupport.activities.onlinecase.SECaseDetailsActivity
import com.se.module.sesupport.activities.onlinecase.SECasesListActivity
import com.se.module.sesupport.activities.onlinecase.SECreateCaseActivity
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.NetworkHelper
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.model.onlinecase.AutoFollowUpStageCustomerResponse
import com.se.module.sesupport.model.onlinecase.CaseCategories
import com.se.module.sesupport.model.onlinecase.CaseComment
import com.se.module.sesupport.model.onlinecase.CaseCommentPostRequest
import com.se.module.sesupport.model.onlinecase.CaseCommentPostResponse
import com.se.module.sesupport.model.onlinecase.CaseDetails
import com.se.module.sesupport.model.onlinecase.CaseFileToUpload
import com.se.module.sesupport.model.onlinecase.CaseFiles
import com.se.module.sesupport.model.onlinecase.CaseFilters
import com.se.module.sesupport.model.onlinecase.CaseList
import com.se.module.sesupport.model.onlinecase.CreateCaseRequest
import com.se.module.sesupport.model.onlinecase.CreateCaseResponse
import com.se.module.sesupport.services.onlinecase.SEOnlineCaseService
import okio.Source

object SEOnlineCaseSupport {
    /**
     * The gate is open only when all three hold: the singleton exists, its online case service
     * reports ready, and its activation state is ACTIVATED; any one failing closes it.
     */
    internal fun hasOnlineCaseServiceActivated(): Boolean {
        val instance = SESupportModule.getInstance()
        return instance != null && instance.seOnlineCaseServiceReady && instance.activationState == ActivationState.ACTIVATED
    }

    @Deprecated("Use isAvailable(callback: (Result<Boolean>) -> Unit) or the suspend isAvailable() instead")
    fun isAvailable(onSuccessCallback: (Boolean) -> Unit, onFailureCallback: (SESupportModuleException) -> Unit) {
        // Adapts the Result-based variant back to two callbacks, so a closed gate here surfaces
        // through onFailureCallback rather than a thrown exception.
        isAvailable { result ->
            result.fold(onSuccessCallback) {
                // Every failure, including the DEACTIVATED one raised with code 1201, is passed
                // through SESupportModuleException.fromThrowable with code 1200 before reaching
                // onFailureCallback.
                onFailureCallback.invoke(SESupportModuleException.fromThrowable(it, 1200))
            }
        }
    }

    fun isAvailable(callback: (Result<Boolean>) -> Unit) {
        if (hasOnlineCaseServiceActivated()) {
            // The Result handed to callback comes from the service's own isAvailable, not from
            // this object.
            SESupportModule.getInstance()?.seOnlineCaseService?.isAvailable(callback)
        } else {
            // A closed gate is reported through the callback as a failure instead of being thrown,
            // with code 1201.
            callback.invoke(Result.failure(SESupportModuleException("DEACTIVATED", 1201)))
        }
    }

    @Throws(SESupportModuleException::class)
    suspend fun isAvailable(): Boolean {
        if (hasOnlineCaseServiceActivated()) {
            // If the instance or service is null at this point even though the gate passed, the
            // result falls back to false.
            return SESupportModule.getInstance()?.seOnlineCaseService?.isAvailable() ?: false
        } else {
            SESupportLog.warn("DEACTIVATED")
            // The suspend variant throws on a closed gate, using code 1202 so it can be told apart
            // from the callback path's 1201.
            throw SESupportModuleException("DEACTIVATED",  1202)
        }
    }

    /**
     * Although it returns a Boolean, a closed gate makes this throw with code 1204, so callers
     * must handle SESupportModuleException.
     */
    fun isUserOnlineCaseEnrolled(): Boolean {
        if (hasOnlineCaseServiceActivated()) {
            return SESupportModule.getInstance()?.seOnlineCaseService?.isUserOnlineCaseEnrolled() ?: false
        } else {
            SESupportLog.warn("DEACTIVATED")
            throw SESupportModuleException("DEACTIVATED",  1204)
        }
    }

    /**
     * Shows the online case service menu.
     *
     * @param activity The activity from which to show the menu.
     */
    fun showMenu(activity: Activity) {
        if (hasOnlineCaseServiceActivated()) {
            // Connectivity is checked only after the gate passes; with no network the dialog opens
            // and the service menu is not shown.
            if (!NetworkHelper.isNetworkAvailable(activity)) {
                NetworkHelper.openNoNetworkDialog(activity)
            } else {
                SESupportModule.getInstance()?.seOnlineCaseService?.showMenu(activity)
            }
        } else {
            // A closed gate only logs here; the user sees nothing.
            SESupportLog.warn("DEACTIVATED")
        }
    }

    internal suspend fun getCaseCategories(): CaseCategories? {
        // A null return covers both a closed gate and a missing instance or service, so callers of
        // these internal data calls cannot tell those cases apart; the same pattern repeats in
        // each data call below.
        return if (hasOnlineCaseServiceActivated()) {
            SESupportModule.getInstance()?.seOnlineCaseService?.getCaseCategories()
        } else {
            SESupportLog.warn("DEACTIVATED")
            // This return exits the function directly from inside the if-expression, which has the
            // same effect as yielding null from the branch.
            return null
        }
    }

    internal suspend fun getCaseFilters(): CaseFilters? {
        return if (hasOnlineCaseServiceActivated()) {
            SESupportModule.getInstance()?.seOnlineCaseService?.getCaseFilters()
        } else {
            SESupportLog.warn("DEACTIVATED")
            return null
        }
    }

    internal suspend fun createCase(payload: CreateCaseRequest): CreateCaseResponse? {
        return if (hasOnlineCaseServiceActivated()) {
            SESupportModule.getInstance()?.seOnlineCaseService?.createCase(payload)
        } else {
            SESupportLog.warn("DEACTIVATED")
            return null
        }
    }

    internal suspend fun getCasesList(params: Map<String, String>): CaseList? {
        return if (hasOnlineCaseServiceActivated()) {
            SESupportModule.getInstance()?.seOnlineCaseService?.getCasesList(params)
        } else {
            SESupportLog.warn("DEACTIVATED")
            return null
        }
    }

    internal suspend fun getCaseDetails(caseId: String): CaseDetails? {
        return if (hasOnlineCaseServiceActivated()) {
            SESupportModule.getInstance()?.seOnlineCaseService?.getCaseDetails(caseId)
        } else {
            SESupportLog.warn("DEACTIVATED")
            return null
        }
    }

    internal suspend fun getCaseComments(caseId: String): Array<CaseComment>? {
        return if (hasOnlineCaseServiceActivated()) {
            SESupportModule.getInstance()?.seOnlineCaseService?.getCaseComments(caseId)
        } else {
            SESupportLog.warn("DEACTIVATED")
            return null
        }
    }

    internal suspend fun postCaseComment(caseId: String, comment: CaseCommentPostRequest): CaseCommentPostResponse? {
        return if (hasOnlineCaseServiceActivated()) {
            SESupportModule.getInstance()?.seOnlineCaseService?.postCaseComment(caseId, comment)
        } else {
            SESupportLog.warn("DEACTIVATED")
            return null
        }
    }

    internal suspend fun getCaseAllFiles(caseId: String): CaseFiles? {
        return if (hasOnlineCaseServiceActivated()) {
            SESupportModule.getInstance()?.seOnlineCaseService?.getCaseAllFiles(caseId)
        } else {
            SESupportLog.warn("DEACTIVATED")
            return null
        }
    }

    /**
     * The file is handed back as an okio Source for the caller to read, or null under the same
     * conditions as the other data calls.
     */
    internal suspend fun getCaseFileForDownload(caseId: String, fileId: String): Source? {
        return if (hasOnlineCaseServiceActivated()) {
            SESupportModule.getInstance()?.seOnlineCaseService?.getCaseFileForDownload(caseId, fileId)
        } else {
            SESupportLog.warn("DEACTIVATED")
            return null
        }
    }

    internal suspend fun postCaseFile(file: CaseFileToUpload, caseId: String): String? {
        return if (hasOnlineCaseServiceActivated()) {
            SESupportModule.getInstance()?.seOnlineCaseService?.postCaseFile(file, caseId)
        } else {
            SESupportLog.warn("DEACTIVATED")
            return null
        }
    }

    /**
     * Returns Unit, so when the gate is closed the only trace is the log entry; the caller cannot
     * detect that the update was skipped.
     */
    internal suspend fun patchCaseAutoFollowUpStage(value: AutoFollowUpStageCustomerResponse, caseId: String) {
        if (hasOnlineCaseServiceActivated()) {
            SESupportModule.getInstance()?.seOnlineCaseService?.patchCaseAutoFollowUpStage(value, caseId)
        } else {
            SESupportLog.warn("DEACTIVATED")
        }
    }

    /**
     * Like patchCaseAutoFollowUpStage, a closed gate is silent to the caller apart from the log.
     */
    internal suspend fun patchCaseReopen(caseId: String) {
        if (hasOnlineCaseServiceActivated()) {
            SESupportModule.getInstance()?.seOnlineCaseService?.patchCaseReopen(caseId)
        } else {
            SESupportLog.warn("DEACTIVATED")
        }
    }

    internal fun showCreateCaseMenu(activity: Activity) {
        if (hasOnlineCaseServiceActivated()) {
            // The gate is checked before connectivity, so a deactivated module never shows the
            // no-network dialog.
            if (!NetworkHelper.isNetworkAvailable(activity)) {
                NetworkHelper.openNoNetworkDialog(activity)
            } else {
                // This screen is started from a bare Intent with no extras, while the list and
                // details screens are built through their createIntent factories.
                activity.startActivity(Intent(activity, SECreateCaseActivity::class.java))
            }
        } else {
            SESupportLog.warn("DEACTIVATED")
        }
    }

    internal fun showCasesListMenu(activity: Activity) {
        if (hasOnlineCaseServiceActivated()) {
            if (!NetworkHelper.isNetworkAvailable(activity)) {
                NetworkHelper.openNoNetworkDialog(activity)
            } else {
                // The list screen's intent comes from its own factory and takes no arguments
                // beyond the activity.
                activity.startActivity(SECasesListActivity.createIntent(activity))
            }
        } else {
            SESupportLog.warn("DEACTIVATED")
        }
    }

    internal fun showCaseDetails(activity: Activity, caseId: String) {
        if (hasOnlineCaseServiceActivated()) {
            if (!NetworkHelper.isNetworkAvailable(activity)) {
                NetworkHelper.openNoNetworkDialog(activity)
            } else {
                // The caseId is passed to the details screen only through its createIntent
                // factory.
                activity.startActivity(SECaseDetailsActivity.createIntent(activity, caseId))
            }
        } else {
            SESupportLog.warn("DEACTIVATED")
        }
    }
}
