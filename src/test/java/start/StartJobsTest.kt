package start

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.util.Base64
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.WebAuthProvider
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.semodulemanager.storage.SEPersistentData
import org.robolectric.android.controller.ActivityController
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.LocalBackend
import com.se.module.seconsent.activities.LoginConsentManagerActivity
import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.setermsofuse.activities.SETermsOfUseAcceptanceActivity
import com.se.module.setermsofuse.activities.SETermsOfUseConsultationActivity
import com.se.module.testsupport.findText
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.connectNetwork
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.BottomNavigationFragment
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.keyDocuments.KeyDocumentsFragment
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.more.settings.SettingsFragment
import com.welvibex.torvaTro.onboarding.OnboardingActivity
import com.welvibex.torvaTro.projects.cartlist.CartListFragment
import com.welvibex.torvaTro.splash.SplashActivity
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.welcomeScreen.QAActivity
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import androidx.work.Data
import com.fenmeria.AmplifySignInAuthData
import com.fenmeria.AuthData
import com.fenmeria.Tokens
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.kinvey.getTokenFromAmplifySDK
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.storage.AwsSecureStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** What the start tests share: the app from its manifest, the backend stand-in, the screens the app opens. */
abstract class StartScreens {
    protected val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    @Before
    fun setUp() {
        LocalBackend.start()
        connectNetwork(app)
        WorkManagerImpl.setDelegate(null) // each test's application gets its own
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    }

    companion object {
        /** Before the application is created: the device's key store, which the JVM lacks, and the trusted authority of the stand-in's TLS. */
        @BeforeClass @JvmStatic
        fun keyStore() {
            FakeAndroidKeyStore.install()
            Browser.trustLocalAuthority()
        }
    }

