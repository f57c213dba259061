package app.rewards

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import android.os.Binder
import androidx.navigation.fragment.NavHostFragment
import app.modules.signInUser
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.se.module.seelectricianrewards.R as RR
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
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The rewards tests' start: an electrician of India signed in, Home's Rewards tile, the module's terms, its screens. Each job class runs in its own JVM (the module's HTTP client is built once a process). */
@RunWith(RobolectricTestRunner::class)
abstract class RewardsModuleTest {
    protected val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
        const val REWARDS_TILE = """{"name":"rewards","title":"Rewards","type":"native","availability":"enabled","platformType":["android"],"deviceType":["phone","tablet"]}"""
    }

    private var opened: ActivityController<*>? = null

    /** The user leaves the module the test opened (which forgets the link it was opened with). */
    @After
    fun leave() { opened?.pause()?.stop()?.destroy() }

    /** Home's pull to refresh initialises WorkManager, once per process. */
    @Before
    fun resetWorkManager() = androidx.work.impl.WorkManagerImpl::class.java.declaredFields
        .filter { it.type == androidx.work.impl.WorkManagerImpl::class.java }.forEach { it.isAccessible = true; it.set(null, null) }

    /** A signed-in electrician of India with the rewards programme (Home serves the Rewards tile); the web sign-in stored the host's tokens. */
    protected fun electrician(): LocalBackend {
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
    protected fun <T : Activity> throughTerms(screen: Class<T>): ActivityController<T> {
        while (true) {
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            val intent = shadowOf(app).nextStartedActivity
            if (intent.component?.className == screen.name) return Robolectric.buildActivity(screen, intent).setup().also { opened = it }
            assertEquals(SETermsOfUseFeatureAcceptanceActivity::class.java.name, intent.component?.className)
            val terms = Robolectric.buildActivity(SETermsOfUseFeatureAcceptanceActivity::class.java, intent).setup().get()
            terms.findViewById<WebView>(R.id.terms_web_view).scrollTo(0, 10_000)
            assertTrue(terms.findViewById<View>(R.id.accept_btn).isShown)
            terms.findViewById<View>(R.id.accept_btn).performClick()
        }
    }

    /** Taps Home's Rewards tile (again until the manager has read the stored tile) and goes through the terms to [screen]. */
    protected fun <T : Activity> fromRewardsTile(screen: Class<T>): T {
        val home = homeShowing(app, "Rewards")
        waitUntil { tap(home, "Rewards"); shadowOf(app).peekNextStartedActivity() != null }
        return throughTerms(screen).get()
    }

    protected val SEElectricianRewardsMainActivity.destination
        get() = (supportFragmentManager.findFragmentById(RR.id.seelectricianrewardsFragmentContainerView) as NavHostFragment).navController.currentDestination?.id

    /** Taps the module's entry [text] and waits for its screen [destination]. */
    protected fun SEElectricianRewardsMainActivity.open(text: String, destination: Int) {
        tap(this, text)
        waitUntil { this.destination == destination }
    }

}
