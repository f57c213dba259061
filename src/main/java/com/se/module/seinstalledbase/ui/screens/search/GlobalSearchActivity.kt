/*
 * Runs a global search screen with two states: a search field that shows saved recent queries or
 * live autocomplete results, and a tabbed results pager of project, switchboard and device tabs.
 * Typing three or more trimmed characters asks SearchViewModel for autocomplete groups, which an
 * observer flattens into one list for the adapter. Submitting a query saves it at the front of a
 * JSON list kept in SEInstalledBaseDataStore, switches the status bar to dark icons on green, and
 * builds a new SearchResultPagerAdapter. Result fragments report back through the callback
 * interfaces to update tab counts, toolbar and loader. The history list and data store are loaded
 * first in onCreate and are then changed in memory and written back on every insert or delete.
 */
package com.se.module.seinstalledbase.ui.screens.search

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseActionCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseSearchCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseTabCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseActivityGlobalSearchBinding
import com.se.module.seinstalledbase.datastore.SEInstalledBaseDataStore
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.models.GlobalSearchType
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.models.ResultsItem
import com.se.module.seinstalledbase.models.StatusSummary
import com.se.module.seinstalledbase.models.SummariesItem
import com.se.module.seinstalledbase.networks.repositories.IProjectRepository
import com.se.module.seinstalledbase.networks.repositories.ISearchRepository
import com.se.module.seinstalledbase.networks.repositories.ProjectRepository
import com.se.module.seinstalledbase.networks.repositories.SearchRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockProjectRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockSearchRepository
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseActivity
import com.se.module.seinstalledbase.utils.hideKeyboard
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.viewmodels.SearchViewModel
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * When the platform creates the activity through its no-argument constructor, menu takes its
 * default of null, and getMenu returns that value.
 */
