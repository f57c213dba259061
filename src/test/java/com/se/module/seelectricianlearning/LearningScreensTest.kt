/*
 * Runs the learning module's screens under Robolectric against a local backend. Each UI test
 * starts with openLearning, which signs in, seeds two topics with one video each, registers the
 * bus token handler, activates the module and follows the intent that startLearningFlow started.
 * It then reports the network as available and waits for the list to load. The tests go on to
 * search, mark a favourite or play a video, using tap and openVideoDialog to find the clickable
 * parent of a view. The last test uses no screen and checks only that the model parsed from the
 * country asset survives a Parcel round trip.
 */
package com.se.module.seelectricianlearning

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Parcel
import android.view.View
import android.widget.SearchView
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.se.module.seelectricianlearning.learning.models.Learning
import com.se.module.seelectricianlearning.learning.view.YoutubePlayerFragmentArgs
import com.se.module.seelectricianlearning.main.ui.NavigationHostActivity
import com.se.module.seelectricianlearning.services.ExampleService
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler
import com.se.module.testsupport.findText
import com.se.module.testsupport.signIn
import com.se.module.testsupport.startBackend
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The learning screens as the app's RewardManager opens them: startLearningFlow, then taps and typing. */
@RunWith(RobolectricTestRunner::class)
class LearningScreensTest {

    /**
     * JUnit builds a new instance of the class for each test, so every test gets its own freshly
     * started backend, and stop shuts it down after that test.
     */
    private val backend = startBackend()

    @After
    fun stop() = backend.shutdown()

    /**
     * Builds the JSON of one video; points is a string, and the lists and counts start empty. The
     * id, title and link go in unescaped, so they must hold no quote or backslash.
     */
    private fun video(id: String, title: String, link: String) =
        """{"_id":"$id","title":"$title","link":"$link","points":"5","favouriteBy":[],"viewedBy":[],"viewedCount":0,
            "rewardScheme":"enabled","created":"2026-01-01","thumbnail":"","videoDescription":"","videoLength":"1:00"}"""

    /**
     * Must run before any screen interaction, since it seeds the data, answers sign-in and token
     * requests, and returns only once the first video title is on screen.
     */
    private fun openLearning(): NavigationHostActivity {
        val app: Application = ApplicationProvider.getApplicationContext()
        signIn(app, backend) // also a connected network, which the screens check
        // Two topics with one video each: "Cable sizes" under Wiring and "Earthing basics" under
        // Safety. The search and favourites tests tell the rows apart by these titles.
        backend.store["/api/v1/convergence/user/videos"] = JsonParser.parseString(
            """[{"type":"all","_id":"topic0001","topic":"Wiring","rewardScheme":"enabled","created":"2026-01-01","videos":[${video("v1", "Cable sizes", "https://youtu.be/abc")}]},
                {"type":"all","_id":"topic0002","topic":"Safety","rewardScheme":"enabled","created":"2026-01-01","videos":[${video("v2", "Earthing basics", "https://youtu.be/def")}]}]""")
        // The sign-in answer carries the tokens as response headers ("access_token",
        // "refresh_token") and the user's locale and counters in the body.
        backend.routes["POST /api/v1/convergence/auth/idp"] = { _, _ ->
            MockResponse().setBody("""{"_id":"u1","settings":{"loc":"en-IN"},"convgFirstVisit":1,"convgReward":0,"bonusTransactionFailed":false}""")
                .addHeader("access_token", "jwt-a1").addHeader("refresh_token", "r1")
        }
        // Answers every token request on the bus at once, through the callback, with fixed access,
        // refresh and id tokens.
        SEBus.subscribe("seidms.refreshtoken", object : SEBusRequestHandler {
            override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) =
                callback(mapOf("accessToken" to "a1", "refreshToken" to "r0", "idToken" to "i1"))
        })
        // The country is set on the instance before activate, so it is already in place when the
        // flow starts.
        SEElectricianLearningModule.createInstance(app, ExampleService()).apply { country = "IN" }.activate()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The host activity only receives the started intent; the empty lambda means the test
        // ignores the flow's callback.
        SEElectricianLearningModule.startLearningFlow(host, "LOCAL", false, "en-IN") {}
        // The intent that startLearningFlow started on the host is used to build the real
        // NavigationHostActivity, which is then driven to resumed.
        val activity = Robolectric.buildActivity(NavigationHostActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val network = activity.getSystemService(ConnectivityManager::class.java) // the network is there, as a device reports on the screen's registration
        // Calls onAvailable on every callback registered so far; the double-bang requires the
        // shadow to report an active network.
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
        waitUntil { findText(activity.window.decorView, "Cable sizes") != null }
        return activity
    }

