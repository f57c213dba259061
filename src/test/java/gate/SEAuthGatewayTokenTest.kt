package gate

import com.se.module.seauth.auth0.helpers.ApiGatewayPrefStore
import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.model.apigee.ApigeeToken
import org.junit.Assert.assertEquals
import android.app.Activity
import com.se.module.seauth.auth0.activities.CustomTabActivity
import com.se.module.seauth.auth0.activities.ProfileActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * seauth: the gateway token is fetched from the gateway and stored for the other modules; the web
 * profile page and the native profile screen open.
 */
@RunWith(RobolectricTestRunner::class)
class SEAuthGatewayTokenTest {
    @Before
    fun reset() = GateSupport.reset()

    @Test
    fun gatewayTokenIsFetchedAndStored() {
        val backend = GateSupport.authOnBackend()
        var result: Result<ApigeeToken>? = null
        SEAuth.refreshApigeeToken(GateSupport.app) { result = it }
        GateSupport.waitFor { result != null }

        val token = result!!.getOrThrow().accessToken
        assertEquals(token, ApiGatewayPrefStore.getSavedApiGatewayToken(GateSupport.app))
        assertEquals(backend.url, ApiGatewayPrefStore.getSavedApiGatewayBaseUrl(GateSupport.app))
        assertEquals("POST /token", backend.requests.last().let { "${it.method} ${it.path}" })

        // The web profile page opens in a custom tab; the native profile screen opens too.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SEAuth.openWebProfilePage(host) {}
        val tab = shadowOf(host).nextStartedActivity
        assertEquals(CustomTabActivity::class.java.name, tab.component!!.className)
        assertEquals("https://login.example/identity/profile?app=client", tab.getStringExtra(CustomTabActivity.EXTRA_PROFILE_URL))
        SEAuth.showProfile(host) {}
        val profile = shadowOf(host).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
        Robolectric.buildActivity(ProfileActivity::class.java, profile).setup()
    }
}
