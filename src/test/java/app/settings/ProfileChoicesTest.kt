/*
 * Drives the Settings tab under Robolectric against a local backend to check that a chosen
 * country, profile or area of focus is saved on the user and shown again. setUp starts the backend
 * and refreshes a new guest user into the app before each test. choose opens a Settings row
 * through open, taps the entry whose text starts with the choice, waits for the splash activity to
 * start, and returns the stored user JSON. The tests pass that JSON as their assertion message.
 * shown builds a new Settings screen to read what a row displays after the change.
 */
package app.settings

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.LocalBackend
import com.google.gson.JsonObject
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.splash.SplashActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executors

/** A guest's country (two, one after the other), profile and area of focus chosen from the Settings tab are saved on the user, restart the app and show in Settings. */
@RunWith(RobolectricTestRunner::class)
class ProfileChoicesTest {
    /**
     * Read through a getter on each use, so it yields the application instance Robolectric sets up
     * for the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
    /**
     * Assigned in setUp before every test; its store holds the user JSON under /user, which the
     * assertions read.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        // WorkManager.initialize throws when called a second time in the same process, so
        // runCatching absorbs that on later tests. The single-thread executor runs queued work off
        // the test thread.
        runCatching { WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()) } // once per JVM
        // The guest is created first and the app's user is then refreshed, so the screens read the
        // new user.
        runBlocking {
            UserRepositoryImpl(AmplifySDKImpl()).createGuestUser()
            app.user.getRefreshedUser()
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /**
     * Returns the stored user as a JSON string after the restart; callers use it as the failure
     * message of their assertions.
     */
    private fun choose(row: Int, choice: String): String {
        val profile = open(row, choice)
        // Takes the first shown text that starts with choice, so a label such as a country name
        // followed by its language still matches. findText returns that text view, which need not
        // be the clickable view.
        var view: View? = findText(profile.window.decorView, texts(profile.window.decorView).first { it.startsWith(choice) })
        // Climbs from the label to the nearest ancestor with a click listener, because the
        // listener may sit on the row rather than its text. If no ancestor has one, view ends as
        // null and the !! below fails the test.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        // nextStartedActivity removes the intent from Robolectric's queue, so this both waits for
        // the splash start and consumes it. The next call to open then sees only the intent its
        // own tap starts.
        waitUntil(10_000) { shadowOf(app).nextStartedActivity?.component?.className == SplashActivity::class.java.name } // the restart, taken off the queue
        return (backend.store["/user"] as JsonObject).toString()
    }

    /** The profile screen that Settings' [row] opens, once it shows [choice]. */
    private fun open(row: Int, choice: String): ProfileActivity {
        // A new Settings screen per call, taken through setup so it is created, started and
        // resumed.
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup().get()
        // Waits until the row exists and has its click listener, since a tap before then does
        // nothing.
        waitUntil(10_000) { catalog.findViewById<View>(row)?.hasOnClickListeners() == true }
        // Idling the main looper for a full second moves Robolectric's clock past that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the rows take no tap in their first 500 ms
        catalog.findViewById<View>(row).performClick()
        // The profile screen's intent may be recorded on the activity's shadow or on the
        // application's, so both are watched.
        waitUntil(5_000) { shadowOf(app).peekNextStartedActivity() != null || shadowOf(catalog).peekNextStartedActivity() != null }
        // Takes the intent off whichever queue has it, trying the activity's first.
        val intent = shadowOf(catalog).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        // Waits for the choices to load, so the caller's first-match lookup on the same text
        // cannot miss.
        waitUntil(10_000) { texts(profile.window.decorView).any { it.startsWith(choice) } }
        return profile
    }

    /**
     * Builds another Settings screen instead of reusing one, so the row's text reflects the user
     * as stored after the restart.
     */
    private fun shown(row: Int) = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS))
        .setup().get().findViewById<TextView>(row).text.toString()

    @Test
    fun countriesChosenOneAfterTheOtherInSettingsAreSavedAndShown() {
        // The first country is chosen and checked before the second, so the later checks show one
        // choice replacing another rather than a default.
        choose(R.id.settingsCountryRoot, "United Kingdom")
        assertEquals("United Kingdom(English)", shown(R.id.settingsCountryName))
        val user = choose(R.id.settingsCountryRoot, "France")
        // The user stores the country as an id, while the row shows its name and language.
        assertEquals(user, "c-fr", (backend.store["/user"] as JsonObject).get("country").asString)
        assertEquals("France(Français)", shown(R.id.settingsCountryName))
    }

    @Test
    fun areaOfFocusChosenInSettingsIsSaved() {
        // Adding an email to the stored user and refreshing makes the app treat the guest as
        // signed in.
        runBlocking { (backend.store["/user"] as JsonObject).addProperty("email", "jane.doe@example.com"); app.user.getRefreshedUser() } // signed in: the row shows
        val user = choose(R.id.settingsAreaOfFocusRoot, "Commercial")
        assertEquals(user, "commercial", (backend.store["/user"] as JsonObject).get("areaOfFocus").asString)
    }

    /** The area of focus screen is titled and marks the user's current choice apart from the others. */
    @Test
    fun areaOfFocusScreenIsTitledAndMarksTheCurrentChoice() {
        runBlocking { (backend.store["/user"] as JsonObject).addProperty("email", "jane.doe@example.com"); app.user.getRefreshedUser() }
        val profile = open(R.id.settingsAreaOfFocusRoot, "Commercial")
        assertEquals("Area of focus", profile.findViewById<TextView>(R.id.areaOfFocusSelectionProfileTitle).text.toString())
        val rows = profile.findViewById<RecyclerView>(R.id.areaOfFocusSelectionProfileList)
        // Maps each chip's activated flag to its background fill colour. associate keeps one entry
        // per key, so any number of rows reduces to at most two entries.
        val fills = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.itemAreaOfFocusSelectionProfileChipText) }
            .associate { it.isActivated to (it.background.current as GradientDrawable).color!!.defaultColor }
        assertEquals(setOf(true, false), fills.keys) // the current choice, and others
        // The activated chip must be filled in a colour different from the other chips.
        assertNotEquals(fills[true], fills[false])
    }

    @Test
    fun profileChosenInSettingsIsSaved() {
        // The profile is stored as an id, and the row shows the profile's name.
        val user = choose(R.id.settingsProfileRoot, "Panel builder")
        assertEquals(user, "p-panel", (backend.store["/user"] as JsonObject).get("profile").asString)
        assertEquals("Panel builder", shown(R.id.settingsProfileName))
    }
}
