/*
 * Lets the user pick a profile from chips grouped under section titles, and saves that choice on
 * the user. The country id and a country-update flag come from the fragment arguments and go to
 * ProfileViewModel in onCreate; the fragment then observes three view model streams: the profile
 * list, the user update and the company update. Tapping a chip saves the title locally, logs
 * analytics and asks the view model to update the user; a successful update is passed to the
 * hosting ProfileActivity. Failures go through showError, and the loading overlay follows the
 * loading state of all three streams.
 */
package com.welvibex.torvaTro.more.profile.userProfile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.CountryModel
import com.welvibex.torvaTro.base.model.Profile
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.utils.ErrorHandler
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.getProfileAndAofTranslatedLabelValue
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentProfileSelectorBinding
import com.brinorio.qrcode.tocase.base.adapters.MultiTypeRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.adapters.SimpleViewHolder
import com.brinorio.qrcode.tocase.base.adapters.ViewTypeHandler
import com.brinorio.qrcode.tocase.base.utils.observeLater
import com.brinorio.qrcode.tocase.base.utils.observeWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileFragment : BaseFragment<FragmentProfileSelectorBinding>(FragmentProfileSelectorBinding::inflate) {

    /**
     * Section title row; the title strings come from setupProfilesContent.
     */
    inner class GroupNameViewHolder(parent: ViewGroup) :
        SimpleViewHolder<String>(R.layout.item_profile_selections_section_title, parent) {
        private val itemProfileSelectionTileText =
            itemView.findViewById<TextView>(R.id.itemProfileSelectionTileText)

        init {
            (itemView.layoutParams as? FlexboxLayoutManager.LayoutParams)?.apply {
                setFlexBasisPercent(1f)
            }
        }

        override fun bind(item: String) {
            itemProfileSelectionTileText.text = item
        }

    }

    inner class ProfileChipViewHolder(parent: ViewGroup) :
        SimpleViewHolder<Profile>(R.layout.item_profile_selections_profile_chip, parent) {
        private val itemProfileSelectionProfileChipText =
            itemView.findViewById<TextView>(R.id.itemProfileSelectionProfileChipText)

        init {
            itemView.setOnClickListener {
                // itemData is null until the holder is bound, so a tap before binding does
                // nothing.
                itemData?.let { updateProfileInternal(it) }
            }
        }

        override fun bind(item: Profile) {
            // A null label leaves the chip text null.
            itemProfileSelectionProfileChipText.text = item.label?.let {
                it.getProfileAndAofTranslatedLabelValue()
            }
            // The chip whose title equals the user's current profile title is drawn as activated.
            itemProfileSelectionProfileChipText.isActivated =
                item.title == user.profileTitle
        }
    }

    inner class ProfilesAdapter : MultiTypeRecyclerViewAdapter<Any>(
    ) {
        init {
            // Strings become section titles and Profile objects become chips, so
            // setupProfilesContent may mix both in one list.
            typeHandlers = (
                arrayOf(
                    ViewTypeHandler({ it is String }, { GroupNameViewHolder(it) }),
                    ViewTypeHandler({ it is Profile }, { ProfileChipViewHolder(it) })
                )
            )
        }
    }

    companion object {
        private const val ARG_COUNTRY_ID = "ARG_COUNTRY_ID"
        private const val ARG_REQUIRE_COUNTRY_UPDATE = "ARG_REQUIRE_COUNTRY_UPDATE"
        private const val ARG_IS_FROM_SETTINGS = "ARG_SOURCE"


        /**
         * Only instances built here carry the arguments that countryId and requireCountryUpdate
         * read.
         */
        fun newInstance(
            countryId: String,
            isFromSettings: Boolean,
            requireCountryUpdate: Boolean
        ) =
            ProfileFragment().apply {
                arguments = bundleOf(
                    ARG_COUNTRY_ID to countryId,
                    ARG_REQUIRE_COUNTRY_UPDATE to requireCountryUpdate,
                    ARG_IS_FROM_SETTINGS to isFromSettings
                )
            }
    }

    override fun keyBucket(): String? = null

    override fun getViewId(): Int = R.layout.fragment_profile_selector

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_PROFILE_SELECTION
    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.Profile
    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED


    /**
     * The !! throws on first access if the app component or the factory result is null.
     */
    private val viewModel: ProfileViewModel by lazyViewModel { appComponent()?.profileViewModel()?.create()!! }

    private val adapter = ProfilesAdapter()

    /**
     * Throws when the fragment has no arguments or no country id.
     */
    private val countryId: String by lazy { arguments?.getString(ARG_COUNTRY_ID)!! }

    /**
     * getBoolean gives false for a missing key, so this fails only when arguments is null.
     */
    private val requireCountryUpdate: Boolean by lazy { arguments?.getBoolean(ARG_REQUIRE_COUNTRY_UPDATE)!! }

    private var selectedProfile: Profile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
        // Runs before onViewCreated, so the streams observed there are already set up for this
        // country and user.
        viewModel.init(countryId, user)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()


        // Branch order matters: a loading state changes nothing, a state with no data triggers a
        // reload, an error shows a retry, and only then are the lists shown.
        viewModel.data.observeWith(this, observer =
        {
            flushLoader()
            when {
                it.isLoading -> Unit
                it.data == null -> viewModel.reloadProfilesList()
                it.data?.error != null -> showError(it.data?.error!!) {
                    viewModel.reloadProfilesList()
                }
                else -> setupProfilesContent(it.data!!.suggestedProfiles, it.data!!.otherProfiles)
            }
        }
        )

        // On success the returned profile is kept and the activity is told whether the country
        // also had to change; the retry sends the same profile again, with a CountryModel only
        // when requireCountryUpdate is true.
        viewModel.userUpdate.observeLater(this) {
            flushLoader()
            if (it.data == null) return@observeLater
            if (it.data?.error == null) {
                selectedProfile = it.data!!.profile
                notifyProfileSelected()

            } else {
                showError(it.data!!.error!!) {
                    val model = CountryModel(countryId)
                    viewModel.updateUserProfile(it.data!!.profile, model.takeIf { requireCountryUpdate })
                }
            }
        }
        // The retry here sends selectedProfile without a country model; if no profile was kept
        // yet, it does nothing.
        viewModel.companyUpdateForElectrician.observeLater(this) {
            flushLoader()
            if (it.data == null) return@observeLater
            if (it.data?.error == null) {
                profileActivity()?.onProfileSelected()
            } else {
                showError(it.data!!.error!!) {
                    selectedProfile?.let { p -> viewModel.updateUserProfile(p) }
                }
            }
        }
        // Insets are applied to the root with bottom padding and no left padding, and to the back
        // button with the defaults.
        binding.root.applyEdgeToEdgeInsetsCompat(left = false, bottom = true)
        binding.profileSelectorBack.applyEdgeToEdgeInsetsCompat()
    }

    private fun initUi() {
        binding.profileSelectorBack.setOnClickListener {
            profileActivity()?.onBackPressed()
        }

        with(binding) {
            // Row flex direction makes chips wrap from row to row, centred on both axes.
            profileSelectorProfileList.layoutManager =
                FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.CENTER
                    alignItems = AlignItems.CENTER
                }

            profileSelectorProfileList.adapter = adapter
        }

    }

    /**
     * Any single stream still loading keeps the overlay visible; example: list loaded, user update
     * loading, company update idle gives true.
     */
    private fun flushLoader() {
        binding.profileSelectorLoadingOverlay.setVisible(
            viewModel.data.isLoading
                .or(viewModel.userUpdate.isLoading)
                .or(viewModel.companyUpdateForElectrician.isLoading)
        )
    }

    /**
     * Sets the overlay directly; showError uses it while the session is refreshed.
     */
    internal fun showProfileLoader(value: Boolean) {
        binding.profileSelectorLoadingOverlay.setVisible(value)
    }

    /**
     * Example: suggested [A, B] and other null gives [suggested title, A, B]; if both lists are
     * null or empty, the list is empty and no title is shown.
     */
    private fun setupProfilesContent(
        suggestedProfiles: List<Profile>?,
        otherProfiles: List<Profile>?
    ) {
        val dataSet = mutableListOf<Any>()

        if (suggestedProfiles.isNullOrEmpty().not()) {
            dataSet.add(getSydalioString(R.string.user_profile_suggested_title))
            dataSet.addAll(suggestedProfiles!!)
        }

        if (otherProfiles.isNullOrEmpty().not()) {
            dataSet.add(getSydalioString(R.string.select_profile_other_profiles))
            dataSet.addAll(otherProfiles!!)
        }
        adapter.data = dataSet
        // A full rebind also refreshes which chip is activated.
        adapter.notifyDataSetChanged()

    }

    /**
     * The title is stored in preferences and on the activity before the network update, and the
     * ProfileUpdate event is logged with the user as it is before that update.
     */
    private fun updateProfileInternal(profile: Profile) {
        PreferenceHelpers.saveGuestProfileTitle(requireActivity(), profile.title)
        profileActivity()?.selectedProfile = profile

        destroySyncCatalogService()
        trackEvent(AnalyticConstants.Category.PROFILE, AnalyticConstants.Action.SELECT, profile.getProfileEnglishTitle())

        Analytics55.logEvent(
            A55Event.Select(
                null,
                profile.getProfileEnglishTitle(),
                profile.code
            )
        )
        Analytics55.logEvent(
            A55Event.ProfileUpdate(
                user
            )
        )
        // takeIf yields the CountryModel when requireCountryUpdate is true and null otherwise.
        val model = CountryModel(countryId)
        viewModel.updateUserProfile(
            profile,
            model.takeIf { requireCountryUpdate })
    }

    private fun notifyProfileSelected() {
        profileActivity()?.onProfileSelected(requireCountryUpdate)
    }

    /**
     * If handleCognitoAuthError returns false, the retry view is shown at once; the callback
     * passed to it shows the loader and refreshes the session. Of the three outcomes, one opens
     * the welcome screen and closes this activity, one hides the loader and reruns repeatAction,
     * and the last hides the loader and shows the retry view.
     */
    private fun showError(error: Throwable, repeatAction: () -> Unit) {
        // On a Cognito auth error, refresh the AWS session first and retry or show the error afterwards
        if (!ErrorHandler.handleCognitoAuthError(error) {
                lifecycleScope.launch {
                    showProfileLoader(true)
                    user.ensureValidAwsSession({
                        showProfileLoader(false)
                        startActivity(
                            WelcomeActivity.newIntentRefreshKinveToken(
                                requireActivity()
                            )
                        )
                        requireActivity().finish()
                    }, {
                        lifecycleScope.launch {
                            // The action and the view work are switched to the main dispatcher,
                            // because they touch views.
                            withContext(Dispatchers.Main) {
                                showProfileLoader(false)
                                repeatAction.invoke()
                            }
                        }
                    }) {
                        showProfileLoader(false)
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                binding.profileSelectorRetryView.setError(error) {
                                    repeatAction.invoke()
                                    binding.profileSelectorRetryView.gone()
                                }
                            }
                        }
                    }
                }
            })
            // Tapping retry reruns the failed action and hides the retry view until another error
            // arrives.
            binding.profileSelectorRetryView.setError(error) {
                repeatAction.invoke()
                binding.profileSelectorRetryView.gone()
            }
    }

    /**
     * Null when the host is not a ProfileActivity, so the calls made through it are skipped.
     */
    private fun profileActivity(): ProfileActivity? {
        return activity as? ProfileActivity
    }
}
