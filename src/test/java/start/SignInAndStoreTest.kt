package start

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.fenmeria.AmplifySignInAuthData
import com.fenmeria.AuthData
import com.fenmeria.Tokens
import com.telbelia.UserRepositoryImpl
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.kinvey.getTokenFromAmplifySDK
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 3's jobs: sign in and read /user; a stored item read back through the app's repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInAndStoreTest {
    private val sdk = AmplifySDKImpl()
    private val users = UserRepositoryImpl(sdk)

    @Before
    fun setUp() {
        LocalBackend.start()
        synchronized(SignInAndStoreTest::class.java) {
            if (!configured) {
                val app = ApplicationProvider.getApplicationContext<Application>()
                Amplify.addPlugin(AWSApiPlugin())
                Amplify.addPlugin(AWSCognitoAuthPlugin())
                Amplify.configure(AmplifyConfiguration.fromConfigFile(app, Environments.configurations[0].getInt("amplify_config_file")), app)
                configured = true
            }
        }
    }

    @Test
    fun signsInAndReadsTheUser() = runBlocking {
        runCatching { sdk.signUpAmplify("jane", "secret") }
        sdk.signIn("jane", "secret", AmplifySignInAuthData())
        val token = getTokenFromAmplifySDK(sdk)!!
        val claims = JSONObject(String(Base64.decode(token.split(".")[1], Base64.URL_SAFE)))
        users.createSchneiderUser(AuthData(claims.getString("sub"), Tokens(token, token, "r")))
        val user = users.getUser()!!
        assertEquals("jane.doe@example.com", user.email)
        assertEquals(claims.getString("sub"), user.sub)
    }

    @Test
    fun readsBackWhatItStored() = runBlocking {
        val guest = users.createGuestUser()
        users.updateUser(guest.copy(countryCode = "GB", country = "c-gb"))
        assertEquals("GB", users.getUser()!!.countryCode)
    }

    companion object {
        private var configured = false
    }
}
