package app.catalog

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welvibex.torvaTro.catalog.business.BusinessFragment
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.testsupport.findText
import com.se.module.testsupport.waitUntil
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import androidx.viewpager.widget.ViewPager
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.range.gallery.DetailsGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.onboarding.OnboardingActivity
import com.welvibex.torvaTro.product.list.filter.ProductListFilterActivity
import org.robolectric.Robolectric
import org.junit.Test
import com.welvibex.torvaTro.utils.PreferenceHelpers
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The CATALOG tab down to a product list (on the way, a range's pictures in its gallery), against the backend stand-in,
 *  as the default French guest after the start gates; the list's filter, the tab's tour, the second business's range. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseCatalogTest : GuestStart() {
    @Test
    fun browsesBusinessCategoryRangeToProducts() {
        val catalog = guestOn(NavigationPoint.CATALOG)
        tap(catalog, "Low Voltage Products and Systems")
        tap(catalog, "Circuit breakers")
        tap(catalog, "Miniature circuit breakers")
        val ranges = next(catalog, RangeActivity::class.java)
        tap(ranges, "Acti9")
        waitUntil { ranges.findViewById<ViewPager>(R.id.imagesViewPager)?.let { it.adapter?.count == 2 && it.childCount > 0 } == true }
        val pictures = ranges.findViewById<ViewPager>(R.id.imagesViewPager)
        click(pictures.getChildAt(0).findViewById(R.id.image)) // the range's pictures open in full screen
        assertEquals(2, next(ranges, DetailsGalleryActivity::class.java).findViewById<ViewPager>(R.id.container).adapter!!.count)
        tap(ranges, "Products")
        see(ranges, "Acti9 residual current devices") // the range's product tree: both nodes under its root
        tap(ranges, "Acti9 iC60 circuit breakers")
        val products = next(ranges, ProductActivity::class.java)
        see(products, "iC60N circuit breaker 1P C 16A")
        see(products, "iC60N circuit breaker 1P C 20A")
        assertEquals(0, products.findViewById<View>(R.id.container).top) // the list from the top, no band above it
    }

    /** The product list's filter lists its products' characteristics; a chosen value narrows the list. */
    @Test
    fun aChosenFilterNarrowsTheProductList() {
        val ranges = openRange(guestOn(NavigationPoint.CATALOG), "Acti9")
        tap(ranges, "Products")
        tap(ranges, "Acti9 iC60 circuit breakers")
        val products = next(ranges, ProductActivity::class.java)
        see(products, "iC60N circuit breaker 1P C 20A")
        shadowOf(products).clickMenuItem(R.id.filter)
        val request = shadowOf(products).nextStartedActivityForResult.intent
        val filter = Robolectric.buildActivity(ProductListFilterActivity::class.java, request).setup().get()
        tap(filter, "16A (1)")
        val y = { id: Int -> IntArray(2).also(filter.findViewById<View>(id)::getLocationInWindow)[1] }
        assertTrue(y(R.id.toolbar_product_list_filter) < y(R.id.recyclerview_product_list_filter)) // the toolbar above the filters
        shadowOf(filter).clickMenuItem(R.id.apply)
        shadowOf(products).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        waitUntil { findText(products.window.decorView, "iC60N circuit breaker 1P C 20A") == null }
        see(products, "iC60N circuit breaker 1P C 16A")
    }

    /** The tab's Help shows the catalogue tour; the second business's range lists its products and its FAQ. */
    @Test
    fun helpShowsTheTourAndTheSecondBusinessRangeHasProductsAndFaq() {
        val catalog = guestOn(NavigationPoint.CATALOG)
        // The tab's Help item (Home's hidden tab holds an item of the same id, so it goes to the tab's own screen).
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val help = { shadowOf(catalog).optionsMenu?.findItem(R.id.actionOnboarding) }
        val tab = all(catalog.supportFragmentManager).filterIsInstance<BusinessFragment>().single()
        waitUntil { help()?.let { tab.onOptionsItemSelected(it) }; shadowOf(catalog).peekNextStartedActivity() != null } // once the tab has its tour
        see(next(catalog, OnboardingActivity::class.java), "Your catalogue")
        tap(catalog, "Residential and Small Business")
        tap(catalog, "Switches and sockets")
        tap(catalog, "Switches")
        waitUntil { shadowOf(catalog).peekNextStartedActivity() != null }
        val range = shadowOf(catalog).peekNextStartedActivity()
        val ranges = next(catalog, RangeActivity::class.java).also { tap(it, "Unica") }
        tap(ranges, "Products")
        tap(ranges, "Unica switches and sockets")
        val products = next(ranges, ProductActivity::class.java)
        see(products, "Unica one-way switch 10A, white")
        see(products, "Unica socket outlet 2P+E 16A, white")
        val faq = Robolectric.buildActivity(RangeActivity::class.java, range).setup().get().also { tap(it, "Unica") }
        tap(faq, "FAQ")
        see(faq, "Does the Unica switch fit the existing frames?")
    }

    /** Offline the built app has no Room copy of the catalogue tree (only TorvaTroRepository, left out, read one):
     *  the tab shows its retry view, the recently viewed ranges come from Room, and Retry online brings the businesses. */
    @Test
    fun offlineCatalogShowsRecentlyViewedFromRoomAndRetriesOnline() {
        val catalog = guestOn(NavigationPoint.CATALOG)
        openRange(catalog, "Acti9")
        waitUntil { runBlocking { TorvaTroApplication.offlineDatabase.recentlyViewedDao().getAll() }.any { it.rangeName == "Acti9 range" } }
        screen(NavigationPoint.CATALOG) // the tab asks for the recently viewed list again, now that Acti9 is among them
        waitUntil(60_000) { PreferenceHelpers.fetchRecentlyViewedSyncTime(TorvaTroApplication.instance) > 0 } // the day's sync from the server is over: Room serves the list
        val net = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val info = net.activeNetworkInfo
        shadowOf(net).setActiveNetworkInfo(null) // the device goes offline: no request reaches a server
        LocalBackend.current!!.shutdown()
        val offline = screen(NavigationPoint.CATALOG)
        see(offline, "Server error, please try again.")
        see(offline, "Acti9 range")
        assertNull(findText(offline.window.decorView, "Low Voltage Products and Systems"))
        shadowOf(net).setActiveNetworkInfo(info)
        LocalBackend.start()
        tap(offline, "Retry")
        see(offline, "Low Voltage Products and Systems")
    }

    /** A product from Recently viewed that has no documents: its Documents screen shows its empty state. */
    @Test
    fun productWithoutDocumentsShowsTheEmptyState() {
        val catalog = guestOn(NavigationPoint.CATALOG)
        tap(catalog, "A9R11225")
        val product = next(catalog, ProductActivity::class.java)
        tap(product, "Documents")
        see(product, "No content to show")
        assertNull(findText(product.window.decorView, "Server error, please try again."))
    }
}
