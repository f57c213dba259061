/*
 * Runs a searchable FAQ list screen. Typing in the search field goes to the view model, the retry
 * button repeats the view model's last query, and an initial request with an empty query is made
 * at the end of creation. The view model feeds two LiveData streams: the state stream drives the
 * progress bar and the two error containers, and the list stream fills the adapter and shows the
 * not-found container when the result is empty.
 */
package com.se.module.sesupport.activities.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.se.module.sesupport.R
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.activities.BaseSESupportActivity
import com.se.module.sesupport.activities.faq.adapters.SEFaqListAdapter
import com.se.module.sesupport.databinding.SesupportActivitySeFaqListBinding
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.model.faq.FaqData
import com.se.module.sesupport.viewmodels.faq.FaqListViewModel
import com.se.module.sesupport.widgets.SESupportTextWatcher

internal class SEFaqListActivity : BaseSESupportActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SEFaqListActivity::class.java)
        }
    }

    private lateinit var binding: SesupportActivitySeFaqListBinding

    /**
     * Created on first access. Because the provider is scoped to this activity, the same view
     * model instance survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[FaqListViewModel::class.java]
    }

    private var countryCode: String? = null
    private var language: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SesupportActivitySeFaqListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.faqListView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        title = getString(R.string.sesupport_faqs)

        countryCode = SESupportModule.countryCode
        language = SESupportModule.language

        setupBindingsListeners()

        // Observe state
        viewModel.state.observe(this@SEFaqListActivity) { state: FaqListViewModel.FaqListState ->
            when (state) {
                is FaqListViewModel.FaqListState.Loading -> {
                    // Loading carries its own flag, so a Loading state can also hide the bar.
                    // Either way, both error containers are hidden.
                    toggleProgressBar(state.isLoading)
                    toggleFaqNotFoundError(false)
                    toggleFaqSearchError(false)
                }
                is FaqListViewModel.FaqListState.Error -> {
                    SESupportLog.error(state.toString())
                    // Clears the list so stale results do not stay visible next to the search
                    // error container.
                    updateAdapterList(emptyList())
                    toggleProgressBar(false)
                    toggleFaqNotFoundError(false)
                    toggleFaqSearchError(true)
                }
            }
        }

        // Observe list
        viewModel.faqList.observe(this@SEFaqListActivity) { list: List<FaqData> ->
            toggleProgressBar(false)
            updateAdapterList(list)
            // The search error container is not touched here, so it is only hidden by a later
            // Loading state.
            toggleFaqNotFoundError(list.isEmpty())
        }

        // Issued after both observers are registered, so the first results reach the UI.
        viewModel.refreshFaqList("")
    }

    private fun setupBindingsListeners() {
        // Set search listener
        binding.faqSearchInput.addTextChangedListener(SESupportTextWatcher { it: String ->
            viewModel.handleQueryTextChanged(it)
        })

        // Set retry search
        binding.faqSearchRetry.setOnClickListener {
            // Uses the query stored in the view model, not a fresh read of the text field.
            viewModel.refreshFaqList(viewModel.lastQuery)
        }
    }

    private fun updateAdapterList(newList: List<FaqData>) {
        // The adapter is built with the first list that arrives and is reused after that. The cast
        // relies on this method being the only place that sets the adapter.
        if (binding.faqListView.adapter == null) {
            binding.faqListView.adapter = SEFaqListAdapter(this@SEFaqListActivity, newList)
        } else {
            (binding.faqListView.adapter as SEFaqListAdapter).updateList(newList)
        }
    }

    private fun toggleProgressBar(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        binding.faqSearchProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun toggleFaqNotFoundError(show: Boolean) {
        binding.faqNotFoundContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun toggleFaqSearchError(show: Boolean) {
        binding.faqSearchErrorContainer.visibility = if (show) View.VISIBLE else View.GONE
    }
}
