/*
 * Shows a searchable list of countries and applies the one the user picks, or one chosen
 * automatically when the user has no country yet. onCreate injects dependencies and starts
 * CountryViewModel; onViewCreated observes two view-model streams, the country list and the
 * profile update, and both drive one shared loading overlay. Search text goes through a debounced
 * StateFlow into the inner adapter's filter, and each row is bound by an inner view holder.
 * Choosing a country clears cached data, logs analytics when changed from settings, and then
 * either saves the profile through the view model or applies the locale and tells ProfileActivity
 * directly.
 */
package com.welvibex.torvaTro.more.profile.userCountry

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmeria.UserManager
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.CountryModel
import com.welvibex.torvaTro.extensions.setMarginBottom
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.more.SupportManager
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.trainings.utils.APICache
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.welvibex.torvaTro.utils.ErrorHandler
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.hideKeyboard
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCountrySelectorBinding
import com.welvibex.qrcode.tocase.databinding.ItemCountrySelectionBinding
import com.brinorio.qrcode.tocase.base.adapters.BaseRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.utils.observeLater
import com.brinorio.qrcode.tocase.base.utils.observeWith
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

class CountryFragment : BaseFragment<FragmentCountrySelectorBinding>(FragmentCountrySelectorBinding::inflate) {

    companion object {
        private const val KEY_START_FROM_SETTINGS = "ARG_FROM_SETTINGS"
        private const val KEY_START_FROM_DEEPLINK = "ARG_FROM_DEEPLINK"

        /**
         * The flags are stored in the arguments bundle and read lazily by isFromSettings and
         * isFromDeepLink; the `source` parameter is saved under the settings key.
         */
        fun newInstance(
            source: Boolean = false,
            fromDeepLink: Boolean = false
        ) =
            CountryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_START_FROM_SETTINGS, source)
                    putBoolean(KEY_START_FROM_DEEPLINK, fromDeepLink)
                }
            }
    }

    @Inject
    lateinit var supportManager: SupportManager

    @Inject
    lateinit var authManager: AuthenticationManager

    @Inject
    lateinit var userManager: UserManager

    private val viewModel by lazyViewModel<CountryViewModel> {
        // The component and factory are expected to exist; if either is null the `!!` throws a
        // NullPointerException on first access.
        appComponent()?.countryViewModel()?.create()!!
    }


    /**
     * getBoolean already yields false for a missing key, and the elvis covers a fragment created
     * without any arguments.
     */
    private val isFromSettings: Boolean by lazy {
        arguments?.getBoolean(KEY_START_FROM_SETTINGS)
            ?: false
    }
    private val isFromDeepLink: Boolean by lazy {
        arguments?.getBoolean(KEY_START_FROM_DEEPLINK)
            ?: false
    }

    /**
     * Set by updateCountry and read by notifyCountrySelected, so a later manual tap overwrites an
     * earlier automatic pick with false.
     */
    private var isAutoSelected = false
    private var mDefaultCount: Int = 0

    /**
     * Default language displayed in countries list.
     * By default is application UI language.
     */
    private var displayLocale: Locale

    /**
     * Runs at construction: a language string such as "en_US" is cut to "en" before use; otherwise
     * the default locale is kept whole.
     */
    init {
        var locale = Locale.getDefault()
        if (locale.language.contains("_")) {
            locale = Locale(locale.language.split("_").first())
        }
        displayLocale = locale
    }

    override val screenName: Page
        get() = Page.PAGE_COUNTRY_SELECTION

    override val screenCategory1: PageCategory1
        get() = if (isFromSettings) PageCategory1.Profile else PageCategory1.UNDEFINED

    override val screenCategory2: PageCategory2
        get() = PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before the view model starts, so the injected managers are set before any
        // observer or click can use them.
        appComponent()?.inject(this)
        viewModel.init(user, isFromDeepLink)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()

        // flushLoader runs on every emission so the overlay reflects both streams. A null payload
        // asks for a reload, an error shows the retry flow, and loaded data fills the list and may
        // auto-select a country.
        viewModel.data.observeWith(this) { state ->
            flushLoader()
            with(state.data) {
                when {
                    state.isLoading -> Unit
                    this == null -> viewModel.reloadCountries(isFromSettings)
                    error != null -> showError(error!!) { viewModel.reloadCountries(isFromSettings) }
                    else -> {
                        setupCountries(countries, defaultItemsCount)
                        autoSelectCountryIfNeeded(countries)
                    }
                }
            }
        }

        // A null payload is ignored. On error the retry sends the same country and the user's
        // current profile code again.
        viewModel.userUpdate.observeLater(this) { state ->
            flushLoader()
            with(state.data ?: return@observeLater) {
                if (error == null) {
                    notifyCountrySelected(country)
                } else {
                    showError(error!!) {
                        viewModel.updateUserProfile(country, user.profile?.code)
                    }
                }
            }
        }

        binding.root.applyEdgeToEdgeInsetsCompat(false, false, false, true)
        binding.countrySelectSelectionBack.applyEdgeToEdgeInsetsCompat()
    }

    @OptIn(FlowPreview::class)
    private fun initUi() {
        // The back button works only when the host is ProfileActivity; otherwise the safe call
        // does nothing.
        binding.countrySelectSelectionBack.setOnClickListener {
            profileActivity()?.onBackPressed()
        }

        binding.countrySelectSelectionProfileList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.countrySelectSelectionProfileList.adapter = adapter

        // Dragging the list closes the keyboard.
        binding.countrySelectSelectionProfileList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.countrySelectSelectionProfileSearch.hideKeyboard()
                }
            }
        })

        // Text changes land in this flow, and debounce only passes a value after 300 ms without
        // typing, so typing "fra" quickly filters once. An empty query still resets the filter but
        // is not tracked.
        val searchQuery = MutableStateFlow("")
        lifecycle.coroutineScope.launch {
            searchQuery.debounce(300L).collect { query ->
                if (query.isNotEmpty()) trackEvent(
                    Category.COUNTRY_SEARCH,
                    Action.SEARCH,
                    query
                )
                adapter.applyFilter(query)
            }
        }

        binding.countrySelectSelectionProfileSearch.doAfterTextChanged {
            searchQuery.value = it.toString()
        }

    }

    /**
     * The overlay stays visible while either the country list or the profile update is loading.
     */
    private fun flushLoader() {
        binding.countrySelectSelectionLoadingOverlay.setVisible(
            viewModel.data.isLoading || viewModel.userUpdate.isLoading
        )
    }

    private fun showCountryLoader(value: Boolean) {
        binding.countrySelectSelectionLoadingOverlay.setVisible(value)
    }

    /**
     * Outside settings, guest users see only the first defaultItemsCount entries when that count
     * is non-zero and a SIM country code exists. For example, 40 countries with a count of 5 show
     * 5; with a count of 0 or no SIM code, all 40 are shown.
     */
    private fun setupCountries(countries: List<CountryModel>?, defaultItemsCount: Int) {
        var data = countries
        if (!isFromSettings) {
            if (user.isGuestUser) {
                data = countries?.take(
                    if (defaultItemsCount != 0 && LocaleUtils.simCountryCode != "") {
                        defaultItemsCount
                    } else {
                        countries.size
                    }
                )
            }
        }
        // The adapter's data setter reapplies the current search filter, so a reload keeps what
        // the user typed.
        adapter.data = data ?: emptyList()
        mDefaultCount = defaultItemsCount
        adapter.defaultItemsCount = defaultItemsCount
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs only when the user has no country. The list is first narrowed to the SIM or device
     * country code, if one is known. Auto-selection happens only when that leaves at most one
     * entry, which must then also match the system language. For example, a single "DE" entry with
     * language "de" under system language "en" is dropped, and nothing is selected.
     */
    private fun autoSelectCountryIfNeeded(countries: List<CountryModel>?) {
        if (user.country == null && countries != null) {
            var filtered: List<CountryModel> = countries.sorted()
            // locales[0] needs API 24; older systems fall back to the deprecated field, and if
            // both throw, auto-selection is skipped.
            val systemLocale = try {
                Resources.getSystem().configuration.locales[0]
            } catch (e: Throwable) {
                try {
                    @Suppress("DEPRECATION")
                    Resources.getSystem().configuration.locale
                } catch (e: Throwable) {
                    null
                }
            }

            if (systemLocale != null) {

                with(LocaleUtils.getCountryFromSimOrDevice(isFromSettings)
                ) {
                    if (isNotBlank()) {
                        filtered = filtered.filter { it.code.equals(this, ignoreCase = true) }
                    }
                }

                if (filtered.size <= 1) {
                    if (!systemLocale.language.isNullOrBlank()) {
                        filtered = filtered.filter {
                            it.languageAndroid.equals(systemLocale.language, ignoreCase = true)
                        }
                    }
                    filtered.firstOrNull()?.let { updateCountry(it, isAutoSelected = true) }
                }
            }
        }
    }

    /**
     * The sync service, API cache and the activity's city storage are cleared before any branch
     * below, so tapping the current country clears them as well.
     */
    private fun updateCountry(country: CountryModel, isAutoSelected: Boolean) {
        this.isAutoSelected = isAutoSelected
        destroySyncCatalogService()
        APICache.clear()
        profileActivity()?.cleanCityListStorage()

        // True when either the code or the language differs from the user's current values; only
        // then are the settings analytics sent.
        val isFromCountryUpdate = (country.code != user.countryCode || country.languageAndroid != user.countryLanguage)
        if (isFromSettings && isFromCountryUpdate) {
            trackEvent(
                Category.COUNTRY,
                Action.SELECT,
                country._id
            )
            Analytics55.logEvent(
                A55Event.Select(
                    country._id
                )
            )
            Analytics55.logEvent(A55Event.ProfileUpdate(user))
        }

        // Settings, deep-link or registered users save through the view model, and the result
        // comes back through the userUpdate observer. Guests outside those flows apply the choice
        // locally with requireCountryUpdate set.
        if (isFromSettings || isFromDeepLink || !userManager.isGuestUser) {
            viewModel.updateUserProfile(country, user.profile?.code)
        } else {
            notifyCountrySelected(country, requireCountryUpdate = true)
        }
    }

    private fun notifyFilterApplied(itemCount: Int) {
        // The empty-state view appears exactly when the filter leaves zero rows.
        binding.countrySelectSelectionProfileNoItems.setVisible(itemCount == 0)
    }

    private fun notifyCountrySelected(country: CountryModel, requireCountryUpdate: Boolean = false) {
        // Both languageAndroid and code must be non-null here; a null value throws before
        // ProfileActivity is notified.
        LocaleUtils.changeLocale(
            requireActivity(),
            country.languageAndroid!!,
            country.code!!
        )
        profileActivity()?.onCountrySelected(country, isAutoSelected, requireCountryUpdate)
    }

    private fun showError(error: Throwable, repeatAction: () -> Unit) {

        // When ErrorHandler reports the error as not handled, the retry view shows it. Tapping
        // retry reruns the action and hides the view. The lambda passed in runs session recovery
        // inside lifecycleScope.
        if (!ErrorHandler.handleCognitoAuthError(error) {
                lifecycleScope.launch {
                    handleCognitoAuthErrorAsync(
                        repeatAction,
                        error = error
                    )
                }
            }) {
            binding.countrySelectSelectionRetryView.setError(error) {
                repeatAction()
                binding.countrySelectSelectionRetryView.gone()
            }
        }
    }

    // After a Cognito auth error: a lost session opens the welcome screen, a refreshed one
    // repeats the action, a failed refresh shows the retry view (as ProfileFragment does).
    private suspend fun handleCognitoAuthErrorAsync(repeatAction: () -> Unit, error: Throwable) {
        // The overlay covers the session check, and every outcome hides it again. The second and
        // third callbacks relaunch on lifecycleScope, which uses the main dispatcher, before
        // touching views.
        showCountryLoader(true)
        user.ensureValidAwsSession({
            showCountryLoader(false)
            // Opening the welcome screen also finishes the host activity, so the user cannot go
            // back to this screen.
            startActivity(WelcomeActivity.newIntentRefreshKinveToken(requireActivity()))
            requireActivity().finish()
        }, {
            lifecycleScope.launch {
                showCountryLoader(false)
                repeatAction()
            }
        }) {
            lifecycleScope.launch {
                showCountryLoader(false)
                binding.countrySelectSelectionRetryView.setError(error) {
                    repeatAction()
                    binding.countrySelectSelectionRetryView.gone()
                }
            }
        }
    }

    /**
     * Returns null when the host is not a ProfileActivity, which turns every profileActivity()?.
     * call into a no-op.
     */
    private fun profileActivity() = activity as? ProfileActivity

    override fun getViewId(): Int = R.layout.fragment_country_selector

    override fun keyBucket(): String? = null

    /**
     * Recycler view adapter
     */
    private val adapter = CountryAdapter()

    /**
     * Keeps the full list and a filtered copy; the public data property exposes only the filtered
     * copy.
     */
    private inner class CountryAdapter : BaseRecyclerViewAdapter<CountryModel, CountryViewHolder>() {

        private var originalData = emptyList<CountryModel>()
        private var filteredData = emptyList<CountryModel>()

        override var data: List<CountryModel>
            get() = filteredData
            set(value) {
                originalData = value

                applyFilter(this.filter)
            }

        private var filter: String = ""

        var defaultItemsCount: Int = 0

        // The query is lowercased and then matched case-insensitively against the translated name,
        // the English name and the raw name; a null raw name never matches. For example, "ger"
        // matches "Germany". Each run refreshes the list and the empty-state view.
        fun applyFilter(filter: String) {
            this.filter = filter.lowercase(Locale.getDefault())
            filteredData = originalData.filter {
                it.getCountryNameTranslated(displayLocale).contains(this.filter, true) ||
                        it.getCountryNameEN().contains(this.filter, true) ||
                        it.name?.contains(this.filter, true) == true
            }
            notifyDataSetChanged()
            this@CountryFragment.notifyFilterApplied(filteredData.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CountryViewHolder(
                ItemCountrySelectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            )
    }

    /**
     * A tap selects the bound item as a manual choice; a holder with no bound item ignores the
     * click.
     */
    private inner class CountryViewHolder(val viewHolderBinding: ItemCountrySelectionBinding) :
        BaseRecyclerViewAdapter.BaseViewHolder<CountryModel>(viewHolderBinding) {

        init {
            viewHolderBinding.root.setOnClickListener {
                (itemData)?.let {
                    updateCountry(it, false)
                }
            }
        }

        /**
         * A row is marked active only when both code and language match the user's country, so one
         * country listed in two languages highlights just one row. With defaultItemsCount 5, the
         * row at position 4 ends the default block and gets a bottom margin of 8. Its divider is
         * hidden only when that row is also the last row.
         */
        override fun bind(item: CountryModel) {
            val isActive = item.code == user.country?.code &&
                    item.languageAndroid == user.country?.languageAndroid
            val isLast: Boolean = adapterPosition == adapter.itemCount - 1
            val isDefaultLast: Boolean =
                adapter.defaultItemsCount > 0 && adapterPosition == adapter.defaultItemsCount - 1

            itemView.setMarginBottom(if (isDefaultLast) 8 else 0)
            // Shown as the translated country name followed by the language in parentheses, both
            // rendered in displayLocale.
            viewHolderBinding.itemCountrySelectionProfileChipText.text =
                item.getCountryNameTranslated(displayLocale) + " (${
                    item.getDisplayLanguage(displayLocale)
                })"
            viewHolderBinding.itemCountrySelectionProfileChipText.isActivated = isActive

            // Flags load from assets as flags/<lowercase code>.webp; a missing file gives null,
            // and the flag view is hidden.
            getFlagByCode(item.code.lowercase(Locale.getDefault())).let {
                viewHolderBinding.itemCountySelectionProfileFlag.setImageDrawable(it)
                viewHolderBinding.itemCountySelectionProfileFlag.setVisible(it != null)
            }
            viewHolderBinding.itemCountrySelectionProfileChipDivider.setVisible(
                !isDefaultLast || !isLast
            )
        }

        /**
         * runCatching turns a missing asset or a decode failure into null, and `use` closes the
         * stream in every case.
         */
        private fun getFlagByCode(code: String): Drawable? {
            return runCatching {
                //Open an input stream for the asset file
                requireContext().assets.open("flags/$code.webp").use { inputStream ->
                    //Create a Drawable from the input stream
                    Drawable.createFromStream(inputStream, null)
                }
            }.getOrNull()
        }
    }
}
