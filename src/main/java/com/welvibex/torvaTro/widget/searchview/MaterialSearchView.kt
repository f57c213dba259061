package com.welvibex.torvaTro.widget.searchview

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.ProgressBar
import com.welvibex.torvaTro.utils.rx.TextWatcherObservable
import com.welvibex.qrcode.tocase.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * A search bar that opens over the toolbar from a menu item: the query goes to the listener
 * (debounced while typing), suggestions show in a list under it.
 */
class MaterialSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String): Boolean
        fun onQueryTextChange(newText: String): Boolean
    }

    interface SearchViewListener {
        fun onSearchViewShown()
        fun onSearchViewClosed()
    }

    private val searchText: EditText
    private val suggestionList: ListView
    private val progress: ProgressBar
    private val disposables = CompositeDisposable()
    private var queryListener: OnQueryTextListener? = null
    private var searchViewListener: SearchViewListener? = null

    var isSearchOpen = false
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.view_material_search, this, true)
        searchText = findViewById(R.id.searchTextView)
        suggestionList = findViewById(R.id.suggestionList)
        progress = findViewById(R.id.searchProgress)
        findViewById<View>(R.id.actionClose).setOnClickListener { closeSearch() }
        findViewById<View>(R.id.actionClear).setOnClickListener { searchText.setText("") }
        searchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                if (queryListener?.onQueryTextSubmit(searchText.text.toString()) != true) closeSearch()
                true
            } else false
        }
        visibility = GONE
    }

    fun setInputFilters(filters: Array<InputFilter>) {
        searchText.filters = filters
    }

    fun setOnQueryChangeListener(listener: OnQueryTextListener) {
        queryListener = listener
        disposables.add(
            TextWatcherObservable(searchText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { if (isSearchOpen) listener.onQueryTextChange(it) }
        )
    }

    fun setSearchViewListener(listener: SearchViewListener) {
        searchViewListener = listener
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        suggestionList.onItemClickListener = listener
    }

    fun setAdapter(adapter: ListAdapter?) {
        suggestionList.adapter = adapter
    }

    /** Opens the search when the menu item is tapped. */
    fun setMenuItem(item: MenuItem?) {
        item?.setOnMenuItemClickListener {
            showSearch()
            true
        }
    }

    fun showSearch() {
        if (isSearchOpen) return
        isSearchOpen = true
        visibility = VISIBLE
        searchText.requestFocus()
        inputMethodManager().showSoftInput(searchText, 0)
        searchViewListener?.onSearchViewShown()
    }

    fun closeSearch() {
        if (!isSearchOpen) return
        isSearchOpen = false
        searchText.setText("")
        dismissSuggestions()
        inputMethodManager().hideSoftInputFromWindow(windowToken, 0)
        visibility = GONE
        searchViewListener?.onSearchViewClosed()
    }

    fun showSuggestions() {
        suggestionList.visibility = VISIBLE
    }

    fun dismissSuggestions() {
        suggestionList.visibility = GONE
    }

    fun progressVisibility(visible: Boolean) {
        progress.visibility = if (visible) VISIBLE else GONE
    }

    /** Stops the query stream; called when the host's view goes away. */
    fun clearDisposble() = disposables.clear()

    private fun inputMethodManager() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
