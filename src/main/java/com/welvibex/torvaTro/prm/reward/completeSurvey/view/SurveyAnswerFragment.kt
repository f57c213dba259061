package com.welvibex.torvaTro.prm.reward.completeSurvey.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Answer
import com.welvibex.torvaTro.base.model.AnswerType
import com.welvibex.torvaTro.base.model.ClaimRewardsSurvey
import com.welvibex.torvaTro.base.model.RewardSurveyModel
import com.welvibex.torvaTro.base.model.SubmitAnswer
import com.welvibex.torvaTro.base.model.SubmitRewardsSurvey
import com.welvibex.torvaTro.base.model.SubmitSurveyLiveDataState
import com.welvibex.torvaTro.base.model.SurveyClaimRewardsResponseFormat
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.completeSurvey.adapter.SurveyOptionsAdapter
import com.welvibex.torvaTro.prm.reward.completeSurvey.viewmodel.AnswerSurveyViewModel
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentAnswerSurveyLayoutBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith
import java.util.ArrayList

class SurveyAnswerFragment : BaseToolbarFragment(), MyRewardActivity.OnBackPressListener {

    companion object {
        private const val REWARD_SURVEY = "reward_survey"
        var onClaimRewardsPointsClick: ((Int, Int) -> Unit)? = null

        /**
         * Arguments are always attached, even without a model. In that case onViewCreated loads no
         * questions and keeps the default title.
         */
        fun newInstance(rewardSurveyModel: RewardSurveyModel?): SurveyAnswerFragment {
            val surveyAnswerFragment = SurveyAnswerFragment()
            val args = Bundle()
            if (rewardSurveyModel != null) {
                args.putParcelable(REWARD_SURVEY, rewardSurveyModel)
            }
            surveyAnswerFragment.arguments = args
            return surveyAnswerFragment
        }
    }

