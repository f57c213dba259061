/*
 * Tests ProfileActivity's company search and company information steps under Robolectric, against
 * a local backend whose store and request log the assertions read. setUp starts the backend and
 * refreshes a new guest user before each test. open launches ProfileActivity through its own start
 * method from a bare host activity, then builds it from the recorded intent. pick drives the
 * company screen's bottom-sheet pickers, scrolling the sheet's list until the wanted entry is laid
 * out before tapping it.
 */
package app.settings

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.modules.signInUser
import app.modules.tap
import backend.LocalBackend
import com.google.gson.JsonObject
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.more.profile.ProfileActivity.ProfileStartType
import com.welvibex.torvaTro.more.profile.companyInformation.CompanyInformationFragment
import com.welvibex.torvaTro.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Profile setup and edit through ProfileActivity's steps against the backend stand-in; a company found at the start is joined. */
@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {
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

    /**
     * Goes through ProfileActivity.start rather than building the intent here, so the screen gets
     * the extras the app passes. The plain Activity host only captures the started intent.
     */
    private fun open(type: ProfileStartType, countryId: String? = null, title: String? = null): ProfileActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProfileActivity.start(host, false, type, countryId, title)
        return Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun root(a: Activity) = a.window.decorView

    /**
     * Taps the company screen's picker [frame] (it opens once its list has loaded), then [choice] in its sheet, whose
     * list is scrolled to it (the host lays out only the list's first row).
     */
    private fun pick(a: ProfileActivity, frame: Int, choice: String) {
        // The frame exists only once the company information step is on screen.
        waitUntil(10_000) { a.findViewById<View>(frame) != null }
        // The pickers open as sheets in the company fragment's child fragment manager, so that is
        // where they are looked for. first throws if that fragment is not attached.
        val sheets = a.supportFragmentManager.fragments.first { it is CompanyInformationFragment }.childFragmentManager
        // Clicks again on every poll, because a click before the picker's list has loaded opens
        // nothing. executePendingTransactions makes a committed sheet show in fragments at once.
        waitUntil(10_000) { a.findViewById<View>(frame).performClick(); sheets.executePendingTransactions(); sheets.fragments.isNotEmpty() }
        // The sheet is a DialogFragment, so its views live in its dialog's window, not the
        // activity's.
        val sheet = (sheets.fragments.first() as DialogFragment).dialog!!.window!!.decorView
        val list = sheet.findViewById<RecyclerView>(R.id.resultListBottomSheet)
        var row = 0
        // Each poll that does not yet see choice scrolls to the next position, wrapping with the
        // modulo; with 3 items that is 0, 1, 2, 0 and so on. false.also keeps the condition false
        // until the text shows.
        runCatching { waitUntil(10_000) { choice in texts(sheet) || false.also { list.scrollToPosition(row++ % list.adapter!!.itemCount) } } }
            .onFailure { throw AssertionError("$choice not in ${texts(sheet)}", it) }
        tap(a, choice)
    }

    /**
     * Read anew on each call, so it reflects what the app last saved.
     */
    private fun user() = backend.store["/user"] as JsonObject

    @Test
    fun companySearchFindsByNameAndShowsNoneForAnUnknownName() {
        val search = open(ProfileStartType.COMPANY_SEARCH, title = "Electrician")
        val field = search.findViewById<EditText>(R.id.companySearch)
        field.setText("Zzz corp")
        // Waits first for a request carrying the term, then for the progress bar to hide. The
        // absence check then runs on the finished result, not before it arrives.
        waitUntil(10_000) { backend.requests.toList().any { it.path!!.contains("searchTerm=Zzz") } }
        waitUntil(10_000) { search.findViewById<View>(R.id.searchProgressBar).visibility != View.VISIBLE }
        assertFalse(texts(root(search)).contains("Doe Electric"))
        // A lowercase part of the name is enough for the search to list the company.
        field.setText("doe")
        tap(search, "Doe Electric")
        // Choosing a result moves on to the company information fragment, found here by its
        // class's simple name.
        waitUntil(10_000) { texts(root(search)).contains("Doe Electric") && search.supportFragmentManager.fragments.any { it.javaClass.simpleName == "CompanyInformationFragment" } }
    }

    /** A symbol typed into the search is dropped, and the companies of the name left stay listed. */
    @Test
    fun companySearchDropsATypedSymbol() {
        val search = open(ProfileStartType.COMPANY_SEARCH, title = "Electrician")
        search.findViewById<EditText>(R.id.companySearch).setText("Martin!")
        tap(search, "Martin Installations")
        // queryParameter returns the decoded value, so an encoded form of the symbol also counts.
        // Only requests with the symbol are ruled out; the listed result was already tapped above.
        assertFalse(backend.requests.toList().any { it.requestUrl?.queryParameter("searchTerm") == "Martin!" })
    }

    @Test
    fun companyFoundIsJoinedWithTheBusinessTypeAndAreaOfFocusChosen() {
        signInUser(app, "paul.martin@example.com") // without a company
        val search = open(ProfileStartType.COMPANY_SEARCH, title = "Electrician")
        search.findViewById<EditText>(R.id.companySearch).setText("Martin")
        tap(search, "Martin Installations")
        pick(search, R.id.businessTypeFrame, "Electrician") // the company names none, the areas of focus are those of one
        pick(search, R.id.aofFrame, "Commercial")
        // Joining starts the splash activity, which the wait below takes as the point where the
        // user is saved.
        tap(search, "Join")
        // The splash start is looked for on the profile activity's shadow, since that activity
        // starts it.
        waitUntil(10_000) { shadowOf(search).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
        assertEquals("Martin Installations", user().getAsJsonObject("companyInfo").get("companyName").asString)
        assertEquals("commercial", user().get("areaOfFocus").asString)
    }
}
