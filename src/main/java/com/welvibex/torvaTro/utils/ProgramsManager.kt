/*
 * Decides whether the programs feature is available and opens it. On construction and on each
 * refreshData call, it reads the offline features table in a main-dispatcher coroutine and keeps
 * the first active tile named Programs. openPrograms stores the activity and requested program id,
 * then passes the tile to the authentication manager. The first callback opens either the enrolled
 * details for the stored id or the programs list. On success, the second callback sets
 * needRefreshIdentity and retries through tryOpenPrograms, and observers clear the flag with
 * resetRefreshIdentity.
 */
package com.welvibex.torvaTro.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenmeria.UserManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.qrcode.tocase.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgramsManager(val userManager: UserManager, val authManager: AuthenticationManager) : AnalyticsUtil {

    private var currentProgramId: String? = null
    private var programsTile: HomeTile? = null
    private lateinit var activity: CatalogActivity
    private val _needRefreshIdentity = MutableLiveData(false)
    val needRefreshIdentity: LiveData<Boolean> = _needRefreshIdentity

    init {
        refreshData()
    }

    fun refreshData() {
        // The launch returns at once, so programsTile stays null until the query finishes, and
        // openPrograms does nothing before then.
        CoroutineScope(Dispatchers.Main).launch {
            val featuresDao = TorvaTroApplication.getOfflineDatabase().featuresDao()
            val featuresList = featuresDao.getAll()
            programsTile = featuresList.firstOrNull { it.tileActive && it.tileName == HomeTile.TileName.Programs }
        }
    }

    fun isProgramFeatureAvailable(): Boolean {
        return programsTile != null
    }

    fun openPrograms(activity: CatalogActivity, id: String? = null) {
        // tryOpenPrograms reads this lateinit field, so it must be assigned before the auth
        // callbacks can run.
        this.activity = activity
        currentProgramId = id
        // With no active Programs tile the call silently does nothing.
        programsTile?.also {
            authManager.checkIsEmailNeeded(it, activity, {
                currentProgramId?.also { id -> activity.openProgramsEnrolledDetailsFragment(program = null, programId = id) } ?: activity.openProgramsFragment()
            }, { result: Result<Boolean> ->
                if (result.isSuccess) {
                    _needRefreshIdentity.postValue(true)
                    tryOpenPrograms()
                }
                // exceptionOrNull is non-null only on failure, so the toast and the retry never
                // both happen for one result.
                result.exceptionOrNull()?.also {
                    activity.toast(R.string.smth_went_wrong_try_again)
                }
            })
        }
    }

    private fun tryOpenPrograms() {
        val email = PreferenceHelpers.getEmailFromCache(activity)
        // The literal text "null" counts as no cached email, and then no retry happens.
        if (!email.isNullOrEmpty() && email != "null") {
            openPrograms(activity, currentProgramId)
            // Cleared after the retry so a later retry does not reopen the same program.
            currentProgramId = null
        }
    }

    fun resetRefreshIdentity() {
        _needRefreshIdentity.postValue(false)
    }

    override val screenCategory1: AnalyticConstants.PageCategory1? get() = null

    override val screenCategory2: AnalyticConstants.PageCategory2? get() = null

    override val screenName: AnalyticConstants.Page? get() = null

}
