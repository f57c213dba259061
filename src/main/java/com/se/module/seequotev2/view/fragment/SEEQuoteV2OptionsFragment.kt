/*
 * Shows the questions of one configuration step in a vertical list and reports each user action
 * back through the fragment result API under TAG. The integer argument picks the step. Each
 * non-null switchboard emission from the activity-scoped view model refills a list shared with the
 * adapter, then adjusts the buttons for that step. Reset, previous, next, done and option taps
 * each post a Bundle carrying an OPERATION value, and option taps also carry the question and
 * option ids. Step 0 hides previous, and every step past 1 turns next into done.
 */
package com.se.module.seequotev2.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seequotev2.databinding.Seequotev2FragmentOptionsBinding
import com.se.module.seequotev2.helper.FdVdiOperations
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.view.adapter.SEEQuoteV2OptionsAdapter
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class SEEQuoteV2OptionsFragment : Fragment() {

    /**
     * Scoped to the activity, so every fragment of that activity reads the same question lists and
     * locale strings.
     */
    private val vm by activityViewModels<SEEQuoteV2ProjectConfigurationViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = Seequotev2FragmentOptionsBinding.inflate(inflater, container, false)
        // This one list instance is handed to the adapter and later refilled in place, so the
        // adapter is never replaced.
        val fdQuestions = mutableListOf<FdQuestion>()
        setAdapter(fdQuestions, binding)
        // Missing arguments default to step 0, which hides the previous button.
        val pos = arguments?.getInt(DATA) ?: 0
        // The emitted value itself is unused; it only signals that the list for pos should be
        // reread from the view model.
        vm.fdQuestionSwitchboard.observe(viewLifecycleOwner){
            if (it != null) {
                onObserve(pos, fdQuestions, binding)
            }
        }
        binding.seequotev2Textview54.text = vm.resetLocale
        binding.seequotev2Textview53.text = vm.previousLocale
        binding.seequotev2Textview50.text = vm.nextLocale
        // Each tap posts a fresh Bundle under TAG, which reaches whichever result listener is
        // registered for TAG on the parent fragment manager.
        binding.seequotev2Textview54.setOnClickListener {
            val result = Bundle()
            result.putSerializable(OPERATION, FdVdiOperations.RESET)
            setFragmentResult(TAG, result)
        }
        binding.seequotev2Textview53.setOnClickListener {
            val result = Bundle()
            result.putSerializable(OPERATION, FdVdiOperations.PREVIOUS)
            setFragmentResult(TAG, result)
        }
        binding.seequotev2Textview50.setOnClickListener {
            val result = Bundle()
            result.putSerializable(OPERATION, FdVdiOperations.NEXT)
            setFragmentResult(TAG, result)
        }
        return binding.root
    }

    private fun onObserve(pos:Int, fdQuestions: MutableList<FdQuestion>, binding: Seequotev2FragmentOptionsBinding) {
        val data = getDataBasedOnPosition(pos)
        // On null or empty data the old items stay in the adapter, but the container is hidden
        // just below.
        if (data.isNullOrEmpty().not()) {
            fdQuestions.clear()
            fdQuestions.addAll(data!!)
            binding.list.adapter?.notifyDataSetChanged()

        }
        binding.constraint.isVisible = data.isNullOrEmpty().not()
        // This runs after every emission, so on the last step it reapplies the done label and
        // listener over those set in onCreateView.
        setUIBasedOnPosition(pos, binding)
    }

    // Any position beyond the first two falls back to the special loads questions
    private fun getDataBasedOnPosition(pos: Int): List<FdQuestion>? {
        return when(pos){
            0 -> vm.electricalContextFdQuestions
            1 -> vm.protectionsFdQuestions
            else -> vm.specialLoadsFdQuestions
        }
    }

    private fun setUIBasedOnPosition(pos: Int, binding: Seequotev2FragmentOptionsBinding) {
        when(pos){
            0 -> onPositionZero(binding)
            1 -> onPositionOne()
            else -> onPositionTwo(binding)
        }
    }

    private fun onPositionZero(binding: Seequotev2FragmentOptionsBinding) {
        binding.seequotev2Textview53.isVisible = false
    }

    private fun onPositionOne() {
    }

    private fun onPositionTwo(binding: Seequotev2FragmentOptionsBinding) {
        // Replaces both the label and the click listener of the next button, so on this step a tap
        // posts DONE instead of NEXT.
        binding.seequotev2Textview50.text = vm.doneLocale
        binding.seequotev2Textview50.setOnClickListener {
            val result = Bundle()
            result.putSerializable(OPERATION, FdVdiOperations.DONE)
            setFragmentResult(TAG, result)
        }
    }

    private fun setAdapter(
            fdQuestions: MutableList<FdQuestion>, binding: Seequotev2FragmentOptionsBinding
    ) {
        // On a pick, logs the option key to analytics, then posts UPDATE with the question id and
        // the option id.
        val adapter = SEEQuoteV2OptionsAdapter(fdQuestions){fdQuestion,
                                                            optionMap ->
            addCTAEvent(optionMap.optionKey)
            val result = Bundle()
            result.putSerializable(OPERATION, FdVdiOperations.UPDATE)
            result.putInt(FD_QUESTION_ID, fdQuestion.questionId)
            result.putInt(OPTION_ID, optionMap.optionId)
            setFragmentResult(TAG, result)
        }
        binding.list.apply {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            hasFixedSize()
            this.adapter = adapter
        }
    }

    private fun addCTAEvent(label: String) {
        SEEQuoteV2AnalyticsUtil.onCtaEvent("electrical_switchBoard",
                label)
    }

    companion object {
        const val TAG = "SEEQuoteV2OptionsFragment"
        /**
         * Argument and Bundle keys are prefixed with TAG; for example, DATA is
         * "SEEQuoteV2OptionsFragment.data".
         */
        const val DATA = "${TAG}.data"
        const val OPERATION = "${TAG}.operation"
        const val FD_QUESTION_ID = "${TAG}.fd.question.id"
        const val OPTION_ID = "${TAG}.option.id"
    }
}