class GlobalSearchActivity(
    private val menu: Menu? = null
): BaseSEInstalledBaseActivity(),
    RecentSearchHistoryAdapter.IOnRecentHistorySearchListener,
    OnEditorActionListener,
    OnClickListener,
    SearchAutoCompleteResultAdapter.IOnSearchAutoCompleteListener,
    SEInstalledBaseActionCallback,
    SEInstalledBaseTabCallback,
    SEInstalledBaseSearchCallback
{
    override fun getMenu(): Menu? = menu


    // Stays null until the first submitted query, so the three refresh methods do nothing before a
    // search has run.
    private var searchResultPagerAdapter: SearchResultPagerAdapter? = null
    private lateinit var binding: SeinstalledbaseActivityGlobalSearchBinding
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var searchAutoCompleteResultAdapter: SearchAutoCompleteResultAdapter
    private lateinit var recentSearchHistoryAdapter: RecentSearchHistoryAdapter
    // Assigned inside fetchRecentSearchHistoryData; the insert and delete helpers use it, so they
    // depend on that fetch having finished.
    private lateinit var seInstalledBaseDataStore: SEInstalledBaseDataStore
    // Recent queries, newest first, as decoded from the stored JSON; starts empty and stays empty
    // if decoding fails.
    private var searchRecentHistory: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and status bar are set before super.onCreate and before inflation, so the inflated
        // views pick up this theme; dark status bar icons on a white bar.
        setTheme(R.style.SEUIBase_Theme_App)
        window.statusBarColor = Color.WHITE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }
        super.onCreate(savedInstanceState)

        binding = SeinstalledbaseActivityGlobalSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.searchResultLayout.toolbarView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // initialize view model
        val searchRepository: ISearchRepository = if (seInstalledBaseModuleStandardMode()) SearchRepository(seInstalledBaseApiClient = seInstalledBaseApiClient()) else MockSearchRepository()
        val projectRepository: IProjectRepository = if (seInstalledBaseModuleStandardMode()) ProjectRepository(seInstalledBaseApiClient = seInstalledBaseApiClient()) else MockProjectRepository()
        val factory = SearchViewModel.SearchViewModelFactory(searchRepository, projectRepository)
        searchViewModel = ViewModelProvider(this, factory)[SearchViewModel::class.java]

        searchViewModel.globalSearchAutoComplete.observe(this) {
            binding.searchFieldLayout.loaderRecentSearch.setVisible(false)
            // Results can arrive after the user has deleted characters; if the field now holds
            // fewer than three trimmed characters the response is dropped, so the history list is
            // not covered by stale results.
            if (binding.searchFieldLayout.editTextSearchField.text.trim().length < 3) return@observe

            // Each group becomes its key followed by its items, e.g. {"Projects": [p1, p2],
            // "Sites": [s1]} becomes ["Projects", p1, p2, "Sites", s1]; the list is typed Any so
            // headers and items share one adapter.
            val autoCompleteResponseList: MutableList<Any> = mutableListOf()
            it.forEach { autoCompleteGroupItem ->
                autoCompleteResponseList.add(autoCompleteGroupItem.key)
                autoCompleteResponseList.addAll(autoCompleteGroupItem.value)
            }
            // An empty map still yields one row, the no-result message string, so the user sees
            // feedback instead of a blank list.
            if(it.isEmpty()) {
                autoCompleteResponseList.add(resources.getString(R.string.seinstalledbase_search_no_result_msg))
            }
            searchAutoCompleteResultAdapter.notifyDataChange(autoCompleteResponseList)
        }

        // On error only the loader is hidden; the autocomplete list keeps whatever it held, which
        // is empty because every text change clears it.
        searchViewModel.globalSearchAutoCompleteError.observe(this) {
            binding.searchFieldLayout.loaderRecentSearch.setVisible(false)
        }

        // initialize adapter
        searchAutoCompleteResultAdapter = SearchAutoCompleteResultAdapter(this)
        binding.searchFieldLayout.recyclerViewSearchAutoComplete.adapter = searchAutoCompleteResultAdapter
        recentSearchHistoryAdapter = RecentSearchHistoryAdapter(this)
        binding.searchFieldLayout.recyclerViewRecentSearchHistory.adapter = recentSearchHistoryAdapter

        // search field focus
        binding.searchFieldLayout.editTextSearchField.requestFocus()
        // search autocomplete trigger
        binding.searchFieldLayout.editTextSearchField.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke clears previous suggestions first. With one or two trimmed
                // characters neither branch runs, so the list stays empty and visibility is left
                // as it was.
                searchAutoCompleteResultAdapter.removeAllData()
                if(s != null && s.trim().isEmpty()) {
                    binding.searchFieldLayout.imgRecentSearchClear.setVisible(false)
                    binding.searchFieldLayout.recyclerViewRecentSearchHistory.setVisible(true)
                    binding.searchFieldLayout.recyclerViewSearchAutoComplete.setVisible(false)
                }
                // The three-character threshold here matches the check in the observer above;
                // changing one without the other lets results be shown or dropped inconsistently.
                if(s != null && s.trim().length >= 3){
                    binding.searchFieldLayout.imgRecentSearchClear.setVisible(true)
                    binding.searchFieldLayout.loaderRecentSearch.setVisible(true)
                    binding.searchFieldLayout.recyclerViewRecentSearchHistory.setVisible(false)
                    binding.searchFieldLayout.recyclerViewSearchAutoComplete.setVisible(true)
                    searchViewModel.globalSearchAutoComplete(s.trim().toString())
                }
            }
            override fun beforeTextChanged( s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.searchFieldLayout.editTextSearchField.setOnEditorActionListener(this)
        binding.searchFieldLayout.imgRecentSearchClear.setOnClickListener(this)
        binding.searchFieldLayout.imgRecentSearchBack.setOnClickListener(this)

        // The await makes the history load finish before updateRecentSearchHistory reads
        // searchRecentHistory, so the adapter gets the decoded list rather than the initial empty
        // one.
        lifecycleScope.launch {
            async {
                fetchRecentSearchHistoryData()
            }.await()
            updateRecentSearchHistory()
        }

        // custom back press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleOnBackPress(finishActivity = true)
            }
        })
    }

    private fun updateRecentSearchHistory() {
        // The adapter receives the activity's list, and only a range change over its current size
        // is signalled rather than a full data set change.
        recentSearchHistoryAdapter.data = searchRecentHistory
        recentSearchHistoryAdapter.notifyItemRangeChanged(0, searchRecentHistory.size)
        binding.searchFieldLayout.recyclerViewRecentSearchHistory.setVisible(true)
        binding.searchFieldLayout.recyclerViewSearchAutoComplete.setVisible(false)
    }

    private suspend fun fetchRecentSearchHistoryData() {
        seInstalledBaseDataStore = SEInstalledBaseDataStore(with(SEInstalledBaseConstant) { this@GlobalSearchActivity.dataStore })
        // A missing key falls back to "[]", so a first launch decodes to an empty list without
        // reaching the catch block.
        val searchHistoryString = seInstalledBaseDataStore.getData("SEInstalledBaseDataStore-SearchRecentHistory").firstOrNull() ?: "[]"
        try{
            val searchHistoryData = object : TypeToken<List<String>>() {}
            searchRecentHistory = Gson().fromJson(searchHistoryString, searchHistoryData.type)
        }catch (e: JsonSyntaxException) {
            SEBusLog.logError(
                tag = this::class.simpleName ?: "SEInstalledBaseException",
                message = e.cause.toString(),
                from = SEInstalledBaseModule.getInstance()
            )
        }
    }
    private suspend fun insertRecentSearchHistoryData(recentSearchHistoryText: String) {
        // The work runs in a new coroutine on lifecycleScope, so this function returns before the
        // list is changed or written.
        lifecycleScope.launch {
            // Moves an existing query to the front instead of duplicating it: history ["b", "a"]
            // plus "a" becomes ["a", "b"]. The list has no size limit.
            if(searchRecentHistory.contains(recentSearchHistoryText)) {
                searchRecentHistory.removeAt(searchRecentHistory.indexOf(recentSearchHistoryText))
            }
            searchRecentHistory.add(0, recentSearchHistoryText)
            val searchRecentHistoryString = Gson().toJson(searchRecentHistory)
            // The whole list is written back as one JSON string under the same key that
            // fetchRecentSearchHistoryData reads.
            seInstalledBaseDataStore.setData("SEInstalledBaseDataStore-SearchRecentHistory", searchRecentHistoryString)
        }
    }
    private suspend fun deleteRecentSearchHistoryData(recentSearchHistoryText: String) {
        lifecycleScope.launch {
            // Removes the first matching entry and tells the adapter which position went away, so
            // the row animates out; the shorter list is then persisted.
            val index = searchRecentHistory.indexOf(recentSearchHistoryText)
            searchRecentHistory.removeAt(index)
            recentSearchHistoryAdapter.notifyItemRemoved(index)
            val searchRecentHistoryString = Gson().toJson(searchRecentHistory)
            seInstalledBaseDataStore.setData("SEInstalledBaseDataStore-SearchRecentHistory", searchRecentHistoryString)
        }
    }
    private fun onSearchQuerySubmit(searchText: String) {
        // Keyboard is hidden and the history update is started before the screen switches to
        // results; the history write does not block the UI changes below.
        this.hideKeyboard(binding.searchFieldLayout.editTextSearchField)
        lifecycleScope.launch {
            insertRecentSearchHistoryData(searchText)
        }
        setTheme(R.style.seinstalledbaseAppTheme)

        // change statusbar color manually
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Passing 0 with the light-status-bar mask clears that flag, giving light icons
            // against the green bar set next.
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }
        window.statusBarColor = Color.parseColor("#009530")
         // API 29 and up use BlendModeColorFilter; older versions fall back to the PorterDuff
         // overload with the accent colour resource.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.loaderView.progressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(
                    Color.parseColor("#009530"), BlendMode.SRC_IN
                )
        } else {
            binding.loaderView.progressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this@GlobalSearchActivity, R.color.seinstalledbase_accent_color), PorterDuff.Mode.SRC_IN)
        }

        // update toolbar title
        onToolbarTitleUpdate(String.format(resources.getString(R.string.seinstalledbase_search_result_header), searchText))

        // update search field
        binding.searchFieldLayout.root.setVisible(false)

        // update result layout
        binding.searchResultLayout.root.setVisible(true)

        // assign page adapter to viewpager
        searchResultPagerAdapter = SearchResultPagerAdapter(searchText, this)
        binding.searchResultLayout.viewPagerSearch.adapter = searchResultPagerAdapter
        binding.searchResultLayout.tabLayoutSearch.setupWithViewPager(binding.searchResultLayout.viewPagerSearch)
        // keep the result tabs in memory
        binding.searchResultLayout.viewPagerSearch.offscreenPageLimit = 3
    }
    // Tab positions are fixed: 0 projects, 1 switchboards, 2 devices; the same indices are used in
    // onSearchTabCountChange.
    private fun refreshProjectListingData() {
        val searchResultListingFragment = searchResultPagerAdapter?.getSearchResultPagerFragment(0)
        searchResultListingFragment?.onRefresh()
    }
    fun refreshSwbListingData() {
        val searchResultListingFragment = searchResultPagerAdapter?.getSearchResultPagerFragment(1)
        searchResultListingFragment?.onRefresh()
    }
    fun refreshDeviceListingData() {
        val searchResultListingFragment = searchResultPagerAdapter?.getSearchResultPagerFragment(2)
        searchResultListingFragment?.onRefresh()
    }

    // Title and visibility are set here and again inside onSearchQuerySubmit, which also saves the
    // query so it moves to the top of the history.
    override fun onRecentHistorySearchItemClick(searchText: String) {
        onToolbarTitleUpdate(String.format(resources.getString(R.string.seinstalledbase_search_result_header), searchText))
        binding.searchFieldLayout.root.setVisible(false)
        binding.searchResultLayout.root.setVisible(true)
        onSearchQuerySubmit(searchText)
    }
    override fun onRecentHistorySearchItemRemove(searchText: String) {
        lifecycleScope.launch {
            // The await only waits for deleteRecentSearchHistoryData to return, which happens once
            // it has launched its own coroutine, not once the list is saved.
            async {
                deleteRecentSearchHistoryData(searchText)
            }.await()
        }
    }

    override fun onAutoCompleteResultItemClick(resultsItem: ResultsItem) {
        this.hideKeyboard(binding.searchFieldLayout.editTextSearchField)
        // Keyboard is hidden for every type, including those that fall to the empty else branch.
        when (GlobalSearchType.get(resultsItem.type)) {
            GlobalSearchType.PROJECT -> {
                val bundle = Bundle()
                // A project result passes its own id; a site result passes its projectId so the
                // main view opens the parent project. Any other type in the PROJECT group
                // navigates with an empty bundle.
                when (resultsItem.type.lowercase()) {
                    "project" -> {
                        bundle.putString("defaultView", "argDefaultViewSwb")
                        bundle.putParcelable("project", Project(
                            id = resultsItem.id,
                            name = resultsItem.name ?: "",
                            number = resultsItem.number,
                            assetCount = resultsItem.assetCount,
                            type = resultsItem.type,
                            sites = resultsItem.sites
                        ))
                    }
                    "site" -> {
                        bundle.putString("defaultView", "argDefaultViewSwb")
                        bundle.putParcelable("project", Project(
                            id = resultsItem.projectId,
                            name = resultsItem.name ?: "",
                            number = resultsItem.number,
                            assetCount = resultsItem.assetCount,
                            type = resultsItem.type,
                            sites = resultsItem.sites
                        ))
                    }
                }
                // navigate to Main view
                navToMainView(bundle)
            }
            // Switchboard results open the main view on the device list for that switchboard,
            // passing siteId both as an argument and inside the Asset.
            GlobalSearchType.SWB -> {
                val bundle = Bundle()
                bundle.putString("defaultView", "argDefaultViewDevice")
                bundle.putString("siteId", resultsItem.siteId)
                bundle.putParcelable("swb", Asset(
                    id = resultsItem.id,
                    name = resultsItem.name,
                    serialNumber = resultsItem.serialNumber,
                    commercialReference = resultsItem.commercialReference,
                    type = AssetType.SWB.type,
                    status = resultsItem.status,
                    siteId = resultsItem.siteId
                ))
                navToMainView(bundle)
            }
            // Device results open a detail bottom sheet over this activity instead of navigating
            // away; the sheet is given the site and switchboard ids.
            GlobalSearchType.DEVICE -> {
                val deviceObj = Asset(
                    id = resultsItem.id,
                    name = resultsItem.name,
                    serialNumber = resultsItem.serialNumber,
                    commercialReference = resultsItem.commercialReference,
                    type = AssetType.DEVICE.type,
                    status = resultsItem.status,
                    siteId = resultsItem.siteId,
                    switchboardId = resultsItem.swbId
                )
                openDeviceDetailBottomSheet("deviceDetail", GlobalSearchActivity::class.simpleName!!, resultsItem.siteId, resultsItem.swbId, deviceObj)
            }
            else -> {}
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action with non-empty trimmed text is consumed; other actions return
        // false so the default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val searchText = binding.searchFieldLayout.editTextSearchField.text.trim().toString()
            if (searchText.isNotEmpty()) {
                onSearchQuerySubmit(searchText)
                return true
            }
        }
        return false
    }
    override fun onClick(v: View) {
        when(v.id) {
            R.id.imgRecentSearchClear -> {
                // Setting empty text also fires the TextWatcher, which hides the clear icon and
                // shows history; the lines after repeat the clearing and visibility directly.
                binding.searchFieldLayout.editTextSearchField.setText("")
                searchAutoCompleteResultAdapter.removeAllData()
                binding.searchFieldLayout.recyclerViewRecentSearchHistory.setVisible(true)
                binding.searchFieldLayout.recyclerViewSearchAutoComplete.setVisible(false)
            }
            R.id.imgRecentSearchBack -> {
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up button goes through the same handleOnBackPress path as the system
                // back callback registered in onCreate.
                handleOnBackPress(finishActivity = true)
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }


    override fun onSearchTabCountChange(summaries: List<SummariesItem>) {
        summaries.forEach { summary ->
            when(summary.getGlobalSearch()) {
                GlobalSearchType.PROJECT -> {
                    // The project tab shows the sum of counts across every summary in the list,
                    // e.g. counts 2, 5 and 7 give "(14)"; the switchboard and device tabs show
                    // only their own summary's count.
                    binding.searchResultLayout.tabLayoutSearch.getTabAt(0)?.text = "${resources.getString(GlobalSearchType.PROJECT.displayName())} \n(${summaries.sumOf { it.count }})"
                }
                GlobalSearchType.SWB -> {
                    binding.searchResultLayout.tabLayoutSearch.getTabAt(1)?.text = "${resources.getString(GlobalSearchType.SWB.displayName())} \n(${summary.count})"
                }
                GlobalSearchType.DEVICE -> {
                    binding.searchResultLayout.tabLayoutSearch.getTabAt(2)?.text = "${resources.getString(GlobalSearchType.DEVICE.displayName())} \n(${summary.count})"
                }
                else -> {}
            }
        }
    }

    override fun onAssetTabCountChange(statusSummaries: List<StatusSummary>) {
        // do nothing
    }
    // Returns to the search field state without clearing the typed text, and refocuses the field.
    override fun resetSearchField() {
        binding.searchFieldLayout.root.setVisible(true)
        binding.searchResultLayout.root.setVisible(false)
        binding.searchFieldLayout.editTextSearchField.requestFocus()
    }
    // Each call reaches a fragment only if the pager adapter exists and returns one for that
    // position.
    override fun refreshSearch() {
        refreshProjectListingData()
        refreshSwbListingData()
        refreshDeviceListingData()
    }
    override fun getToolbarHeight(): Int {
        // Reads the declared layout height; if the layout uses wrap_content or match_parent this
        // is that negative constant, not a measured pixel size.
        return binding.searchResultLayout.toolbarView.toolbar.layoutParams.height
    }

    override fun onToolbarTitleUpdate(title: String) {
        binding.searchResultLayout.toolbarView.toolbarTitle.text = title
    }
    override fun onToolbarBackIconUpdate(iconRes: Int) {
        binding.searchResultLayout.toolbarView.toolbar.setNavigationIcon(iconRes)
    }
    override fun onToolbarMenuUpdate() {
        val toolbar = binding.searchResultLayout.toolbarView.toolbar
        // Clears every item from the result toolbar's menu; nothing is added back here.
        toolbar.menu.clear()
    }

    override fun onDataLoaderUpdate(show: Boolean) {
        binding.loaderView.loader.setVisible(show)
        // While the loader is shown the window ignores all touches, so a later call with false is
        // needed or the screen stays unresponsive.
        if (show) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
