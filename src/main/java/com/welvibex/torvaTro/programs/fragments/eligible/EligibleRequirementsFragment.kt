/*
 * Shows the requirements of a program's first level, passed in the arguments, as a completed/total
 * count and a collapsible list built by ProgramsRequirementAdapter. When a requirement link is
 * tapped, the whole program DTO is stored as JSON in shared preferences before the browser opens.
 * On a later onViewCreated, that snapshot is read and the index of its first "active" level is
 * compared with the current one. If the level has moved forward, a level-complete event is tracked
 * and the snapshot is cleared. The order in onViewCreated is comparison, then binding, then
 * listeners; the adapter is created by whichever step needs it first.
 */
package com.welvibex.torvaTro.programs.fragments.eligible

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.ProgramDetailsDto
import com.welvibex.torvaTro.programs.adapters.ProgramsRequirementAdapter
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ProgramsRequirementsBinding

class EligibleRequirementsFragment : BaseFragment<ProgramsRequirementsBinding>(ProgramsRequirementsBinding::inflate) {

    /**
     * Null when there are no arguments, the key is absent, or newInstance was given null; every
     * later read goes through safe calls.
     */
    private val mRequirementsData: ProgramDetailsDto? by lazy {
        arguments?.getParcelable(REQUIREMENT_DATA)
    }

