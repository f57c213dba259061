/*
 * Exercises the support screens under Robolectric against a local backend: the call menu, working
 * hours, the case form and the FAQ. setUp creates a guest user whose stored details carry a
 * profile with business hours and phone numbers. callMenuRowTapped edits that profile in the
 * store, refreshes the user, opens the call menu and taps its first row. Each call test thus
 * chooses what the tap does by the hours and emergency flag it sets. The case test sends the form
 * and reads the posted case from /cases; the FAQ test builds each screen from the intent the
 * previous one started.
 */
package app.settings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.se.module.sesupport.SEFaqSupport
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.se.module.testsupport.signIn
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.more.callMenu.CallMenuActivity
import com.welvibex.torvaTro.more.caseManagement.CaseManagementActivity
import com.welvibex.torvaTro.more.workingHours.WorkingHoursActivity
import com.welvibex.torvaTro.more.workingHours.WorkingHoursOrigin
import com.welvibex.torvaTro.widget.MaterialEditText
import com.welvibex.torvaTro.widget.NavigationPoint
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import com.se.module.sesupport.R as SR

/** The support screens: call menu, working hours (outside and within the profile's hours), and the case form posting to /cases; the FAQ. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser(); app.user.getRefreshedUser() }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun callMenuRowOutsideCareHoursShowsWorkingHours() {
        // The profile is closed today and the number is unmarked, so the tap leads to working
        // hours instead of a call prompt.
        val menu = callMenuRowTapped(open = false, emergency = null)
        val next = shadowOf(menu).nextStartedActivity
        assertEquals(WorkingHoursActivity::class.java.name, next.component?.className)
        val hours = Robolectric.buildActivity(WorkingHoursActivity::class.java, next).setup().get()
        assertTrue(hours.findViewById<TextView>(R.id.workingHoursText).text.isNotBlank()) // the profile's hours
        // The line above the hours, shown where online cases are offered, says a question can be sent as a new case.
        assertTrue(hours.findViewById<TextView>(R.id.submitQuestionText).text.contains("new case"))
    }

    /** India's working hours, titled Call support (the toolbar's title gave way to the app's name), show the India profile's hours. */
    @Test
    fun indiaWorkingHoursAreTitledAndShowTheProfilesHours() {
        // single fails unless exactly one stored profile has country IN.
        val india = (backend.store["/collection/profile"] as JsonArray).map { it.asJsonObject }.single { it["country"].asString == "IN" }
        // Only the store changes here; the refresh below loads the India profile into the app.
        backend.store["/user"]!!.asJsonObject.getAsJsonObject("details").add("profile", india)
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser(); app.user.getRefreshedUser() }
        // Opened directly with the call support origin, which decides the toolbar title checked
        // below.
        val hours = Robolectric.buildActivity(WorkingHoursActivity::class.java, WorkingHoursActivity.newIntent(app, WorkingHoursOrigin.CALL_TO_SUPPORT)).setup().get()
        assertEquals("Call support", hours.findViewById<Toolbar>(R.id.baseToolBar).title)
        assertTrue(hours.findViewById<TextView>(R.id.workingHoursText).text.isNotBlank())
    }

    /** Within the profile's hours the row asks to call its number. */
    @Test
    fun callMenuRowWithinCareHoursAsksToCall() {
        callMenuRowTapped(open = true)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // The prompt shows the number without the spaces the row displays.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("0800123456"))
    }

    /** Outside the profile's hours an emergency number's row still asks to call. */
    @Test
    fun emergencyRowOutsideCareHoursAsksToCall() {
        // emergency defaults to true, so the number is listed as an emergency one.
        callMenuRowTapped(open = false)
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("0800123456"))
    }

    /** The guest's profile open all day today (Paris time) or closed today, its number an [emergency] one or not marked (null: listed at any hour); the call menu's first row tapped. */
    private fun callMenuRowTapped(open: Boolean, emergency: Boolean? = true): CallMenuActivity {
        // Today's English day name in Paris time, for example Monday, the form the weekDay entries
        // use.
        val today = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris")).getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH)
        val profile = backend.store["/user"]!!.asJsonObject.getAsJsonObject("details").getAsJsonObject("profile")
        val days = profile.getAsJsonArray("businessHours")[0].asJsonObject.getAsJsonArray("weekDay")
        // Any entry for today is removed first. Closed then means no hours today, and open means
        // only the all-day entry added below.
        days.removeAll { it.asJsonObject.get("day").asString == today }
        // With a null Boolean, Gson's addProperty stores JSON null, which leaves the number
        // unmarked.
        profile.getAsJsonArray("phoneNumber")[0].asJsonObject.addProperty("emergency", emergency)
        // Opening from 00:00 to 23:59 puts almost any run time within the hours.
        if (open) days.add(JsonObject().apply { addProperty("day", today); addProperty("openingHour", "00:00"); addProperty("closingHour", "23:59") })
        // The edits exist only in the backend store; refreshing the user carries them into the app
        // before the menu reads them.
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser(); app.user.getRefreshedUser() }
        val menu = Robolectric.buildActivity(CallMenuActivity::class.java, CallMenuActivity.newIntent(app)).setup().get()
        val list = menu.findViewById<RecyclerView>(R.id.recyclerView)
        // The rows appear only after the menu has loaded the profile.
        waitUntil(10_000) { list.childCount > 0 }
        assertTrue(texts(list.getChildAt(0)).containsAll(listOf("Tech assistance", "0800 123 456"))) // the guest profile's number
        // Depth-first search for the first view with a click listener, checking the view itself
        // before its children; it returns null if none has one.
        fun clickable(v: View): View? = v.takeIf { it.hasOnClickListeners() }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(list.getChildAt(0))!!.performClick()
        return menu
    }

    @Test
    fun caseFormPostsTheCase() {
        val form = Robolectric.buildActivity(CaseManagementActivity::class.java, CaseManagementActivity.newIntent(app, false)).setup().get()
        fun fill(id: Int, value: String) { form.findViewById<MaterialEditText>(id).text = value }
        fill(R.id.fullNameInput, "Jane Doe"); fill(R.id.emailInput, "jane.doe@example.com")
        fill(R.id.subjectInput, "Breaker trips"); fill(R.id.descriptionInput, "It trips at 10 A")
        // The send action is a menu item, so it is clicked through the activity shadow.
        shadowOf(form).clickMenuItem(R.id.send)
        // The form finishes after sending, so the store is read only once the post is done.
        waitUntil(10_000) { form.isFinishing }
        // single fails unless exactly one case was posted.
        val case = (backend.store["/cases"] as JsonArray).single() as JsonObject
        assertTrue(case.toString(), "Breaker trips" in case.toString() && "jane.doe@example.com" in case.toString())
        assertEquals(app.getString(R.string.email_sent_succesfully), ShadowToast.getTextOfLatestToast())
    }

    /** The FAQ service the app's support setup hands the module (no app screen opens its menu): the list, then an article. */
    @Test
    fun faqListOpensAnArticle() {
        signIn(app, backend, signedIn = false)
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup().get()
        // Builds the activity named by from's last started intent, loading its class by name. The
        // cast is unchecked because Class.forName returns a wildcard class.
        fun open(from: Activity): Activity = shadowOf(from).nextStartedActivity.let {
            @Suppress("UNCHECKED_CAST") Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
        }
        // showMenu starts the FAQ list from the Settings screen, and open then builds that list.
        SEFaqSupport.showMenu(catalog)
        val list = open(catalog)
        waitUntil(10_000) { findText(list.window.decorView, "Why does my breaker trip?") != null }
        findText(list.window.decorView, "Why does my breaker trip?")!!.performClick()
        // Tapping an article starts its screen, whose WebView receives the article through
        // loadDataWithBaseURL.
        val web = open(list).findViewById<WebView>(SR.id.faqItemWebView)
        waitUntil(10_000) { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("An overload or a fault to earth") == true }
    }
}
