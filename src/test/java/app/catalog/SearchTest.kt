/*
 * SearchTest drives the catalogue's search box in an app opened inside the test, with a key store
 * from FakeAndroidKeyStore, and reads both the requests recorded by LocalBackend and the fragments
 * of the results pager. SearchResultsFromTheStartTest instead plays the app from its first screen
 * with a step script and inspects the results activity passed to its callback. Every check on
 * results polls with waitUntil, since fragments, suggestions and tab views fill in only after the
 * calls that trigger them.
 */
package app.catalog

import backend.LocalBackend
import com.se.module.testsupport.FakeAndroidKeyStore
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.widget.Toolbar
import com.se.module.testsupport.findText
import com.se.module.testsupport.waitUntil
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.genericSearch.SearchResultPagerAdapter
import com.welvibex.torvaTro.genericSearch.SearchResultsActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.search.SearchAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import start.playFromTheStart

/** The catalogue's search box, what it finds under each result tab (offers, products, documents, FAQ), and an empty query. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Test
    fun searchListsProductsRangesDocumentsAndFaq() {
        val catalog = openApp()
        see(catalog, "Low Voltage Products and Systems")
        val box = searchBox(catalog)
        // An empty query must neither start an activity nor send any /catalog/search request to
        // the local backend.
        box.search("")
        assertNull(shadowOf(catalog).peekNextStartedActivity())
        assertFalse(LocalBackend.current!!.requests.any { it.path == "/catalog/search" })
        box.search("iC60")
        val results = next(catalog, SearchResultsActivity::class.java)
        val toolbar = results.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Search results for iC60", toolbar.title.toString()) // the title and the tabs on screen above the results
        waitUntil { onScreen(toolbar) && onScreen(results.findViewById(R.id.tabs)) }
        val adapter = results.findViewById<ViewPager>(R.id.pager).adapter as SearchResultPagerAdapter
        // mapOf keeps insertion order, so entry index i is the pager position: 0 Offers, 1
        // Products, 2 Documents, 3 FAQ.
        val tabs = mapOf("Offers" to "Acti9 range: iC60 and iID devices", "Products" to "iC60N circuit breaker 1P C 20A",
            "Documents" to "Acti9 iC60 catalogue", "FAQ" to "How do I choose the curve of an iC60 circuit breaker?")
        for ((i, tab) in tabs.entries.withIndex()) {
            see(results, tab.key)
            // Until its tab has been shown, getFragment can return null or a fragment with no
            // view, hence the safe calls inside the poll.
            waitUntil { adapter.getFragment(i)?.view?.let { findText(it, tab.value) } != null }
        }
    }

    /** Typing suggests the products whose reference starts with the text; a text no reference starts with (longer than them) suggests none. */
    @Test
    fun typedTextSuggestsTheProductsWhoseReferenceStartsWithIt() {
        val catalog = openApp()
        see(catalog, "Low Voltage Products and Systems")
        val box = searchBox(catalog)
        // Suggestions and search history share this RecyclerView's adapter; isSearchHistory tells
        // which of the two it is showing.
        val adapter = (box.rootView.findViewById<RecyclerView>(R.id.recyclerViewSearchHistory).adapter as SearchAdapter)
        box.setText("a9f")
        // The lower-case "a9f" is expected to match the upper-case references, so the prefix match
        // ignores case.
        waitUntil(15_000) { !adapter.isSearchHistory && adapter.data == listOf("A9F74116", "A9F74120") }
        box.setText("circuit breaker")
        val typed = System.currentTimeMillis()
        waitUntil { System.currentTimeMillis() - typed > 5_000 } // the suggestions' pause, then their (empty) answer
        // With no suggestion for the text, the adapter falls back to showing the history.
        assertTrue(adapter.isSearchHistory)
        box.setText("LC1")
        // "LC1" is a prefix of only one reference, so exactly one suggestion is expected.
        waitUntil(15_000) { !adapter.isSearchHistory && adapter.data == listOf("LC1D09M7") }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}

/** From the start: a search that finds no offer shows the Offers tab's empty words, and each tab's label keeps its word on one line. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsFromTheStartTest {
    @Test
    fun offersTabSaysItIsEmptyAndTabLabelsStayWhole() {
        playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Search the catalog;type:autocompleteSearch=breaker;enter", { results ->
            val offers = (results.findViewById<ViewPager>(R.id.pager).adapter as SearchResultPagerAdapter).getFragment(0)!!
            // isShown == true stays false while the text view is still absent, so the poll waits
            // for it to exist and be visible.
            waitUntil { offers.view?.let { findText(it, "No content to show") }?.isShown == true }
            val tabs = results.findViewById<TabLayout>(R.id.tabs)
            for (i in 0 until tabs.tabCount) {
                // A tab view holds several children; the label is the first visible TextView among
                // them, and a lineCount of 1 means its word did not wrap.
                val label = (0 until tabs.getTabAt(i)!!.view.childCount).map { tabs.getTabAt(i)!!.view.getChildAt(it) }.filterIsInstance<TextView>().first { it.isShown }
                assertEquals(label.text.toString(), 1, label.lineCount)
            }
        }, "")
    }

    companion object {
        /**
         * This class plays the whole app, so it takes its key store from AppStart, like the other
         * start-driven tests, rather than from FakeAndroidKeyStore.
         */
        @BeforeClass @JvmStatic
        fun keyStore() = start.AppStart.keyStore()
    }
}
