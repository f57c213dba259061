/*
 * Robolectric tests of the support module's online cases, reached from the Settings "submit a
 * request" row. A case is created in two steps, then submitted, with a failed first try when the
 * subject is left empty. Saving an enrolment preference then makes the same row open the cases
 * list, and two cases are opened from it. openSupportEntry and next turn each started intent into
 * a live activity. setUp signs the user in with an e-mail on both the backend and the local
 * preferences.
 */
package app.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.sesupport.activities.onlinecase.SECaseDetailsActivity
import com.se.module.sesupport.activities.onlinecase.SECasesListActivity
import com.se.module.sesupport.activities.onlinecase.SECreateCaseActivity
import com.se.module.sesupport.activities.onlinecase.SECreateCaseConfirmationActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.signIn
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.se.module.sesupport.R as SR

/** From the app's support entry (Settings, "submit a request"): create a case (the subject left empty once), confirm it, then the list and a case's details. */
@RunWith(RobolectricTestRunner::class)
class OnlineCasesTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
    /**
     * Set in setUp; the test reads its store to count saved cases.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        // Started first, since the next steps write to its store and pass it to signIn.
        backend = LocalBackend.start()
        runBlocking {
            UserRepositoryImpl(AmplifySDKImpl()).createGuestUser()
            (backend.store["/user"] as JsonObject).addProperty("email", "jane.doe@example.com") // signed in
            // The refresh comes after the e-mail is added to the stored user, so the refreshed
            // user carries it.
            app.user.getRefreshedUser()
        }
        signIn(app, backend)
        SEPersistentData.putString(app, "settings_preferences", "seemail", "jane.doe@example.com") // the signed-in user's e-mail
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /** Settings' "submit a request" row, once the support module has said online cases are available. */
    private fun openSupportEntry(): Activity {
        // This first activity only serves to poll the support manager; !! throws if it has none.
        val first = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup().get()
        waitUntil(15_000) { first.getSupportManager()!!.isOnlineCaseFeatureAvailable }
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup().get()
        waitUntil(10_000) { catalog.findViewById<View>(R.id.settingsSubmitRequestRoot).visibility == View.VISIBLE }
        // Runs main-looper work posted up to one second ahead before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The activity the row starts depends on saved state: the create-case form at first, the
        // cases list once the enrolment preference is set.
        catalog.findViewById<View>(R.id.settingsSubmitRequestRoot).performClick()
        waitUntil(10_000) { shadowOf(catalog).peekNextStartedActivity() != null }
        val intent = shadowOf(catalog).nextStartedActivity
        // Class.forName gives Class<*>; the caller casts the result to the screen it expects, and
        // a ClassCastException fails the test otherwise.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Like openSupportEntry's tail, but asserts the started class first, so the wrong screen fails
     * with a name mismatch rather than a cast error. nextStartedActivity consumes the intent, so
     * repeated calls on one activity each take a newer start.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        waitUntil(10_000) { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun caseIsCreatedWithItsRequiredFieldsThenListed() {
        val form = openSupportEntry() as SECreateCaseActivity
        // The form is usable only once its scroll view is visible.
        waitUntil(10_000) { form.findViewById<View>(SR.id.createCaseScrollView).visibility == View.VISIBLE }
        form.findViewById<EditText>(SR.id.createCaseCategories).setText("Technical question")
        form.findViewById<EditText>(SR.id.createCaseRequest).setText("The meter display stays blank")
        // The first Next is pressed with the subject still empty.
        form.findViewById<View>(SR.id.caseCreateNext).performClick()
        // the missing subject is told under the subject field, which is labelled
        val subject = form.findViewById<TextInputLayout>(SR.id.createCaseSubjectLayout)
        // The error set on the layout is the sign that Next was refused.
        waitUntil(5_000) { subject.error != null }
        // Ensures the error sits on the layout that wraps the subject field.
        assertEquals(form.findViewById<EditText>(SR.id.createCaseSubject), subject.editText)
        assertEquals("Subject*", subject.hint.toString())
        form.findViewById<EditText>(SR.id.createCaseSubject).setText("Meter shows no value")
        form.findViewById<View>(SR.id.caseCreateNext).performClick()
        // The second Next, now with a subject, must start the confirmation screen.
        val confirmation = next(form, SECreateCaseConfirmationActivity::class.java)
        // The confirmation must show the entered subject and request beside its labels.
        assertTrue(texts(confirmation.window.decorView).containsAll(listOf("Subject", "Meter shows no value", "The meter display stays blank", "Submit")))
        confirmation.findViewById<View>(SR.id.createCaseSubmit).performClick()
        val path = "/v1/customer-support/partner-case/customer-cases"
        // Two cases: the store already held one (the case opened from the list below), and
        // submitting adds the new one.
        waitUntil(10_000) { (backend.store[path] as? JsonArray)?.size() == 2 }

        // Enrolled users reach the list of their cases from the same entry: both stored cases are loaded.
        SEPersistentData.putString(app, "ciam_userprofile_preferences", "ail", "(Application;OCM)")
        // After the preference above, the same entry opens the list.
        val list = openSupportEntry() as SECasesListActivity
        val rows = list.findViewById<RecyclerView>(SR.id.casesListRecyclerView)
        // Both the adapter count and the laid-out children must reach two, so both rows exist as
        // views to click.
        waitUntil(10_000) { rows.adapter?.itemCount == 2 && rows.childCount == 2 }

        // A case opens from the list: its details and the rows of its comments show; the new case's too.
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Breaker trips at night" in texts(it) }.performClick()
        // The first details screen is started from the list.
        val details = next(list, SECaseDetailsActivity::class.java)
        waitUntil(10_000) { texts(details.window.decorView).containsAll(listOf("Breaker trips at night", "We are checking the breaker model.")) }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Meter shows no value" in texts(it) }.performClick()
        // This second call on the list waits for a newer start, since the first intent was
        // consumed.
        val created = next(list, SECaseDetailsActivity::class.java)
        // The new case's details show its subject and its request text.
        waitUntil(10_000) { texts(created.window.decorView).containsAll(listOf("Meter shows no value", "The meter display stays blank")) }
    }
}
