package app.catalog

import backend.LocalBackend
import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.torvaTro.genericSearch.SearchResultsActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 17, job 2: the catalogue's search box, the ranges it finds under its result tabs, and an empty query. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Test
    fun searchListsProductsRangesDocumentsAndFaq() {
        val catalog = openApp()
        see(catalog, "Low Voltage Products and Systems")
        val box = searchBox(catalog)
        box.search("")
        assertNull(shadowOf(catalog).peekNextStartedActivity())
        assertFalse(LocalBackend.current!!.requests.any { it.path == "/catalog/search" })
        box.search("iC60")
        val results = next(catalog, SearchResultsActivity::class.java)
        for (text in listOf("Acti9", "Acti9 range: iC60 and iID devices", "Documents", "FAQ")) see(results, text)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