    /**
     * Walks from the view up through its parents to the first one with a click listener and clicks
     * it. If no ancestor has a listener, the double-bang throws.
     */
    private fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** A query keeps the topics and titles it matches; an empty query leaves the results as they were. */
    @Test
    fun searchFindsVideosByTopicOrTitle() {
        val activity = openLearning()
        tap(activity.findViewById(R.id.searchCl))
        waitUntil { activity.findViewById<SearchView>(R.id.search) != null }
        val search = activity.findViewById<SearchView>(R.id.search)
        // "EARTH" matches "Earthing basics" regardless of case, but not "Cable sizes" or its topic
        // "Wiring", so only the Safety video stays listed.
        search.setQuery("EARTH", false)
        waitUntil { "Earthing basics" in texts(activity.window.decorView) }
        assertFalse("Cable sizes" in texts(activity.window.decorView))

        // Clearing the query must not empty the results: "Earthing basics", kept by the last
        // query, must still show afterwards.
        search.setQuery("", false)
        Thread.sleep(1500)
        waitUntil { true }
        assertTrue("Earthing basics" in texts(activity.window.decorView))

        // Both "Cable sizes" and "Earthing basics" contain an "s", so both match; the test then
        // waits until the persisted recent-search list holds both titles.
        search.setQuery("s", false) // both videos: the recent searches keep each of them
        waitUntil { (com.se.module.seelectricianlearning.utils.SEUtils.getPersistentData("recent_search_list")).let { "Cable sizes" in it && "Earthing basics" in it } }
    }

    /**
     * Opens the dialog for the video with the given title and returns the dialog's root view.
     */
    private fun openVideoDialog(activity: NavigationHostActivity, title: String): View {
        // The row's card, holding its title, takes the tap.
        generateSequence(findText(activity.window.decorView, title)) { it.parent as? View }.first { it.id == R.id.parentCardView }.performClick()
        val nav = Navigation.findNavController(activity, R.id.seelectricianlearningFragmentContainerView)
        waitUntil { nav.currentDestination?.id == R.id.seelectricianlearningVideoDialogFragmentNavID }
        // The dialog just navigated to is taken as the last child fragment of the primary
        // navigation fragment.
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView()
    }

    /** A video marked favourite in its dialog is the one the favourites list shows. */
    @Test
    fun aVideoMarkedFavouriteIsListedInFavourites() {
        val activity = openLearning()
        val dialog = openVideoDialog(activity, "Cable sizes")
        tap(dialog.findViewById(R.id.dialog_favorite_cl))
        // Reads the store under the backend's lock and waits until the favourite path holds a body
        // mentioning "v1", the id of "Cable sizes".
        waitUntil { synchronized(backend) { backend.store["/api/v1/convergence/user/videos/favourite"]?.toString()?.contains("v1") == true } }
        tap(dialog.findViewById(R.id.dialog_close_cl))
        tap(activity.findViewById(R.id.favoriteCl))
        // Only "Cable sizes" was marked, so the favourites list must show it and drop "Earthing
        // basics".
        waitUntil { "Earthing basics" !in texts(activity.window.decorView) && "Cable sizes" in texts(activity.window.decorView) }
    }

    /** A video's play button opens the YouTube player with that video. */
    @Test
    fun playingAVideoOpensThePlayerWithItsId() {
        val activity = openLearning()
        tap(openVideoDialog(activity, "Cable sizes").findViewById(R.id.dialog_media_play_cl))
        val nav = Navigation.findNavController(activity, R.id.seelectricianlearningFragmentContainerView)
        waitUntil { nav.currentDestination?.id == R.id.seelectricianlearningYoutubePlayerFragmentNavID }
        // The player's arguments are read back from the current back stack entry; both
        // double-bangs require that entry and its bundle to exist.
        val args = YoutubePlayerFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals("v1", args.videoTopicModel.videoDetails._id)
        assertEquals("https://youtu.be/abc", args.videoTopicModel.videoDetails.link)
    }

    /** The learning UI model, parsed from the country asset, comes back equal from a parcel. */
    @Test
    fun theLearningUiModelSurvivesAParcelRoundTrip() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val learning = Gson().fromJson(app.assets.open("seelectricianlearning_country_in.json").reader().readText(), Learning::class.java)
        val parcel = Parcel.obtain()
        // home is written with writeParcelable, which records its class name, and then the whole
        // model with writeToParcel, which records none. The reads below must come in the same
        // order.
        parcel.writeParcelable(learning.home, 0)
        learning.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // readParcelable uses the recorded class name to rebuild home; createFromParcel then reads
        // the rest of the parcel straight into a Learning.
        assertEquals(learning.home, parcel.readParcelable(Learning::class.java.classLoader))
        assertEquals(learning, Learning.createFromParcel(parcel))
        parcel.recycle()
    }
}
