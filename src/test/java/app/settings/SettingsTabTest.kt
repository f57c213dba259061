/*
 * Checks that Settings rows open their screens and show their labels, under Robolectric with a
 * local backend and a new guest user from setUp. openFromSettings taps the given rows in order on
 * one Settings screen. For each row it returns the simple class name of the activity it started,
 * or null when none started within the wait.
 */
package app.settings

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.CatalogActivity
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
import java.time.Duration

/** The Settings tab's entries open their screens; its rows and buttons show their words. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    @Before
    fun setUp() {
        // The backend is not kept here; the privacy test reaches it through LocalBackend.current.
        LocalBackend.start()
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser(); app.user.getRefreshedUser() }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /**
     * Each tap's intent is removed from the queue before the next tap, so the names line up with
     * the ids. Ids (A, B) give [name started by A, name started by B].
     */
    private fun openFromSettings(vararg ids: Int): List<String?> {
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup().get()
        return ids.map { id ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            catalog.findViewById<View>(id).performClick()
            // A timeout is swallowed, so a row that starts nothing yields null instead of failing
            // the test.
            runCatching { waitUntil(10_000) { shadowOf(catalog).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null } }
            (shadowOf(catalog).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.component?.className?.substringAfterLast('.')
        }
    }

    @Test
    fun settingsEntriesOpenTheirScreens() {
        // Only the first three names are compared. The privacy row is judged by the evidence
        // record it writes to the backend's collection.
        val opened = openFromSettings(R.id.settingsPermissionsRoot, R.id.settingsAboutUsRoot, R.id.settingsCallRoot, R.id.settingsPrivacyPolicyRoot)
        assertEquals(listOf("PermissionsActivity", "AboutActivity", "CallMenuActivity"), opened.take(3))
        waitUntil(10_000) { LocalBackend.current!!.store["/collection/privacy-notice-evidence"] != null }
    }

    @Test
    fun settingsRowsShowTheirWords() {
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup().get()
        val rows = listOf(R.id.settingsLoginButton, R.id.btn_register, R.id.settingsCallRoot, R.id.settingsFeedbackRoot, R.id.settingsPermissionsRoot,
            R.id.settingsPrivacyPolicyRoot, R.id.consentManagementRoot, R.id.termsOfUseRoot, R.id.thirdPartyLicenses, R.id.settingsAboutUsRoot)
        // A row's words are all its texts joined by spaces, so a label split over several views
        // still compares as one string.
        assertEquals(listOf("Login", "Register", "Call support", "Rate the app", "Permissions", "Privacy policy", "Consent management",
            "Terms of use", "Open source licenses", "About"), rows.map { texts(catalog.findViewById(it)).joinToString(" ") })
    }

    @Test
    fun licencesAndConsentOpenTheirScreens() {
        val opened = openFromSettings(R.id.thirdPartyLicenses, R.id.consentManagementRoot)
        assertEquals(listOf("SELicensesListActivity", "SettingsConsentManagerActivity"), opened)
    }
}
