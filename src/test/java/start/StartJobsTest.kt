package start

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.LocalBackend
import com.se.module.seconsent.activities.LoginConsentManagerActivity
import com.se.module.setermsofuse.activities.SETermsOfUseAcceptanceActivity
import com.se.module.testsupport.findText
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.connectNetwork
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.BottomNavigationFragment
import com.welvibex.torvaTro.catalog.CatalogActivity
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

/** Issue 4's jobs from the app's own start: TorvaTroApplication against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // measured text, as a device's, lays the profile chips out
class StartJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    @Before
    fun setUp() {
        LocalBackend.start()
        connectNetwork(app)
    }

    companion object {
        /** Before the application is created: the device's key store, which the JVM lacks. */
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /** Waits (idling the main looper) until [done] holds, for at most ten seconds. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // frames lay out lists
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tab(activity: CatalogActivity, point: NavigationPoint) =
        (activity.supportFragmentManager.findFragmentByTag(point.tag) as BottomNavigationFragment).currentFragment

    @Test
    fun firstRunGuestGoesOnToTheSplash() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.loginImplicit).performClick()
        until { shadowOf(welcome).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component?.className)
    }

    /** The screen the app opened last (within ten seconds), created from the app's intent, or null. */
    @Suppress("UNCHECKED_CAST")
    private fun opened(): Activity? {
        until { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity ?: return null
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun splashGatesAGuestThroughTermsConsentAndProfileToTheMainScreen() {
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        Robolectric.buildActivity(WelcomeActivity::class.java).setup().get().findViewById<View>(R.id.loginImplicit).performClick()
        val gates = mutableListOf<String>()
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
        assertEquals(listOf("SETermsOfUseAcceptanceActivity", "LoginConsentManagerActivity", "ProfileActivity"), gates)
        assertTrue(screen is CatalogActivity)
        assertEquals("Electrician", PreferenceHelpers.getGuestProfileTitle(app))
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
