/*
 * Shows the search results for one term as swipeable tabbed pages, one page per result category
 * except suggestions. When the view model emits a document or range URL, an in-app web view is
 * laid over the results. intView copies the term and analytics fields from the arguments that
 * createInstance builds into the view model, then sets up the toolbar, the pager and the tabs in
 * that order. A lost-connection signal swaps the tabs and pager for an error page, and a back
 * press closes an open web view before it leaves the screen.
 */
package com.se.module.sesearch.ui.resultPage

import android.os.Bundle
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.se.module.sesearch.R
import com.se.module.sesearch.core.emptySearchResponse
import com.se.module.sesearch.core.utils.WebViewUtils
import com.se.module.sesearch.core.utils.analytics.AnalyticsHelper
import com.se.module.sesearch.core.utils.extensions.hide
import com.se.module.sesearch.core.utils.extensions.hideKeyboard
import com.se.module.sesearch.core.utils.extensions.show
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.databinding.SesearchFragmentResultPageBinding
import com.se.module.sesearch.databinding.SesearchItemTabCountBinding
import com.se.module.sesearch.ui.BaseFragment
import com.se.module.sesearch.ui.custom.ErrorType
import com.se.module.sesearch.ui.filters.utils.FilterUtils

class SEResultPageFragment :
    BaseFragment<SesearchFragmentResultPageBinding>(SesearchFragmentResultPageBinding::inflate) {
    /**
     * The view model is built by the factory held on its companion and is scoped to this fragment.
     */
    private val viewModel: SEResultPageViewModel by viewModels(factoryProducer = { SEResultPageViewModel.factory })
    private var searchResultAdapter: SESearchResultsPagerAdapter? = null
    /**
     * Set only in intView, from the arguments bundle, and read right after to title the toolbar.
     */
    private lateinit var term: String
    override var isCustomBackButtonActive: Boolean = true
    override fun initObservers() {
        // Both URL streams feed the same web view, so whichever emits last replaces the page being
        // shown.
        viewModel.documentCurrentTargetUrl.observe(viewLifecycleOwner) { url ->
            loadUrl(url)
        }
        viewModel.rangesCurrentTargetUrl.observe(viewLifecycleOwner) { url ->
            loadUrl(url)
        }
        // The error page's button runs the normal back action, and the tabs and pager are hidden
        // so that only the error page stays visible.
        viewModel.noInternetError.observe(viewLifecycleOwner) {
            binding.apply {
                errorPge.setUpErrorPage(ErrorType.NO_CONNECTION) {
                    handleBackAction()
                }
                searchResultCategories.hide()
                searchResultPager.hide()
                errorPge.show()
                // Logs an empty product-category search, with a true flag and a reason text, so
                // that the lost connection shows up as a search event.
                viewModel.trackSearchEvent(emptySearchResponse, ResultCategory.PRODUCT, true, "Connection Lost")
            }
        }
    }

    /**
     * The load is started before the view is shown, so the overlay appears while the page loads.
     */
    private fun loadUrl(url: String) {
        binding.apply {
            wvWebView.loadUrl(url)
            wvWebView.show()
        }
    }

    // An open web view is closed first; otherwise the regular back action runs.
    override fun customBackButtonAction() {
        if (binding.wvWebView.isVisible) {
            binding.wvWebView.hide()
        } else {
            handleBackAction()
        }
    }
    private fun initWebView() {
        WebViewUtils.initWebView(binding.wvWebView, requireContext())
    }
    override fun intView() {
        // Keeps the soft keyboard closed when the results screen opens.
        activity?.window?.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        initWebView()
        // A missing key makes getString return null, which orEmpty turns into an empty string.
        // "user_input" is written with putSerializable, but since its value is a String it reads
        // back with getString.
        arguments?.let { it ->
            term = it.getString(SEARCH_TERM).orEmpty()
            viewModel.searchTerm = term
            viewModel.eventType = it.getString(TYPE).orEmpty()
            viewModel.positionInFullList = it.getString(POSITION_IN_FULL_LIST).orEmpty()
            viewModel.userInput = it.getString("user_input").orEmpty()
            binding.toolbarSearch.setToolbarTitle(term)
        }
        // The tabs are set up last because the mediator reads the pager's adapter, which
        // initViewPager assigns.
        initView()
        initViewPager()
        initTabLayout()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackScreenView(requireActivity(), "Search Results")
    }

    private fun initView() {
        hideKeyboard()
        binding.toolbarSearch.initSearchToolbar(
            toolbarButtonsAction = {
            },
            leftIconAction = {
                handleBackAction()
            },
            rightIconAction = {
                handleBackAction()
            },
            showBackArrow = true,
        ) {
        }
    }

    private fun initViewPager() {
        // SUGGESTION results get no page, so each pager position indexes this filtered list.
        val searchResultCategories = ResultCategory.entries.filter { it != ResultCategory.SUGGESTION }
        binding.searchResultPager.apply {
            searchResultAdapter = SESearchResultsPagerAdapter(
                this@SEResultPageFragment, searchResultCategories
            )
            adapter = searchResultAdapter
            // Keeps up to two pages on each side of the visible one alive, so nearby tabs keep
            // their state when the user swipes between them.
            offscreenPageLimit = 2
            setCurrentItem(0, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Stores the selected category in the shared FilterUtils instance, then passes
                    // the new position to the view model.
                    FilterUtils.getInstance().selectedScreen = ResultCategory.entries[position]
                    viewModel.onPageSelected(position)
                }
            })
        }
    }

    private fun initTabLayout() {
        TabLayoutMediator(
            binding.searchResultCategories, binding.searchResultPager
        ) { tab, position ->
            val customTabView = SesearchItemTabCountBinding.inflate(layoutInflater)
            // Positions are matched against TabType ordinals. Any position without a matching
            // TabType falls through and gets no custom view.
            when (position) {
                TabType.PRODUCTS.ordinal -> {
                    setTabData(tab, customTabView, getString(R.string.sesearch_resultscreen_tab_product_title), "")
                }

                TabType.RANGES.ordinal -> {
                    setTabData(tab, customTabView, getString(R.string.sesearch_resultscreen_tab_range_title), "")
                }

                TabType.DOCUMENTS.ordinal -> {
                    setTabData(tab, customTabView, getString(R.string.sesearch_resultscreen_tab_document_title), "")
                }

                TabType.FAQS.ordinal -> {
                    setTabData(tab, customTabView, getString(R.string.sesearch_resultscreen_tab_faq_title), "")
                }

                else -> Unit
            }
        }.attach()
    }

    /**
     * Every call here passes an empty count, so the tab's count label stays blank and only the
     * title shows.
     */
    private fun setTabData(tab: TabLayout.Tab, customTabView: SesearchItemTabCountBinding, title: String, count: String) {
        tab.customView = customTabView.root
        customTabView.tvCustomTabTitle.text = title
        customTabView.tvCustomTabResultCount.text = count
    }


    companion object {
        const val SEARCH_TERM = "search_term"
        const val TYPE = "type"
        const val POSITION_IN_FULL_LIST = "position_in_full_list"
        /**
         * Builds the arguments bundle that intView reads back. The keys here must match the ones
         * used there.
         */
        fun createInstance(
            searchTerm: String,
            type: String,
            position: String,
            userInput: String,
        ): SEResultPageFragment {
            val bundle = Bundle().apply {
                putString(SEARCH_TERM, searchTerm)
                putString(TYPE, type)
                putString(POSITION_IN_FULL_LIST, position)
                putSerializable("user_input", userInput)
            }
            return SEResultPageFragment().apply {
                arguments = bundle
            }
        }
    }
}
