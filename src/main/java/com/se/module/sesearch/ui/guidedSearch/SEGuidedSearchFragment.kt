package com.se.module.sesearch.ui.guidedSearch

import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.sesearch.R
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.sharedPreferences.SESearchPreference
import com.se.module.sesearch.core.utils.RedirectionSource
import com.se.module.sesearch.core.utils.WebViewUtils
import com.se.module.sesearch.core.utils.analytics.AnalyticsHelper
import com.se.module.sesearch.core.utils.analytics.AnalyticsScreens
import com.se.module.sesearch.core.utils.extensions.extractRangeId
import com.se.module.sesearch.core.utils.extensions.hide
import com.se.module.sesearch.core.utils.extensions.hideKeyboard
import com.se.module.sesearch.core.utils.extensions.isRangeItem
import com.se.module.sesearch.core.utils.extensions.show
import com.se.module.sesearch.core.utils.extensions.showKeyboard
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.data.responses.SearchRequestBody
import com.se.module.sesearch.databinding.SesearchFragmentGuidedSearchBinding
import com.se.module.sesearch.domain.services.models.GuidedSearchDocumentModel
import com.se.module.sesearch.ui.BaseFragment
import com.se.module.sesearch.ui.resultPage.SEResultPageFragment

internal class SEGuidedSearchFragment : BaseFragment<SesearchFragmentGuidedSearchBinding>(SesearchFragmentGuidedSearchBinding::inflate) {
    private var isLoading = false
    private val viewModel: SEGuidedSearchViewModel by viewModels { SEGuidedSearchViewModel.Factory }
    private val guidedSearchAdapter = SEGuidedSearchListRVAdapter()
    private var searchTerm = ""

    override var isCustomBackButtonActive = true

    override fun customBackButtonAction() {
        // Back closes an open web view first and restores the keyboard. Only when no web view is
        // showing does it finish the activity.
        if (binding.wvWebView.isVisible) {
            binding.wvWebView.hide()
            activity?.showKeyboard()
        } else {
            closeSearchModule()
        }
    }

