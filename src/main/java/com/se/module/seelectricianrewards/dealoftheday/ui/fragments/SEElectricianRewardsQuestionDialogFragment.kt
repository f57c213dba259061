/*
 * Shows a yes/no question from the navigation arguments, with an optional video link, and posts
 * the chosen answer as a JSON body through a view model scoped to this dialog. The observer
 * registered in onCreateView handles the response by replacing the question layout with a result
 * panel. On a matching answer it stores the scratch amount and id persistently; Proceed then flags
 * the shared activity view model and pops back. A wrong answer, a failure or any other response
 * ends with closeFragments, which finishes the host activity and force-closes the module.
 */
package com.se.module.seelectricianrewards.dealoftheday.ui.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsQuestionDialogFragmentBinding
import com.se.module.seelectricianrewards.dealoftheday.models.AnswerModel
import com.se.module.seelectricianrewards.dealoftheday.models.ScratchCardModel
import com.se.module.seelectricianrewards.dealoftheday.viewModel.SEElectricianRewardsQuestionDialogViewModel
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class SEElectricianRewardsQuestionDialogFragment : DialogFragment() {

    private lateinit var binding: SeelectricianrewardsQuestionDialogFragmentBinding
    private lateinit var args: SEElectricianRewardsQuestionDialogFragmentArgs
    private lateinit var scratchCardModel: ScratchCardModel
    /**
     * Starts as true, so a submit made before either option is tapped sends "Yes".
     */
    private var isYesClicked = true

    /**
     * This view model is created by its own factory and lives with this dialog; the next one is
     * shared with the host activity and carries results back to the previous screen.
     */
    private val questionDialogViewModel: SEElectricianRewardsQuestionDialogViewModel by viewModels { SEElectricianRewardsQuestionDialogViewModel.factory }
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the dialog title bar and applies the rounded-corner dialog style.
        setStyle(STYLE_NO_TITLE, R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<SeelectricianrewardsQuestionDialogFragmentBinding>(
            inflater, R.layout.seelectricianrewards_question_dialog_fragment, container, false
        ).apply {
            // The layout binds to mainActivityViewModel, so a lifecycle owner is needed for its
            // LiveData values to update the views.
            lifecycleOwner = this@SEElectricianRewardsQuestionDialogFragment
            this.mainActivityViewModel = this@SEElectricianRewardsQuestionDialogFragment.mainActivityViewModel
            binding = this
        }.root.also {
            // The dialog is not cancelable, so the back key does not simply dismiss it; the key
            // listener set in onResume handles back instead.
            isCancelable = false
            // Registered here, once binding is assigned, because the observer writes into binding
            // views.
            observers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args = SEElectricianRewardsQuestionDialogFragmentArgs.fromBundle(requireArguments())
        binding.tvQuestion.text = args.question
        // The watch-video label and the link show only when a non-null, non-empty video value was
        // passed; otherwise both are hidden.
        if (args.video != null && args.video!!.isNotEmpty()) {
            binding.tvVideoLink.text = args.video
        } else {
            binding.tvWatchVideo.visibility = View.GONE
            binding.tvVideoLink.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The width is set to 85 percent of the screen on every resume.
        Helpers.setWidthPercent(this, 85)
        // Back finishes the whole host activity rather than just this dialog; returning true
        // consumes the key so the default handling does not run.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                SEElectricianRewardsMainActivity.instance?.finish()
                true
            } else {
                false
            }
        }
        // All listeners are set on each resume, and setOnClickListener replaces the earlier one,
        // so repeated resumes never stack handlers.
        binding.constraintYes.setOnClickListener {
            isYesClicked = true
            // Either choice enables submit and swaps the selected and unselected circle images to
            // mark the choice.
            binding.btnSubmit.isEnabled = true
            binding.imgYesTick.setImageResource(R.drawable.seelectricianrewards_selected_circle)
            binding.imgNoTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
        }

        binding.constraintNo.setOnClickListener {
            isYesClicked = false
            binding.btnSubmit.isEnabled = true
            binding.imgYesTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
            binding.imgNoTick.setImageResource(R.drawable.seelectricianrewards_selected_circle)
        }

        binding.btnCancel.setOnClickListener {
            closeFragments()
        }

        binding.btnSubmit.setOnClickListener {

            if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {

                // The answer becomes the literal "Yes" or "No" inside an AnswerModel and is then
                // serialized with Gson.
                val mReq = AnswerModel(if (isYesClicked) "Yes" else "No")
                val content = Gson().toJson(mReq)


                // The JSON string is written as UTF-8 with an application/json content type; the
                // content length is left unknown.
                val request: RequestBody = object : RequestBody() {
                    override fun contentType(): MediaType? = "application/json".toMediaTypeOrNull()
                    override fun writeTo(sink: BufferedSink) {
                        sink.writeString(content, Charsets.UTF_8)
                    }
                }
                questionDialogViewModel.submitAnswerApiCall(request)
                // Clears any earlier no-internet flag once a request has gone out.
                mainActivityViewModel.setNoInternetForQuestionsDialog(false)
            } else {
                // Offline, no request is made: the shared flag is set so the previous screen can
                // react, and the dialog is popped.
                mainActivityViewModel.setNoInternetForQuestionsDialog(true)
                findNavController().popBackStack()
            }

        }

        // Online, the link opens the in-app video screen with args.video through safeNavigate;
        // offline, it goes to the homepage instead.
        binding.tvVideoLink.setOnClickListener {
            if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
                val action =
                    SEElectricianRewardsQuestionDialogFragmentDirections.actionQuestionDialogFragmentToYoutubeFragment(args.video)
                Helpers.safeNavigate(findNavController(), action)
            } else {
                findNavController().navigate(R.id.action_question_dialog_fragment_to_homepage_fragment)
            }
        }
    }

    private fun observers() {

        questionDialogViewModel.submitAnswerResponse.observe(viewLifecycleOwner) {
            when (it) {
                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    // A success response must carry a non-null value, otherwise this line throws.
                    scratchCardModel = it.value!!
                    if (scratchCardModel.isAnswerMatch) {
                        SEElectricianRewardsAnalytics.logEvent(
                            SEElectricianRewardsAnalytics.Event.ScratchCardAnswerSubmittedCaptureResult, "result" to "Won")
                        // The scratch amount and id are kept under these keys for later screens to
                        // read.
                        Helpers.putPersistentData("SCRATCH_AMOUNT_CODE", scratchCardModel.scratchAmount)
                        Helpers.putPersistentData("SCRATCH_ID_CODE", scratchCardModel.id)

                        binding.constraintQuestionLayout.visibility = View.GONE
                        binding.layoutSuccessFailure.root.visibility = View.VISIBLE
                        binding.layoutSuccessFailure.image.setImageResource(R.drawable.seelectricianrewards_correct_oval)
                        binding.layoutSuccessFailure.txtTitle.text =
                            getString(R.string.seelectricianrewards_congratulations_exclamatory)
                        binding.layoutSuccessFailure.tvMsg.text =
                            getString(R.string.seelectricianrewards_earned_card)
                        binding.layoutSuccessFailure.tvClose.text =
                            getString(R.string.seelectricianrewards_proceed)

                        // Proceed sets the scratch-points flag in the shared view model before
                        // popping, so the destination underneath sees it on return.
                        binding.layoutSuccessFailure.tvClose.setOnClickListener {
                            mainActivityViewModel.setScratchPointsFromQuestionsDialog(true)
                            findNavController().popBackStack()
                        }
                    } else {
                        SEElectricianRewardsAnalytics.logEvent(
                            SEElectricianRewardsAnalytics.Event.ScratchCardAnswerSubmittedCaptureResult,
                            "result" to "Lost"
                        )
                        binding.constraintQuestionLayout.visibility = View.GONE
                        binding.layoutSuccessFailure.root.visibility = View.VISIBLE
                        binding.layoutSuccessFailure.image.setImageResource(R.drawable.seelectricianrewards_wrong_oval)
                        binding.layoutSuccessFailure.txtTitle.text =
                            getString(R.string.seelectricianrewards_sorry_wrong_answer)
                        binding.layoutSuccessFailure.tvMsg.text =
                            getString(R.string.seelectricianrewards_try_again_next_time)
                        binding.layoutSuccessFailure.tvClose.text =
                            getString(R.string.seelectricianrewards_close)

                        // A wrong answer offers only Close, which ends the whole flow through
                        // closeFragments.
                        binding.layoutSuccessFailure.tvClose.setOnClickListener {
                            closeFragments()
                        }
                    }
                }
                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    // Re-enables cancel and shows the error anchored to the parent layout before
                    // the flow is closed.
                    binding.btnCancel.isEnabled = true
                    SEElectricianRewardsOkhttpClientBuilder.handleError(
                        binding.constraintParentLayout as View,
                        it
                    )
                    closeFragments()
                }
                else -> {
                    // Any other response type also ends the flow.
                    closeFragments()
                }
            }
        }
    }

    /**
     * Both steps use null-safe calls, so if the activity instance or the module handler is
     * missing, that step is skipped; the handler receives a fixed reason string.
     */
    private fun closeFragments() {
        SEElectricianRewardsMainActivity.instance?.finish()

        SEElectricianRewardsModule.mHandler?.moduleForceClose("Scratch card Unsuccessful")
    }
}
