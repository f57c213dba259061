/*
 * Lets the user search companies by typed text, list the matches and pick one, then hands the
 * chosen company's details to ProfileActivity. Text changes and the keyboard search action ask the
 * view model for companies, and its companiesList result fills CompanyAdapter. Tapping a row
 * stores it in companySelected and asks the view model for that company's record by its duns. The
 * companyDUNS result then goes through redirectAfterCompanySelected, which acts only while
 * companySelected is set, so only a result that follows a tap can navigate.
 */
package com.welvibex.torvaTro.more.profile.searchCompany

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amplifyframework.api.rest.RestResponse
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.CompanyDUNS
import com.welvibex.torvaTro.base.model.CompanyName
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.utils.afterTextChanged
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.disableEmoji
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toggleVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCompanySearchBinding
import com.brinorio.qrcode.tocase.base.adapters.HeaderFooterRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.adapters.SimpleViewHolder
import com.brinorio.qrcode.tocase.base.adapters.ViewTypeHandler
import com.brinorio.qrcode.tocase.base.utils.observeWith

class SearchCompanyFragment : BaseFragment<FragmentCompanySearchBinding>(FragmentCompanySearchBinding::inflate) {
    override fun getViewId() = R.layout.fragment_company_search

    companion object {
        private const val ARG_COUNTRY_ID = "ARG_COUNTRY_ID"
        private const val ARG_PROFILE_TITLE = "ARG_PROFILE_TITLE"
        private const val ARG_IS_FROM_SETTINGS = "ARG_SOURCE"

        /**
         * Builds the fragment with its arguments bundle; the settings flag is stored under the key
         * held by ARG_IS_FROM_SETTINGS and read back by isFromSettings.
         */
        fun newInstance(
            countryId: String,
            profileTitle: String,
            isFromSettings: Boolean
        ): SearchCompanyFragment {
            return SearchCompanyFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_COUNTRY_ID, countryId)
                    putString(ARG_PROFILE_TITLE, profileTitle)
                    putBoolean(ARG_IS_FROM_SETTINGS, isFromSettings)
                }
            }
        }

    }

    /**
     * Trimmed query from the last text change, used to skip repeat searches and by the pagination
     * footer to load more for the same query.
     */
    private var lastSearchValue: String = ""

    /**
     * Created on first access; the !! throws if appComponent() or its factory yields null.
     */
    private val viewModel by lazyViewModel {
        appComponent()?.searchCompanyViewModel()?.create()!!
    }

    private val adapter = CompanyAdapter()

    /**
     * Row the user tapped whose record lookup is pending; it gates redirectAfterCompanySelected
     * and is cleared on redirect and in onResume.
     */
    private var companySelected: CompanyName? = null

    override fun keyBucket(): String? {
        return null
    }

    override val screenName: AnalyticConstants.Page? get() = AnalyticConstants.Page.PAGE_COMPANY_SELECTION

    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * Falls back to false when the fragment has no arguments.
     */
    private val isFromSettings: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_FROM_SETTINGS) ?: false
    }

    // A 409 answer on company lookup is not treated as an error
    private val responseCompanyAccepted = RestResponse(409, emptyMap())

    /**
     * Hides both loaders and drops any pending selection, so a record result arriving after the
     * user comes back does not navigate; an error flagged by the activity is shown once, then the
     * flag is reset.
     */
    override fun onResume() {
        super.onResume()
        flushCompanySelectLoader(false)
        flushSearchLoader(false)
        companySelected = null
        if (profileActivity()?.getDetailsHasError() == true) {
            displayErrorDialog()
            profileActivity()?.companyDetailHasError(false)
        }
        binding.searchResultsList.toggleVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Toolbar
        if(isFromSettings)
        {
            // The back arrow appears only when opened from settings.
            binding.searchCompanyToolbar.setNavigationIcon(R.drawable.icon_back)
            binding.searchCompanyToolbar.setNavigationOnClickListener {
                profileActivity()?.onBackPressed()
            }
        }
        binding.searchCompanyToolbar.title = getSydalioString(R.string.user_company_title)

        //Data Privacy
        binding.txtDataPrivacy.setOnClickListener {
            profileActivity()?.showDataPrivacyDialog()
        }

        //Search
        binding.companySearch.disableEmoji()
        // Each edit runs the filter, then sets visibility from the trimmed length. Example: "ab"
        // hides the list and starts no search; "abc" shows the list and progress bar and searches;
        // "abc " trims to "abc", equal to lastSearchValue, so no new request.
        binding.companySearch.afterTextChanged {
            binding.searchCompanyRetryView.gone()
            it?.let { characterSequence ->
                applyFilter(characterSequence)
                val searchValue = characterSequence.toString().trim()
                binding.searchResultsList.toggleVisible(searchValue.length > 2)
                binding.searchProgressBar.setVisible(searchValue.length > 2)
                if (lastSearchValue != searchValue && searchValue.length > 2) {
                    // Hiding the footer first stops it from binding and requesting another page
                    // for the old query while the new one loads.
                    adapter.isFooterVisible = false
                    viewModel.refresh()
                    viewModel.loadMoreCompanies(searchValue)
                }
                binding.clearSearch.setVisible(searchValue.isNotEmpty())
                // Updated even for short values, so deleting back to "ab" and typing "abc" again
                // starts a fresh search.
                lastSearchValue = searchValue
            }
        }

        // Unlike typing, the keyboard search action searches any non-empty trimmed text, even one
        // character, and ignores lastSearchValue; returning true consumes the action, other
        // actions return false.
        binding.companySearch.setOnEditorActionListener { _, actionId, _ ->
            // Identifier of the action. This will be either the identifier you supplied,
            // or EditorInfo.IME_NULL if being called due to the enter key being pressed.
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val value = binding.companySearch.text.toString().trim()
                    if (value.isNotEmpty()) {
                        binding.searchResultsList.toggleVisible(true)
                        adapter.isFooterVisible = false
                        viewModel.refresh()
                        viewModel.loadMoreCompanies(value)
                    }
                    hideKeyboard()
                    true
                }
                else -> false
            }
        }

        binding.clearSearch.setOnClickListener {
            clearScreen()
        }

        binding.searchResultsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.searchResultsList.adapter = adapter


        // Loading only toggles the progress bar. A null result hides the footer. Otherwise the
        // data is a Result: success fills the list, failure shows the retry view, whose action
        // reloads using the untrimmed field text.
        viewModel.companiesList.observeWith(this) { resource ->
            val isResourceLoading = resource.isLoading
            flushSearchLoader(isResourceLoading)
            when {
                isResourceLoading -> {
                    //launched from flush method
                }
                resource.data == null -> {
                    //display nothing
                    adapter.isFooterVisible = false
                }
                else -> {
                    resource.data?.getOrNull()?.let {
                        setupCompanies(it)
                    }
                    resource.data?.exceptionOrNull()?.let {
                        adapter.isFooterVisible = false
                        showError(it) {
                            viewModel.loadMoreCompanies(binding.companySearch.text.toString())
                        }
                    }
                }
            }
        }

        // The overlay covers the screen while a company record loads; success and failure both go
        // to redirectAfterCompanySelected, which decides between navigating and the error dialog.
        viewModel.companyDUNS.observeWith(this) { resource ->
            val isResourceLoading = resource.isLoading
            flushCompanySelectLoader(isResourceLoading)
            when {
                isResourceLoading -> {
                    //launched from flush method
                }
                else -> {
                    resource.data?.getOrNull()?.let {
                        redirectAfterCompanySelected(it)
                    }
                    resource.data?.exceptionOrNull()?.let {
                        redirectAfterCompanySelected(null, it as AmplifyCoreException.ApiException)
                    }
                }
            }
        }

        // Starts new-company entry with the current search text and no duns, business type, area
        // of focus or country.
        binding.newCompanyButton.setOnClickListener {
            trackEvent(
                AnalyticConstants.Category.NEW_COMPANY,
                AnalyticConstants.Action.VIEW
            )
            profileActivity()?.onCompanySelected(
                true,
                null,
                binding.companySearch.text.toString(),
                null,
                null,
                null,
                isFromSettings
            )
        }

        // Edge to edge implementation
        binding.searchCompanyToolbar.parent.let { it as? View }?.let { v ->
            v.applyEdgeToEdgeInsetsCompat()
        }
        // Edge to edge implementation
        binding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)

    }

    /**
     * The regex is a single character class of disallowed symbols such as $, %, braces and
     * brackets. Only the first match is removed per call, and the Editable is edited in place, so
     * the caller ignores the return value. Example: "a$b" finds '$' at index 1, and replace(1, 2,
     * "") leaves "ab".
     */
    private fun applyFilter(characterSequence: Editable): Editable {
        val stringExceptions =
            "[\u00D7\u00F7`~!@\$%^*_|+=?;:\u201D<>{}\\[\\]\\\\]"

        return if (stringExceptions.toRegex().containsMatchIn(characterSequence)) {

            // The !! cannot fail here, since containsMatchIn already found a character matching
            // the one-character class.
            val matchChar: Char = characterSequence.find {
                stringExceptions.toRegex().matches(it.toString())
            }!!

            val strartIndex = characterSequence.indexOf(matchChar, ignoreCase = false)

            characterSequence.replace(strartIndex, strartIndex + 1, "")
        } else {
            characterSequence
        }
    }

    /**
     * Retrying runs the action, then hides the retry view.
     */
    private fun showError(error: Throwable, repeatAction: () -> Unit) {
        binding.searchCompanyRetryView.setError(error) {
            repeatAction.invoke()
            binding.searchCompanyRetryView.gone()
        }
    }

    private fun profileActivity(): ProfileActivity? = activity as? ProfileActivity

    /**
     * An empty result becomes a single string, which CompanyAdapter renders with NoItemViewHolder
     * because its type check picks String items; the whole list is redrawn.
     */
    private fun setupCompanies(companies: List<CompanyName>) {
        binding.searchCompanyRetryView.gone()
        adapter.data =
            companies.ifEmpty {
                listOf(getSydalioString(R.string.green_premium_no_result))
            }
        adapter.isFooterVisible = false
        adapter.notifyDataSetChanged()
    }



    /**
     * Does nothing unless a row was tapped. companyError is true when the record has a business
     * type but a blank area of focus, or when an API error has a code other than 409 (&& binds
     * before ||). Example: business type "X" with empty area of focus shows the dialog; a 409
     * error proceeds with a null record, so business type and area of focus become empty strings.
     */
    private fun redirectAfterCompanySelected(companyCrossRef: CompanyDUNS?, apiException: AmplifyCoreException.ApiException? = null) {
        if (companySelected != null) {
            val companyError =
                    !companyCrossRef?.businessType.isNullOrBlank() && companyCrossRef?.areaOfFocus
                        .isNullOrBlank() || (apiException != null && apiException.code != responseCompanyAccepted.code)

                    if(companyError){
                        displayErrorDialog()
                    return
                }

            val userManager = profileActivity()?.userManager
            // The name comes from the record first, then the tapped row's name, then the row's
            // address string.
            val name = if(!companyCrossRef?.name.isNullOrBlank()){
                companyCrossRef?.name
            } else if(!companySelected!!.name.isNullOrBlank()) {
                    companySelected!!.name
            } else {
                    companySelected!!.getAddressString()
            }
            val duns = companySelected!!.duns
            val businessType: String = companyCrossRef?.businessType ?: ""
            val areaOfFocus:  String = companyCrossRef?.areaOfFocus ?: ""
            // Cleared before calling the activity, so a repeated emission of the same result does
            // not navigate twice.
            companySelected = null
            logd(
                "redirectAfterCompanySelected, use manager AOF:" +
                        "${userManager?.areaOfFocus?.areaOfFocusCode} business type:" +
                        "${userManager?.profile?.code}"
            )
            logd(
                "redirectAfterCompanySelected, companyDUNS / businessType:" +
                        "${companyCrossRef?.businessType} areaOfFocus:" +
                        "${companyCrossRef?.areaOfFocus}"
            )
            logd(
                "redirectAfterCompanySelected, name:" +
                        "${name} duns:$duns businessType:" +
                        "${businessType} areaOfFocus:$areaOfFocus"
            )
            profileActivity()?.onCompanySelected(false, duns, name!!, businessType, areaOfFocus, companyCrossRef?.countryCode, isFromSettings)
        }
    }


    /**
     * A null loading state counts as not loading.
     */
    private fun flushSearchLoader(isLoading: Boolean?) {
        binding.searchProgressBar.setVisible(isLoading == true)
    }

    private fun flushCompanySelectLoader(isLoading: Boolean?) {
        binding.companySearchLoadingOverlay.setVisible(isLoading == true)
    }

    /**
     * Clearing the text fires afterTextChanged with an empty value, which hides the list and clear
     * button and resets lastSearchValue to empty.
     */
    private fun clearScreen() {
        binding.searchCompanyRetryView.gone()
        flushSearchLoader(false)
        adapter.isFooterVisible = false
        viewModel.refresh()
        binding.companySearch.text.clear()
        adapter.data = emptyList()
        adapter.notifyDataSetChanged()
    }

    /**
     * The dialog has an empty title and only an OK button.
     */
    private fun displayErrorDialog(){
        showDialog(
            title = "",
            message = getSydalioString(R.string.server_error_pls_try_again),
            positive = getSydalioString(android.R.string.ok)
        )
    }

    /**
     * Items are typed Any: String items get the no-result row, CompanyName items get a result row,
     * and the footer factory builds the pagination footer.
     */
    private inner class CompanyAdapter : HeaderFooterRecyclerViewAdapter<Any>(
        emptyList(),
        null,
        null,
        { PaginationFooterViewHolder(it) },
        ViewTypeHandler({ it is String }, { NoItemViewHolder(it) }),
        ViewTypeHandler({ it is CompanyName }, { CompanyItemViewHolder(it) })
    )

    private inner class PaginationFooterViewHolder(parent: ViewGroup) :
        SimpleViewHolder<Unit>(
            R.layout.item_trainings_pagination_footer,
            parent
        ) {
        // Binding the footer, which happens when it scrolls into view, requests the next page for
        // lastSearchValue.
        override fun bind(item: Unit) {
            super.bind(item)
            viewModel.loadMoreCompanies(lastSearchValue)
        }
    }

    private inner class NoItemViewHolder(parent: ViewGroup) :
        SimpleViewHolder<String>(
            R.layout.item_company_search_no_result,
            parent
        ) {
        private val companyName: TextView = itemView.findViewById(R.id.companyName)

        override fun bind(item: String) {
            companyName.text = item
        }
    }

    private inner class CompanyItemViewHolder(parent: ViewGroup) :
        SimpleViewHolder<CompanyName>(
            R.layout.item_company_search_result,
            parent
        ) {
        private val companyName: TextView = itemView.findViewById(R.id.companyName)
        private val companyAddress: TextView = itemView.findViewById(R.id.companyAddress)
        private val companyCountry: TextView = itemView.findViewById(R.id.companyCountry)

        /**
         * The listener is set once per holder and reads itemData at click time, so a recycled
         * holder uses the item it currently shows. companySelected is set before the lookup so the
         * companyDUNS observer will redirect; with a null duns no lookup starts.
         */
        init {
            itemView.setOnClickListener {
                trackEvent(
                    AnalyticConstants.Category.COMPANY,
                    AnalyticConstants.Action.SELECT
                )
                hideKeyboard()
                companySelected = itemData
                itemData?.duns?.let { duns ->
                    viewModel.loadSelectedCompany(binding.companySearch.text.toString(), duns)
                }
            }
        }

        /**
         * The address line joins zip code, street and city, dropping nulls: zip "1000", null
         * street and city "Town" give "1000, Town". Each line is shown or hidden on every bind
         * because holders are recycled.
         */
        override fun bind(item: CompanyName) {
            super.bind(item)
            companyName.text = item.name
            item.address?.let { address ->
                val cityCountryPostCode = with(address) {
                    listOfNotNull(zipCode, street, city).joinToString(", ")
                }
                companyAddress.setVisible(cityCountryPostCode.isNotEmpty())
                companyAddress.text = cityCountryPostCode
                val displayCountry = with(address) {
                    listOfNotNull(stateProvinceName, countryCode).joinToString(", ")
                }
                companyCountry.setVisible(displayCountry.isNotEmpty())
                companyCountry.text = displayCountry
            } ?: kotlin.run {
                //hide item
                companyAddress.gone()
                companyCountry.gone()
            }
        }
    }

}
