/*
 * Drives the app under Robolectric through a session's jobs: sign-in and sign-out through the SSO
 * page, home banners and tiles, accepted feature terms, the offline sync against LocalBackend, and
 * two Room database cases. Each test sets up activities with Robolectric, acts as the user by
 * clicks or direct calls, then waits with until for asynchronous work before it asserts. The tests
 * share state through the application's offline database, SEPersistentData and the running
 * LocalBackend's store and request log. Order matters inside a test: Browser.install comes before
 * the click that opens the SSO page, and catalogueSynced comes before the sign-out.
 */
package start

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.util.Base64
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.WebAuthProvider
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.semodulemanager.storage.SEPersistentData
import org.robolectric.android.controller.ActivityController
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.LocalBackend
import com.se.module.seconsent.activities.LoginConsentManagerActivity
import com.se.module.setermsofuse.activities.SETermsOfUseAcceptanceActivity
import com.se.module.testsupport.catalogueSynced
import com.se.module.testsupport.findText
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.connectNetwork
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.BottomNavigationFragment
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.keyDocuments.KeyDocumentsFragment
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.more.settings.SettingsFragment
import com.welvibex.torvaTro.onboarding.OnboardingActivity
import com.welvibex.torvaTro.projects.cartlist.CartListFragment
import com.welvibex.torvaTro.splash.SplashActivity
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.welcomeScreen.QAActivity
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import androidx.work.Data
import com.fenmeria.AmplifySignInAuthData
import com.fenmeria.AuthData
import com.fenmeria.Tokens
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.data.remote.FavoriteRange
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.persistance.TorvaTroDatabase
import androidx.room.Room
import org.junit.Assert.assertNull
import com.welvibex.torvaTro.kinvey.getTokenFromAmplifySDK
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.storage.AwsSecureStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** A session's jobs: sign-in and sign-out (with seauth), the home tiles, the offline sync. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionJobsTest : StartScreens() {
    @Test
    fun guestSignsInFromSettingsThroughTheSsoPageSeesTheirNameAndSignsOut() {
        // Installed before any click, because the settings button below opens the SSO page that
        // ssoPage then reads.
        Browser.install(app)
        // The guest path: loginImplicit leaves the welcome screen without an account, and
        // throughGates yields the activity whose navigateTo reaches settings.
        Robolectric.buildActivity(WelcomeActivity::class.java).setup().get().findViewById<View>(R.id.loginImplicit).performClick()
        val guest = throughGates()
        guest.navigateTo(NavigationPoint.SETTINGS)
        until { guest.findViewById<View>(R.id.settingsLoginButton)?.isShown == true }
        guest.findViewById<View>(R.id.settingsLoginButton).performClick()
        val login = ssoPage()
        // Only authority and path are compared, so the query parameters that the app adds to the
        // request do not affect this check.
        assertEquals("127.0.0.1:8766/authorize", login.authority + login.path)
        browse(login)
        val main = throughGates()
        // The wait is for the name rather than an immediate check, because the user's profile only
        // shows after the SSO redirect has been handled.
        until { findText(main.window.decorView, "Jane Doe") != null } // the main screen names the signed-in user
        assertTrue(findText(main.window.decorView, "Jane Doe") != null)
        catalogueSynced(app) // the app refuses a sign-out while the start's sync runs

        main.navigateTo(NavigationPoint.SETTINGS)
        until { main.findViewById<View>(R.id.settingsSignOutRoot)?.isShown == true }
        main.findViewById<View>(R.id.settingsSignOutRoot).performClick()
        // the notification center waits up to 10 s, off the main thread, for its services' sign-out answers
        until(20) { shadowOf(app).peekNextStartedActivity() != null }
        // The cast fails if sign-out lands on any screen other than the welcome screen.
        val welcome = opened() as WelcomeActivity
        val logout = ssoPage()
        assertEquals("127.0.0.1:8766/v2/logout", logout.authority + logout.path)
        assertTrue(welcome.userManager.isUserLoggedIn) // until the SSO page has signed her out
        browse(logout)
        // The e-mail is only cleared once the logout page has been browsed, so the test waits for
        // it rather than reading it at once.
        until { welcome.userManager.userEmail == null }
        assertEquals(null, welcome.userManager.userEmail)
        assertEquals("", SEPersistentData.getString(app, "ciam_userprofile_preferences", "accessToken", ""))
    }

    /** Home shows the CMS banners of the signed-in user's segments (the gateway's token carries its issue time). */
    @Test
    fun homeShowsTheBannersOfTheSignedInUsersSegments() {
        janeSignedIn()
        val main = throughGates()
        // The banner check comes before the negative check below; otherwise the other country's
        // banner could be absent simply because no banner had loaded yet.
        until(20) { findText(main.window.decorView, "Your residential offers this month") != null }
        assertTrue(findText(main.window.decorView, "Your residential offers this month") != null) // her area of focus's segment
        assertEquals(null, findText(main.window.decorView, "Wiring devices week")) // another country's
    }

    @Test
    fun aSignInCodeThatTheSsoPageDidNotGiveIsRefused() {
        Browser.install(app)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.loginExplicit).performClick()
        val login = ssoPage()
        // The redirect URI and state are taken from the SSO page's own request, so only the code
        // differs from a genuine answer and resume handles it as the browser's return.
        WebAuthProvider.resume(Intent(Intent.ACTION_VIEW, Uri.parse(login.getQueryParameter("redirect_uri") + "?code=forged&state=" + login.getQueryParameter("state"))))
        until { ShadowToast.getTextOfLatestToast() != null }
        val server = LocalBackend.current!!
        // The token endpoint was called, so the refusal comes from the code exchange and not from
        // the state check; the request log is read under the server's lock.
        assertTrue(synchronized(server) { server.requests.any { it.path == "/oauth/token" } })
        assertEquals("An unexpected error occurred. Please try again.", ShadowToast.getTextOfLatestToast())
        assertEquals("", SEPersistentData.getString(app, "ciam_userprofile_preferences", "accessToken", ""))
    }

    @Test
    fun featureTermsAcceptedThroughTheAppShowInSettingsReview() {
        janeSignedIn()
        val main = throughGates()
        var accepted = false
        // The callback only sets the flag, and the wait below relies on it to know the acceptance
        // went through.
        main.termsOfUseManager.showTermsOfUse(main, "Electrician") { accepted = true } // as the rewards entry asks
        opened()!!.findViewById<View>(com.se.module.setermsofuse.R.id.accept_btn).performClick()
        until { accepted }
        main.navigateTo(NavigationPoint.SETTINGS)
        until { main.findViewById<View>(R.id.termsAndConditionRoot)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the rows take one tap per half second
        main.findViewById<View>(R.id.termsAndConditionRoot).performClick()
        // Measuring and laying out at 1080 by 1920 makes the list create its rows, which texts
        // reads; without a layout the adapter count is set but no row views exist.
        val features = opened()!!.findViewById<RecyclerView>(com.se.module.setermsofuse.R.id.terms_of_use_recyclerview).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Exactly one feature is listed: the one accepted above.
        assertEquals(1, features.adapter!!.itemCount)
        assertTrue(texts(features).contains("Electrician"))
    }

    @Test
    fun homeTilesFromTheServerOpenWhatTheyName() {
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser() }
        val home = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CORNER)).setup().get()
        // Walks up from the title's view to the first ancestor holding a clickRoot and returns
        // that; it returns null while the text is not shown or no ancestor has one.
        fun tile(text: String): View? { // the tile's click area, beside its title
            var view = findText(home.window.decorView, text)
            while (view != null && view.findViewById<View>(R.id.clickRoot) == null) view = view.parent as? View
            return view?.findViewById(R.id.clickRoot)
        }
        val pull = home.findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh() // the user pulls to refresh
        // The tiles come from the server after the refresh, so a longer bound is given than the
        // default wait.
        until(30) { tile("Key documents") != null }
        tile("Key documents")!!.performClick()
        until { tab(home, NavigationPoint.MY_CORNER) is KeyDocumentsFragment }
        assertTrue(tab(home, NavigationPoint.MY_CORNER) is KeyDocumentsFragment)
    }

    @Test
    fun offlineSyncSendsTheProjectQuoteLabelAndFavouriteMadeOfflineAndFillsTheTablesFromTheServer() = runBlocking {
        val sdk = AmplifySDKImpl()
        // Any sign-up failure, such as an account that already exists, is ignored; the sign-in on
        // the next line must succeed.
        runCatching { sdk.signUpAmplify("jane", "secret") }
        sdk.signIn("jane", "secret", AmplifySignInAuthData())
        val token = getTokenFromAmplifySDK(sdk)!!
        // The same token is passed as both tokens of the stored user, so requests made by the sync
        // carry it.
        AwsSecureStorage(app).setAwsUser(UserRepositoryImpl(sdk).createSchneiderUser(AuthData("fed-jane", Tokens(token, token, "r"))))
        val server = LocalBackend.start().store
        // The server's project list holds one project whose ownerId is copied from the stored
        // user's _id, so the sync treats it as this user's project.
        server["/project"] = JsonArray().apply { add(JsonObject().apply { addProperty("_id", "p-srv"); addProperty("name", "Garage"); add("ownerId", server["/user"]!!.asJsonObject["_id"]) }) } // the user's
        val db = TorvaTroApplication.offlineDatabase
        // Rows marked SyncState.New are the ones the sync must send; the favourite below is
        // inserted without a state.
        db.cartsDao().insert(Cart(_id = "p-new", name = "Kitchen", syncState = SyncState.New))
        db.projectQuoteDao().insert(ProjectQuote("q-new", "Kitchen quote", "p-new", "{}", syncState = SyncState.New))
        db.easyLabelDao().insert(EasyLabel("Kitchen labels", "FR", "{}", "p-new", "l-new", syncState = SyncState.New))
        db.favoriteRangeDao().insert(FavoriteRange("r-1", "Resi9", _id = "r-1"))

        SyncCatalogWorkManager.createAndEnqueueWorkRequest(app, Data.EMPTY)
        // All five conditions must hold together: both projects stored locally, additional
        // services filled, the quote and the label back at Default, and the favourite collection
        // present on the server.
        until(30) { runBlocking { db.cartsDao().getAllProjects().size == 2 && db.additionalServiceDao().getAllBlocking().isNotEmpty() && db.projectQuoteDao().getAll().any { it.syncState == SyncState.Default } && "/collection/favorite-range" in server && db.easyLabelDao().getAll().any { it.syncState == SyncState.Default } } }
        assertEquals(setOf("Garage", "Kitchen"), db.cartsDao().getAllProjects().map { it.name }.toSet())
        // Two projects on the server: Garage, plus Kitchen uploaded from the device.
        assertEquals(2, (server["/project"] as JsonArray).size())
        assertTrue(db.additionalServiceDao().getAllBlocking().map { it.title }.contains("Energy audit"))
        // The quote, label and favourite made offline are on the server, and the tables hold the server's lists.
        assertEquals("Kitchen quote", (server["/project/p-new/quotes"] as JsonArray)[0].asJsonObject["name"].asString)
        assertEquals("Kitchen labels", (server["/project/p-new/label"] as JsonArray)[0].asJsonObject["name"].asString)
        assertEquals("Resi9", (server["/collection/favorite-range"] as JsonArray)[0].asJsonObject["name"].asString)
        // The local ids stay unchanged after upload, so the rows sent are matched to the server's
        // lists and not duplicated.
        assertEquals(listOf("q-new"), db.projectQuoteDao().getAll().map { it._id })
        assertEquals(listOf("r-1"), db.favoriteRangeDao().getAllRanges().map { it.rangeId })
        assertEquals(listOf("l-new"), db.easyLabelDao().getAll().map { it._id })
    }

    /** With no catalogue stored (a fresh install, or once the tables are cleared) there is no newest change time. */
    @Test
    fun emptyCatalogueTablesHaveNoNewestChangeTime() {
        val db = TorvaTroApplication.offlineDatabase
        // All rows are cleared first, so each MAX-based query runs over an empty table, and SQL
        // MAX over no rows yields NULL.
        db.businessDao().delete(); db.categoriesDao().delete(); db.rangesDao().delete(); db.productHierarchyDao().delete()
        assertNull(db.categoriesDao().getMaxLMT())
        assertNull(db.businessDao().getMaxLMT())
        assertNull(db.rangesDao().getMaxLMT())
        assertNull(db.productHierarchyDao().getMaxLMT())
    }

    /** An update over a database file at version 26 keeps its quotes and adds the labels table. */
    @Test
    fun anUpdateFromVersion26KeepsTheQuotesAndAddsTheLabelsTable() = runBlocking {
        // The file is built at the current schema, then stripped to look like version 26, so the
        // data inserted here is what the migration must keep.
        val old = Room.databaseBuilder(app, TorvaTroDatabase::class.java, "v26.db").build()
        old.projectQuoteDao().insert(ProjectQuote("q-old", "Old quote", "p-old", "{}"))
        old.openHelper.writableDatabase.apply { // the file as it was at 26: without the tables and the Cart column added later
            listOf("EasyLabel", "RecentlyViewed", "CountryModel").forEach { execSQL("DROP TABLE `$it`") }
            execSQL("ALTER TABLE `Cart` DROP COLUMN `buildingSize`")
            // Setting the database version stamps the file so that the next open runs the
            // migrations from 26.
            version = 26
        }
        old.close()
        // With destructive fallback enabled, a missing migration path would rebuild the tables
        // empty, so the kept q-old shows that the migrations ran.
        val db = Room.databaseBuilder(app, TorvaTroDatabase::class.java, "v26.db").addMigrations(*TorvaTroDatabase.migrations).fallbackToDestructiveMigration().build()
        assertEquals(listOf("q-old"), db.projectQuoteDao().getAll().map { it._id })
        // This insert only succeeds if the migration recreated the EasyLabel table that was
        // dropped above.
        db.easyLabelDao().insert(EasyLabel("Kitchen labels", "FR", "{}", "p-old", "l-1"))
        assertEquals(listOf("l-1"), db.easyLabelDao().getAll().map { it._id })
        db.close()
    }
}
