/*
 * Drives the app through its splash under different server configs, and once with the device
 * offline, asserting which gate screen opens. Each test stores the config in LocalBackend before
 * janeSignedIn builds the welcome screen. It then steps through the screens that
 * StartScreens.opened creates, one per started intent.
 */
package start

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import backend.LocalBackend
import com.google.gson.JsonParser
import com.se.module.testsupport.findText
import com.se.module.semaintenanceinformation.activities.ForceUpdateActivity
import com.se.module.setermsofuse.activities.SETermsOfUseAcceptanceActivity
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The splash gates that the server's app config or the device's state call for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashGatesTest : StartScreens() {
    /**
     * The JSON is wrapped under "config" and stored at the force-update path, ready before the
     * splash asks for it.
     */
    private fun serverConfig(json: String) {
        LocalBackend.start().store["/app/force-update-config"] = JsonParser.parseString("""{"config":$json}""")
    }

    /**
     * Creates each opened screen in turn and returns the first that done accepts. It returns null
     * once opened finds no further start within its ten-second wait.
     */
    private fun openedUntil(done: (Activity) -> Boolean): Activity? {
        var screen = opened()
        while (screen != null && !done(screen)) screen = opened()
        return screen
    }

    @Test
    fun serverAskingForANewerVersionOpensTheForceUpdateScreen() {
        // Minimum version 99.0 is above the app's, and no country needs MFA, so only the update
        // gate can act.
        serverConfig("""{"android_force_update_version":"99.0","android_backbuttonEnabled":false,"mfaEnabledCountries":[]}""")
        janeSignedIn()
        val update = openedUntil { it is ForceUpdateActivity }!!
        assertTrue(texts(update.window.decorView).containsAll(listOf("A new version of the app is required.", "Update now")))
        findText(update.window.decorView, "Update now")!!.performClick()
        assertEquals("market://details?id=com.welvibex.qrcode.tocase", started()?.dataString)
    }

    /** A minimum version with a suffix (17.4-beta, past the app's 17.3) is compared by its digits. */
    @Test
    fun aNewerVersionWithASuffixOpensTheForceUpdateScreen() {
        serverConfig("""{"android_force_update_version":"17.4-beta","android_backbuttonEnabled":false,"mfaEnabledCountries":[]}""")
        janeSignedIn()
        assertTrue(openedUntil { it is ForceUpdateActivity } != null)
    }

    @Test
    fun countryWithMfaOpensTheMfaPageForASignedInUser() {
        // Minimum version 0.0.0 never gates, leaving the MFA country list as the only rule that
        // applies.
        serverConfig("""{"android_force_update_version":"0.0.0","mfaEnabledCountries":["FR"]}""")
        janeSignedIn()
        opened()
        val mfa = ssoPage()
        assertEquals("http://schemas.openid.net/pape/policies/2007/06/multi-factor", mfa.getQueryParameter("acr_values"))
        // The authorize page is the one at port 8766 on the local machine.
        assertEquals("127.0.0.1:8766/authorize", mfa.authority + mfa.path)
    }

    @Test
    fun offlineSplashShowsTheNoInternetDialogAndOpensNoFurtherGate() {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup().get().findViewById<View>(R.id.loginImplicit).performClick()
        val terms = openedUntil { it is SETermsOfUseAcceptanceActivity }!!
        // The network goes away only after the terms screen is open, so the splash reaches this
        // step online.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null) // the device goes offline
        terms.findViewById<View>(R.id.acceptance_checkbox).performClick()
        terms.findViewById<View>(R.id.accept_btn).performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("No internet connection"))
        // takeIf turns a restarted SplashActivity into null, so the splash may open again but any
        // other screen fails the test.
        assertEquals(null, opened()?.javaClass?.simpleName.takeIf { it != "SplashActivity" })
    }
}
