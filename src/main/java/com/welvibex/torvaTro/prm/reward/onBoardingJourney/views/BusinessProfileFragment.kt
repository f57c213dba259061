/*
 * Runs a business-profile questionnaire one question at a time, then submits the chosen answers
 * and, when rewards are enabled, claims an onboarding reward. The OnboardingBusinessInformation
 * passed in the arguments seeds BusinessProfileViewModel, which publishes the current question,
 * the counts and the button states; this fragment only renders them. Click handlers send
 * navigation and typed text back to the view model, and Finish builds a request from the checked
 * answers. A successful submit leads to a reward claim, and a successful claim sets the shared
 * completed flag, pops the fragment and shows a points or error dialog.
 */
package com.welvibex.torvaTro.prm.reward.onBoardingJourney.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.EventParameters
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.AnswerDetails
import com.welvibex.torvaTro.base.model.OnboardingBusinessInformation
import com.welvibex.torvaTro.base.model.OnboardingGameActivityType
import com.welvibex.torvaTro.base.model.ProfileAnswer
import com.welvibex.torvaTro.base.model.ProfileAnswerType
import com.welvibex.torvaTro.base.model.RewardEntryType
import com.welvibex.torvaTro.base.model.SubmitProfileRequest
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.adapters.ProfileAnswerAdapter
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.viewmodels.BusinessProfileViewModel
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentBaseToolbarBinding
import com.welvibex.qrcode.tocase.databinding.FragmentBusinessProfileBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith

class BusinessProfileFragment : BaseToolbarFragment() {
    private val profileViewModel by viewModels<BusinessProfileViewModel>()
    private lateinit var fragmentBinding: FragmentBusinessProfileBinding
    private lateinit var optionAdapter: ProfileAnswerAdapter
    /**
     * Stays null until the arguments are read. While it is null, Finish and the submit retry do
     * nothing.
     */
    private var assessmentId: Int? = null
    /**
     * Starts at 0 and is not reassigned in this fragment. It is the index passed to
     * updateDescriptiveText.
     */
    private var questionIndex: Int = 0
    /**
     * Cached from the latest emitted question so the Next click knows whether there is typed text
     * to save.
     */
    private var questionType: String? = null

    companion object {
        private const val PROFILE_INFORMATION = "profile_information"
        /**
         * Lives in the companion, so it outlasts fragment instances. This fragment sets it to true
         * only after a successful reward claim; other code can read and write it through the
         * getter and setter.
         */
        private var ProifileCompleted: Boolean = false

        /**
         * The business information travels as a Parcelable under PROFILE_INFORMATION and is read
         * back in onViewCreated.
         */
        fun newInstance(businessInformation: OnboardingBusinessInformation): BusinessProfileFragment {
            val fragment = BusinessProfileFragment()
            val argument = Bundle().apply {
                putParcelable(PROFILE_INFORMATION, businessInformation)
            }
            fragment.arguments = argument
            return fragment
        }

        fun getProifileCompleted(): Boolean {
            return ProifileCompleted
        }

        fun setProifileCompleted(value: Boolean) {
            ProifileCompleted = value
        }
    }

    override val screenName: Page get() = Page.PROFILE_INFORMATION_SURVEY
    override val screenCategory1: PageCategory1 get() = PageCategory1.UNDEFINED
    override val screenCategory2: PageCategory2 get() = PageCategory2.UNDEFINED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen's own layout is inflated into the base layout's content container and attached
        // at once.
        fragmentBinding = FragmentBusinessProfileBinding.inflate(
            layoutInflater,
            binding.content,
            true
        )

        // Up pops the activity's fragment back stack, so it leaves this screen without finishing
        // the activity.
        setDisplayHomeAsUpEnabled {
            requireActivity().supportFragmentManager.popBackStack()
        }
        setNavigationIcon(R.drawable.mysa_survey_close_icon)

