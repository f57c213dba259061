/*
 * Drives the app under Robolectric from a signed-in Home into the search module's eShop flow,
 * following the search module's path from the catalogue to Buy. The test enables the search module
 * in the local backend's stored user and refreshes the app's copy of it. It waits for the eShop
 * settings, then builds the module's search activity from the intent the catalogue started. A
 * search, a city pick and Buy follow. The backend's recorded availability request is checked for
 * an OAuth1 header, and Buy is checked to start the sign-in module's tab activity on a
 * session-transfer address.
 */
package app.catalog

import android.util.Base64
import android.view.View
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import java.util.Date
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.seauth.auth0.activities.CustomTabActivity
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.se.module.sesearch.R as SR

/** The app's part: Home fetches the eShop settings of the user's country (FR); the search the app opens checks
 *  availability with OAuth1-signed requests, and once a city is picked the product in stock there offers Buy. */
@RunWith(RobolectricTestRunner::class)
class EShopSearchTest {
    @Test
    fun eShopOfTheUsersCountryChecksAvailabilityAtThePickedCityAndBuyTransfersTheSession() {
        val home = openApp(NavigationPoint.MY_CORNER, email = "jane.doe@example.com")
        signIn(home, LocalBackend.current!!)
        // The feature flag is written into the backend's stored user before the refresh below; the
        // app only sees it once it fetches the user again.
        LocalBackend.current!!.store["/user"]!!.asJsonObject.getAsJsonObject("details").getAsJsonObject("profile")
            .getAsJsonObject("features").addProperty("isSearchModuleEnabled", true)
        runBlocking { ApplicationProvider.getApplicationContext<TorvaTroApplication>().user.getRefreshedUser() }
        // The search starts only after the eShop settings Home fetches are in place.
        waitUntil { EShopSecretsManager.isInitialized() }
        val catalog = screen(NavigationPoint.CATALOG)
        see(catalog, "Low Voltage Products and Systems")
        click(catalog.findViewById(R.id.businessCardView))
        // Robolectric records started activities instead of launching them. The peek waits without
        // consuming the intent, and nextStartedActivity then hands it to a hand-built activity.
        waitUntil { shadowOf(catalog).peekNextStartedActivity() != null }
        val search = Robolectric.buildActivity(SEModuleMainActivity::class.java, shadowOf(catalog).nextStartedActivity).setup().get()
        search.findViewById<EditText>(SR.id.et_search_term).apply { setText("circuit breaker") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        see(search, "Miniature circuit breaker 2P 6A")
        // The city picker appears only after results; selectButton then opens the dialog holding
        // the city list.
        waitUntil { search.findViewById<View>(SR.id.pincode_picker).isShown }
        click(search.findViewById(SR.id.selectButton))
        val cities = ShadowDialog.getLatestDialog().findViewById<ListView>(SR.id.pincode_lv)
        // Position 0 picks the first listed city.
        cities.performItemClick(cities, 0, 0)
        // Looked up again on every call, so it returns null until the product's row exists and
        // picks up a rebound row's button.
        fun buy() = findText(search.window.decorView, "Miniature circuit breaker 2P 6A")?.let { row(it).findViewById<View>(SR.id.buy_online_tv) }
        waitUntil { buy()?.isShown == true }
        // last takes the newest availability check, the one made after the city was picked; the !!
        // fails the test when that request had no Authorization header.
        val signature = LocalBackend.current!!.requests.last { it.path == "/fr/rest/V1/cartTransferApi/checkAvailability" }.getHeader("Authorization")!!
        // The header is the assertion message, so a failure shows what was actually sent.
        assertTrue(signature, signature.startsWith("OAuth") && signature.contains("oauth_consumer_key=\"fr-consumer\"") && signature.contains("oauth_signature="))
        // The id token is three dot-joined URL-safe Base64 parts without padding: the header, a
        // payload carrying sub and federatedId, then the postfix ".s" as the signature part,
        // giving "h.p.s". It expires 3,600,000 ms, one hour, after now.
        SecureCredentialsManager(search, AuthenticationAPIClient(Auth0("local-client", "127.0.0.1:8765")), SharedPreferencesStorage(search)) // as the SSO sign-in stored them
            .saveCredentials(Credentials(listOf("""{"alg":"none"}""", """{"sub":"u1","custom_attributes":{"federatedId":"fed-jane"}}""").joinToString(".", postfix = ".s") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }, "auth0-a1", "Bearer", "auth0-r1", Date(System.currentTimeMillis() + 3_600_000), "openid"))
        click(buy()!!) // Buy hands the signed-in session over to the eShop: the sign-in module opens its page with the user's token
        waitUntil { shadowOf(search).peekNextStartedActivity() != null }
        // Consumes the intent peeked above, so a later peek sees only newer starts.
        val transfer = shadowOf(search).nextStartedActivity
        assertEquals(CustomTabActivity::class.java.name, transfer.component?.className)
        val url = transfer.getStringExtra(CustomTabActivity.EXTRA_PROFILE_URL)!!
        assertTrue(url, "/fr/idms/session/transfer" in url && "appOrigin=" in url)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
