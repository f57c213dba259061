package app.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.JsonArray
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.signIn
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.AssetsRepositoryImpl
import com.telbelia.UserRepositoryImpl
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

/** Issue 20 job 3: my assets (list, details, statuses, delete) and the customer accounts (select, form). */
@RunWith(RobolectricTestRunner::class)
class AssetsTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser(); app.user.getRefreshedUser() }
        signIn(app, backend)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private fun <T : Activity> follow(from: Activity, type: Class<T>): Pair<Intent, T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return intent to Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun assetDetailsShowTheStoredAssetAndDeleteIt() {
        val db = TorvaTroApplication.offlineDatabase
        val asset = runBlocking { AssetsRepositoryImpl(AmplifySDKImpl(), db.extendedCatalogComponentsDao(), db.cartsDao()).getAssets() }.single()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AssetDetailsActivity.start(host, asset)
        val details = follow(host, AssetDetailsActivity::class.java).second
        waitUntil(10_000) { texts(details.window.decorView).contains("SN-0001") }
        details.findViewById<View>(R.id.deleteAsset).performClick()
        val (deleteIntent, delete) = follow(details, AssetDeleteActivity::class.java)
        delete.findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(delete).resultCode)
        shadowOf(details).receiveResult(deleteIntent, Activity.RESULT_OK, null)
        waitUntil(30_000) { (backend.store["/assets"] as JsonArray).size() == 0 }
    }
}
