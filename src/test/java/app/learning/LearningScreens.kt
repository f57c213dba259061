package app.learning

import android.util.Base64
import android.view.View
import android.widget.EditText
import android.net.ConnectivityManager
import android.widget.SearchView
import androidx.navigation.Navigation
import com.se.module.seelectricianlearning.learning.view.YoutubePlayerFragmentArgs
import org.junit.Assert.assertFalse
import androidx.test.core.app.ApplicationProvider
import app.modules.homeShowing
import app.modules.signInUser
import app.rewards.RewardsModuleTest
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
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.utils.LocaleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.playFromTheStart
import java.util.Date

/** The learning jobs from Home's Trainings tile: a signed-in electrician of India who learns accepts the learning terms, then the module opens. One class per job: each gets its own JVM, as the modules' singletons outlive a test. */
abstract class LearningScreens {
    protected val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
    protected lateinit var backend: LocalBackend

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

    /** Opens the module from Home's Trainings tile (with [served] set up first) for the data file's electrician of India and, with [videos], waits for its videos. */
    protected fun openLearning(videos: Boolean = true, served: (LocalBackend) -> Unit = {}): NavigationHostActivity {
        signInUser(app, RewardsModuleTest.INDIAN_ELECTRICIAN)
        backend = LocalBackend.current!!.also(served)
        auth0SignedIn()
        app.user.country!!.run { LocaleUtils.changeLocale(app, languageAndroid!!, code!!) } // as the splash does for the user's country
        val home = homeShowing(app, "Trainings")
        val tiles = home.findViewById<RecyclerView>(R.id.listTiles)
        var next = 0 // taps again (scrolling to the tile) until the tile's managers are ready
        waitUntil { if (!tapView(home.window.decorView, "Trainings")) tiles.scrollToPosition(next++ % tiles.adapter!!.itemCount); shadowOf(app).peekNextStartedActivity() != null }
        if (shadowOf(app).peekNextStartedActivity().component?.className == SETermsOfUseFeatureAcceptanceActivity::class.java.name) // until accepted (the run keeps it)
            Robolectric.buildActivity(SETermsOfUseFeatureAcceptanceActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
                .also { assertTrue(texts(it.window.decorView).toString(), app.getString(R.string.electrician_termsAndCondition_header) in texts(it.window.decorView)) } // the programme's terms, not the rewards'
                .findViewById<View>(R.id.accept_btn).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == NavigationHostActivity::class.java.name }
        val learning = Robolectric.buildActivity(NavigationHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        online(learning)
        if (!videos) return learning
        runCatching { waitUntil(20_000) { findText(learning.window.decorView, "Cable sizes") != null } }
            .onFailure { throw AssertionError("no video in ${texts(learning.window.decorView)}; requests ${backend.requests.map { it.method + " " + it.path }}", it) }
        return learning
    }

    /** The network is there, as a device reports to the screen's registration. */
    protected fun online(learning: NavigationHostActivity) {
        val network = learning.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
    }

    protected fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        waitUntil { true }
    }

    /** The view of the screen or dialog the module's navigation shows last. */
    protected fun shown(learning: NavigationHostActivity): View = learning.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView()

    protected fun openVideoDialog(learning: NavigationHostActivity, title: String): View {
        generateSequence(findText(learning.window.decorView, title)) { it.parent as? View }.first { it.id == LR.id.parentCardView }.performClick() // the row's card holds its title
        val nav = Navigation.findNavController(learning, LR.id.seelectricianlearningFragmentContainerView)
        waitUntil { nav.currentDestination?.id == LR.id.seelectricianlearningVideoDialogFragmentNavID }
        return shown(learning)
    }
}

@RunWith(RobolectricTestRunner::class)
class LearningHomeTest : LearningScreens() {
    /** The learning home lists the served videos once the module signed in with the app's token from the bus. */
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

@RunWith(RobolectricTestRunner::class)
class LearningSearchTest : LearningScreens() {
    /** A query keeps the topics and titles it matches; an empty query leaves the results as they were. */
    @Test
    fun searchFiltersTheVideos() {
        val learning = openLearning()
        tap(learning.findViewById(LR.id.searchCl))
        waitUntil { learning.findViewById<SearchView>(LR.id.search) != null }
        val search = learning.findViewById<SearchView>(LR.id.search)
        search.setQuery("EARTH", false)
        waitUntil { "Earthing basics" in texts(learning.window.decorView) }
        assertFalse("Cable sizes" in texts(learning.window.decorView))
        search.setQuery("", false)
        Thread.sleep(1500) // past the search's one-second delay
        waitUntil { true }
        assertEquals(listOf(false, true), listOf("Cable sizes", "Earthing basics").map { it in texts(learning.window.decorView) })
    }
}

@RunWith(RobolectricTestRunner::class)
class LearningFavouritesTest : LearningScreens() {
    /** A video marked favourite in its dialog is stored and is the one the favourites list shows. */
    @Test
    fun aVideoMarkedFavouriteIsListedInFavourites() {
        val learning = openLearning()
        val dialog = openVideoDialog(learning, "Cable sizes")
        tap(dialog.findViewById(LR.id.dialog_favorite_cl))
        waitUntil { synchronized(backend) { backend.store["/api/v1/convergence/user/videos/favourite"]?.toString()?.contains("v1") == true } }
        tap(dialog.findViewById(LR.id.dialog_close_cl))
        tap(learning.findViewById(LR.id.favoriteCl))
        waitUntil { "Cable sizes" in texts(learning.findViewById(LR.id.favorite_video_recycler_view)) }
    }
}

@RunWith(RobolectricTestRunner::class)
class LearningPlayerTest : LearningScreens() {
    /** A video's play button opens the YouTube player with that video. */
    @Test
    fun playingAVideoOpensThePlayerWithItsId() {
        val learning = openLearning()
        tap(openVideoDialog(learning, "Cable sizes").findViewById(LR.id.dialog_media_play_cl))
        val nav = Navigation.findNavController(learning, LR.id.seelectricianlearningFragmentContainerView)
        waitUntil { nav.currentDestination?.id == LR.id.seelectricianlearningYoutubePlayerFragmentNavID }
        val video = YoutubePlayerFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).videoTopicModel.videoDetails
        assertEquals("v1" to "https://youtu.be/cableSizes1", video._id to video.link)
    }
}

