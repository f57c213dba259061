package app.catalog

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.LocalBackend
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.seauth.core.profile.ProfileStorage
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.senotificationcenter.SENotificationCenterModule
import com.se.module.senotificationcenter.debug.DebugDialogFragment
import com.se.module.senotificationcenter.notifications.NotificationsActivity
import com.se.module.senotificationcenter.subscriptions.SubscriptionsActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.se.module.testsupport.signIn
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import java.util.concurrent.Executors
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.se.module.senotificationcenter.R as NR

/** From the Home screen (MY_CORNER tab) of a signed-in user: the notifications icon and the inbox it opens. */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxTest {
    private fun home(): CatalogActivity = openApp(NavigationPoint.MY_CORNER, email = "jane.doe@example.com").also {
        signIn(it, LocalBackend.current!!)
        SEPersistentData.putString(it, "ciam_userprofile_preferences", "federatedId", "fed-1")
        see(it, "Catalog")
    }

    private fun inbox(home: CatalogActivity): NotificationsActivity {
        shadowOf(home).clickMenuItem(R.id.actionNotifications)
        return next(home, NotificationsActivity::class.java).also { see(it, "Your order has shipped") }
    }

    private fun stored(path: String) = LocalBackend.current!!.store[path]

    /** The inbox lists the user's notifications; one opened shows its message and is saved as read. */
    @Test
    fun homeMenuOpensTheInboxAndAnOpenedNotificationIsSavedAsRead() {
        val inbox = inbox(home())
        for (text in listOf("Support case closed", "Points credited")) see(inbox, text)
        tap(inbox, "Your order has shipped")
        waitUntil { (stored("/notifications") as JsonArray).map { it.asJsonObject }.single { it["id"].asString == "n-1" }["status"].asString == "READ" }
        waitUntil { shadowOf(inbox.findViewById<WebView>(NR.id.webview) ?: return@waitUntil false).lastLoadDataWithBaseURL?.data?.contains("Order 1001 left the warehouse.") == true }
        assertTrue(inbox.findViewById<WebView>(NR.id.webview).isShown)
    }

    /** The Home notifications icon carries the unread count (two of the three are unread). */
    @Test
    fun homeIconShowsTheUnreadCount() {
        val home = home()
        fun badge() = (shadowOf(home).optionsMenu?.findItem(R.id.actionNotifications)?.icon as? LayerDrawable)?.getDrawable(1)
            ?.let { d -> d.javaClass.getDeclaredField("count").apply { isAccessible = true }.getInt(d) }
        waitUntil { badge() == 2 }
    }

    /** The inbox's settings item opens the subscriptions, which load from the server; a switch turned off is saved. */
    @Test
    fun inboxSettingsLoadAndSaveTheSubscriptions() {
        val inbox = inbox(home())
        shadowOf(inbox).clickMenuItem(NR.id.toolbar_notifications_settings)
        val settings = next(inbox, SubscriptionsActivity::class.java)
        val row = generateSequence(see(settings, "Products")) { it.parent as? View }.first { it.findViewById<View>(NR.id.view_switch) != null }
        row.findViewById<View>(NR.id.view_switch).performClick()
        waitUntil {
            !(stored("/notifications/subscriptions") as JsonObject).getAsJsonObject("PRODUCTS").getAsJsonObject("productWithdrawal")["MOBILE"].asBoolean
        }
    }

    /** With the device's push token, a sign-in maps this device for the user; a sign-out from Settings removes the mapping, then the welcome screen opens. */
    @Test
    fun signInMapsTheDeviceAndSignOutUnmapsIt() {
        val home = home()
        WorkManagerImpl.setDelegate(null) // the sign-out runs the sync work first
        WorkManager.initialize(home, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        SENotificationCenterModule.getInstance()!!.updatePushNotificationToken("push-jane") // the device's push service
        ProfileStorage.storeTokenIntoAuthPreferences(home, SEAuthStateToken("user-token", "id-token", "r")) // the sign-in module's last step
        fun devices() = (stored("/notifications/devices") as? JsonArray)?.size()
        waitUntil { devices() == 1 }
        home.navigateTo(NavigationPoint.SETTINGS)
        tap(home, "Sign out")
        waitUntil { devices() == 0 }
        next(home, WelcomeActivity::class.java)
    }

    /** In the app's dev environment the inbox menu has the debug item, which opens the debug dialog. */
    @Test
    fun debugDialogOpensFromTheInboxMenu() {
        val inbox = inbox(home())
        assertTrue(shadowOf(inbox).optionsMenu.findItem(NR.id.toolbar_notifications_debug).isVisible)
        shadowOf(inbox).clickMenuItem(NR.id.toolbar_notifications_debug)
        waitUntil {
            inbox.supportFragmentManager.fragments.filterIsInstance<DebugDialogFragment>().firstOrNull()?.dialog?.window?.decorView
                ?.let { view -> texts(view).any { it.contains("NotificationsCenter") } } == true
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
