package gate

import com.se.module.seauth.auth0.helpers.ApiGatewayPrefStore
import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.model.apigee.ApigeeToken
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** seauth: the gateway token is fetched from the gateway and stored for the other modules. */
@RunWith(RobolectricTestRunner::class)
class SEAuthGatewayTokenTest {
    @After
    fun stopBackend() = backend.LocalBackend.current?.shutdown() ?: Unit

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
    }
}
