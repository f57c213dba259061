/*
 * Exercises the learning module's view models directly, with no screen, against a local backend.
 * Two tests activate the module and sign in or store a JWT, then check what the view models post
 * and what the backend received. The third test uses a custom ConnectivityManager shadow that
 * reports a network during callback registration, so the monitor's first callback marks the view
 * model connected. waitFor polls a LiveData condition while idling the main looper, because the
 * work finishes off the test thread.
 */
package com.se.module.seelectricianlearning

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.JsonParser
import com.se.module.seelectricianlearning.learning.models.VideoDetails
import com.se.module.seelectricianlearning.learning.network.NetworkStateMonitor
import com.se.module.seelectricianlearning.learning.models.VideoTopicModel
import com.se.module.seelectricianlearning.learning.viewmodel.ChooseLanguageDialogViewModel
import com.se.module.seelectricianlearning.main.repositorymanager.VideosRepository
import com.se.module.seelectricianlearning.network.SEElectricianLearningOkhttpClientBuilder
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel
import com.se.module.seelectricianlearning.network.SEElectricianLearningBaseResponse
import com.se.module.seelectricianlearning.services.ExampleService
import com.se.module.seelectricianlearning.utils.SEUtils
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler
import com.se.module.testsupport.FakeAndroidKeyStore
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager

@RunWith(RobolectricTestRunner::class)
class LearningVideosTest {

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 20 ms between checks. On timeout
     * it returns without failing, so the assertion that follows reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The tokens from the bus sign in to the backend, then the popular videos load. */
    @Test
    fun videoListLoadsAfterSignInWithTheBusToken() {
        FakeAndroidKeyStore.install()
        val app: Application = ApplicationProvider.getApplicationContext()
        val backend = LocalBackend.start()
        // Echoes the posted accessToken into the returned header as "jwt-<token>", so the stored
        // JWT shows which token was sent: the bus gives "a1", which becomes "jwt-a1".
        backend.routes["POST /api/v1/convergence/auth/idp"] = { _, body ->
            val token = JsonParser.parseString(body).asJsonObject["accessToken"].asString
            MockResponse().setBody("""{"_id":"u1","settings":{"loc":"en-IN"},"convgFirstVisit":0,"convgReward":0,"bonusTransactionFailed":false}""")
                .addHeader("access_token", "jwt-$token").addHeader("refresh_token", "r1")
        }
        // One "popular" topic and one "all" topic; the popular list must return only "Wiring".
        backend.store["/api/v1/convergence/user/videos"] = JsonParser.parseString(
            """[{"type":"popular","_id":"t1","topic":"Wiring","rewardScheme":"enabled","created":"2026-01-01","videos":[]},
                {"type":"all","_id":"t2","topic":"Safety","rewardScheme":"enabled","created":"2026-01-01","videos":[]}]""")
        val module = SEElectricianLearningModule.createInstance(app, ExampleService())
        module.activate()
        SEElectricianLearningModule.getEnvironment("LOCAL")
        // The subscription handle is kept so the finally block can remove the handler after the
        // test.
        val auth = SEBus.subscribe("seidms.refreshtoken", object : SEBusRequestHandler {
            override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) =
                callback(mapOf("accessToken" to "a1", "refreshToken" to "r0", "idToken" to "i1"))
        })
        try {
            val vm = NavigationHostViewModel(SEUtils, VideosRepository.getInstance())
            vm.oKTARefreshTokenCall("")
            // The sign-in answers through cIAMResponseLiveData, and the JWT from the header is
            // persisted under "jwt_access_token".
            waitFor { vm.cIAMResponseLiveData.value != null }
            assertEquals("success", vm.cIAMResponseLiveData.value)
            assertEquals("jwt-a1", SEUtils.getPersistentData("jwt_access_token"))

            vm.getPopularVideoList()
            waitFor { vm.popularVideosListResponse.value != null }
            val videos = (vm.popularVideosListResponse.value as SEElectricianLearningBaseResponse.ResponseSuccess).value
            assertEquals(listOf("Wiring"), videos.map { it.topic })
            // The last request to the backend must carry the persisted JWT exactly as stored, with
            // no prefix, in its Authorization header.
            assertEquals("the stored JWT authorises the request", "jwt-a1", backend.requests.last().getHeader("Authorization"))
        } finally {
            SEBus.unsubscribe(auth)
            backend.shutdown()
        }
    }

    /** A watched video earns its reward points; the chosen language is saved. */
    @Test
    fun watchedVideoEarnsPointsAndLanguageIsSaved() {
        FakeAndroidKeyStore.install()
        val app: Application = ApplicationProvider.getApplicationContext()
        val backend = LocalBackend.start()
        SEElectricianLearningModule.createInstance(app, ExampleService()).activate()
        SEElectricianLearningModule.getEnvironment("LOCAL")
        // A JWT is stored directly, so this test skips the sign-in step.
        SEUtils.putPersistentData("jwt_access_token", "jwt-a1")
        try {
            val vm = NavigationHostViewModel(SEUtils, VideosRepository.getInstance())
            // A video worth "15" points, parsed from JSON with Gson as the app data would be.
            val video = com.google.gson.Gson().fromJson("""{"_id":"v9","points":"15","title":"Earthing","link":"https://youtu.be/abc","rewardScheme":"enabled","favouriteBy":[],"viewedBy":[]}""", VideoDetails::class.java)
            vm.updateVideoAsViewed(VideoTopicModel(video, "t1"))
            waitFor { vm.updateEarnRewardLiveData.value != null }
            // The earned points posted equal the video's points string, "15".
            assertEquals("15", vm.earnedPointLiveData.value)
            // The updatepoints store holds a JSON array; single requires exactly one posting, and
            // its videoId must be "v9".
            val posted = backend.store["/api/v1/convergence/user/videos/updatepoints"]!!.asJsonArray.single().asJsonObject
            assertEquals("v9", posted["videoId"].asString)

            val language = ChooseLanguageDialogViewModel(SEUtils, SEElectricianLearningOkhttpClientBuilder)
            language.updateUserLocale("hi-IN")
            waitFor { language.updateStatusSuccessfulLiveData.value != null }
            assertEquals("success", language.updateStatusSuccessfulLiveData.value)
            // The locale change reaches the backend as the last request, and its method must be
            // PUT.
            assertEquals("PUT", backend.requests.last().method)
        } finally {
            backend.shutdown()
        }
    }

    /** A device that is online reports its network while the monitor registers; the screens then read connected. */
    @Test
    @Config(shadows = [OnlineAtRegistration::class])
    fun networkThereAtRegistrationReadsConnected() {
        // Runs only with the OnlineAtRegistration shadow, so the network is reported before any
        // test code could call onAvailable.
        val vm = NavigationHostViewModel(SEUtils, VideosRepository.getInstance())
        NetworkStateMonitor(ApplicationProvider.getApplicationContext(), vm).registerNetworkStateMonitorCallback()
        // Idling lets any value the callback posts to the main thread land before the LiveData is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, vm.isNetworkConnectedLiveData.value)
    }

    /**
     * Shadows ConnectivityManager so every default-network registration is followed at once by
     * onAvailable with the active network.
     */
    @Implements(ConnectivityManager::class)
    class OnlineAtRegistration : ShadowConnectivityManager() {
        @Implementation
        override fun registerDefaultNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
            // The normal registration runs first, so the shadow still records the callback as
            // registered.
            super.registerDefaultNetworkCallback(networkCallback)
            networkCallback.onAvailable(activeNetwork)
        }
    }
}
