package app.rewards

import android.app.Activity
import android.content.ComponentName
import android.os.Binder
import app.modules.signInUser
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.modules.homeShowing
import app.modules.shows
import app.modules.tap
import backend.LocalBackend
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import com.google.gson.JsonParser
import com.se.module.seauth.core.profile.ProfileStorage
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.setermsofuse.activities.SETermsOfUseFeatureAcceptanceActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.signIn
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.CustomAttributes
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.utils.LocaleUtils
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Issues 10 and 19 from the app's start: Home's Rewards tile opens the electrician rewards module (after its terms) or the partner rewards dashboard. */
@RunWith(RobolectricTestRunner::class)
class RewardsTileTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
        const val REWARDS_TILE = """{"name":"rewards","title":"Rewards","type":"native","availability":"enabled","platformType":["android"],"deviceType":["phone","tablet"]}"""
    }

    /** Home's pull to refresh initialises WorkManager, once per process. */
    @Before
    fun resetWorkManager() = androidx.work.impl.WorkManagerImpl::class.java.declaredFields
        .filter { it.type == androidx.work.impl.WorkManagerImpl::class.java }.forEach { it.isAccessible = true; it.set(null, null) }

    /** A signed-in electrician of India with the rewards programme (Home serves the Rewards tile); the web sign-in stored the host's tokens. */
    private fun electrician(): LocalBackend {
        val backend = LocalBackend.start()
        signIn(app, backend)
        backend.store["/user"]!!.asJsonObject.apply {
            addProperty("countryCode", "IN")
            getAsJsonObject("details").getAsJsonObject("profile").getAsJsonObject("features").apply {
                addProperty("isTorvaTroElectricianAppUser", true); addProperty("isRewardsTnCEnabled", true)
                getAsJsonObject("rewards").addProperty("isRewards", true)
            }
        }
        backend.store["/collection/tiles"]!!.asJsonObject.getAsJsonArray("tilesV2").add(JsonParser.parseString(
            REWARDS_TILE))
        runBlocking {
            UserRepositoryImpl(AmplifySDKImpl()).run { updateUser(createGuestUser().copy(email = "jane.doe@example.com", customAttributes = CustomAttributes("38000", "Doe Electric", "", "en", null))) }
            app.user.getRefreshedUser()
        }
        val idToken = listOf("""{"alg":"none"}""", """{"sub":"u1","custom_attributes":{"email":"jane.doe@example.com"}}""")
            .joinToString(".", postfix = ".s") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
        SecureCredentialsManager(app, AuthenticationAPIClient(Auth0("app", "login.example")), SharedPreferencesStorage(app))
            .saveCredentials(Credentials(idToken, "host-token", "Bearer", "host-refresh", Date(System.currentTimeMillis() + 3_600_000), "openid"))
        ProfileStorage.storeCustomAttrsIntoAuthPreferences(app, idToken)
        LocaleUtils.changeLocale(app, "en", "IN") // as the splash does for the user's country
        return backend
    }

    /** Accepts the terms the app shows (read to the end first) until it starts the module [screen]; hands that back. */
    private fun <T : Activity> throughTerms(screen: Class<T>): ActivityController<T> {
        while (true) {
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            val intent = shadowOf(app).nextStartedActivity
            if (intent.component?.className == screen.name) return Robolectric.buildActivity(screen, intent).setup()
            assertEquals(SETermsOfUseFeatureAcceptanceActivity::class.java.name, intent.component?.className)
            val terms = Robolectric.buildActivity(SETermsOfUseFeatureAcceptanceActivity::class.java, intent).setup().get()
            terms.findViewById<WebView>(R.id.terms_web_view).scrollTo(0, 10_000)
            assertTrue(terms.findViewById<View>(R.id.accept_btn).isShown)
            terms.findViewById<View>(R.id.accept_btn).performClick()
        }
    }

    /** Taps Home's Rewards tile (again until the manager has read the stored tile) and goes through the terms to [screen]. */
    private fun <T : Activity> fromRewardsTile(screen: Class<T>): T {
        val home = homeShowing(app, "Rewards")
        waitUntil { tap(home, "Rewards"); shadowOf(app).peekNextStartedActivity() != null }
        return throughTerms(screen).get()
    }

    /** Jobs 1-2: after the terms, the module signs in with the host's token and its home shows the points. */
    @Test
    fun rewardsTileOpensTheModulesHome() {
        val backend = electrician()
        val rewards = fromRewardsTile(SEElectricianRewardsMainActivity::class.java)
        shows(rewards, "120")
        val homeRequest = backend.requests.last { it.path == "/api/v1/convergence/electrician/rewards-home" }
        assertEquals("jwt-host-token", homeRequest.getHeader("Authorization"))
    }

    /** Issue 19 job 1: a partner's Rewards tile opens the rewards dashboard with the points balance. */
    @Test
    fun partnersRewardsTileOpensTheRewardsDashboard() {
        signInUser(app, "ACC-1")
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), Binder()) // the device's browser
        LocalBackend.current!!.store["/collection/tiles"]!!.asJsonObject.getAsJsonArray("tilesV2").add(JsonParser.parseString(REWARDS_TILE))
        shows(fromRewardsTile(MyRewardActivity::class.java), "1,250")
    }
}
