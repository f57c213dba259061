package app.learning

import android.util.Base64
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.modules.homeShowing
import app.modules.tapView
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import com.google.gson.JsonParser
import com.se.module.seelectricianlearning.main.ui.NavigationHostActivity
import com.se.module.seelectricianlearning.R as LR
import com.se.module.setermsofuse.activities.SETermsOfUseFeatureAcceptanceActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.se.module.testsupport.signIn
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.CustomAttributes
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.utils.LocaleUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** Issue 11's jobs from Home's Trainings tile: a signed-in electrician of India who learns accepts the learning terms, then the module opens. */
@RunWith(RobolectricTestRunner::class)
class LearningJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
    private lateinit var backend: LocalBackend

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /** What the SSO sign-in (SEOktaService.loginSuccess) keeps: the Auth0 credentials, in the store the bus's token request reads. */
    private fun auth0SignedIn() {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val idToken = part("""{"alg":"RS256","typ":"JWT"}""") + "." + part("""{"sub":"sub-u-1","custom_attributes":{"federatedId":"fed-jane"}}""") + ".s"
        SecureCredentialsManager(app, AuthenticationAPIClient(Auth0("local-client", "127.0.0.1:8765")), SharedPreferencesStorage(app))
            .saveCredentials(Credentials(idToken, "auth0-a1", "Bearer", "auth0-r1", Date(System.currentTimeMillis() + 3_600_000), "openid"))
    }

    private fun openLearning(): NavigationHostActivity {
        backend = LocalBackend.start()
        signIn(app, backend)
        auth0SignedIn()
        backend.store["/user"]!!.asJsonObject.apply {
            addProperty("countryCode", "IN")
            getAsJsonObject("details").getAsJsonObject("country").apply { addProperty("code", "IN"); addProperty("languageAndroid", "en"); addProperty("name", "India") }
            getAsJsonObject("details").getAsJsonObject("profile").getAsJsonObject("features").apply {
                addProperty("isTorvaTroElectricianAppUser", true)
                getAsJsonObject("learning").addProperty("isLearning", true)
            }
        }
        backend.store["/collection/tiles"]!!.asJsonObject.getAsJsonArray("tilesV2").add(JsonParser.parseString(
            """{"name":"trainings","title":"Trainings","type":"native","availability":"enabled","platformType":["android"],"deviceType":["phone","tablet"]}"""))
        runBlocking {
            UserRepositoryImpl(AmplifySDKImpl()).run { updateUser(createGuestUser().copy(email = "jane.doe@example.com", customAttributes = CustomAttributes("38000", "Doe Electric", "", "en", null))) }
            app.user.getRefreshedUser()
        }
        app.user.country!!.run { LocaleUtils.changeLocale(app, languageAndroid!!, code!!) } // as the splash does for the user's country
        val home = homeShowing(app, "Trainings")
        val tiles = home.findViewById<RecyclerView>(R.id.listTiles)
        var next = 0 // taps again (scrolling to the tile) until the tile's managers are ready
        waitUntil { if (!tapView(home.window.decorView, "Trainings")) tiles.scrollToPosition(next++ % tiles.adapter!!.itemCount); shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SETermsOfUseFeatureAcceptanceActivity::class.java.name, intent.component?.className)
        val terms = Robolectric.buildActivity(SETermsOfUseFeatureAcceptanceActivity::class.java, intent).setup().get()
        terms.findViewById<View>(R.id.accept_btn).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == NavigationHostActivity::class.java.name }
        val learning = Robolectric.buildActivity(NavigationHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        runCatching { waitUntil(20_000) { findText(learning.window.decorView, "Cable sizes") != null } }
            .onFailure { dump(learning.window.decorView, ""); throw AssertionError("no video in ${texts(learning.window.decorView)}; requests ${backend.requests.map { it.method + " " + it.path }}", it) }
        return learning
    }

    private fun dump(v: View, ind: String) {
        println(ind + v.javaClass.simpleName + " " + (try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }) + " vis=" + v.visibility + " " + v.width + "x" + v.height + " " + ((v as? android.widget.TextView)?.text ?: "") + ((v as? androidx.recyclerview.widget.RecyclerView)?.adapter?.itemCount?.let { " items=$it" } ?: ""))
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$ind  ")
    }

    /** Job 1: the learning home lists the served videos once the module signed in with the app's token from the bus. */
    @Test
    fun learningHomeListsTheVideosAfterSignInWithTheAppsToken() {
        val learning = openLearning()
        assertTrue(texts(learning.window.decorView).containsAll(listOf("Wiring", "Cable sizes")))
        learning.findViewById<RecyclerView>(LR.id.learning_video_recycler_view).scrollToPosition(1) // the next topic, below
        waitUntil { texts(learning.window.decorView).containsAll(listOf("Safety", "Earthing basics")) }
        // The stand-in's sign-in makes the module's JWT from the access token it was sent: the Auth0 one.
        assertEquals("jwt-auth0-a1", backend.requests.last { it.path!!.contains("/convergence/user/videos") }.getHeader("Authorization"))
    }
}
