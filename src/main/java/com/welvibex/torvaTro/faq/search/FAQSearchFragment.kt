/*
 * Lets the user search FAQs as they type, lists the matches and opens a detail screen for a tapped
 * entry. Each text change trims the input and either resets the empty state or asks the view model
 * to search. The observed search state then decides which of the progress, retry, no-results or
 * list views is shown, and logs analytics once a finished result carries a query. View holders
 * read the fragment's searchTerm when logging a selection, so that field follows the latest state.
 */
package com.welvibex.torvaTro.faq.search

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.faq.faqDetails.FAQDetailsActivity
import com.welvibex.torvaTro.utils.EmojiExcludeFilter
import com.welvibex.torvaTro.utils.clearHtmlTags
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.hideKeyboard
import com.welvibex.torvaTro.utils.setVisible
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.SpecialSymbolsInputFilter
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentFaqSearchBinding
import com.welvibex.qrcode.tocase.databinding.ItemFaqSearchBinding
import com.brinorio.qrcode.tocase.base.adapters.BaseRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.utils.observeWith

class FAQSearchFragment :
    BaseFragment<FragmentFaqSearchBinding>(FragmentFaqSearchBinding::inflate) {

    companion object {
        /**
         * Category label passed to every Analytics55 search and select-item event sent from this
         * screen.
         */
        const val A55CATEGORY = "FAQs"

        fun newInstance() = FAQSearchFragment()
    }

    private val model: FAQSearchViewModel by viewModels()
    private val adapter = FAQAdapter()
    /**
     * Query of the latest observed state, or empty when the state has no data or query; used as
     * the label for search and item-selection events.
     */
    private var searchTerm = ""

    override val screenName: Page
        get() = Page.PAGE_FAQ_SEARCH

    override val screenCategory1: PageCategory1
        get() = PageCategory1.UNDEFINED

    override val screenCategory2: PageCategory2
        get() = PageCategory2.UNDEFINED

    override fun keyBucket(): String {
        return "torvaTroSupport"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureUI()
        // Every state updates searchTerm and redraws the views. Analytics are logged only for a
        // finished state whose query is non-null, so loading states produce no events.
        model.searchState.observeWith(this, skip = 1) { state ->
            searchTerm = state.data?.query ?: ""
            flushUI(state.isLoading, state.data?.data, state.data?.error)
            if (!state.isLoading && state.data?.query != null) {
                track(Category.FAQ_SEARCH, Action.SEARCH, eventLabel = searchTerm)
                Analytics55.logEvent(A55Event.Search(searchTerm, state.data?.data?.size, A55CATEGORY))
            }
        }
    }

    private fun configureUI() {
        binding.FAQSearchInput.hint = getSydalioString(R.string.search)
        binding.FAQSearchInput.requestFocus()
        // Assigning the array replaces any filters already set on the field, so both filters apply
        // to all typed and pasted text.
        binding.FAQSearchInput.filters = arrayOf<InputFilter>(
            EmojiExcludeFilter(),
            SpecialSymbolsInputFilter()
        )
        binding.FAQSearchInput.addTextChangedListener(object : TextWatcher {
            // Runs after every edit, including the clear button's, so emptying the field also goes
            // through performSearch's empty-input branch.
            override fun afterTextChanged(s: Editable?) {
                binding.FAQSearchClearInput.setVisible((s?.length ?: 0) > 0)
                performSearch()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        binding.FAQSearchClearInput.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this button and skips the
            // search.
            binding.FAQSearchInput.text.clear()
        }

        binding.FAQSearchList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.FAQSearchList.adapter = adapter
        // Returning false leaves the touch unconsumed, so the list still scrolls while the
        // keyboard is dismissed.
        binding.FAQSearchList.setOnTouchListener { _, _ ->
            binding.FAQSearchInput.hideKeyboard()
            return@setOnTouchListener false
        }

        binding.FAQSearchRoot.setOnTouchListener { _, _ ->
            binding.FAQSearchInput.hideKeyboard()
            return@setOnTouchListener false
        }
    }


    /**
     * Exactly one of progress, retry, no-results and list ends up visible. Loading shows progress,
     * null content shows retry, an empty list shows no-results and anything else shows the list;
     * for example, a finished search with zero matches shows only no-results. The initial hint is
     * hidden once any state arrives.
     */
    private fun flushUI(isLoading: Boolean, content: List<FAQ>?, error: Throwable?) {
        binding.FAQSearchInitialHint.gone()
        binding.FAQSearchProgress.setVisible(isLoading)
        binding.FAQSearchRetryView.setVisible(!isLoading && content == null)
        binding.FAQSearchNoResults.setVisible(!isLoading && content != null && content.isEmpty())
        binding.FAQSearchList.setVisible(!isLoading && content != null && content.isNotEmpty())

        if (isLoading) {
            // no-op
        } else {
            // Null content means the search failed; the error is handed to the retry view.
            if (content == null) {
                // retrying repeats the search with the current input
                binding.FAQSearchRetryView.setError(error, ::performSearch)
            } else {
                // The whole list is replaced and redrawn rather than diffed.
                adapter.data = content
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun performSearch() {
        // Whitespace-only input counts as empty, so "   " sends no request. No-results is shown
        // only while the list is hidden; a visible list keeps its earlier results.
        if (binding.FAQSearchInput.text.trim().toString().isEmpty()) {
            binding.FAQSearchProgress.gone()
            binding.FAQSearchNoResults.setVisible(!binding.FAQSearchList.isVisible())
        } else {
            // The trimmed text is sent, so " wifi " searches for "wifi".
            model.performSearch(binding.FAQSearchInput.text.trim().toString())
        }
    }

    /**
     * Sends the screen name together with the category and action strings to Google Analytics.
     */
    fun track(category: Category, action: Action, eventLabel: String) {
        GoogleAnalyticsTracker.setEventTracking(screenName, category.category, action.action, eventLabel)
    }

    override fun getViewId(): Int = R.layout.fragment_faq_search

    private inner class FAQAdapter : BaseRecyclerViewAdapter<FAQ, FAQItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQItemViewHolder {
            val viewHolderBinding = ItemFaqSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FAQItemViewHolder(viewHolderBinding)
        }
    }

    /**
     * Inner class so that click handling can reach the fragment's track, searchTerm and
     * startActivity.
     */
    inner class FAQItemViewHolder(val viewHolderBinding: ItemFaqSearchBinding) :
        BaseRecyclerViewAdapter.BaseViewHolder<FAQ>(viewHolderBinding) {
        init {
            viewHolderBinding.root.setOnClickListener {
                // Read into a local so that the null check holds for the rest of the block; clicks
                // on an unbound holder do nothing.
                val item = itemData
                if (item != null) {
                    // A missing id is logged as an empty label, while the select-item event
                    // receives the raw id.
                    track(Category.FAQ_SEARCH, Action.VIEW, eventLabel = item.id ?: "")
                    Analytics55.logEvent(A55Event.SelectItem(searchTerm, adapterPosition, A55CATEGORY, item.id))

                    val context = requireContext()
                    startActivity(
                        FAQDetailsActivity.getIntent(
                            context,
                            item,
                            null,
                            null
                        )
                    )
                }
            }
        }

        override fun bind(item: FAQ) {
            super.bind(item)
            // HTML tags are stripped before display; a null title leaves the text null.
            viewHolderBinding.FAQSearchItemTitle.text = item.title?.let { it.clearHtmlTags() }
        }
    }
}
