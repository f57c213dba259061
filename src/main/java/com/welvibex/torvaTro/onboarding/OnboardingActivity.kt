/*
 * Shows a swipeable pager of onboarding screens taken from the launching intent, and reports each
 * view, skip and back step with the current page index. The optional category extra chooses
 * between the catalog and home variants of every event, and it defaults to catalog. The skip
 * button is hidden on the last page. prev and next move the pager one page at a time, and next
 * closes the activity on the last page. Every screen image is preloaded with Glide when the
 * activity is created.
 */
package com.welvibex.torvaTro.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.ONBOARDING_GENERAL_CATALOG
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.model.network.OnboardingScreen
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.invisible
import com.welvibex.torvaTro.utils.isGif
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.databinding.ActivityOnboardingBinding

class OnboardingActivity : AppCompatActivity(), AnalyticsUtil {

    // A lazy that creates the binding to be used in the activity
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOnboardingBinding.inflate(layoutInflater)
    }

    /**
     * The extra is force-unwrapped, so starting this activity without EXTRA_ONBOARDING, for
     * example other than through newIntent or newIntentHome, throws on first access in onCreate.
     */
    private val items: ArrayList<OnboardingScreen> by lazy { intent.getParcelableArrayListExtra<OnboardingScreen>(EXTRA_ONBOARDING)!! }

    /**
     * A missing extra, or one that is not a Category, falls back to ONBOARDING_GENERAL_CATALOG, so
     * intents built by newIntent log catalog events.
     */
    private val analyticCategory: Category by lazy {
        intent.getSerializableExtra(EXTRA_ANALYTIC_CATEGORY) as? Category
            ?: ONBOARDING_GENERAL_CATALOG
    }

    companion object {

        const val EXTRA_ONBOARDING = "onboarding"
        private const val EXTRA_ANALYTIC_CATEGORY = "analytic category"

        /**
         * Creates an intent to go to the onboarding screens activity
         * @param items list of the screens to show in the onboarding activity
         * @return an intent that will launch the [OnboardingActivity]
         */
        fun newIntent(context: Context, items: ArrayList<OnboardingScreen>): Intent {
            return Intent(context, OnboardingActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_ONBOARDING, items)
        }


        /**
         * Builds the same intent as newIntent but tags it with ONBOARDING_HOME, which switches
         * every tracked event to its Home variant.
         */
        fun newIntentHome(context: Context, items: ArrayList<OnboardingScreen>): Intent {
            return Intent(context, OnboardingActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_ONBOARDING, items)
                .putExtra(EXTRA_ANALYTIC_CATEGORY, Category.ONBOARDING_HOME)
        }
    }

    override fun trackEvent(category: Category, action: Action, value: String?) {
        super.trackEvent(category, action, value)
    }

    override val screenName: Page? get() = Page.PAGE_ONBOARDING

    override val screenCategory1: PageCategory1? get() = PageCategory1.HomePage

    override val screenCategory2: PageCategory2? get() = PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.onboardingRoot.adapter = OnboardingPagerAdapter(items, supportFragmentManager)

        // trackSkip still reads currentItem after finish(), because finish() only schedules the
        // close and the binding stays usable.
        binding.btnSkipTour.setOnClickListener {
            finish()
            trackSkip()
        }

        binding.onboardingRoot.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(index: Int) {
                // Skip shows on every page except the last; with 3 items, pages 0 and 1 show it
                // and page 2 hides it.
                if (index < items.lastIndex) {
                    binding.btnSkipTour.visible()
                } else {
                    binding.btnSkipTour.invisible()
                }
                trackOnboardScreen()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Logs a view for the page shown when the activity opens, since the listener above reports
        // only later page changes.
        trackOnboardScreen()
        // GIF URLs are preloaded through asGif() so the cached resource matches how they are
        // shown; null or empty URLs take the plain branch.
        items.forEach { screen ->
            if (!TextUtils.isEmpty(screen.image?.url) && screen.image?.url!!.isGif()) {
                Glide.with(this).asGif()
                    .load(screen.image?.url)
                    .preload()
            } else {
                Glide.with(this)
                    .load(screen.image?.url)
                    .preload()
            }
        }

        binding.root.applyEdgeToEdgeInsetsCompat(bottom = true)
    }

    /**
     * Returns null on the first page, where nothing moves, and Unit after stepping back, so a
     * caller can test whether a previous page existed. The back event is logged before the move,
     * so it records the page being left.
     */
    fun prev(): Unit? {
        val current = binding.onboardingRoot.currentItem
        if (current <= 0) return null
        trackBack()
        binding.onboardingRoot.setCurrentItem(current - 1, true)
        return Unit
    }

    fun next() {
        // On the last page this closes the activity instead of advancing; with 4 items, index 3
        // finishes.
        if (binding.onboardingRoot.currentItem == items.lastIndex) {
            finish()
            return
        }
        binding.onboardingRoot.setCurrentItem(binding.onboardingRoot.currentItem + 1, true)
    }

    private fun trackSkip() {
        val position = binding.onboardingRoot.currentItem
        trackEvent(
            analyticCategory,
            Action.SKIP,
            position.toString()
        )
        // Each tracking helper sends the same position to trackEvent and Analytics55, and the
        // category chooses the Catalog or Home event class.
        val event = if (analyticCategory == ONBOARDING_GENERAL_CATALOG) {
            A55Event.OnboardingSkip.Catalog(position)
        } else {
            A55Event.OnboardingSkip.Home(position)
        }
        Analytics55.logEvent(event)
    }

    private fun trackOnboardScreen() {
        val position = binding.onboardingRoot.currentItem
        trackEvent(
            analyticCategory,
            Action.VIEW,
            position.toString()
        )

        val event = if (analyticCategory == ONBOARDING_GENERAL_CATALOG) {
            A55Event.OnboardingView.Catalog(position)
        } else {
            A55Event.OnboardingView.Home(position)
        }
        Analytics55.logEvent(event)
    }

    private fun trackBack() {
        val position = binding.onboardingRoot.currentItem
        trackEvent(
            analyticCategory,
            Action.BACK,
            position.toString()
        )

        val event = if (analyticCategory == ONBOARDING_GENERAL_CATALOG) {
            A55Event.OnboardingBack.Catalog(position)
        } else {
            A55Event.OnboardingBack.Home(position)
        }
        Analytics55.logEvent(event)
    }
}
