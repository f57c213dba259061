/*
 * Shows the list of reward surveys inside MyRewardActivity. On view creation it adds its layout to
 * the base toolbar content, sets up the click listeners, subscribes to the SurveyViewModel
 * LiveData streams and then requests survey details. The loading, list, empty-list and
 * incomplete-availability streams each switch which of the scroll area, loading layout, retry view
 * and no-survey view is shown. A switcher button flips the local switchState and asks the view
 * model for the list that matches it. From onResume until onDestroy, a static callback on
 * SurveyAnswerFragment logs awarded points, shows a success dialog and reloads the surveys.
 */
package com.welvibex.torvaTro.prm.reward.completeSurvey.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.RewardSurveyApiResponse
import com.welvibex.torvaTro.base.model.RewardSurveyModel
import com.welvibex.torvaTro.base.model.SurveyLiveDataState
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.completeSurvey.adapter.SurveyAdapter
import com.welvibex.torvaTro.prm.reward.completeSurvey.viewmodel.SurveyViewModel
import com.welvibex.torvaTro.utils.RewardSurveyListComparator
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCompleteSurveyBinding
import com.welvibex.qrcode.tocase.databinding.ViewRetryBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith

/**
 * Implements MyRewardActivity.OnBackPressListener, so the activity can call onBackPressed here and
 * switch back to the MyReward view.
 */
class CompleteSurveyFragment : BaseToolbarFragment(), MyRewardActivity.OnBackPressListener {

    companion object {
        fun newInstance() = CompleteSurveyFragment()
    }

    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.REWARDS_SURVEY_LIST

    override val screenCategory1: AnalyticConstants.PageCategory1 get() =
        AnalyticConstants.PageCategory1.PartnerPrograms

    override val screenCategory2: AnalyticConstants.PageCategory2 get() =
        AnalyticConstants.PageCategory2.UNDEFINED

    override fun getContentViewId(): Int = R.layout.fragment_complete_survey

    private val surveyViewModel: SurveyViewModel by viewModels()

