/*
 * Hosts a tabbed pager of radar content whose tabs depend on which content lists come back
 * non-empty. A shared view model's LiveData drives the loading, success and error states, which
 * the observer turns into progress, retry, tab and empty-state visibility. The activity creates
 * the pager adapter and a tab mediator once, then rebuilds the mediator whenever the set of tabs
 * changes. While loading, the pager and tabs are locked so the user can't switch pages.
 */
package com.welvibex.torvaTro.onYourRadar.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.dynatrace.android.callback.Callback
import com.google.android.material.tabs.TabLayoutMediator
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.onYourRadar.RadarTab
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.onYourRadar.adapter.OnYourRadarPagerAdapter
import com.welvibex.torvaTro.trainings.TrainingsViewModel
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityOnYourRadarBinding
import kotlin.LazyThreadSafetyMode

class OnYourRadarActivity : BaseActivity(), AnalyticsUtil {

    /**
     * Created lazily from the injected user manager, so it must not be read before inject runs in
     * onCreate; the !! throws if the component or factory yields null.
     */
    val viewModel: TrainingsViewModel by lazyViewModel {
        appComponent()?.trainingsViewModel()?.create(userManager)!!
    }

    private val binding: ActivityOnYourRadarBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOnYourRadarBinding.inflate(layoutInflater)
    }

    private var tabMediator: TabLayoutMediator? = null

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_ON_YOUR_RADAR
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.HomePage
    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before setupObservers, which is the first access to viewModel and needs
        // the injected user manager.
        appComponent()?.inject(this)
        setContentView(binding.root)

        setupToolbar()
        setupViewPagerAndTabs()
        setupObservers()

        // The fetch runs only when there is no saved state, so a recreated activity does not
        // request the content again here.
        if (savedInstanceState == null) {
            viewModel.fetchAllRadarContent(null)
        }
        (binding.radarRootToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
    }

    private fun setupToolbar() {
        binding.radarRootToolbar.apply {
            `$InternalALPlugin`.setActionBar(this@OnYourRadarActivity, this)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                title = (
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this@OnYourRadarActivity,
                        R.string.mysa_tile_on_your_radar,
                    )
                    )
            }
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupViewPagerAndTabs() {
        val adapter = OnYourRadarPagerAdapter(this)
        binding.pager.adapter = adapter
        // RecyclerView.NO_ID is -1L, so this sets -1, the value ViewPager2 treats as its default
        // offscreen limit.
        binding.pager.offscreenPageLimit = RecyclerView.NO_ID.toInt()

        // Labels tabs from the adapter's current positions; this mediator is replaced once real
        // content arrives.
        tabMediator = TabLayoutMediator(binding.tabsRadars, binding.pager) { tab, position ->
            tab.text = `$InternalALPlugin`.getStringNoDefaultValue(this, adapter.getTabNameRes(position))
        }.also { it.attach() }
    }

    private fun setupObservers() {
        viewModel.radarContentLiveData.observe(this) { uiState ->
            when (uiState) {
                is LiveDataState.Loading -> {
                    showProgress(true)
                    handleActivityRetryState(isVisible = false)

                    val adapter = binding.pager.adapter as? OnYourRadarPagerAdapter
                    // Tabs are hidden only when nothing has loaded yet, so a refresh over existing
                    // pages keeps the current tabs visible.
                    if ((adapter?.itemCount ?: 0) == 0) {
                        setTabsVisible(isVisible = false)
                    }
                }

                is LiveDataState.Success -> {
                    showProgress(false)
                    handleActivityRetryState(isVisible = false)

                    val radarContent = uiState.data
                    val adapter = binding.pager.adapter as? OnYourRadarPagerAdapter ?: return@observe

                    // Keeps RadarTab's enum order and drops keys that are missing or empty. For
                    // example, if only two keys have items, the adapter gets those two tabs and
                    // the strip shows because 2 > 1; with one tab the strip stays hidden.
                    val tabsWithContent = RadarTab.entries.filter { tab ->
                        radarContent.contentMap[tab.key]?.isNotEmpty() == true
                    }

                    // With no tab holding content, the pager is hidden and the empty state is
                    // shown instead of blank pages.
                    if (tabsWithContent.isEmpty()) {
                        setTabsVisible(isVisible = false)
                        binding.pager.visibility = View.GONE
                        showActivityNoContent()
                    } else {
                        binding.layoutActivityRadarState.root.visibility = View.GONE
                        binding.pager.visibility = View.VISIBLE

                        adapter.updateTabs(tabsWithContent)

                        // After updateTabs, the old mediator is detached and a new one attached on
                        // a later pass, so tab titles follow the new adapter positions.
                        binding.tabsRadars.post {
                            tabMediator?.detach()
                            tabMediator = TabLayoutMediator(binding.tabsRadars, binding.pager) { tab, position ->
                                tab.text = `$InternalALPlugin`.getStringNoDefaultValue(this, adapter.getTabNameRes(position))
                            }.also { it.attach() }

                            setTabsVisible(isVisible = tabsWithContent.size > 1)
                        }
                    }
                }

                is LiveDataState.Error -> {
                    showProgress(false)
                    val adapter = binding.pager.adapter as? OnYourRadarPagerAdapter
                    // An error shows the retry view only when nothing has loaded; if pages are
                    // already shown, they stay and the error is not displayed.
                    if ((adapter?.itemCount ?: 0) == 0) {
                        setTabsVisible(false)
                        handleActivityRetryState(isVisible = true, uiState.error)
                    }
                }
            }
        }
    }

    /**
     * The retry view shows only when it is asked to be visible and a throwable is given; every
     * other call hides it. Tapping retry hides it and refetches all content.
     */
    private fun handleActivityRetryState(isVisible: Boolean, throwable: Throwable? = null) {
        binding.radarRetryView.apply {
            if (throwable != null && isVisible) {
                visible()
                this.setError(throwable) {
                    gone()
                    viewModel.fetchAllRadarContent(null)
                }
            } else {
                gone()
            }
        }
    }
    fun setTabsVisible(isVisible: Boolean) {
        binding.tabsRadars.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Progress and input lock always switch together, so the UI is locked exactly while loading is
     * shown.
     */
    fun showProgress(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        lockUI(lock = show)
    }

    /**
     * This relies on the TabLayout's first child being the tab strip ViewGroup; if it is not, only
     * pager swiping is locked.
     */
    private fun lockUI(lock: Boolean) {
        binding.pager.isUserInputEnabled = !lock

        binding.tabsRadars.run {
            (getChildAt(0) as? ViewGroup)?.let { tabStrip ->
                tabStrip.isEnabled = !lock
                for (i in 0 until tabStrip.childCount) {
                    tabStrip.getChildAt(i).isClickable = !lock
                }
            }
        }
    }

    /**
     * The state layout is brought to the front so it draws above the hidden pager, and its button
     * simply finishes the activity.
     */
    private fun showActivityNoContent() {
        binding.layoutActivityRadarState.apply {
            root.visibility = View.VISIBLE
            root.bringToFront()
            tvStateTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(this@OnYourRadarActivity, R.string.mysa_on_your_radar_no_content)
            tvStateDescription.text = `$InternalALPlugin`.getStringNoDefaultValue(this@OnYourRadarActivity, R.string.mysa_on_your_radar_no_content_desc)
            btnStateAction.text = `$InternalALPlugin`.getStringNoDefaultValue(this@OnYourRadarActivity, R.string.mysa_on_your_radar_back_home_button)

            btnStateAction.setOnClickListener {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking is sent on every resume, not just on first creation.
        GoogleAnalyticsTracker.setScreenTracking(this, screenName)
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before the superclass attaches it, so resources read later
        // go through the wrapped context.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun keyBucket(): String? {
        return null
    }

    /**
     * The plugin's return value is ignored; the view always comes from the superclass.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
