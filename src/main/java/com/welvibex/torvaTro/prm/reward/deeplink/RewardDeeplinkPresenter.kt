/*
 * Decides where a reward deeplink leads. processDeeplink runs on the main dispatcher inside a
 * scope that attachView creates. It rejects a null or empty host, refreshes the user and requires
 * isPrmTypeDone. Then checkRewardAvailability loads the reward profile, and openDestination maps
 * the host string to a view callback. Every rejection and every caught exception ends in
 * showOnFeatureUnavailable, and detachView cancels the scope's job and clears the view, so later
 * results are dropped.
 */
package com.welvibex.torvaTro.prm.reward.deeplink

import com.telbelia.MainRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.utils.AuthenticationManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RewardDeeplinkPresenter @Inject constructor(
    private val userManager: UserManager,
    private val mainRepository: MainRepository,
    private val authManager: AuthenticationManager,
) : RewardDeeplinkMVPPresenter {

    /**
     * Both are created in attachView; calling processDeeplink or detachView before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job
    private var view: RewardDeeplinkMVPView? = null

    override fun attachView(mvpView: RewardDeeplinkMVPView) {
        this.view = mvpView
        // A SupervisorJob keeps one failed child coroutine from cancelling the others in this
        // scope.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        this.view = null
    }

    override fun processDeeplink(deeplinkHost: String?) {
        presenterScope.launch {
            if (deeplinkHost.isNullOrEmpty()) {
                onFeatureUnavailable()
                return@launch
            }
            // The inner launch in checkRewardAvailability returns at once, so this runCatching
            // covers only the refresh and the isPrmTypeDone check; the profile load has its own.
            runCatching {
                userManager.getRefreshedUser()
                if (userManager.isPrmTypeDone) {
                    checkRewardAvailability(deeplinkHost)
                } else {
                    onFeatureUnavailable()
                }
            }.onFailure {
                onFeatureUnavailable()
            }
        }
    }

    private fun checkRewardAvailability(deeplinkHost: String) {
        presenterScope.launch {
            runCatching {
                val rewardProfile = mainRepository.prmRepository.getProfile()
                // return@launch leaves before openDestination and is not treated as a failure.
                if (!rewardProfile.isRewardFeatureAvailable) {
                    onFeatureUnavailable()
                    return@launch
                }
                openDestination(deeplinkHost, rewardProfile)
            }.onFailure {
                onFeatureUnavailable()
            }
        }
    }

    private fun openDestination(deeplinkHost: String, rewardProfile: RewardProfile) {
        // Hosts must match exactly, so any unknown or differently cased host reaches else and
        // shows the fallback.
        when (deeplinkHost) {
            "reward-onboarding-journey",
            "reward-gift-shop",
            "reward-activities",
            "reward-eligible-products",
            "reward-fazpuan-event" -> view?.showMyReward(rewardProfile, deeplinkHost)

            "rewards-eligible-trainings" -> { // Open Training screen only if training redirection is enabled.
                // A null anywhere in this chain counts as disabled, so the fallback is shown.
                val isTrainingEnabled = userManager.areaOfFocus?.features?.reward?.enabledTrainingRedirection
                    ?: false
                if (isTrainingEnabled) {
                    view?.showRewardEligibleTrainings(rewardProfile, deeplinkHost)
                } else {
                    onFeatureUnavailable()
                }
            }

            "reward" -> view?.showMyReward(rewardProfile)

            "reward-surveys" -> {
                val isSurveyEnabled =
                    userManager.areaOfFocus?.features?.reward?.enabledSurveys ?: false
                if (isSurveyEnabled) {
                    view?.showRewardSurveys(rewardProfile, deeplinkHost)
                } else {
                    onFeatureUnavailable()
                }
            }

            "reward-upload-invoice" -> {
                val features = userManager.features
                val feature = features?.uploadInvoice
                // Only an explicitly disabled feature blocks here: if features or uploadInvoice is
                // null, My Reward still opens with the host.
                if (features == null || feature == null || feature.enabled) {
                    view?.showMyReward(rewardProfile, deeplinkHost)
                } else {
                    onFeatureUnavailable()
                }
            }

            else -> onFeatureUnavailable()
        }
    }

    private fun onFeatureUnavailable() {
        view?.showOnFeatureUnavailable()
    }
}
