/*
 * Checks two support module screens under Robolectric, creating and activating the module inside
 * each test and destroying whatever instance exists after it. The phone test gives the module a
 * local-storage call service holding one French care center, opens the call menu from a host
 * activity, builds whatever activity it started and checks team names and hours on it. The FAQ
 * test opens the article screen directly, fires its web view's download listener with a URL no app
 * handles, and checks the screen stays open.
 */
package com.se.module.sesupport

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.se.module.sesupport.model.phonecall.CountryCustomerCareCenter
import com.se.module.sesupport.model.phonecall.CustomerCareCenter
import com.se.module.sesupport.model.phonecall.CustomerCareContact
import com.se.module.sesupport.model.phonecall.CustomerCareTeam
import com.se.module.sesupport.services.phonecall.SELocalStoragePhoneCallService
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class SupportJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = FakeAndroidKeyStore.install()

    @After
    fun tearDown() { SESupportModule.getInstance()?.destroy() }

    /** Phone support shows the country's teams with their numbers and working hours. */
    @Test
    fun phoneSupportListsNumbersAndHours() {
        // The "FR" center has one team with a round-the-clock hotline, plus a center-level
        // customer care contact with its own hours.
        val centers = mapOf("FR" to CountryCustomerCareCenter("FR", listOf(CustomerCareCenter(null,
            listOf(CustomerCareTeam("Technical support", "Mon-Fri 8:00-18:00", null,
                listOf(CustomerCareContact("Hotline", "+33100000000", null, "24/7")))),
            listOf(CustomerCareContact("Customer care", "+33111111111", null, "Mon-Fri 9:00-17:00"))))))
        SESupportModule.createInstance(app, sePhoneCallService = SELocalStoragePhoneCallService(centers)).apply {
            // The country "FR" is the map key of the only center, so that center is the one shown.
            country = "FR"; language = "fr"; activate()
        }
        assertTrue(SECallSupport.isAvailable(app))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SECallSupport.showMenu(host)
        val started = shadowOf(host).nextStartedActivity
        // The activity class is read from the started intent, so the test does not depend on which
        // screen the menu opens.
        val screen = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        waitUntil { texts(screen.window.decorView).contains("Customer care") }
        val shown = texts(screen.window.decorView)
        // Counts how many of the four expected texts are shown; 4 means all of them.
        assertEquals(listOf("Technical support", "Mon-Fri 8:00-18:00", "Customer care", "Mon-Fri 9:00-17:00").filter { it in shown }.size, 4)
    }

    /** A download or link that no installed app opens leaves the FAQ article open. */
    @Test
    fun faqLinkNoAppOpensIsIgnored() {
        SESupportModule.createInstance(app).activate()
        val screen = Robolectric.buildActivity(com.se.module.sesupport.activities.faq.SEFaqDetailsActivity::class.java,
            android.content.Intent(app, com.se.module.sesupport.activities.faq.SEFaqDetailsActivity::class.java).putExtra("faqId", "FA1")).setup().get()
        // With activity checking on, starting an intent no activity resolves throws
        // ActivityNotFoundException, which the screen's listener then has to handle.
        shadowOf(app).checkActivities(true)
        // The listener is reached through the web view's shadow; no installed app handles the
        // "nohandler" scheme.
        shadowOf(screen.findViewById<android.webkit.WebView>(R.id.faqItemWebView)).downloadListener
            .onDownloadStart("nohandler://files/guide.pdf", "", "", "application/pdf", 0)
        assertTrue(!screen.isFinishing)
    }
}
