/*
 * Checks the round trip between the app and the search module. The search module is enabled in the
 * backend's stored user and the user is refreshed. The catalogue's search panel then starts the
 * module's activity, which is built by hand from the recorded intent. The test waits for typing
 * suggestions, submits the search and checks the result tabs and the filters panel. Once a result
 * is tapped, the catalogue, not the module, starts the product screen, and the reference is found
 * among that intent's extras.
 */
package app.catalog

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import backend.LocalBackend
import androidx.test.core.app.ApplicationProvider
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import com.se.module.sesearch.ui.SEModuleMainActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.signIn
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.product.ProductActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's part: for a profile with the search module, the catalogue's search panel opens the module's search; the chosen product comes back over the bus and the app opens it. */
@RunWith(RobolectricTestRunner::class)
class ModuleSearchTest {
    @Test
    fun searchPanelOpensTheModuleAndItsChoiceOpensTheProduct() {
        openApp(email = "jane.doe@example.com")
        LocalBackend.current!!.store["/user"]!!.asJsonObject.getAsJsonObject("details").getAsJsonObject("profile")
            .getAsJsonObject("features").addProperty("isSearchModuleEnabled", true)
        runBlocking { ApplicationProvider.getApplicationContext<TorvaTroApplication>().user.getRefreshedUser() }
        val catalog = screen(NavigationPoint.CATALOG)
        // Sign-in happens here on the catalogue, after the refresh, unlike the eShop test which
        // signs in on Home first.
        signIn(catalog, LocalBackend.current!!)
        see(catalog, "Low Voltage Products and Systems")
        click(catalog.findViewById(R.id.businessCardView))
        waitUntil { shadowOf(catalog).peekNextStartedActivity() != null }
        val search = Robolectric.buildActivity(SEModuleMainActivity::class.java, shadowOf(catalog).nextStartedActivity).setup().get()
        val field = search.findViewById<EditText>(com.se.module.sesearch.R.id.et_search_term).apply { setText("circuit breaker") }
        // A suggestion must contain the term but differ from it, which excludes the field's own
        // text.
        waitUntil { texts(search.window.decorView).any { it.contains("circuit breaker", ignoreCase = true) && it != "circuit breaker" } } // suggestions while typing
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        see(search, "Miniature circuit breaker 2P 6A")
        assertTrue(texts(search.window.decorView).containsAll(listOf("Products", "Ranges", "Documents", "FAQs")))
        search.findViewById<View>(com.se.module.sesearch.R.id.tv_filter_icon).performClick() // the filters open over the results; back closes them
        see(search, "Filters")
        // Back must close the filters, not the search activity.
        search.onBackPressedDispatcher.onBackPressed()
        waitUntil { "Filters" !in texts(search.window.decorView) }
        tap(search, "Miniature circuit breaker 2P 6A")
        // The product screen is started by the catalogue activity, where the choice arrives, so
        // the catalogue's shadow is watched.
        waitUntil { shadowOf(catalog).peekNextStartedActivity() != null }
        val product = shadowOf(catalog).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, product.component?.className)
        // The extra's key is not assumed; every extra value is scanned, and first throws if none
        // equals the reference.
        assertEquals("A9F74206", product.extras!!.keySet().map { product.extras!!.get(it) }.first { it == "A9F74206" })
    }

    /**
     * Installs the fake keystore once, before any test of this class.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