        // If the arguments lack this value, no question is loaded and assessmentId stays null.
        val onboardingBusinessInformation = arguments?.getParcelable<OnboardingBusinessInformation>(
            PROFILE_INFORMATION
        )
        onboardingBusinessInformation?.let {
            assessmentId = it.assessmentId
            it.title?.let { title -> setTitle(title) }
            profileViewModel.getCurrentQuestion(it)
        }

        initClickListener()
        observeLiveData()
        binding.root.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
    }

    private fun initClickListener() {
        fragmentBinding.txtTypeAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only input counts as empty: "   " trims to length 0, so the view
                // model gets false. Any visible character sends true.
                if (s.toString().trim().length == 0) {
                    profileViewModel.checkDescriptiveTextEmpty(false)
                } else {
                    profileViewModel.checkDescriptiveTextEmpty(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        fragmentBinding.btnNext.setOnClickListener {
            // String?.equals returns false when questionType is null, so nothing is saved for a
            // question whose type is unknown.
            if (questionType.equals(ProfileAnswerType.DESCRIPTIVE.value)) {
                profileViewModel.updateDescriptiveText(
                    fragmentBinding.txtTypeAnswer.text.toString(),
                    questionIndex
                )
            }
            // The typed text is stored before moving on, so the view model already holds the
            // answer when the question changes.
            profileViewModel.getNextQuestion()
        }

        fragmentBinding.btnBack.setOnClickListener {
            profileViewModel.getPreviousQuestion()
        }

        fragmentBinding.btnFinish.setOnClickListener {
            assessmentId?.let {
                profileViewModel.submitProfileInfo(getSubmitProfileInfo(it))
            }
        }
    }

    private fun observeLiveData() {
        profileViewModel.currentQuestion.observeWith { profileQuestion ->
            fragmentBinding.txtQuestionTitle.text = profileQuestion.question
            questionType = profileQuestion.questionType
            // If answers or questionType is null, only the title and the cached type change, and
            // the previous question's input area stays on screen.
            profileQuestion.answers?.let { answer ->
                profileQuestion.questionType?.let {
                    // SINGLE, MULTIPLE and DROPDOWN answers use the list, and DESCRIPTIVE uses the
                    // text field. For any other type, visibility is left as it was, but the
                    // adapter is still rebuilt.
                    if (it == ProfileAnswerType.SINGLE.value || it == ProfileAnswerType.MULTIPLE.value || it == ProfileAnswerType.DROPDOWN.value) {
                        fragmentBinding.txtTypeAnswer.gone()
                        fragmentBinding.optionsRecyclerview.visible()
                    } else if (it == ProfileAnswerType.DESCRIPTIVE.value) {
                        fragmentBinding.txtTypeAnswer.visible()
                        fragmentBinding.optionsRecyclerview.gone()
                        // The text field keeps its content between questions, so the Next button
                        // state is re-evaluated from whatever text is already there.
                        profileViewModel.checkDescriptiveTextEmpty(fragmentBinding.txtTypeAnswer.text.toString().trim().isNotEmpty())
                    }
                    // A new adapter is built for every emitted question, so the list never reuses
                    // the previous question's options.
                    showOptionsOnUI(answer, it)
                }
            }
        }

        profileViewModel.visibleBackButton.observeWith { visible ->
            fragmentBinding.btnBack.setVisible(visible)
        }

        profileViewModel.visibleNextButton.observeWith { visible ->
            fragmentBinding.btnNext.setVisible(visible)
        }

        // Each visibility emission also resets Finish to disabled at 0.4 alpha. The button stays
        // that way until enableFinishButton later emits true.
        profileViewModel.visibleFinishButton.observeWith { visible ->
            fragmentBinding.btnFinish.setVisible(visible)
            fragmentBinding.btnFinish.apply {
                isEnabled = false
                alpha = 0.4f
            }
        }

        // Disabling also resets the label to the "next" string. Enabling leaves whatever label is
        // currently set.
        profileViewModel.enableNextButton.observeWith { enable ->
            if (enable) {
                fragmentBinding.btnNext.isEnabled = true
                fragmentBinding.btnNext.alpha = 1.0f
            } else {
                fragmentBinding.btnNext.text = getSydalioString(R.string.next)
                fragmentBinding.btnNext.isEnabled = false
                fragmentBinding.btnNext.alpha = 0.4f
            }
        }

        profileViewModel.enableFinishButton.observeWith { enable ->
            fragmentBinding.btnFinish.isEnabled = enable
            val alpha = if (enable.not()) {
                0.4f
            } else {
                1.0f
            }
            fragmentBinding.btnFinish.alpha = alpha
        }

        // The progress bar's max is the total, so with 5 questions and current index 3 the bar
        // shows 3 of 5.
        profileViewModel.totalQuestions.observeWith { totalQuestion ->
            fragmentBinding.questionProgressbar.max = totalQuestion
            fragmentBinding.txtOf.text = getSydalioString(R.string.survey_of_text)
            fragmentBinding.txtTotalQuestions.text = totalQuestion.toString()
        }

        // The index is shown exactly as emitted, and the same number drives the bar, so its base
        // (0 or 1) is decided by the view model.
        profileViewModel.currentQuestIndex.observeWith { currentQuestionIndex ->
            fragmentBinding.txtCurrentQuestionNumber.text = "$currentQuestionIndex"
            fragmentBinding.questionProgressbar.progress = currentQuestionIndex
        }

        profileViewModel.submitProfileResponse.observeWith { loadingState ->
            fragmentBinding.progressbarLayout.setVisible(loadingState is LoadingState.Loading)
            when (loadingState) {
                LoadingState.Loading -> {
                    fragmentBinding.progressbarLayout.visible()
                }
                is LoadingState.Error -> {
                    // On a submit error, the form is hidden behind the retry view. Retry rebuilds
                    // the request from the answers as they are at that moment.
                    fragmentBinding.businessInformationLayout.gone()
                    fragmentBinding.profileRetryView.visible()
                    fragmentBinding.profileRetryView.setError(loadingState.throwable) {
                        fragmentBinding.profileRetryView.gone()
                        fragmentBinding.businessInformationLayout.visible()
                        assessmentId?.let {
                            profileViewModel.submitProfileInfo(getSubmitProfileInfo(it))
                        }
                    }
                }
                is LoadingState.Success -> {
                    // If the features are missing or rewards are disabled, a successful submit
                    // does nothing more: no claim is made, the fragment stays open and the
                    // completed flag is not set.
                    user.features?.let {
                        if (it.reward?.enabled == true) {
                            profileViewModel.claimReward(
                                OnboardingGameActivityType.BUSINESS_PROFILE.value,
                                "Onboarding_Game",
                                RewardEntryType.SCAN.value
                            )
                        }
                    }
                }
            }
        }

        profileViewModel.claimRewardResponse.observeWith { loadingState ->
            fragmentBinding.progressbarLayout.setVisible(loadingState is LoadingState.Loading)
            when (loadingState) {
                LoadingState.Loading -> {
                    fragmentBinding.progressbarLayout.visible()
                }
                is LoadingState.Error -> {
                    // A claim error reuses the same retry view as a submit error. Retrying calls
                    // claimReward again without resubmitting the profile.
                    fragmentBinding.businessInformationLayout.gone()
                    fragmentBinding.profileRetryView.visible()
                    fragmentBinding.profileRetryView.setError(loadingState.throwable) {
                        fragmentBinding.profileRetryView.gone()
                        fragmentBinding.businessInformationLayout.visible()
                        profileViewModel.claimReward(
                            OnboardingGameActivityType.BUSINESS_PROFILE.value,
                            "Onboarding_Game"
                        )
                    }
                }
                is LoadingState.Success -> {
                    // The flag is set and the fragment popped before any dialog. The dialogs use
                    // the activity's fragment manager, so they are not tied to this fragment.
                    ProifileCompleted = true
                    requireActivity().supportFragmentManager.popBackStack()
                    val successData = loadingState.result
                    val rewardResponse = successData.claimRewardResponse
                    // If points are returned, two analytics events are logged and the success
                    // dialog is shown. Otherwise, if an error code is returned, the error dialog
                    // is shown with the point limit. If neither is present, the screen just
                    // closes.
                    rewardResponse?.rewardPoints?.let { rewardPoints ->
                        Analytics55.logEvent(
                            A55Event.RewardsOnBoardingStepCompleted(
                                stepName = EventParameters.REWARDS_ON_BOARDING_SCAN_PROFILE.event
                            )
                        )
                        Analytics55.logEvent(
                            A55Event.RewardsPointsAwarded(
                                points = rewardPoints,
                                source = EventParameters.REWARDS_OBG_PROFILE_INFO.event,
                                code = OnboardingGameActivityType.BUSINESS_PROFILE.value
                            )
                        )
                        RewardsUtil.showSuccessDialog(
                            fragmentManager = requireActivity().supportFragmentManager,
                            points = rewardPoints,
                            appendingResId = R.string.onboarding_reward_points,
                            messageResId = R.string.onboarding_reward_points_earned,
                            valueKey = "points",
                            titleResId = R.string.rewards_congrats_alert_title,
                            positiveButtonResId = R.string.onboarding_continue_journey,
                            positiveButtonClick = {},
                            negativeButtonClick = {}
                        )
                    } ?: rewardResponse?.errorCode?.let {
                        RewardsUtil.showClaimRewardErrorDialogForCode(
                            fragmentManager = requireActivity().supportFragmentManager,
                            errorCode = it,
                            positiveButtonClick = {

                            },
                            negativeButtonClick = {
                                // Do nothing
                            },
                            pointLimit = rewardResponse.pointLimit
                        )
                    }
                }
            }
        }
    }

    private fun showOptionsOnUI(optionList: List<ProfileAnswer>, answerType: String) {
        // The questionType string is matched to the enum by value. An unmatched string gives a
        // null type, which is passed to the adapter as is.
        val type = ProfileAnswerType.values().firstOrNull { profileAnswer ->
            profileAnswer.value == answerType
        }
        // The adapter gets the view model itself, so option interaction in the list goes through
        // the same view model that supplies profileQuestionList.
        optionAdapter =
            ProfileAnswerAdapter(
                optionsItems = optionList,
                answerType = type,
                profileViewModel = profileViewModel
            )
        // A fresh vertical layout manager is set on each call, with nested scrolling off so the
        // list scrolls with its parent.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        fragmentBinding.optionsRecyclerview.isNestedScrollingEnabled = false
        fragmentBinding.optionsRecyclerview.layoutManager = layoutManager
        fragmentBinding.optionsRecyclerview.adapter = optionAdapter
    }

    /**
     * Every question in the view model's list is scanned, not just the current one, and only
     * answers whose isChecked is true are kept. For example, question 1 with A checked and B
     * unchecked, plus question 2 with C checked, gives [q1/A, q2/C]. If nothing is checked, an
     * empty list is still sent.
     */
    private fun getSubmitProfileInfo(assesmentId: Int): SubmitProfileRequest {
        val answerDetails = mutableListOf<AnswerDetails>()
        profileViewModel.profileQuestionList.forEach { question ->
            question.answers?.forEach { answer ->
                if (answer.isChecked == true) {
                    answerDetails.add(
                        AnswerDetails(
                            questionId = question.questionId,
                            answerId = answer.answerId,
                            answer = answer.answer
                        )
                    )
                }
            }
        }
        return SubmitProfileRequest(answerDetails, assesmentId)
    }

    /**
     * The layout resource for this screen. onViewCreated separately inflates its binding into the
     * base content container.
     */
    override fun getContentViewId() = R.layout.fragment_business_profile
    override fun keyBucket(): String? = null
}
