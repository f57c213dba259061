/*
 * Robolectric tests for Home's synced entries, with a signed-in user and WorkManager running so
 * the screen's start-up sync can reach the LocalBackend. Taps then check the intent each entry
 * starts. A second test checks that opening Settings schedules no catalogue sync. A third builds
 * the service web-view activity directly and checks its loaded URL and toolbar title. setUp gives
 * each test a fresh backend and a guest user, and the keystore fake is installed once per class.
 */
package app.settings

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import backend.LocalBackend
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.se.module.testsupport.signIn
import com.se.module.testsupport.startWorkManager
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.AdditionalService
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.home.additionalService.AdditionalServiceWebViewActivity
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home lists the recommended apps and additional services its start synced; a service opens its web page. */
@RunWith(RobolectricTestRunner::class)
class HomeServicesTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
    /**
     * Set in setUp for each test and passed to signIn.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        // runBlocking finishes guest creation and the refresh before any test body runs.
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser(); app.user.getRefreshedUser() }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /**
     * findText may return a label nested inside the clickable row, so the search climbs to the
     * nearest ancestor that has a click listener.
     */
    private fun tap(root: View, text: String) {
        var view = findText(root, text)
        // The cast stops the climb with null at the top of the view tree; the !! below then fails
        // the test if no clickable ancestor was found.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    @Test
    fun homeListsSyncedServicesAndAppsWhichOpenTheirPages() {
        signIn(app, backend)
        startWorkManager(app) // the main screen's start syncs the catalogue, services and apps with it
        // MY_CORNER opens the catalogue on Home.
        val home = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CORNER)).setup().get()
        // The longer wait covers the background sync; both entries must be shown before either is
        // tapped.
        waitUntil(20_000) { findText(home.window.decorView, "Energy audit") != null && findText(home.window.decorView, "Cable calculator") != null }
        tap(home.window.decorView, "Energy audit")
        assertEquals("http://127.0.0.1:8765/web/audit", shadowOf(home).nextStartedActivity.data.toString())
        tap(home.window.decorView, "Cable calculator")
        // Only the action is checked for the app entry, not its target.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity.action)
    }

    @Test
    fun aScreenThatAsksForNoSyncOnStartStartsNone() {
        signIn(app, backend)
        startWorkManager(app)
        Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup() // Settings asks for none
        // No work tagged for the catalogue sync may be queued after Settings starts.
        assertEquals(0, WorkManager.getInstance(app).getWorkInfosByTag("SyncCatalogWorkManagerTag").get().size)
    }

    @Test
    fun additionalServicePageLoadsItsUrl() {
        // Built directly, so the page does not depend on the sync.
        val service = AdditionalService(url = "http://127.0.0.1:8765/web/audit", title = "Energy audit")
        val page = Robolectric.buildActivity(AdditionalServiceWebViewActivity::class.java, AdditionalServiceWebViewActivity.newIntent(app, service)).setup().get()
        val web = page.findViewById<View>(com.welvibex.qrcode.tocase.R.id.customWebView) as WebView
        // The shadow records the last URL the WebView was asked to load.
        assertEquals("http://127.0.0.1:8765/web/audit", shadowOf(web).lastLoadedUrl)
        assertEquals("Energy audit", page.findViewById<androidx.appcompat.widget.Toolbar>(com.welvibex.qrcode.tocase.R.id.toolbar).title)
    }
}