    /** Waits (idling the main looper) until [done] holds, for at most [seconds]. */
    protected fun until(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // frames lay out lists
            Thread.sleep(20)
        }
    }

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun tab(activity: CatalogActivity, point: NavigationPoint) =
        (activity.supportFragmentManager.findFragmentByTag(point.tag) as BottomNavigationFragment).currentFragment

    protected var shown: ActivityController<out Activity>? = null

    /** The intent of the screen the app opened last (within ten seconds), or null. */
    protected fun started(): Intent? {
        until { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Creates the screen the app opened last; the one before ends as on a device if it finished. */
    @Suppress("UNCHECKED_CAST")
    protected fun opened(): Activity? {
        val intent = started() ?: return null
        shown?.takeIf { it.get().isFinishing }?.pause()?.stop()?.destroy()
        shown = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        return shown!!.get()
    }

    /** The SSO page signed Jane in: seauth keeps her federated id and access token and hands her tokens to the welcome screen (the device has a browser). */
    protected fun janeSignedIn() {
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.chrome"; name = "Browser" } })
        SEPersistentData.putString(app, "ciam_userprofile_preferences", "federatedId", "fed-jane")
        SEPersistentData.putString(app, "ciam_userprofile_preferences", "accessToken", "a", "seauth", true)
        val idToken = "h." + Base64.encodeToString("""{"iss":"http://127.0.0.1:8765/"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".s"
        shown = Robolectric.buildActivity(WelcomeActivity::class.java, WelcomeActivity.newIntent(app, SEAuthStateToken("a", idToken, "r"), null, null)).setup()
    }

    /** The SSO page that the app opened in the device's browser (through Auth0's AuthenticationActivity). */
    protected fun ssoPage(): Uri {
        var page = started()
        while (page != null && page.component?.className != AuthenticationActivity::class.java.name) page = started()
        return page!!.getParcelableExtra("com.auth0.android.EXTRA_AUTHORIZE_URI")!!
    }

    /** The device's browser loads the SSO page that the app opened; the redirect it hands back resumes the app's sign-in (Auth0's flow). */
    protected fun browse(page: Uri) = WebAuthProvider.resume(Browser.open(Intent(Intent.ACTION_VIEW, page)))

    /** Passes the gates the app opens (accepting the terms, keeping the consent, choosing a profile) up to the main screen. */
    protected fun throughGates(gates: MutableList<String> = mutableListOf()): CatalogActivity {
        var screen = opened()
        while (screen != null && screen !is CatalogActivity) {
            val root = screen.window.decorView
            when (screen) {
                is SETermsOfUseAcceptanceActivity -> {
                    screen.findViewById<View>(R.id.acceptance_checkbox).performClick()
                    screen.findViewById<View>(R.id.accept_btn).performClick()
                }
                is LoginConsentManagerActivity -> screen.findViewById<View>(R.id.btn_continue).performClick()
                is ProfileActivity -> {
                    until { findText(root, "Electrician") != null }
                    var chip = findText(root, "Electrician")
                    while (chip != null && !chip.hasOnClickListeners()) chip = chip.parent as? View
                    chip!!.performClick()
                }
            }
            if (screen !is SplashActivity) gates += screen.javaClass.simpleName // the splash may start itself again
            screen = opened()
        }
        return screen as CatalogActivity
    }

}

/** Jobs from the app's own start: TorvaTroApplication against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // measured text, as a device's, lays the profile chips out
class StartJobsTest : StartScreens() {
    @Test
    fun firstRunGuestGoesOnToTheSplash() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.loginImplicit).performClick()
        until { shadowOf(welcome).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component?.className)
    }

    @Test
    fun splashGatesAGuestThroughTermsConsentAndProfileToTheMainScreenAndSettingsShowsTheAcceptedTerms() {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup().get().findViewById<View>(R.id.loginImplicit).performClick()
        assertEquals(ActivationState.ACTIVATED, SEAnalyticsModule.instance!!.activationState) // until a consent says otherwise
        val gates = mutableListOf<String>()
        val main = throughGates(gates)
        assertEquals(listOf("SETermsOfUseAcceptanceActivity", "LoginConsentManagerActivity", "ProfileActivity"), gates)
        assertEquals("Electrician", PreferenceHelpers.getGuestProfileTitle(app))
        // The consent kept on its screen (the purposes' defaults, analytics off) is saved and reaches analytics.
        val server = LocalBackend.current!!
        assertTrue(synchronized(server) { server.requests.any { it.method == "POST" && it.path!!.endsWith("/consentreceipts") } })
        assertEquals(ActivationState.DEACTIVATED, SEAnalyticsModule.instance!!.activationState)
        main.navigateTo(NavigationPoint.SETTINGS) // the accepted terms open for reading from Settings
        until { main.findViewById<View>(R.id.termsOfUseRoot)?.isShown == true }
        main.findViewById<View>(R.id.termsOfUseRoot).performClick()
        assertEquals(SETermsOfUseConsultationActivity::class.java.name, started()?.component?.className)
    }

    @Test
    fun eachTabOpensItsScreenAndDeepLinksRoute() {
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser() }
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup().get()
        assertTrue(tab(catalog, NavigationPoint.SETTINGS) is SettingsFragment)
        catalog.navigateTo(NavigationPoint.MY_CART)
        assertTrue(tab(catalog, NavigationPoint.MY_CART) is CartListFragment)
        val linked = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, null, Uri.parse("torvatro://permissions"))).setup().get()
        assertTrue(tab(linked, NavigationPoint.SETTINGS) is SettingsFragment)
    }

    @Test
    fun onboardingTourShowsTheServersPages() {
        val tours = runBlocking { UserRepositoryImpl(AmplifySDKImpl()).getOnboarding() }
        val tour: Activity = Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.newIntent(app, tours.first()!!.screens)).setup().get()
        assertTrue(texts(tour.window.decorView).contains("Your catalogue"))
    }

    @Test
    fun environmentPickerListsTheEnvironments() {
        val qa = Robolectric.buildActivity(QAActivity::class.java).setup().get()
        val list = qa.findViewById<RecyclerView>(R.id.envList)
        assertEquals(Environments.configurations.size, list.adapter!!.itemCount)
        assertTrue(texts(list).contains("LOCAL"))
    }
}
