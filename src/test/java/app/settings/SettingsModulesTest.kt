/*
 * Checks the library module screens reached from Settings rows: privacy notice, licences, consent
 * management and the rating survey. settings creates a guest user and builds a Settings screen.
 * tap waits for a row to show, idles the main looper past the tap guard, clicks the row, and
 * returns opened()'s screen unless told not to. rows forces a measure and layout so a
 * RecyclerView's view holders exist under Robolectric. The consent tests start a local backend and
 * poll its request list, holding its lock, for the consent receipt POST.
 */
package app.settings

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.seprivacynotice.activities.SEPrivacyNoticeActivity
import com.se.module.testsupport.findText
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import start.StartScreens

/** The module jobs run from the Settings tab's rows: privacy notice (with its page), licences, consent with analytics (its saved choice shown again), the survey form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class)
class SettingsModulesTest : StartScreens() {
    /**
     * The guest is created and refreshed before the screen is built, so Settings reads that user.
     * The consent tests start their backend before calling this.
     */
    private fun settings(): CatalogActivity {
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser(); app.user.getRefreshedUser() }
        return Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup().get()
    }

    /** Taps the Settings row [id] (half a second after the last tap, as the rows require) and creates the screen it opens. */
    private fun tap(host: Activity, id: Int, open: Boolean = true): Activity? {
        // isShown needs the row and every ancestor to be visible, so this waits until the row is
        // on screen, not just inflated.
        until { host.findViewById<View>(id)?.isShown == true }
        // One second of idle time moves the clock past the rows' half-second tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.findViewById<View>(id).performClick()
        // With open false nothing is created and null is returned, as for the rating row, which
        // shows a dialog instead of a screen.
        return if (open) opened() else null
    }

    /**
     * Robolectric lays out nothing by itself. Measuring with zero specs (unspecified, size 0) and
     * laying out to a 1080 by 1920 box creates the rows that findViewHolderForAdapterPosition
     * returns.
     */
    private fun rows(screen: Activity, id: Int) = screen.findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun privacyNoticeOpensFromSettings() {
        val notice = tap(settings(), R.id.settingsPrivacyPolicyRoot) as SEPrivacyNoticeActivity
        // The title may be set on the action bar or only on the activity, so either one is read.
        assertEquals("Privacy policy", (notice.supportActionBar?.title ?: notice.title).toString())
        // The WebView shadow records the last loaded URL; stripping the asset prefix leaves a path
        // that the asset manager can open.
        val page = shadowOf(notice.findViewById<WebView>(com.se.module.seprivacynotice.R.id.seprivacynotice_webview)).lastLoadedUrl.removePrefix("file:///android_asset/")
        // The page path is the failure message, so a wrong file is named in the failure.
        assertTrue(page, app.assets.open(page).reader().readText().contains("<h1>Privacy notice</h1>"))
    }

    @Test
    fun licencesListAndDetailsOpenFromSettingsWithTheBundledList() {
        val list = tap(settings(), R.id.thirdPartyLicenses)!!
        val licences = rows(list, com.se.module.selicensesviewer.R.id.recyclerViewLicenses)
        assertEquals(2, licences.adapter!!.itemCount)
        // Tapping the first library's name opens its detail screen, which opened() then returns.
        licences.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.se.module.selicensesviewer.R.id.libName).performClick()
        val details = opened() as androidx.appcompat.app.AppCompatActivity
        assertEquals("OkHttp", details.supportActionBar!!.title)
    }

    @Test
    fun consentChoiceSavedInSettingsSwitchesAnalyticsOff() {
        val server = LocalBackend.start()
        val screen = tap(settings(), R.id.consentManagementRoot)!!
        // Position 0 is taken as the analytics purpose; the checks on SEAnalyticsModule below rely
        // on that order.
        val analytics = rows(screen, com.se.module.seconsent.R.id.consent_list).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<CompoundButton>(com.se.module.seconsent.R.id.is_checked)
        // Turning the switch on and then off ends in off whatever it started at, so a change is
        // always made.
        analytics.isChecked = true
        analytics.isChecked = false
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Reads the request list while holding the server's lock, so the poll does not walk the
        // list while a request is being added.
        val receipt = { synchronized(server) { server.requests.any { it.method == "POST" && it.path!!.endsWith("/consentreceipts") } } }
        // Leaving the screen posts the receipt and deactivates analytics; both are awaited,
        // because either may finish first.
        until { receipt() && SEAnalyticsModule.instance!!.activationState == ActivationState.DEACTIVATED }
        // Repeated as separate assertions, so each of the two conditions is reported on its own.
        assertTrue(receipt())
        assertEquals(ActivationState.DEACTIVATED, SEAnalyticsModule.instance!!.activationState)
    }

    @Test
    fun consentChoiceShowsAgainWhenReopened() {
        val server = LocalBackend.start()
        val host = settings()
        // A lambda, because the same switch lookup runs on the first consent screen and on the
        // reopened one.
        val switch = { screen: Activity -> rows(screen, com.se.module.seconsent.R.id.consent_list).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<CompoundButton>(com.se.module.seconsent.R.id.is_checked) }
        val screen = tap(host, R.id.consentManagementRoot)!!
        switch(screen).isChecked = true
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Reopens only after the receipt is posted, so the second screen reads a saved choice.
        until { synchronized(server) { server.requests.any { it.method == "POST" && it.path!!.endsWith("/consentreceipts") } } }
        // Tapping the row again on the same host opens a new consent screen, whose switch must
        // already be on.
        assertTrue(switch(tap(host, R.id.consentManagementRoot)!!).isChecked)
    }

    @Test
    fun rateThisAppRowShowsTheSurveyWhoseAnswersReachTheApp() {
        tap(settings(), R.id.settingsFeedbackRoot, open = false)
        // Polls ShadowDialog's latest dialog until the survey, a platform AlertDialog, shows.
        until { ShadowDialog.getLatestDialog() is android.app.AlertDialog }
        val form = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(com.se.module.testsupport.texts(form.window!!.decorView).containsAll(listOf("How would you rate the app?", "5", "Tell us more (optional)", "Submit", "Close")))
        // Picks the rating labelled 5, then submits with the positive button.
        findText(form.window!!.decorView, "5")!!.performClick()
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A different latest dialog means the survey closed and its reply opened.
        until { ShadowDialog.getLatestDialog() != form }
        // The reply is an AppCompat dialog, so its title is found by AppCompat's alertTitle id.
        assertEquals("Rate the app", (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
    }
}
