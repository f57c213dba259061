/*
 * Keeps the active training tile loaded from the offline database and opens trainings once
 * authManager's email check succeeds. openTraining stores the activity, deep link and enabled
 * flag, then hands control to checkIsEmailNeeded. If the user then sets an email,
 * needRefreshIdentity becomes true and tryOpenTraining reopens with the stored arguments;
 * observers clear the flag with resetRefreshIdentity.
 */
package com.welvibex.torvaTro.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenmeria.UserManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.trainings.TrainingsActivity
import com.welvibex.torvaTro.trainings.details.TrainingDetailsActivity
import com.welvibex.qrcode.tocase.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrainingManager(
    val userManager: UserManager,
    val authManager: AuthenticationManager,
) : AnalyticsUtil {

    private val _needRefreshIdentity = MutableLiveData(false)
    val needRefreshIdentity: LiveData<Boolean> = _needRefreshIdentity

    private var trainingTile: HomeTile? = null
    private lateinit var activity: BaseActivity

    init {
        refreshData()
    }

    private var currentDeepLinkValue: String? = null
    private var currentIsEnabled: Boolean = true

    fun refreshData() {
        // The tile is assigned inside a launched coroutine, so it stays null after construction or
        // a refresh until the lookup finishes.
        CoroutineScope(Dispatchers.Main).launch {
            trainingTile =
                TorvaTroApplication.offlineDatabase.featuresDao().getAll()
                    .find { it.tileActive && it.tileName == HomeTile.TileName.Trainings }

        }
    }

    fun openTraining(
        activity: BaseActivity,
        deepLinkValue: String? = null,
        isEnabled: Boolean = true
    ) {
        this.activity = activity
        // Without an active training tile the call ends here, after storing the activity, so
        // nothing opens.
        val trainingTile = trainingTile ?: return

        this.currentDeepLinkValue = deepLinkValue
        this.currentIsEnabled = isEnabled

        authManager.checkIsEmailNeeded(
            tile = trainingTile,
            activity = activity,
            onSuccess = {
                deepLinkValue?.let {
                    // A deep link opens that training's details; otherwise the trainings list
                    // opens with isEnabled.
                    activity.startActivity(TrainingDetailsActivity.newIntent(activity, it))
                } ?: activity.startActivity(TrainingsActivity.newIntent(activity, isEnabled))
                currentDeepLinkValue = null
            },
            onSetEmailResult = { result ->
                if (result.isSuccess) {
                    // Tells observers identity data changed, then retries with the saved
                    // arguments.
                    _needRefreshIdentity.postValue(true)
                    tryOpenTraining()
                }
                if (result.exceptionOrNull() != null) {
                    activity.toast(R.string.smth_went_wrong_try_again)
                }
            },
        )
    }

    private fun tryOpenTraining() {
        val email = PreferenceHelpers.getEmailFromCache(activity)
        if (email.isNullOrEmpty()) return
        // A cached literal "null" string counts as no email, so no retry happens.
        if (email == "null") return
        // Re-entering runs the email check again; the stored deep link is cleared afterwards.
        openTraining(activity, currentDeepLinkValue, currentIsEnabled)
        currentDeepLinkValue = null
    }

    fun resetRefreshIdentity() {
        _needRefreshIdentity.postValue(false)
    }

    /**
     * All three screen properties are null for this manager.
     */
    override val screenCategory1: AnalyticConstants.PageCategory1?
        get() = null

    override val screenCategory2: AnalyticConstants.PageCategory2?
        get() = null

    override val screenName: AnalyticConstants.Page?
        get() = null

}
