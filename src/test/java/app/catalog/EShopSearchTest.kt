package app.catalog

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.sesearch.ui.SEModuleMainActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.se.module.testsupport.signIn
import com.se.module.testsupport.waitUntil
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.genericSearch.EShopSecretsManager
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.se.module.sesearch.R as SR

/** Issue 7, job 2 (the app's part): Home fetches the eShop settings of the user's country (FR); the search the app opens checks
 *  availability with OAuth1-signed requests, and once a city is picked the product in stock there offers Buy. */
@RunWith(RobolectricTestRunner::class)
class EShopSearchTest {
    @Test
    fun eShopOfTheUsersCountryChecksAvailabilityAtThePickedCity() {
        val home = openApp(NavigationPoint.MY_CORNER, email = "jane.doe@example.com")
        signIn(home, LocalBackend.current!!)
        LocalBackend.current!!.store["/user"]!!.asJsonObject.getAsJsonObject("details").getAsJsonObject("profile")
            .getAsJsonObject("features").addProperty("isSearchModuleEnabled", true)
        runBlocking { ApplicationProvider.getApplicationContext<TorvaTroApplication>().user.getRefreshedUser() }
        waitUntil { EShopSecretsManager.isInitialized() }
        val catalog = screen(NavigationPoint.CATALOG)
        see(catalog, "Low Voltage Products and Systems")
        click(catalog.findViewById(R.id.businessCardView))
        waitUntil { shadowOf(catalog).peekNextStartedActivity() != null }
        val search = Robolectric.buildActivity(SEModuleMainActivity::class.java, shadowOf(catalog).nextStartedActivity).setup().get()
        search.findViewById<EditText>(SR.id.et_search_term).apply { setText("circuit breaker") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        see(search, "Miniature circuit breaker 2P 6A")
        waitUntil { search.findViewById<View>(SR.id.pincode_picker).isShown }
        click(search.findViewById(SR.id.selectButton))
        val cities = ShadowDialog.getLatestDialog().findViewById<ListView>(SR.id.pincode_lv)
        cities.performItemClick(cities, 0, 0)
        fun buy() = findText(search.window.decorView, "Miniature circuit breaker 2P 6A")?.let { row(it).findViewById<View>(SR.id.buy_online_tv) }
        waitUntil { buy()?.isShown == true }
        val signature = LocalBackend.current!!.requests.last { it.path == "/fr/rest/V1/cartTransferApi/checkAvailability" }.getHeader("Authorization")!!
        assertTrue(signature, signature.startsWith("OAuth") && signature.contains("oauth_consumer_key=\"fr-consumer\"") && signature.contains("oauth_signature="))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
