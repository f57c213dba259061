package app.rewards

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import android.os.Binder
import android.os.Looper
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
import com.se.module.seauth.core.profile.ProfileStorage
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.setermsofuse.activities.SETermsOfUseFeatureAcceptanceActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.waitUntil
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.utils.LocaleUtils
import java.time.Duration
import java.util.Date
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
        const val INDIAN_ELECTRICIAN = "ravi.kumar@example.com"
    }

    private var opened: ActivityController<*>? = null

    /** The user leaves the module the test opened (which forgets the link it was opened with), and time passes: a message it still showed goes (the module shows one snackbar at a time, and a test's main looper ends with the test). */
    @After
    fun leave() { opened?.pause()?.stop()?.destroy(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }

    /** Home's pull to refresh initialises WorkManager, once per process. */
    @Before
    fun resetWorkManager() = androidx.work.impl.WorkManagerImpl::class.java.declaredFields
        .filter { it.type == androidx.work.impl.WorkManagerImpl::class.java }.forEach { it.isAccessible = true; it.set(null, null) }

    /** The data file's electrician of India, of the electrician app with its rewards programme (Home serves the Rewards tile), signed in; the web sign-in stored the host's tokens. */
    protected fun electrician(): LocalBackend {
        signInUser(app, INDIAN_ELECTRICIAN)
        val backend = LocalBackend.current!!
        val idToken = listOf("""{"alg":"none"}""", """{"sub":"u1","custom_attributes":{"email":"$INDIAN_ELECTRICIAN"}}""")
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
