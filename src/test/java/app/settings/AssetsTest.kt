/*
 * Exercises the assets and customer-account screens against the local backend, with the default
 * user signed in and their features refreshed before each test. The helpers chain screens by hand:
 * follow turns the last started intent into a set-up activity of the expected class, answer runs a
 * child screen and feeds its result back to the screen that asked, and tapText clicks the nearest
 * clickable ancestor of a text. Tests finish by polling the backend's stored /assets array, which
 * changes asynchronously after a delete or a registration.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import com.se.module.testsupport.findText
import org.robolectric.shadows.ShadowDialog
import androidx.test.core.app.ApplicationProvider
import app.modules.homeShowing
import app.modules.signInUser
import app.modules.tapView
import backend.LocalBackend
import com.google.gson.JsonArray
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.AssetsRepositoryImpl
import com.telbelia.AssetsUpdateConsumer
import com.amplifyframework.api.rest.RestResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.account.AccountSelectActivity
import com.welvibex.torvaTro.account.AccountStartupMode
import com.welvibex.torvaTro.account.InstalledAtType
import com.welvibex.torvaTro.account.create.AccountFormActivity
import com.welvibex.torvaTro.assets.delete.AssetDeleteActivity
import com.welvibex.torvaTro.assets.detail.AssetDetailsActivity
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.assets.model.AssetStatus
import com.welvibex.torvaTro.assets.status.AssetStatusesActivity
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.widget.MaterialEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My assets (list, details, statuses, delete) and the customer accounts (select, form). */
@RunWith(RobolectricTestRunner::class)
class AssetsTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
    private lateinit var backend: LocalBackend

    /**
     * Runs before each test; the blocking refreshUserFeatures means the user's features are loaded
     * before any test asks Home for a tile.
     */
    @Before
    fun setUp() {
        signInUser(app) // Jane, whose Home has the My assets tile (and the Assets tab, as the start reads her tiles first)
        backend = LocalBackend.current!!
        runBlocking { app.user.refreshUserFeatures() }
    }

    /**
     * Installs the fake Android key store once for the class, before any test or setup runs.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so each started screen is
     * followed once; the intent is returned too, so a caller can hand back a result for that
     * request.
     */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): Pair<Intent, T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return intent to Robolectric.buildActivity(type, intent).setup().get()
    }

    /** An asset update's successful answer reaches the caller parsed, not as a failure. */
    @Test
    fun assetUpdateAnswerReachesTheCaller() {
        var answer: Result<Any>? = null
        // The continuation only records the Result it is resumed with; a 200 response with a JSON
        // body must resume it with a success holding the parsed map.
        AssetsUpdateConsumer("/assets/A-1", Continuation<Any>(EmptyCoroutineContext) { answer = it })
            .accept(RestResponse(200, emptyMap(), """{"_id":"A-1"}""".toByteArray()))
        assertEquals("A-1", (answer!!.getOrThrow() as Map<*, *>)["_id"])
    }

    @Test
    fun assetDetailsShowTheStoredAssetAndDeleteIt() {
        val db = TorvaTroApplication.offlineDatabase
        // single() requires exactly one asset in the backend's data, read through the same
        // repository the app uses.
        val asset = runBlocking { AssetsRepositoryImpl(AmplifySDKImpl(), db.extendedCatalogComponentsDao(), db.cartsDao()).getAssets() }.single()
        // A bare Activity hosts the start call, so the intent it fires can be read from that
        // host's shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AssetDetailsActivity.start(host, asset)
        val details = follow(host, AssetDetailsActivity::class.java).second
        waitUntil(10_000) { texts(details.window.decorView).contains("SN-0001") }
        details.findViewById<View>(R.id.deleteAsset).performClick()
        val (deleteIntent, delete) = follow(details, AssetDeleteActivity::class.java)
        delete.findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(delete).resultCode)
        // The activities built here are not linked, so the delete screen's OK result is passed to
        // the details screen by hand; the deletion then reaches the backend asynchronously,
        // allowed up to 30 seconds.
        shadowOf(details).receiveResult(deleteIntent, Activity.RESULT_OK, null)
        waitUntil(30_000) { (backend.store["/assets"] as JsonArray).size() == 0 }
    }

    private fun tapText(a: Activity, text: String) {
        waitUntil(10_000) { findText(a.window.decorView, text) != null }
        var view: View? = findText(a.window.decorView, text)
        // Text views inside rows often have no listener of their own, so the walk climbs parents
        // until one has; it ends on a null parent and the !! then fails the test.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** A child screen's answer handed back to the screen that asked for it. */
    private fun <T : Activity> answer(from: Activity, type: Class<T>, pick: (T) -> Unit) {
        val (intent, child) = follow(from, type)
        pick(child)
        // The child's result is only final once it is finishing; then its code and intent go back
        // to the asking screen against the original request intent.
        waitUntil(10_000) { child.isFinishing }
        shadowOf(from).receiveResult(intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Home's My assets lists the site's asset under its site, and a tap on the asset opens its details. */
    @Test
    fun myAssetsListsTheAssetAndOpensItsDetails() {
        val catalog = homeShowing(app, "My assets")
        // The tap repeats inside the wait until the site's name shows, since an early tap can land
        // before the screen is ready.
        waitUntil(30_000) { tapView(catalog.window.decorView, "My assets"); texts(catalog.window.decorView).any { "Doe Home" in it } }
        waitUntil(10_000) { findText(catalog.window.decorView, "SN-0001")?.isShown == true } // laid out below its site, on screen
        tapText(catalog, "SN-0001")
        val details = follow(catalog, AssetDetailsActivity::class.java).second
        waitUntil(10_000) { texts(details.window.decorView).contains("SN-0001") }
    }

    @Test
    fun assetListRegistersANewAssetThroughItsSteps() {
        val catalog = homeShowing(app, "My assets")
        waitUntil(30_000) { tapView(catalog.window.decorView, "My assets"); texts(catalog.window.decorView).any { "Doe Home" in it } } // Home's tile opens the stored assets, by site
        catalog.findViewById<View>(R.id.createAsset).performClick()
        val register = follow(catalog, AssetRegisterActivity::class.java).second
        register.findViewById<EditText>(R.id.inputCommercialRef).setText("A9F74216")
        register.findViewById<View>(R.id.btnProceed).performClick()
        waitUntil(10_000) { register.findViewById<View>(R.id.inputSerialNum) != null }
        register.findViewById<EditText>(R.id.inputSerialNum).setText("SN-0002")
        register.findViewById<View>(R.id.btnRegisterProd).performClick()
        waitUntil(10_000) { register.findViewById<View>(R.id.calendarBtn) != null }
        register.findViewById<View>(R.id.calendarBtn).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        register.findViewById<View>(R.id.assetStatusesCont).performClick()
        answer(register, AssetStatusesActivity::class.java) { screen -> // the first status offered: in use
            fun list(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
            waitUntil(5_000) { list(screen.window.decorView)?.adapter != null }
            val statuses = list(screen.window.decorView)!!
            // A click on position 0 picks the first status offered, and the status screen then
            // finishes with it as its answer.
            statuses.performItemClick(null, 0, 0)
        }
        register.findViewById<View>(R.id.setAssetLocation).performClick()
        answer(register, AccountSelectActivity::class.java) { tapText(it, "Doe Home") }
        register.findViewById<View>(R.id.btnRegister).performClick()
        // Registering leads to an acceptance step whose checkbox appears asynchronously; it is
        // ticked and then confirmed through the toolbar's done menu item.
        waitUntil(10_000) { register.findViewById<CompoundButton>(R.id.checkAccept) != null }
        register.findViewById<CompoundButton>(R.id.checkAccept).isChecked = true
        shadowOf(register).clickMenuItem(com.welvibex.materialui.R.id.done)
        // Two stored assets means the data file's asset plus the new one; the following check
        // confirms the new serial is among them.
        waitUntil(30_000) { (backend.store["/assets"] as JsonArray).size() == 2 }
        assertTrue(backend.store["/assets"].toString(), "SN-0002" in backend.store["/assets"].toString())
    }
}