@RunWith(RobolectricTestRunner::class)
class LearningRewardTest : LearningScreens() {
    /** A video played past 80% of its length is reported watched, and its points are stored for the user. */
    @Test
    fun aWatchedVideoEarnsItsPoints() {
        val learning = openLearning()
        tap(openVideoDialog(learning, "Cable sizes").findViewById(LR.id.dialog_media_play_cl))
        val nav = Navigation.findNavController(learning, LR.id.seelectricianlearningFragmentContainerView)
        waitUntil { nav.currentDestination?.id == LR.id.seelectricianlearningYoutubePlayerFragmentNavID }
        // the player (the stand-in's, ten seconds long) plays on the device's time
        waitUntil { (backend.store["/api/v1/convergence/user/videos/updatepoints"] as? com.google.gson.JsonArray)?.size() == 1 }
        assertEquals("v1", backend.store["/api/v1/convergence/user/videos/updatepoints"]!!.asJsonArray.single().asJsonObject["videoId"].asString)
        waitUntil { nav.currentDestination?.id == LR.id.seelectricianlearningEarnRewardDialogFragmentNavID } // at its end, back on the list, the points earned show
        waitUntil { "5" in texts(shown(learning)) } // the video's points
    }
}

@RunWith(RobolectricTestRunner::class)
class LearningMobileNumberTest : LearningScreens() {
    /** A user the server knows without a mobile number gives one in the module's dialog; it is stored and the videos load. */
    @Test
    fun theMobileNumberGivenInItsDialogIsSaved() {
        var learning = openLearning(videos = false) { it.store["/api/v1/convergence/auth/user"] = JsonParser.parseString("""{"_id":"u1","settings":{"loc":"en-IN"},"convgFirstVisit":2,"convgReward":0,"bonusTransactionFailed":false,"mobileNumber":""}""") }
        val nav = { Navigation.findNavController(learning, LR.id.seelectricianlearningFragmentContainerView) }
        waitUntil { // the module restarts itself once to apply its language, then asks
            shadowOf(app).peekNextStartedActivity()?.let { learning = Robolectric.buildActivity(NavigationHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().also(::online) }
            nav().currentDestination?.id == LR.id.seelectricianlearningUserMobileNumberDialogFragmentNavID
        }
        shown(learning).findViewById<EditText>(LR.id.et_mobile_number).setText("9876543210")
        tap(shown(learning).findViewById(LR.id.btn_add))
        runCatching { waitUntil { findText(learning.window.decorView, "Cable sizes") != null } }.onFailure { throw AssertionError(texts(learning.window.decorView).toString(), it) }
        assertEquals("9876543210", backend.store["/api/v1/convergence/auth/user"]!!.asJsonObject["mobileNumber"].asString)
        // The header's language dialog: Hindi, chosen and submitted, is sent for the user and the module restarts in it.
        tap(learning.findViewById(LR.id.languageSelectionIv))
        waitUntil { nav().currentDestination?.id == LR.id.seelectricianlearningChooseLanguageDialogFragmentNavID }
        val dialog = androidx.databinding.DataBindingUtil.getBinding<com.se.module.seelectricianlearning.databinding.SeelectricianlearningChooseLanguageDialogFragmentBinding>(shown(learning))!!
        tap(dialog.constraintSecondLan)
        tap(dialog.btnSubmit)
        waitUntil { backend.store["/api/v1/convergence/users/settings"] != null && shadowOf(app).peekNextStartedActivity()?.component?.className == NavigationHostActivity::class.java.name }
        assertEquals("hi-IN", backend.store["/api/v1/convergence/users/settings"]!!.asJsonObject["loc"].asString)
        assertTrue(learning.isFinishing)
    }
}

/** From the start (Ravi): the video that the dialog's play control opens plays on the device's time to its end, is counted watched, and its points show. */
@RunWith(RobolectricTestRunner::class)
class LearningVideoFromTheStartTest {
    @Test
    fun theVideoPlaysToItsEndAndItsPointsShow() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Trainings;scroll:terms_web_view;tap:Accept;tap:Cable sizes;tap:dialog_media_play_cl", { learning ->
            waitUntil { texts(learning.window.decorView).any { it.startsWith("Video cableSizes1 ") } } // the player shows the video playing
            val nav = Navigation.findNavController(learning, LR.id.seelectricianlearningFragmentContainerView)
            waitUntil { nav.currentDestination?.id == LR.id.seelectricianlearningEarnRewardDialogFragmentNavID } // at its end, back on the list
        }, "")
        assertEquals("v1", LocalBackend.current!!.store["/api/v1/convergence/user/videos/updatepoints"]!!.asJsonArray.single().asJsonObject["videoId"].asString)
        assertTrue(screen, "Congratulations!\nYou have earned\n5\npoints\n" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore().also { System.setProperty("sso.user", "ravi.kumar@example.com") }
    }
}
