/*
 * Shows a list of areas of focus for a profile and lets the user pick one, which then updates the
 * user profile through the view model. The country id and profile title come from the fragment
 * arguments and are passed, with the user, to the view model in onCreate. onViewCreated sets up
 * the list and observes two streams. The data stream fills the adapter once loading ends, and the
 * userUpdate stream either reports success to the hosting ProfileActivity or shows a retry view.
 * Tapping a row logs analytics, stores the choice locally for guest users and requests the profile
 * update.
 */
package com.welvibex.torvaTro.more.profile.areaOfFocus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.AreaOfFocusModel
import com.welvibex.torvaTro.extensions.setMarginBottom
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.getProfileAndAofTranslatedLabelValue
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPrmAreaOfFocusBinding
import com.welvibex.qrcode.tocase.databinding.ItemAreaOfFocusSelectionBinding
import com.brinorio.qrcode.tocase.base.adapters.BaseRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.utils.observeLater
import com.brinorio.qrcode.tocase.base.utils.observeWith
import com.se.module.semodulemanager.storage.SEPersistentData

class AreaOfFocusFragment : BaseFragment<FragmentPrmAreaOfFocusBinding>(FragmentPrmAreaOfFocusBinding::inflate) {
    companion object {
        private const val ARG_COUNTRY_ID = "ARG_COUNTRY_ID"
        private const val ARG_PROFILE_TITLE = "ARG_PROFILE_TITLE"
        /**
         * Both values are stored as string arguments. The lazy countryId and profileTitle
         * properties read them back and throw if either one is missing.
         */
        fun newInstance(countryId: String, profileTitle: String): AreaOfFocusFragment {
            val instance = AreaOfFocusFragment()
            val args = Bundle()
            args.putString(ARG_COUNTRY_ID, countryId)
            args.putString(ARG_PROFILE_TITLE, profileTitle)
            instance.arguments = args
            return instance
        }
    }

    /**
     * The view model is built on first access, and the !! throws if appComponent or the factory
     * yields null.
     */
    private val viewModel by lazyViewModel {
        appComponent()?.areaOfFocusViewModel()?.create()!!
    }

    /**
     * The same adapter instance backs the list and is read by bind to find the last position.
     */
    private val adapter = AoFAdapter()
    private val countryId: String by lazy { arguments?.getString(ARG_COUNTRY_ID)!! }
    private val profileTitle: String by lazy { arguments?.getString(ARG_PROFILE_TITLE)!! }

    // region Fragment Overrides
    override fun getViewId(): Int = R.layout.fragment_prm_area_of_focus

    override fun keyBucket(): String? {
        return null
    }

    override val screenName: AnalyticConstants.Page = AnalyticConstants.Page.PAGE_AREA_OF_FOCUS

    override val screenCategory1: AnalyticConstants.PageCategory1 = AnalyticConstants.PageCategory1.Profile

    override val screenCategory2: AnalyticConstants.PageCategory2 = AnalyticConstants.PageCategory2.UNDEFINED

    override fun getToolbarTitle(): String? = getSydalioString(R.string.area_of_focus)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated attaches the observers, so the view model already has the
        // country, title and user when data is first observed.
        viewModel.init(countryId, profileTitle, user)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()

        // Nothing happens while loading. A finished state with no payload triggers a reload, and
        // an error shows a retry wired to reload. Otherwise only entries whose forceHide is
        // exactly true are dropped, so null or false entries stay visible.
        viewModel.data.observeWith(this) {
            flushLoader()
            val data = it.data
            if (!it.isLoading) {
                if (data == null) {
                    viewModel.reloadAoFs()
                } else {
                    if (data.error != null) {
                        showError(data.error) { viewModel.reloadAoFs() }
                    } else {
                        val filteredAoFs = data.aofs?.filter { aof -> aof.forceHide != true }
                        setupAreaOfFocuses(filteredAoFs)
                    }
                }
            }
        }

