/*
 * Tests seidms through NativeSSO with no signed-in account. Profile display and token refresh must
 * both fail with the same USER_NOT_AUTHORIZED object, and the static session-transfer URL builder
 * must return an exact string. A second test rebuilds the logout result screen through a recreate
 * and checks that it finishes.
 */
package gate

import android.app.Activity
import com.se.module.seidms.AuthentModule
import com.se.module.seidms.activities.ResultManagerActivity
import com.se.module.seidms.exception.SSOServiceException
import com.se.module.seidms.model.ClientCredential
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.services.NativeSSO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * seidms: with no shared SSO account on the device, profile pages and token refresh answer "not
 * authorized"; the session-transfer (front door) URL is built from the identity host.
 */
@RunWith(RobolectricTestRunner::class)
class SEIDMSModuleTest {
    @Before
    fun reset() = GateSupport.reset()

    @Test
    fun signedOutAnswersAndSessionTransferUrl() {
        // A client credential with two redirect URIs under the app's scheme; the two nulls, the
        // label and 3 are passed as they stand.
        val credential = ClientCredential("client", "com.welvibex.qrcode.tocase://oauth", "com.welvibex.qrcode.tocase://profile",
            null, "Gate", null, 3)
        AuthentModule.createInstance(GateSupport.app, NativeSSO(GateSupport.app, credential)).activate()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        var profile: Result<SSOAuthStateToken>? = null
        // Neither call is waited on, because both results are read right after them; each callback
        // must run before its call returns.
        AuthentModule.getInstance()!!.showUserProfile(host) { profile = it }
        var refresh: Result<SSOAuthStateToken>? = null
        AuthentModule.getInstance()!!.refreshToken(host) { refresh = it }
        // assertSame rather than assertEquals: both calls must hand back the shared exception
        // instance itself.
        assertSame(SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED, profile!!.exceptionOrNull())
        assertSame(SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED, refresh!!.exceptionOrNull())

        assertEquals("https://login.example/identity/secur/frontdoor.jsp?sid=tok&retURL=" +
                "%2Fidentity%2FTransferSession%3Fapp%3DShop%26target_link_uri%3Dhttps%253A%252F%252Fshop.example",
            NativeSSO.getSessionTransferUrl("Shop", "https://shop.example", "tok", "https://login.example/services/oauth2/authorize"))
    }

    /** A logout screen recreated after the logout started (rotation while the tab is open) still ends the logout. */
    @Test
    fun recreatedLogoutScreenFinishes() {
        val credential = ClientCredential("client", "com.welvibex.qrcode.tocase://oauth", "com.welvibex.qrcode.tocase://profile",
            null, "Gate", null, 3)
        // createLogoutIntent with a null last argument; setup starts the screen as a logout would.
        val screen = Robolectric.buildActivity(ResultManagerActivity::class.java,
            ResultManagerActivity.createLogoutIntent(GateSupport.app, credential, null)).setup()
        // recreate destroys and rebuilds the activity, as a rotation does.
        screen.recreate()
        // The rebuilt instance must already be finishing after the recreate.
        assertTrue(screen.get().isFinishing)
    }
}
