package app.rewards

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.modules.homeShowing
import app.modules.tap
import backend.LocalBackend
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.se.module.setermsofuse.activities.SETermsOfUseFeatureAcceptanceActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.signIn
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.CustomAttributes
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 10 from the app's start: a signed-in electrician taps Home's Rewards tile and the rewards terms screen opens. */
@RunWith(RobolectricTestRunner::class)
class RewardsTileTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /** Home's Rewards tile (served for an electrician of India) opens the rewards terms screen (the module follows their acceptance). */
    @Test
    fun rewardsTileOpensTheRewardsTerms() {
        val backend = LocalBackend.start()
        signIn(app, backend)
        backend.store["/user"]!!.asJsonObject.apply {
            addProperty("countryCode", "IN")
            getAsJsonObject("details").getAsJsonObject("profile").getAsJsonObject("features").apply {
                addProperty("isTorvaTroElectricianAppUser", true); addProperty("isRewardsTnCEnabled", true)
                getAsJsonObject("rewards").addProperty("isRewards", true)
            }
        }
        backend.store["/collection/tiles"]!!.asJsonObject.getAsJsonArray("tilesV2").add(JsonParser.parseString(
            """{"name":"rewards","title":"Rewards","type":"native","availability":"enabled","platformType":["android"],"deviceType":["phone","tablet"]}"""))
        runBlocking {
            UserRepositoryImpl(AmplifySDKImpl()).run { updateUser(createGuestUser().copy(email = "jane.doe@example.com", customAttributes = CustomAttributes("38000", "Doe Electric", "", "en", null))) }
            app.user.getRefreshedUser()
        }
        val home = homeShowing(app, "Rewards")
        waitUntil { tap(home, "Rewards"); shadowOf(app).peekNextStartedActivity() != null } // taps again until the manager has read the tile
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SETermsOfUseFeatureAcceptanceActivity::class.java.name, intent.component?.className)
        val terms = Robolectric.buildActivity(SETermsOfUseFeatureAcceptanceActivity::class.java, intent).setup().get()
        assertTrue(terms.findViewById<View>(R.id.accept_btn).isShown)
    }
}