        // A missing payload is ignored. On error, the retry calls updateUserProfile again with the
        // aof carried by the failed result.
        viewModel.userUpdate.observeLater(this) {
            flushLoader()
            val data = it.data ?: return@observeLater
            if (data.error == null) {
                notifyAoFSelected()
            } else {
                showError(data.error) {
                    viewModel.updateUserProfile(data.aof)
                }
            }
        }
    }

    private fun initUi() {
        with(binding) {
            areaOfFocusSelectionBack.setOnClickListener { profileActivity()?.onBackPressed() }

            with(areaOfFocusSelectionProfileList) {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = this@AreaOfFocusFragment.adapter
            }
        }
    }

    /**
     * The overlay stays visible while either the list load or the profile update is still loading,
     * so finishing one does not hide it during the other.
     */
    private fun flushLoader() =
        binding.areaOfFocusSelectionLoadingOverlay.setVisible(viewModel.data.isLoading || viewModel.userUpdate.isLoading)

    // endregion

    private fun setupAreaOfFocuses(aofs: List<AreaOfFocusModel>?) {
        // A null list is shown as empty, and the whole list is redrawn rather than individual
        // rows.
        adapter.data = aofs ?: listOf()
        adapter.notifyDataSetChanged()
    }

    private fun updateAreaOfFocus(aof: AreaOfFocusModel) {
        trackEvent(AnalyticConstants.Category.AREA_OF_FOCUS, AnalyticConstants.Action.SELECT, aof.areaOfFocusCode)
        Analytics55.logEvent(A55Event.Select(aof = aof.getProfileEnglishTitle(), aofCode = aof.areaOfFocusCode))
        Analytics55.logEvent(A55Event.ProfileUpdate(user))
        // Only guest users get the chosen label written to local settings, with an empty string
        // when areaOfFocus is null. The profile update below is requested for every user.
        context?.let { ctx ->
            if (user.isGuestUser)
                SEPersistentData.putString(ctx, "settings_preferences", "searea_focus", aof.areaOfFocus ?: "")
        }
        viewModel.updateUserProfile(aof)
    }

    private fun notifyAoFSelected() {
        profileActivity()?.onAreaOfFocusSelected()
    }

    private fun showError(error: Throwable, repeatAction: () -> Unit) {
        // When the user retries, the action runs first and then the retry view is hidden.
        binding.areaOfFocusSelectionRetryView.setError(error) {
            repeatAction()
            binding.areaOfFocusSelectionRetryView.gone()
        }
    }

    /**
     * This is null when the fragment is hosted by any other activity, which makes the back and
     * selection callbacks do nothing.
     */
    private fun profileActivity() = activity as? ProfileActivity

    // region Adapter & ViewHolder

    private inner class AoFAdapter : BaseRecyclerViewAdapter<AreaOfFocusModel, AoFItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AoFItemViewHolder =
            AoFItemViewHolder(
                ItemAreaOfFocusSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }

    private inner class AoFItemViewHolder(val viewHolderBinding: ItemAreaOfFocusSelectionBinding) :
        BaseRecyclerViewAdapter.BaseViewHolder<AreaOfFocusModel>(viewHolderBinding) {
        init {
            with(viewHolderBinding) {
                root.setOnClickListener {
                    // only react while the holder is still bound to a position
                    currentPosition()?.let {
                        itemData?.let { updateAreaOfFocus(it) }
                    }
                }
            }
        }

        override fun bind(item: AreaOfFocusModel) {
            // A row is selected when its code equals the user's current code. Selected rows get an
            // 8 bottom margin and an activated label.
            val isSelected = item.areaOfFocusCode == user.areaOfFocusCode

            val isLast = adapterPosition == adapter.itemCount - 1

            with(viewHolderBinding) {
                root.setMarginBottom(if (isSelected) 8 else 0)
                itemAreaOfFocusSelectionProfileChipText.text = item.areaOfFocus?.getProfileAndAofTranslatedLabelValue()
                itemAreaOfFocusSelectionProfileChipText.isActivated = isSelected
                // The divider is hidden under the selected row and under the final row. For
                // example, with 5 items, position 4 never shows one.
                itemAreaOfFocusSelectionProfileChipDivider.setVisible(!isSelected && !isLast)
            }
        }
    }
    // endregion
}