    private val answerSurveyViewModel: AnswerSurveyViewModel by viewModels()
    private lateinit var fragmentBinding: FragmentAnswerSurveyLayoutBinding
    private lateinit var optionAdapter: SurveyOptionsAdapter
    private var assessmentId : Int? = null
    private var questionType: String? = null
    private var questionIndex: Int? = null
    private var surveyName: String? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_answer_survey_layout
    }

    override fun getScreenName(): AnalyticConstants.Page {
        return AnalyticConstants.Page.SURVEYS_CONTENT
    }

    override fun getScreenCategory1(): AnalyticConstants.PageCategory1 {
        return AnalyticConstants.PageCategory1.PartnerPrograms
    }

    override fun getScreenCategory2(): AnalyticConstants.PageCategory2 {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    override fun keyBucket(): String? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The survey layout is inflated into the base toolbar fragment's content container and
        // attached to it.
        fragmentBinding = FragmentAnswerSurveyLayoutBinding.inflate(
            layoutInflater,
            binding.content as ViewGroup, true
        )

        // Up navigation counts as abandoning the survey, so it is logged before the fragment is
        // popped.
        setDisplayHomeAsUpEnabled {
            Analytics55.logEvent(A55Event.RewardsSurveyAbandoned())
            requireActivity().supportFragmentManager.popBackStack() }

        setNavigationIcon(R.drawable.mysa_survey_close_icon)

        arguments?.getParcelable<RewardSurveyModel>(REWARD_SURVEY)?.let { rewardSurvey ->
            rewardSurvey.title?.let {
                title = it
            } ?: kotlin.run {
                setTitle(R.string.surveys_text)
            }
            assessmentId = rewardSurvey.assessmentId
            surveyName = rewardSurvey.title
            answerSurveyViewModel.loadQuestionDetails(rewardSurvey)
        }
        // Typed answers accept only the characters that RewardsUtil.AllowedCharacterInputFilter
        // allows.
        fragmentBinding.txtTypeAnswer.filters = arrayOf(RewardsUtil.AllowedCharacterInputFilter())
        initClickEvents()
        observeViewModel()

        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(false, applyBottom = true)
    }

    private fun observeViewModel() {

        answerSurveyViewModel.currentQuestion.observeWith { answerData ->
            fragmentBinding.txtQuestionTitle.setText(answerData?.question)
            questionType = answerData?.questionType
            answerData?.answers?.let { optionsList ->
                answerData.questionType?.let {
                    // Selectable types use the option list, so the text field is hidden and the
                    // keyboard dismissed to keep it from covering the options.
                    if (it == AnswerType.SingleSelectable.value ||
                        it == AnswerType.MultiSelectable.value ||
                        it == AnswerType.DropdownSelectable.value
                    ) {
                        fragmentBinding.txtTypeAnswerLayout.gone()
                        val inputManager =
                            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(fragmentBinding.txtTypeAnswer.windowToken, 0)
                        fragmentBinding.optionsRecyclerview.visible()
                    } else if (it == AnswerType.Descriptive.value) {
                        fragmentBinding.txtTypeAnswerLayout.visible()
                        fragmentBinding.optionsRecyclerview.gone()
                        // A descriptive question keeps its typed text in the first answer entry,
                        // so this branch needs at least one entry in the answer list. The text is
                        // restored only when that entry is checked.
                        if (optionsList[0].isChecked){
                            fragmentBinding.txtTypeAnswer.setText(optionsList[0].answer)
                        }
                        // The Next or Finish state follows the field on every question change,
                        // including when nothing was restored and the field stays empty after Next
                        // cleared it.
                        answerSurveyViewModel.checkDescriptiveTextEmpty(
                            !fragmentBinding.txtTypeAnswer.text.isNullOrEmpty()
                        )
                    }
                    // A new adapter is built for each question. The type is null when answerType
                    // matches no AnswerType value.
                    showOptionsOnUI(optionsList, it)
                }
            }
        }
        answerSurveyViewModel.totalQuestions.observeWith {
            fragmentBinding.txtOf.text = getSydalioString(R.string.survey_of_text)
            fragmentBinding.txtTotalQuestions.text = it.toString()
            // The maximum equals the question count, so the last question fills the bar.
            fragmentBinding.questionProgressbar.max = it
        }
        answerSurveyViewModel.questionIndex.observeWith { index ->
            fragmentBinding.questionProgressbar.progress = index + 1
            fragmentBinding.txtCurrentQuestionNumber.text = (index + 1).toString()
            questionIndex = index
        }
        answerSurveyViewModel.isBtnBackVisible.observeWith {
            fragmentBinding.btnBack.setVisible(it)
        }
        answerSurveyViewModel.isBtnNextVisible.observeWith {
            fragmentBinding.btnNext.setVisible(it)
        }
        answerSurveyViewModel.isBtnFinishVisible.observeWith {
            fragmentBinding.btnFinish.setVisible(it)
        }
        answerSurveyViewModel.isFinishButtonEnabled.observeWith {
            fragmentBinding.btnFinish.apply {
                isEnabled = it
                // A disabled button is dimmed to 40% opacity.
                alpha = if (it) 1f else 0.4f
            }
        }
        answerSurveyViewModel.isNextButtonEnable.observeWith {
            fragmentBinding.btnNext.apply {
                isEnabled = it
                alpha = if (it) 1f else 0.4f
            }
        }
        observeSubmitAnswersList()
        observeClaimRewardsPoints()
        answerSurveyViewModel.mLoader.observeWith {
            fragmentBinding.sendSurveyLoadingOverlay.setVisible(it)
        }
    }


    private fun initClickEvents() {
        fragmentBinding.txtTypeAnswer.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text made only of whitespace counts as empty; for example "   " disables moving
                // on.
                if (s.toString().trim().isEmpty()) {
                    answerSurveyViewModel.checkDescriptiveTextEmpty(false)
                } else {
                    answerSurveyViewModel.checkDescriptiveTextEmpty(true)
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        fragmentBinding.btnNext.setOnClickListener {
            questionType?.let {
                if (it.contentEquals(AnswerType.Descriptive.value)) {
                    answerSurveyViewModel.updateDescriptiveText(fragmentBinding.txtTypeAnswer.text.toString())
                }
            }
            // Clearing must come after updateDescriptiveText, or the typed answer is lost before
            // it is stored.
            fragmentBinding.txtTypeAnswer.text?.clear()
            answerSurveyViewModel.showNextQuestion()
        }
        fragmentBinding.btnBack.setOnClickListener {
            questionType?.let {
                if (it.contentEquals(AnswerType.Descriptive.value)) {
                    answerSurveyViewModel.updateDescriptiveText(fragmentBinding.txtTypeAnswer.text.toString())
                }
            }
            answerSurveyViewModel.showPreviousQuestion()
        }
        fragmentBinding.btnFinish.setOnClickListener {
            questionType?.let {
                if (it.contentEquals(AnswerType.Descriptive.value)) {
                    // The field is saved before the request is built, because
                    // generateSubmitSurveyRequest reads only surveyQuestionList and would miss
                    // unsaved text.
                    answerSurveyViewModel.updateDescriptiveText(fragmentBinding.txtTypeAnswer.text.toString())
                }
            }
            answerSurveyViewModel.sendRewardSurvey(generateSubmitSurveyRequest())
        }


    }

    private fun showOptionsOnUI(optionsList: List<Answer>, answerType: String) {
        val type = AnswerType.values().firstOrNull { it.value == answerType }
        optionAdapter = SurveyOptionsAdapter(optionsList, type, answerSurveyViewModel)
        val viewManager = LinearLayoutManager(context)
        viewManager.orientation = RecyclerView.VERTICAL
        fragmentBinding.optionsRecyclerview.apply {
            // Nested scrolling is off, so the list does not scroll on its own inside the parent
            // layout.
            isNestedScrollingEnabled = false
            layoutManager = viewManager
            adapter = optionAdapter
        }

    }


    /**
     * Only checked answers are sent, so a question with none checked adds no entry. Line breaks
     * become spaces; for example "a\nb" is sent as "a b".
     */
    private fun generateSubmitSurveyRequest(): SubmitRewardsSurvey {
        val answersList = ArrayList<SubmitAnswer>()
        for (question in answerSurveyViewModel.surveyQuestionList) {
            val questionId = question.questionId
            question.answers?.forEach { answers ->
                if (answers.isChecked) {
                    answersList.add(
                        SubmitAnswer(
                            questionId,
                            answers.answerId,
                            answers.answer?.replace("\n"," ")
                        )
                    )
                }
            }
        }
        return SubmitRewardsSurvey(answersList, assessmentId)
    }

    private fun observeSubmitAnswersList() {
        // Error and Success handling chain the two calls in order: submit first, then claim.
        answerSurveyViewModel.isSubmitRewardSurveyLiveData.observeWith(this) {
            when (it) {
                is SubmitSurveyLiveDataState.Error -> {
                    Analytics55.logEvent(
                        A55Event.RewardsSurveysApiError(
                            it.error.toString(),
                            AnalyticConstants.EventParameters.SURVEY_SUBMIT_ERROR_SOURCE.event
                        )
                    )
                    showError(it.error) {
                        // A retry rebuilds the request from the current answers instead of
                        // resending an earlier one.
                        answerSurveyViewModel.sendRewardSurvey(generateSubmitSurveyRequest())
                    }
                }

                is SubmitSurveyLiveDataState.Success -> {
                    // Claiming starts only after the survey has been submitted successfully.
                    answerSurveyViewModel.claimRewards(claimRewards())
                }

                else -> {}
            }
        }
    }

    private fun observeClaimRewardsPoints() {
        answerSurveyViewModel.claimRewardResponse.observeWith(this) { state ->
            when (state) {
                is LoadingState.Error -> {
                    Analytics55.logEvent(
                        A55Event.RewardsSurveysApiError(
                            state.throwable.toString(),
                            AnalyticConstants.EventParameters.CLAIM_REWARDS_ERROR_SOURCE.event
                        )
                    )
                    showError(state.throwable) {
                        answerSurveyViewModel.claimRewards(claimRewards())
                    }
                }

                is LoadingState.Success -> {
                    val data: SurveyClaimRewardsResponseFormat? = state.result.result
                    val rewardPoints = data?.rewardPoints
                    // A missing rewardPoints is treated as a refusal. If errorCode is also
                    // missing, no dialog is shown and the screen stays open.
                    if (rewardPoints != null) {
                        surveyName?.let { assessmentName ->
                            assessmentId?.let { assessmentId ->
                                Analytics55.logEvent(
                                    A55Event.RewardsSurveyCompleted(
                                        assessmentName,
                                        assessmentId
                                    )
                                )
                            }

                        }
                        // The callback fires only when an assessmentId exists. Because it lives in
                        // the companion object, whichever caller set it last receives the points.
                        assessmentId?.let {
                            onClaimRewardsPointsClick?.invoke(
                                rewardPoints, it
                            )
                        }
                        requireActivity().supportFragmentManager.popBackStack()
                    } else {
                        val result = state.result.result
                        if (result != null) {
                            val errorCode = result.errorCode
                            if (errorCode != null) {
                                RewardsUtil.showClaimRewardErrorDialogForCode(
                                    requireActivity().supportFragmentManager,
                                    errorCode,
                                    result.pointLimit,
                                    {},
                                    {})
                            }
                        }
                    }

                }

                else -> {}
            }
        }
    }

    /**
     * A null assessmentId becomes the text "null" here through Kotlin's nullable toString.
     */
    private fun claimRewards(): ClaimRewardsSurvey {
        return ClaimRewardsSurvey(
            assessmentId.toString(), "Survey"
        )
    }

    private fun showError(error: Throwable, repeatAction: () -> Unit) {
        // The retry view is hidden before the action repeats, so a new error can show it again.
        fragmentBinding.sendSurveyRetryView.setError(error) {
            fragmentBinding.sendSurveyRetryView.setVisible(false)
            repeatAction()
        }
    }

    override fun onBackPressed(): Boolean {
        // Every back press is logged as an abandonment. The false result is passed back to
        // MyRewardActivity.
        Analytics55.logEvent(A55Event.RewardsSurveyAbandoned())
        return false
    }

    /**
     * @return MyRewardActivity
     */

    private fun myRewardActivity(): MyRewardActivity {
        return activity as MyRewardActivity
    }

}