    // View Bindings
    private lateinit var fragmentBinding: FragmentCompleteSurveyBinding
    private lateinit var viewRetryBinding: ViewRetryBinding
    /**
     * Follows the switcher button: it is set to false when incomplete surveys are available, set
     * to true when none are, and flipped on each click.
     */
    private var switchState = false
    /**
     * Written only by the isIncompleteSurveyAvailable observer and read only inside that same
     * observer.
     */
    private var isIncompleteSurveyAvailable = false
    /**
     * Assigned only when a non-empty survey list arrives, and a new adapter replaces it on every
     * such emission.
     */
    private lateinit var surveyAdapter: SurveyAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing true for attachToParent makes this layout a child of the base fragment's content
        // container, so the cast to ViewGroup must hold for binding.content.
        fragmentBinding = FragmentCompleteSurveyBinding.inflate(
            layoutInflater,
            binding.content as ViewGroup,
            true
        )
        viewRetryBinding = ViewRetryBinding.inflate(layoutInflater)
        setTitle(R.string.surveys_text)
        // The up arrow first switches the activity back to the MyReward view and then runs the
        // normal back press.
        setDisplayHomeAsUpEnabled {
            myRewardActivity().showMyReward(null, false)
            activity?.onBackPressed()
        }
        initListener()
        // The observers are attached before getSurveyDetails is called, so the loading, list and
        // error states of this fetch reach the UI.
        observeSurveyViewModel()
        surveyViewModel.getSurveyDetails()
        val view = fragmentBinding.root
        // Only the bottom inset is applied here; the top is left to the toolbar.
        view.applyEdgeToEdgeInsetsCompat(
            top = false,
            bottom = true
        )
    }

    private fun initListener() {
        // The drawable is picked for the state after it flips: a new true state gets the disabled
        // background, and a new false state gets the enabled one. The flipped value is then passed
        // to the view model.
        fragmentBinding.btnShowCompletedSwitcher.setOnClickListener {
            if (!switchState) {
                it.background =
                    getDrawable(R.drawable.switcher_background_disabled)
            } else {
                it.background =
                    getDrawable(R.drawable.switcher_background_enabled)
            }
            switchState = !switchState
            // Runs after the background swap above so the button's pressed and focus states are
            // refreshed.
            setSwitchBackground(it)
            surveyViewModel.getSurveyListForSwitchState(switchState)
        }
        fragmentBinding.textBackToRewards.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun observeSurveyViewModel() {

        // Neither branch touches noSurveyView, so an empty-state view shown earlier stays visible
        // across reloads.
        surveyViewModel.isLoading.observeWith {
            if (it) {
                fragmentBinding.surveyDetailsScroll.gone()
                fragmentBinding.surveyRetryView.gone()
                fragmentBinding.surveyLoadingLayout.visible()
            } else {
                fragmentBinding.surveyRetryView.gone()
                fragmentBinding.surveyLoadingLayout.gone()
                fragmentBinding.surveyDetailsScroll.visible()
            }
        }

        surveyViewModel.surveyList.observeWith {
            when (it) {
                is SurveyLiveDataState.Loading -> {
                }
                is SurveyLiveDataState.Success<*> -> {
                    // The success payload is treated as a RewardSurveyApiResponse. A null list
                    // shows the no-survey view here, while an empty list is handled in
                    // showSurveyOnUI.
                    val surveyData = it.data as RewardSurveyApiResponse
                    surveyData.rewardSurveyList?.let { surveyList ->
                        showSurveyOnUI(surveyList)
                    } ?: run {
                        fragmentBinding.surveyDetailsScroll.setVisible(false)
                        fragmentBinding.noSurveyView.setVisible(true)
                    }
                }
                is SurveyLiveDataState.Error -> {
                    showError(it.error)
                }
            }
        }

        // Only a true value changes the UI; false leaves the current views as they are.
        surveyViewModel.isRewardSurveyListEmpty.observeWith {
            if (it) {
                fragmentBinding.surveyDetailsScroll.gone()
                fragmentBinding.noSurveyView.visible()
                fragmentBinding.noSurveyTextTitle.setText(getSydalioString(R.string.survey_no_survey_text))
                fragmentBinding.noSurveyTextMessage.setText(
                    getSydalioString(
                        R.string.surveys_not_available_Text
                    )
                )
            }
        }

        // Sets switchState so the next click stays consistent with it. For example, available
        // gives the enabled drawable and false; a click then sets the disabled drawable, makes
        // switchState true and asks the view model for that list.
        surveyViewModel.isIncompleteSurveyAvailable.observeWith {
            isIncompleteSurveyAvailable = it
            if (isIncompleteSurveyAvailable) {
                fragmentBinding.btnShowCompletedSwitcher.background =
                    getDrawable(R.drawable.switcher_background_enabled)
                switchState = false
                fragmentBinding.textView13.visible()
                fragmentBinding.surveyListRecyclerview.visible()
                fragmentBinding.noSurveyView.gone()
            } else {
                fragmentBinding.btnShowCompletedSwitcher.background =
                    getDrawable(R.drawable.switcher_background_disabled)
                switchState = true
            }
        }
    }

    private fun showSurveyOnUI(surveyList: List<RewardSurveyModel>) {
        if (surveyList.isNotEmpty()) {
            // The list is sorted with RewardSurveyListComparator before the adapter receives it,
            // so the adapter shows the surveys in that order.
            val surveyList = surveyList.sortedWith(RewardSurveyListComparator())
            surveyAdapter = SurveyAdapter(surveyList)
            val mLayoutManager = LinearLayoutManager(context)
            mLayoutManager.orientation = LinearLayoutManager.VERTICAL
            fragmentBinding.surveyListRecyclerview.isNestedScrollingEnabled = false
            fragmentBinding.surveyListRecyclerview.layoutManager = mLayoutManager
            fragmentBinding.surveyListRecyclerview.adapter = surveyAdapter
            // Tapping complete on an item passes that item to the activity, which opens the answer
            // screen for it.
            surveyAdapter.onCompleteClicked = {
                myRewardActivity().showAnswerSurvey(it)
            }
        } else {
            // An empty list is logged as the all-surveys-completed case before the empty-state
            // view is shown.
            Analytics55.logEvent(
                A55Event.RewardsSurveysNotAvailable(
                    AnalyticConstants.EventParameters.ALL_SURVEYS_COMPLETED.event
                )
            )
            fragmentBinding.textView13.gone()
            fragmentBinding.surveyListRecyclerview.gone()
            fragmentBinding.noSurveyView.visible()
        }
    }

    /**
     * Turns the button off and on again with pressed and focusable set, then clears focus, so the
     * view refreshes its drawable state after a background change.
     */
    private fun setSwitchBackground(buttonView: View) {
        buttonView.isEnabled = false
        buttonView.isPressed = true
        buttonView.isFocusable = true
        buttonView.isEnabled = true
        buttonView.clearFocus()
    }

    /**
     * Hides the content and loading views and shows the retry view; its retry action hides that
     * view again and calls getSurveyDetails.
     */
    private fun showError(error: Throwable) {
        fragmentBinding.surveyDetailsScroll.gone()
        fragmentBinding.surveyLoadingLayout.gone()
        fragmentBinding.surveyRetryView.visible()
        fragmentBinding.surveyRetryView.setError(error) {
            fragmentBinding.surveyRetryView.gone()
            fragmentBinding.surveyDetailsScroll.visible()
            surveyViewModel.getSurveyDetails()
        }
    }

    private fun myRewardActivity(): MyRewardActivity {
        // Fails if the fragment is not attached or is hosted by some other activity type.
        return activity as MyRewardActivity
    }

    /**
     * Switches the activity back to the MyReward view and returns false to the activity.
     */
    override fun onBackPressed(): Boolean {
        myRewardActivity().showMyReward(null, false)
        return false
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and cleared only in onDestroy, so the callback stays set while
        // the fragment is paused. The positive button opens the gift shop home, and the trailing
        // lambda passed to showSuccessDialog calls getSurveyDetails again.
        SurveyAnswerFragment.onClaimRewardsPointsClick = { points, qrCode ->
            Analytics55.logEvent(
                A55Event.RewardsSurveyPointsAwarded(
                    points,
                    AnalyticConstants.EventParameters.REWARDS_SURVEY_SOURCE.event,qrCode
                )
            )
            RewardsUtil.showSuccessDialog(requireActivity().supportFragmentManager,
                points = points,
                appendingResId = R.string.onboarding_reward_points,
                messageResId = R.string.reward_points_earned,
                valueKey = "points",
                titleResId = R.string.rewards_congrats_alert_title,
                positiveButtonResId = R.string.see_rewards,
                negativeButtonResId = R.string.rewards_close,
                positiveButtonClick = {
                    myRewardActivity().startGiftShopHomeFragment(null, false, true)
                }) {
                surveyViewModel.getSurveyDetails()
            }
        }
    }

    override fun onDestroy() {
        // Clears the static callback so SurveyAnswerFragment no longer holds a lambda that refers
        // to this fragment.
        SurveyAnswerFragment.onClaimRewardsPointsClick = null
        super.onDestroy()
    }

    /**
     * Returns null for the base class's keyBucket.
     */
    override fun keyBucket() = null

}
