/*
 * Two Robolectric tests that go from the app's first screen to the Settings tab and check its
 * terms-of-use entries. The first drives the activities by hand. It taps the welcome screen's
 * implicit login, passes through throughGates and opens the catalogue on the Settings tab. It then
 * follows the terms row to the activity it starts and checks the asset page that activity's web
 * view loads. The second replays a scripted run of taps through playFromTheStart, checks the
 * screen once partway through, and then checks the text of the last screen.
 */
package app.settings

import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.se.module.setermsofuse.activities.SETermsOfUseConsultationActivity
import com.se.module.testsupport.texts
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.StartScreens
import start.playFromTheStart
import java.time.Duration

/** The terms of use accepted at the app's start open again, with their page, from the Settings tab's terms row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TermsFromSettingsTest : StartScreens() {
    @Test
    fun acceptedTermsOpenFromSettings() {
        // The implicit login has to come before throughGates, because the gate screens follow from
        // it.
        Robolectric.buildActivity(WelcomeActivity::class.java).setup().get().findViewById<View>(R.id.loginImplicit).performClick()
        throughGates()
        // NavigationPoint.SETTINGS makes the catalogue open on its Settings tab rather than its
        // default tab.
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup().get()
        // Polling for the click listener, and not just for the view, covers both cases: the row
        // can be null before the tab's content is attached, and it can exist before it takes taps.
        until { catalog.findViewById<View>(R.id.termsOfUseRoot)?.hasOnClickListeners() == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the rows take no tap in their first 500 ms
        catalog.findViewById<View>(R.id.termsOfUseRoot).performClick()
        // The start can be recorded on the activity's shadow or on the application's shadow,
        // depending on which context launches it, so the wait accepts either one.
        until { shadowOf(catalog).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns, so the catalogue's queue is read
        // first and the application's only if the first is empty.
        val intent = shadowOf(catalog).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        // Only the simple class name is compared, so the package of the component does not matter.
        assertEquals("SETermsOfUseConsultationActivity", intent?.component?.className?.substringAfterLast('.'))
        // Building the terms screen from the captured intent gives it the same extras the Settings
        // row sent.
        val terms = Robolectric.buildActivity(SETermsOfUseConsultationActivity::class.java, intent).setup().get()
        val page = shadowOf(terms.findViewById<WebView>(com.se.module.setermsofuse.R.id.terms_web_view)).lastLoadedUrl.removePrefix("file:///android_asset/")
        assertTrue(page, app.assets.open(page).reader().readText().contains("<h1>Terms of use</h1>")) // the page the accepted terms name ships
    }
}

/** From the start (Ravi): Settings' Terms and conditions says none is accepted, then lists the rewards' accepted terms with their switch and link. */
@RunWith(RobolectricTestRunner::class)
class ReviewedTermsFromTheStartTest {
    @Test
    fun acceptedFeatureTermsAreListed() {
        // The first script ends on the terms screen, where the lambda checks that nothing is
        // accepted yet. The second script accepts terms from the Rewards tab and returns to the
        // same screen, whose text is returned.
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Settings;show:Terms and conditions;tap:Terms and conditions", { shown ->
            assertTrue("No terms and conditions accepted yet" in texts(shown.window.decorView))
        }, "back;tap:Home;tap:Rewards;scroll:terms_web_view;tap:Accept;back;tap:Settings;show:Terms and conditions;tap:Terms and conditions")
        // The screen's text doubles as the failure message, so a failed check shows what was on
        // screen.
        assertTrue(screen, "Electrician" in screen && "See the terms" in screen)
    }

    companion object {
        /**
         * Runs once before any test of the class, and also sets the sso.user system property that
         * the start flow runs with.
         */
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore().also { System.setProperty("sso.user", "ravi.kumar@example.com") }
    }
}