    override fun intView() {
            AnalyticsHelper.trackScreenView(requireActivity(), AnalyticsScreens.Screens.GUIDED_SCREEN.screenName)
        with(binding.guidedSearchResultList) {
            guidedSearchAdapter.apply {
                submitList(SESearchPreference.readSearchHistoryFromSharedPreferences(requireContext()))
                onDeleteHistoryTermClicked = { term, position ->
                    SESearchPreference.removeEntry(requireContext(), term)
                    viewModel.trackItemDeletedEvent(
                        "search_term" to term.title,
                        "position_in_full_list" to position.toString()
                    )
                    // Refreshes the list after a deletion using the current term. This only has a
                    // visible effect while the term is shorter than 3 characters.
                    filterPastSearches(searchTerm)
                }
            }
            adapter = guidedSearchAdapter
        }
        WebViewUtils.initWebView(binding.wvWebView, requireContext())

        binding.toolbarSearch.initSearchToolbar(::deleteSearchTerm, ::closeSearchModule) {
            val title = searchTerm
            val type = ResultCategory.SUGGESTION
            val documentUrl = ""
            // A keyboard submit builds a suggestion model from the typed term, with an empty id
            // and URL.
            val guidedSearchDocumentModel = GuidedSearchDocumentModel(type, "", title, documentUrl, false)

            navigateToSearchResult(guidedSearchDocumentModel, true)
        }

        binding.toolbarSearch.requestEditTextFocus {
            activity?.showKeyboard()
        }

        guidedSearchAdapter.setOnItemClickListener { item, position ->
            if (item.type == ResultCategory.SUGGESTION) saveSearchTerm(item)

            // Suggestions report their list position as depth. Other types report their position
            // in the quick link list.
            val depth = if (item.type == ResultCategory.SUGGESTION)
                position.toString()
            else
                item.positionInQuickLinkList.toString()

            // History items navigate straight to results and are never tracked through trackEvent.
            if (item.isFromHistory) {
                navigateToSearchResult(item, false, position.toString())
                return@setOnItemClickListener
            }

            if (item.type != ResultCategory.SUGGESTION) {
                viewModel.trackEvent(item, depth, "search")

                // Posting to the main looper runs this after the current click handling returns,
                // so "search_result_clicked" is always tracked after "search" for the same click.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.trackEvent(
                        item,
                        depth,
                        "search_result_clicked"
                    )
                }, 1)
            }

            when (item.type) {
                ResultCategory.SUGGESTION -> navigateToSearchResult(item, false, position.toString())

                ResultCategory.DOCUMENT -> showDocumentUrl(item.documentUrl)

                else -> {

                    val isRange = item.documentUrl.isRangeItem()
                    val id = item.documentUrl.extractRangeId()

                    // Without an id and without a range URL, the item is opened directly in the
                    // web view instead of being redirected.
                    if (item.id.isEmpty() && !isRange) {
                        showDocumentUrl(item.documentUrl)
                        return@setOnItemClickListener
                    }

                    // An empty id falls back to the id extracted from the URL.
                    val itemId = item.id.ifEmpty { id }
                    val type = if (isRange) ResultCategory.RANGE else item.type

                    val guidedSearchDocumentModel = item.copy(
                        id = itemId,
                        type = type
                    )
                    // The model is serialized to JSON so it can travel in the bus message map.
                    val itemModel = Gson().toJson(guidedSearchDocumentModel, GuidedSearchDocumentModel::class.java)
                    SEBus.publish(SEBusMessage("SESearch_redirection_event", hashMapOf("SESearch_redirection_event_DATA" to RedirectionSource.GuidedScreen("Search", itemModel))))
                }
            }
        }
    }

    private fun showDocumentUrl(url: String) {
        // An empty URL is ignored and the web view stays hidden.
        if (url.isNotEmpty()) {
            hideKeyboard()
                binding.wvWebView.apply {
                    loadUrl(url)
                    show()
                }
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-reads the history on every start, so entries saved before navigating to the result
        // page appear when coming back.
        filterPastSearches(searchTerm)
    }

    override fun onResume() {
        super.onResume()
        binding.toolbarSearch.requestEditTextFocus()
    }


    private fun closeSearchModule() {
        activity?.finish()
    }

    /**
     * This method updates the right icon of the search toolbar based on the length of the [searchTerm].
     *
     * @param searchTerm the search term to evaluate.
     */
    private fun toggleToolBarRightIcon(searchTerm: String) {
        when {
            // If search term is empty then hide the right icon and show the search history list
            searchTerm.isEmpty() -> {
                binding.toolbarSearch.updateRightIconImage("")
                viewModel.searchTerm = ""
                showSearchHistory()
            }

            // If search term is not empty and less than 3 characters then show the filtered searches
            searchTerm.isNotEmpty() && searchTerm.length < 3 -> {
                binding.toolbarSearch.updateRightIconImage(getString(R.string.sesearch_Action_action_close), 16f)
                viewModel.searchTerm = searchTerm // Store the current search term in the view model
                filterPastSearches(searchTerm)
            }

            // Otherwise, show the close icon and perform a search based on the search term
            else -> {
                binding.toolbarSearch.updateRightIconImage(getString(R.string.sesearch_Action_action_close), 16f)
                doSearch()
            }
        }
    }

    /**
     * Show the search history (shared preference) in the guidedSearchList.
     */
    private fun showSearchHistory() {
        viewModel.cancelRequest()
        guidedSearchAdapter.submitList(SESearchPreference.readSearchHistoryFromSharedPreferences(requireContext()))
    }

    /**
     * Perform a guided search operation based on the provided [searchTerm].
     */
    private fun doSearch() {
        // Skips the request when the term equals the one last stored in the view model or is
        // blank. The view model's term is only set in the empty and short-term branches.
        if (viewModel.searchTerm != searchTerm && searchTerm.isNotBlank()) {
            // Country and language are passed as null when no module instance exists.
            val instance = if(SESearchModule.instance == null) null else SESearchModule.instance
            val instance2 =  if(SESearchModule.instance == null) null else SESearchModule.instance
            viewModel.getGuidedSearchResult(SearchRequestBody("se/autosuggestion", instance?.country, instance2?.language, searchTerm.trim(), 3, null))
        }
    }

    /**
     * Deletes the current search term typed by the user in the search toolbar,
     * hides the right icon, and show the most recent search history.
     */
    private fun deleteSearchTerm() {
        binding.toolbarSearch.clearSearchText()
        showSearchHistory()
    }

    /**
     * Observes changes in the UI and updates accordingly.
     *
     * - Observes changes in the search term and toggles the right icon accordingly.
     * - Observes loading state and toggles the visibility of the progress bar.
     * - Observes search results and updates UI with suggestions.
     * - Observes errors and clears the result list.
     */
    override fun initObservers() {

        // Observe changes in the search term
        binding.toolbarSearch.searchTerm.observe(viewLifecycleOwner) { term ->
            searchTerm = term.trim()
            // The field above holds the trimmed text, but the length thresholds here count the raw
            // text, surrounding spaces included. For example, "  ab" has length 4 and takes the
            // search branch, while doSearch sends "ab".
            toggleToolBarRightIcon(term)
        }

        // Observe loading state and handle progress bar visibility
        viewModel.guidedSearchLoading.observe(viewLifecycleOwner) { loading ->
            binding.toolbarSearch.toggleProgressView(loading)
            isLoading = loading
        }

        // Observe search results and update UI with suggestions
        viewModel.guidedSearchResult.observe(viewLifecycleOwner) { result ->
            // If result is null, return
            if (result == null) {
                // A null result leaves the list unchanged.
                return@observe
            }

            // If result is empty, clear result list
            if (result.isEmpty()) {
                guidedSearchAdapter.clearResultList()
            }

            // If search term length is at least 3 characters and result is not empty, submit suggestions
            if (searchTerm.length >= 3 && result.isNotEmpty()) {
                guidedSearchAdapter.submitList(result)
            }
        }

        // Observe errors and clear the result list
        viewModel.guidedSearchError.observe(viewLifecycleOwner) { error ->
            if (error == null) {
                return@observe
            }
            guidedSearchAdapter.clearResultList()
        }
    }

    /**
     * Filter past searches based on the entered [term].
     * If the term is less than 3 characters, the search history entries whose title
     * contains the term (ignoring case) are shown; otherwise nothing is changed.
     *
     * @param term The search term entered by the user.
     */
    private fun filterPastSearches(term: String) {
        // Cancels any pending search first, so a late response cannot overwrite the history list
        // submitted below.
        viewModel.cancelRequest()
        SESearchPreference.readSearchHistoryFromSharedPreferences(requireContext())
            .run {
                // For terms of 3 or more characters the list is left as it is. The empty term
                // matches every history entry, because contains("") is true.
                if (term.length < 3) {
                    guidedSearchAdapter.submitList(filter { it.title.contains(term, true) })
                    guidedSearchAdapter.notifyDataSetChanged()
                }
            }
    }

    override fun onDestroyView() {
        binding.root.removeAllViews()
        binding.toolbarSearch.removeTextWatcher()
        super.onDestroyView()
    }

    /**
     * Saves a search term from the user input to the shared preferences.
     *
     * @param item the [GuidedSearchDocumentModel] representing the search to be saved.
     */
    private fun saveSearchTerm(item: GuidedSearchDocumentModel) {
        // Stored with isFromHistory = true, so when this entry is clicked from the history list it
        // takes the early history path in the click listener.
        SESearchPreference.saveEntry(requireContext(), item.copy(isFromHistory = true))
    }

    /**
     * Navigates to the search result screen with the provided [GuidedSearchDocumentModel] as a parameter if not loading.
     *
     * @param item the [GuidedSearchDocumentModel] containing the search query and other relevant information.
     * @param isFromKeyboard indicates whether the input is from the keyboard or not.
     * @param position the position of the item in the search results list.
     */
    private fun navigateToSearchResult(item: GuidedSearchDocumentModel, isFromKeyboard: Boolean = false, position: String = "") {
        // History takes precedence over keyboard input when choosing the source label.
        val from = if (item.isFromHistory) "history"
        else if (isFromKeyboard) "user_input"
        else "suggest"

        // Check if not loading to proceed with navigation
        if (!isLoading && searchTerm.isEmpty() && !isFromKeyboard || searchTerm.isNotEmpty()) {
            // Save search term for history
            saveSearchTerm(item)

            // Initiate fragment transaction to navigate to the search result fragment
            parentFragmentManager.beginTransaction()
                .addToBackStack(this::class.java.canonicalName)
                .replace(
                    R.id.frame_content,
                    SEResultPageFragment.createInstance(
                        if (isFromKeyboard) searchTerm else item.title,
                        from,
                        position,
                        searchTerm
                    )
                ).commit()
        }
    }
}
