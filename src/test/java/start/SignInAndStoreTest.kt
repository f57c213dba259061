/*
 * Checks sign-in and the user repository against LocalBackend, which is started before each test.
 * Both tests share one AmplifySDKImpl, and the UserRepositoryImpl is built on it. The first test
 * signs in, takes the token from the SDK and registers a user from its claims before reading the
 * user back. The second stores a guest and reads it back.
 */
package start

import android.util.Base64
import backend.LocalBackend
import com.fenmeria.AmplifySignInAuthData
import com.fenmeria.AuthData
import com.fenmeria.Tokens
import com.se.module.testsupport.FakeAndroidKeyStore
import com.telbelia.UserRepositoryImpl
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.kinvey.getTokenFromAmplifySDK
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs in the app that the manifest starts: sign in and read /user; a stored item read back through the app's repository. */
@RunWith(RobolectricTestRunner::class)
class SignInAndStoreTest {
    private val sdk = AmplifySDKImpl()
    private val users = UserRepositoryImpl(sdk)

    @Before
    fun setUp() {
        LocalBackend.start()
    }

    @Test
    fun signsInAndReadsTheUser() = runBlocking {
        // Any sign-up failure is swallowed, so the test goes on to sign in either way.
        runCatching { sdk.signUpAmplify("jane", "secret") }
        sdk.signIn("jane", "secret", AmplifySignInAuthData())
        val token = getTokenFromAmplifySDK(sdk)!!
        // The token is split on dots, and its second segment, the JWT payload, is decoded from
        // URL-safe Base64 into JSON so that its "sub" claim can be read.
        val claims = JSONObject(String(Base64.decode(token.split(".")[1], Base64.URL_SAFE)))
        // The one token stands in for both the id and the access token, with "r" as the refresh
        // token.
        users.createSchneiderUser(AuthData(claims.getString("sub"), Tokens(token, token, "r")))
        val user = users.getUser()!!
        // This email is not the name that was signed in with, so it must come from the record that
        // getUser returns.
        assertEquals("jane.doe@example.com", user.email)
        assertEquals(claims.getString("sub"), user.sub)
    }

    @Test
    fun readsBackWhatItStored() = runBlocking {
        val guest = users.createGuestUser()
        // copy keeps the guest's other fields, so only the country fields change.
        users.updateUser(guest.copy(countryCode = "GB", country = "c-gb"))
        assertEquals("GB", users.getUser()!!.countryCode)
    }

    companion object {
        /** Before the application (which configures Amplify) is created: the device's key store. */
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
