/*
 * Shows the communication-box questions from the activity's view model as a vertical option list,
 * with reset and done actions. Each action that changes the selection first updates the view
 * model's copied selection and then calls dataFromApi, which reloads the questions for the
 * selected dwelling size. The reloaded questions reach the screen through the
 * fdQuestionCommunicationBoxes observer and onObserve. Done turns the copied selection into
 * answers and saves them as a quote.
 */
package com.se.module.seequotev2.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.se.module.seequotev2.databinding.Seequotev2FragmentBoxesBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.model.FdQuestionRequest
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.QuestionOptionMapping
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.view.adapter.SEEQuoteV2OptionsAdapter
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class SEEQuoteV2CommunicationBoxesFragment : Fragment() {
    companion object {
        private const val TAG = "SEEQuoteV2OptionsFragment"
        const val DATA = "SEEQuoteV2OptionsFragment.data"
    }

    /**
     * Scoped to the host activity, so the copied selection and the loaded questions outlive this
     * fragment's view.
     */
    private val vM by activityViewModels<SEEQuoteV2ProjectConfigurationViewModel>()
    private lateinit var binding: Seequotev2FragmentBoxesBinding

    /**
     * Reloads with the default change type each time the fragment resumes, so returning to the
     * page refreshes the questions.
     */
    override fun onResume() {
        super.onResume()
        dataFromApi(ChangeTypes.VDI_SCREEN_DEFAULT)
    }

    /**
     * Scrolls back to the top when the page is left, so the next visit starts at the first
     * question.
     */
    override fun onPause() {
        super.onPause()
        binding.scrollView.fullScroll(View.FOCUS_UP)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Seequotev2FragmentBoxesBinding.inflate(inflater, container, false)
        // The adapter holds this single list, and onObserve refills it in place. Putting a new
        // list here instead would leave the adapter showing the old rows.
        val mList = mutableListOf<FdQuestion>()
        setAdapter(mList, binding)
        // The emitted value only serves as a non-null signal. The questions themselves are read
        // from vdiFdQuestions.
        vM.fdQuestionCommunicationBoxes.observe(viewLifecycleOwner) {
            if (it != null)
                onObserve(mList, binding)
        }
        // Shows the loader while the event's content is true and hides it when false, reading the
        // content without consuming the event.
        vM.progressBar.observe(viewLifecycleOwner) { event ->
            event.peekContent().apply {
                when {
                    this -> binding.loader.visibility = View.VISIBLE
                    !this -> binding.loader.visibility = View.GONE
                }
            }
        }
        // Button labels are set once, when the view is created, from the view model's locale
        // strings.
        vM.resetLocale.apply {
            binding.seequotev2Textview54.text = this
        }
        vM.doneLocale.apply {
            binding.seequotev2Textview50.text = this
        }
        binding.seequotev2Textview54.setOnClickListener { onReset() }
        binding.seequotev2Textview50.setOnClickListener { onDone() }

        return binding.root
    }

    /**
     * A null vdiFdQuestions leaves the screen unchanged. An empty one hides the container but
     * keeps the old rows in the list. Otherwise the rows are replaced and the container is shown.
     */
    private fun onObserve(mList: MutableList<FdQuestion>, binding: Seequotev2FragmentBoxesBinding) {
        vM.vdiFdQuestions?.apply {
            binding.constraint.visibility =
                if (this.isEmpty()) View.GONE
                else {
                    mList.clear()
                    mList.addAll(this)
                    binding.list.adapter?.notifyDataSetChanged()
                    View.VISIBLE
                }
        }
    }

    /**
     * Each option tap in the adapter calls back with the question and the chosen option mapping,
     * which go to onUpdate.
     */
    private fun setAdapter(
        mList: MutableList<FdQuestion>,
        binding: Seequotev2FragmentBoxesBinding
    ) {
        val adapter = SEEQuoteV2OptionsAdapter(mList) { item, itemMap ->
            onUpdate(item, itemMap)
        }
        binding.list.apply {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            hasFixedSize()
            this.adapter = adapter
        }
    }

    /**
     * The copied selection is reset before the request because dataFromApi sends that selection.
     * In the reverse order the request would still carry the old choices.
     */
    private fun onReset() {
        addCTAEvent("reset")
        vM.resetCopiedComBoxesContextSelectionList()
        dataFromApi(ChangeTypes.VDI_SCREEN_RESET)
    }

    /**
     * Records the tapped option's key, updates the selection, then requests with the question and
     * option ids. The request therefore carries both the change and the updated selection.
     */
    private fun onUpdate(item: FdQuestion, itemMap: QuestionOptionMapping) {
        addCTAEvent(itemMap.optionKey)
        vM.updateCopiedComBoxesContextSelection(item, itemMap)
        dataFromApi(ChangeTypes.VDI_SCREEN_UPDATE, item.questionId, itemMap.optionId)
    }

    /**
     * Saves the copied selection as new answers. The success code tells the view model which UI
     * update belongs to this save when the call returns.
     */
    private fun onDone() {
        addCTAEvent("done")
        vM.setQuote(
            QuoteRequest(newVdiAnswers = vM.convertCopiedComBoxesContextSelectionToVdiAnswers()),
            UiUpdateOnApiReturn.COMMUNICATION_BOXES_SAVE_SUCCESS,
            changeType = ChangeTypes.VDI_SCREEN_SAVE
        )
    }

    // Requests the questions only once a dwelling size has been selected
    private fun dataFromApi(
        changeType: ChangeTypes,
        fdQuestionId: Int = 0,
        questionOptId: Int = 0
    ) {
        // Nothing is requested while selectedDwellingSizeId is null. The zero id defaults are used
        // by the resume and reset calls, which are not tied to a single option.
        vM.selectedDwellingSizeId?.toInt()?.apply {
            val request = FdQuestionRequest(
                false, true, this, vM.copiedComBoxesContextSelection
            )
            vM.getCommunicationBoxesFdQuestions(
                request,
                fdQuestionId,
                questionOptId,
                changeType
            )
        }
    }

    /**
     * Every event from this screen uses the communication_box category. The action is an option
     * key, reset or done.
     */
    private fun addCTAEvent(action : String) {
        SEEQuoteV2AnalyticsUtil.onCtaEvent("communication_box", action)
    }
}
