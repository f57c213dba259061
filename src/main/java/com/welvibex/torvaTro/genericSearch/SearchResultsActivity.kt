/*
 * Shows search results for a query passed in the launching intent, in a tabbed pager whose adapter
 * builds the result pages. onCreate injects dependencies first, then binds the comparison button,
 * titles the toolbar with the query, and wires the pager, its tabs and a listener that logs each
 * newly selected tab to two analytics sinks. When the eShop buy button flag is on and a city list
 * is stored, a Compose bar shows the saved city and opens a bottom sheet for changing it. The city
 * saved under "city_name_key" is state shared by the bar, the sheet's checked rows and the check
 * that decides whether the products page reloads.
 */
package com.welvibex.torvaTro.genericSearch

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.viewpager.widget.ViewPager
import com.sydalio.android.`$InternalALPlugin`
import com.telbelia.LocationDataStore
import com.fenmeria.ProductComparisonManager
import com.welvibex.torvaTro.ProductComparisonHelper
import com.welvibex.torvaTro.ProductComparisonHelperImpl
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.CityDetail
import com.welvibex.torvaTro.genericSearch.result.products.ProductsSearchResultFragment
import com.welvibex.torvaTro.product.composables.GenericBottomSheet
import com.welvibex.torvaTro.product.composables.LocationSelectorBar
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.applyFontForChild
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.SearchresultsScreenBinding
import com.se.module.seopportunities.ui.composables.SelectableCheckboxItem
import com.se.module.seopportunities.utils.safeGet
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Activity being used to display search results
 */