    /**
     * Created only by checkIfAdapterIsInitialized; using it before that throws.
     */
    private lateinit var mAdapter: ProgramsRequirementAdapter

    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.PAGE_PROGRAM_DETAILS
    override val screenCategory1: AnalyticConstants.PageCategory1 get() =
            AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2: AnalyticConstants.PageCategory2 get() =
            AnalyticConstants.PageCategory2.UNDEFINED
    override fun keyBucket(): String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Compares the snapshot saved before a link was opened with the data this view was made
        // with, before anything new is stored (as EnrolledRequirementsFragment does).
        sendDataToAnalytics(mRequirementsData)
        setFragmentData()
        initViewClickEvents()
    }

    companion object {
        private const val REQUIREMENT_DATA = "requirementsData"
        /**
         * The DTO may be null; the fragment then hides the requirement views.
         */
        fun newInstance(requirementsData: ProgramDetailsDto?): EligibleRequirementsFragment {
            val fragment = EligibleRequirementsFragment()
            val args = Bundle().apply {
                putParcelable(REQUIREMENT_DATA, requirementsData)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewId(): Int {
        return R.layout.programs_requirements
    }

    // Compares the active level index with the one saved before opening a requirement link
    private fun sendDataToAnalytics(mRequirementsData: ProgramDetailsDto?) {
        val sharedPreferences = requireContext().getSharedPreferences("task_completion_eligible", Context.MODE_PRIVATE)
        // Stays null when there is no level list, and becomes -1 when no level is active. For
        // example, statuses [done, ACTIVE, locked] give 1 because the match ignores case.
        var activeLevel: Int? = null
        val levelItemDtoList=mRequirementsData?.levels
        if (levelItemDtoList != null) {
            activeLevel = -1
            for ((index, value) in levelItemDtoList.withIndex()) {
                if (value.status?.lowercase().equals("active")) {
                    activeLevel = index
                    break
                }
            }
        }
        // This runs only when a snapshot exists, which setCurrentStateToSharedPref writes on a
        // link tap.
        sharedPreferences?.getString("task_completion_eligible", null)?.let { it ->
            val oldPrograms = Gson().fromJson(it, ProgramDetailsDto::class.java)
            var activeLevelOld: Int? = null
            val oldLevelItemDtoList=oldPrograms.levels
            if (oldLevelItemDtoList != null) {
                activeLevelOld = -1
                for ((index, value) in oldLevelItemDtoList.withIndex()) {
                    if (value.status?.lowercase().equals("active")) {
                        activeLevelOld = index
                        break
                    }
                }
            }
            // Example: old index 0 and new index 1 track completion. Old -1 (none active) and new
            // 0 also track it. A null new index or an equal index tracks nothing.
            if(activeLevelOld!=null){
                if (activeLevel != null && activeLevel > activeLevelOld) {
                    trackEvent(
                            AnalyticConstants.Category.PROGRAM,
                            AnalyticConstants.Action.PROGRAM_LEVEL_COMPLETE,
                            mRequirementsData?.id
                    )
                }
            }
            // Storing null removes the key, so each saved snapshot is compared only once.
            sharedPreferences.edit()
                    .putString("task_completion_eligible", null).commit()
        }
    }

    private fun setFragmentData() {
        binding.tvCompleteRequirementText.text =  `$InternalALPlugin`.getStringNoDefaultValue(this,R.string.programs_complete_requirements_to_join)
        // Only the first level counts. A missing first level or an empty requirement list hides
        // the status row and header text.
        if (mRequirementsData?.levels?.firstOrNull()?.requirements.isNullOrEmpty()) {
            binding.relativeLayoutStatus.setVisible(false)
            binding.tvCompleteRequirementText.setVisible(false)
        } else {
            updateListItems()

        }
    }

    private fun collapseRequirementCompletedView() {
        mAdapter.toggleRequirements(false)
    }

    private fun updateListItems() {
        checkIfAdapterIsInitialized()
        mRequirementsData?.levels?.let { levelItemDto ->
            val totalRequirementsCount = levelItemDto.size
            // setFragmentData calls this only after it finds first-level requirements, so index 0
            // exists here.
            if (levelItemDto[0].requirements.isNullOrEmpty()) {
                binding.relativeLayoutStatus.setVisible(false)
                binding.tvCompleteRequirementText.setVisible(false)
            } else {
                // Requirements with a null isCompleted count as not done. Three requirements with
                // one completed pass 1 and 3 to the format string.
                val completedCount = levelItemDto[0].requirements?.count { reqDto -> reqDto.isCompleted == true }?:0
                val totalCount=levelItemDto[0].requirements?.size
                binding.tvRequirementsStatusCount.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.programs_requirements_status_count, completedCount,totalCount)
                binding.rvRequirementUncompleted.layoutManager = LinearLayoutManager(activity)
                mRequirementsData?.levels?.get(0)?.requirements?.let {
                    mAdapter.addHeaderCategory(it)
                }
                binding.rvRequirementUncompleted.setAdapter(mAdapter)
                // The list always starts collapsed after binding.
                collapseRequirementCompletedView()
            }
        }
    }


    private fun initViewClickEvents() {
        checkIfAdapterIsInitialized()
        // The tracked event follows the reported isExpanded, and the adapter is then toggled to
        // the opposite state.
        mAdapter.showHideClickListener = { triggerType ->
            if (triggerType.isExpanded) {
                trackEvent(AnalyticConstants.Category.PROGRAM,
                        AnalyticConstants.Action.PROGRAM_TAP_SHOW,
                        mRequirementsData?.id)
            } else {
                trackEvent(AnalyticConstants.Category.PROGRAM,
                        AnalyticConstants.Action.PROGRAM_TAP_HIDE,
                        mRequirementsData?.id)
            }
            mAdapter.toggleRequirements(triggerType.isExpanded.not())
        }
        // The snapshot is saved before the browser starts so that the next onViewCreated has a
        // state to compare against.
        mAdapter.externalLinkClickListener = { requirementItem ->
            trackEvent(AnalyticConstants.Category.PROGRAM,
                    AnalyticConstants.Action.PROGRAM_REQUIREMENTS_WEBLINK,
                    mRequirementsData?.id)
            setCurrentStateToSharedPref(mRequirementsData)
            requireActivity().startBrowser(requirementItem.requirementDto?.link)
        }
    }

    /**
     * This is idempotent, so both setup paths can call it in either order without making a second
     * adapter.
     */
    private fun checkIfAdapterIsInitialized() {
        if (!::mAdapter.isInitialized) {
            mAdapter = ProgramsRequirementAdapter(requireActivity())
        }
    }

    private fun setCurrentStateToSharedPref(mRequirementsData: ProgramDetailsDto?) {
        // The same file and key are read in sendDataToAnalytics; commit writes synchronously
        // before the browser is launched.
        val requirementsDataAsString = Gson().toJson(mRequirementsData)
        requireContext().apply {
            this.getSharedPreferences("task_completion_eligible", Context.MODE_PRIVATE).edit()
                    .putString("task_completion_eligible", requirementsDataAsString).commit()
        }
    }
}
