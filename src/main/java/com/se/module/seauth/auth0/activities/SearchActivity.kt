/*
 * Shows a searchable list built from the SearchFilter in the launching intent and returns the
 * chosen item as the activity result. Each edit of the search input asks the view model to search,
 * and its callback replaces the list in the adapter. Tapping an item that has sub-items asks the
 * view model for them and shows them in the same list. Tapping any other item sets RESULT_OK with
 * that item and closes the screen. createIntent writes the extras that onCreate reads back by the
 * same keys.
 */
package com.se.module.seauth.auth0.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import com.se.module.seauth.auth0.activities.adapters.SearchListAdapter
import com.se.module.seauth.auth0.filters.SearchFilter
import com.se.module.seauth.auth0.model.SearchItem
import com.se.module.seauth.auth0.viewmodels.SearchViewModel
import com.se.module.seauth.auth0.viewmodels.SearchViewModelFactory
import com.se.module.seauth.databinding.SeauthActivitySearchBinding
import java.io.Serializable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration

class SearchActivity : AppCompatActivity() {
	
	private lateinit var binding: SeauthActivitySearchBinding
	private lateinit var viewModel: SearchViewModel
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		binding = SeauthActivitySearchBinding.inflate(layoutInflater)
		setContentView(binding.root)
		
		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.title = intent.getStringExtra(INTENT_SCREEN_TITLE)
		
		// The filter is required: a missing extra, or one that is not a SearchFilter, stops
		// creation with IllegalArgumentException.
		val filter = intent.getParcelableExtra<Parcelable>(INTENT_EXTRA_FILTER) as? SearchFilter
			?: throw IllegalArgumentException("Search Filter cannot be null")
		
		viewModel = ViewModelProvider(
			this,
			SearchViewModelFactory(filter)
		)[SearchViewModel::class.java]
		
		// Runs before any typing, so this first call is the one that creates the adapter.
		updateAdapterItems(filter.initialList)
		
		// Falls back to an empty hint when the extra is absent, for example when createIntent was
		// given a null hint.
		binding.searchInput.hint = intent.getStringExtra(INTENT_SEARCH_INPUT_HINT) ?: ""
		binding.searchInput.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
			
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				val text = s.toString()
				// Results come back through the callback, and each callback replaces the whole
				// displayed list.
				viewModel.searchFromQuery(text) {
					updateAdapterItems(it)
				}
			}
			
			override fun afterTextChanged(p0: Editable?) {}
		})
		binding.searchRecyclerView.addItemDecoration(
			DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
		)
		
		binding.searchInput.requestFocus()
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			android.R.id.home -> {
				onBackPressedDispatcher.onBackPressed()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}
	
	/**
	 * The adapter is created only on the first call, so the click handler set here serves every
	 * later list, including sub-item lists. A null list shows no rows.
	 */
	private fun updateAdapterItems(items: List<SearchItem>?) {
		val adapter = binding.searchRecyclerView.adapter
		if (adapter == null) {
			binding.searchRecyclerView.adapter =
				SearchListAdapter(items) {
					if (it.hasSubItems) {
						// Drilling into sub-items keeps the screen open and reuses the same list
						// view.
						viewModel.searchFromItemSelection(it) { subItems ->
							updateAdapterItems(subItems)
						}
					} else {
						setResult(it)
						finish()
					}
				}
		} else {
			(adapter as SearchListAdapter).updateList(items)
		}
	}
	
	private fun setResult(selectedItem: SearchItem) {
		val data = Intent()
		// The cast requires the item to be Serializable at runtime; otherwise it throws
		// ClassCastException.
		data.putExtra(INTENT_EXTRA_SELECTED_ITEM, selectedItem as Serializable)
		setResult(RESULT_OK, data)
	}
	
	companion object {
		/**
		 * Callers should launch the screen through this so the extra keys match those read in
		 * onCreate.
		 */
		fun createIntent(
			context: Context, screenTitle: String, searchInputHint: String?, filter: SearchFilter
		): Intent {
			return Intent(context, SearchActivity::class.java).apply {
				putExtra(INTENT_EXTRA_FILTER, filter)
				putExtra(INTENT_SCREEN_TITLE, screenTitle)
				putExtra(INTENT_SEARCH_INPUT_HINT, searchInputHint)
			}
		}
		
		
		const val INTENT_EXTRA_SELECTED_ITEM = "selectedItem"
		const val INTENT_SCREEN_TITLE = "screenTitle"
		const val INTENT_SEARCH_INPUT_HINT = "searchInputHint"
		const val INTENT_EXTRA_FILTER = "filter"
	}
	
}