class SearchResultsActivity : BaseActivity(),
    AnalyticsUtil,
    ProductComparisonHelper by ProductComparisonHelperImpl() {

    /**
     * Callers put the query string under this key; onCreate reads it back, and a missing value
     * becomes an empty string.
     */
    companion object {
        val EXTRA_SEARCH_QUERY = "query"
    }

    /**
     * Filled by appComponent()?.inject in onCreate; it must be set before
     * initProductComparisonHelper reads it, or the lateinit access throws.
     */
    @Inject
    lateinit var comparisonManager: ProductComparisonManager

    /**
     * Inflated once, on first access, which happens on the main thread through setContentView, so
     * no locking is used.
     */
    private val binding: SearchresultsScreenBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        SearchresultsScreenBinding.inflate(layoutInflater)
    }

    override fun keyBucket(): String? = null

    /**
     * Each tracking override below picks AnalyticsUtil's implementation by naming it with
     * super<AnalyticsUtil>, adding no behaviour of its own.
     */
    override fun trackEvent(category: AnalyticConstants.Category, action: AnalyticConstants.Action, label: AnalyticConstants.Label) {
        super<AnalyticsUtil>.trackEvent(category, action, label)
    }

    override fun trackEvent(category: AnalyticConstants.Category, action: AnalyticConstants.Action, label: String?) {
        super<AnalyticsUtil>.trackEvent(category, action, label)
    }

    override fun trackEvent(category: AnalyticConstants.Category, action: AnalyticConstants.Action, label: String?, map: Map<Int, String>?) {
        super<AnalyticsUtil>.trackEvent(category, action, label, map)
    }

    override fun trackScreen() {
        super<AnalyticsUtil>.trackScreen()
    }

    override fun trackScreen(context: Context, page: AnalyticConstants.Page?) {
        super<AnalyticsUtil>.trackScreen(context, page)
    }

    override fun trackDeeplinkEvent(deeplink: String?, category: AnalyticConstants.Category, action: AnalyticConstants.Action, label: String?) {
        super<AnalyticsUtil>.trackDeeplinkEvent(deeplink, category, action, label)
    }

    /**
     * Both page categories report UNDEFINED; only screenName identifies this screen.
     */
    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.PAGE_SEARCH_RESULTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any line that reads comparisonManager or userManager.
        appComponent()?.inject(this)
        setContentView(binding.root)

        initProductComparisonHelper(comparisonManager, binding.comparisonFab)

        // With no query extra the title ends up as the localized prefix alone.
        val searchQuery: String = intent.extras?.getString(EXTRA_SEARCH_QUERY).orEmpty()
        val cityListResponse = LocationDataStore.cityList

        // Comparing with == true treats a null flag as off; without a stored city list the
        // location bar is never composed.
        if (userManager.isEShopBuyButtonEnabled == true && cityListResponse != null) {
            setLocationSelectorBar(cityListResponse.items)
        }

        // The prefix and query are joined directly, so any spacing must come from the string
        // resource.
        binding.toolbar?.title = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.search_result_for) + searchQuery
        `$InternalALPlugin`.setActionBar(this, binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar?.apply {
            setNavigationOnClickListener {
                // The toolbar's navigation click goes back, while the home menu item in
                // onOptionsItemSelected calls popToCatalog instead.
                onBackPressed()
            }
        }

        val adapter = SearchResultPagerAdapter(
            supportFragmentManager,
            userManager,
            this,
            searchQuery
        )
        // Keeps every page alive instead of ViewPager's default of one page on each side, so
        // switching tabs does not rebuild them.
        binding.pager.offscreenPageLimit = adapter.count
        binding.pager.adapter = adapter
        // Tabs are created from the adapter's pages, so the font must be applied after this call
        // for the tab views to exist.
        binding.tabs.setupWithViewPager(binding.pager)

        binding.tabs.applyFontForChild(R.font.nunito_bold_font_family)

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                (binding.pager.adapter as SearchResultPagerAdapter).run {
                    // Both label and event come from the adapter for the selected position,
                    // keeping the tab order and its analytics in step.
                    trackAction(getPageAnalyticLabel(position), getPageAnalyticsEvent55(position))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        (binding.toolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the comparison state on every return to the screen, since it may have changed
        // elsewhere.
        this.checkComparison(userManager.isPanelBuilder)
        trackScreen()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsTracker.setScreenTracking(this, AnalyticConstants.Page.PAGE_SEARCH_RESULTS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Consumes the home item; any other item falls through to the superclass.
                popToCatalog()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Composed only when the buy button flag is on and a city list exists.
     */
    private fun setLocationSelectorBar(cityList: List<CityDetail>) {
        binding.cityComposeView.setContent {
            MaterialTheme {
                // State to control the visibility of the bottom sheet
                val openBottomSheet = remember { mutableStateOf(false) }

                // No location bar appears while no city is stored
                sharedPreferences.getCityName("city_name_key")?.let { cityName ->
                    LocationSelectorBar(cityName = cityName) {
                        openBottomSheet.value = true // Show the bottom sheet
                    }
                }

                // Bottom Sheet shown when the state is true
                if (openBottomSheet.value) {
                    // The sheet is composed only while the flag is true; dismissing it sets the
                    // flag back to false.
                    OpenCityBottomSheetDialog(cityList, openBottomSheet)
                }
            }
        }
    }

    /**
     * The sheet opens fully expanded, with no half-open stop, and confirmValueChange accepts every
     * state change.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun OpenCityBottomSheetDialog(
        list: List<CityDetail>,
        state: MutableState<Boolean>
    ) {
        // Properly setting up the bottom sheet state
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { _ ->
                true
            }
        )

        // isShown mirrors the shared flag and onDismissRequest clears it, so swiping the sheet
        // away or tapping outside it also hides it.
        GenericBottomSheet(
            title = `$InternalALPlugin`.getStringCompose(R.string.giftshop_rewards_city_label),
            modifier = Modifier
                .wrapContentHeight()
                .navigationBarsPadding(),
            isShown = state.value,
            onDismissRequest = { state.value = false },
            sheetState = sheetState,
            content = {
                LazyColumn {
                    // One selectable row per city, in list order.
                    items(list) {
                        val coroutineScope = rememberCoroutineScope()
                        // The selected city is compared with the saved one before it is saved,
                        // otherwise the check would always match and no reload would run. Example:
                        // saved "A", tapping "B" reloads the page at index 1 with "B" and saves
                        // "B"; tapping "A" then reloads with "A" again, while re-tapping the saved
                        // city only re-saves it and closes the sheet.
                        SelectableCheckboxItem(
                            itemName = it.city!!.safeGet(),
                            onSelectionChanged = { _ ->
                                if (it.city != sharedPreferences.getCityName("city_name_key").safeGet()) {
                                    // Reload the products tab with the newly selected city
                                    ((binding.pager.adapter as? SearchResultPagerAdapter)?.getFragment(1) as? ProductsSearchResultFragment)?.reloadWithCity(it.city)
                                }

                                sharedPreferences.saveCityName(it.city, "city_name_key")
                                coroutineScope.launch {
                                    state.value = false
                                }
                            },
                            isChecked = it.city == sharedPreferences.getCityName("city_name_key").safeGet()
                        )
                    }
                }
            }
        )
    }

    /**
     * Public so that code holding this activity can open a link in a Custom Tab on top of it.
     */
    fun openCustomTab(uri: Uri) {
        val builder = CustomTabsIntent.Builder()
        builder.build().run {
            this.launchUrl(this@SearchResultsActivity, uri)
        }
    }

    /**
     * The same label goes to the screen tracker under SEARCH_FILTER and SELECT, and the event is
     * logged separately to Analytics55.
     */
    private fun trackAction(label: AnalyticConstants.Label, event: A55Event) {
        GoogleAnalyticsTracker.setEventTracking(
            page = screenName,
            eventCategory = AnalyticConstants.Category.SEARCH_FILTER.category,
            eventAction = AnalyticConstants.Action.SELECT.action,
            eventLabel = label.label
        )
        Analytics55.logEvent(event)
    }
}
