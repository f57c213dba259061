package com.se.module.senotificationcenter

import android.app.Activity
import android.app.Application
import android.os.Build
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.senotificationcenter.debug.DebugDialogFragment
import com.se.module.senotificationcenter.notifications.NotificationsActivity
import com.se.module.senotificationcenter.services.notificationcenter.SENotificationCenterService
import com.se.module.senotificationcenter.services.sfmc.SFMCService
import com.se.module.senotificationcenter.subscriptions.SubscriptionsActivity
import com.se.module.testsupport.findText
import com.se.module.testsupport.signIn
import com.se.module.testsupport.startBackend
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class NotificationCenterJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var backend: LocalBackend
    private lateinit var module: SENotificationCenterModule

    @Before
    fun setUp() {
        backend = startBackend()
        signIn(app, backend)
        SEPersistentData.putString(app, "ciam_userprofile_preferences", "federatedId", "fed-1")
        SEPersistentData.putString(app, "settings_preferences", "seenvironment", "uat")
        val sfmc = SFMCService(app, "sfmc-app", "sfmc-token", "sender", "https://mc.example", "message-id",
            listOf("https"), listOf("www.example"), false, android.R.drawable.ic_dialog_info)
        module = SENotificationCenterModule.createInstance(app, listOf(SENotificationCenterService(app, "mobile-app", 20), sfmc))
        module.language = "en"
        module.country = "IN"
        module.updatePushNotificationToken("push-token")
    }

    @After
    fun tearDown() = module.destroy()

    private fun stored(path: String) = backend.store[path]
    private fun notification(id: String) = (stored("/notifications") as JsonArray).map { it.asJsonObject }.single { it["id"].asString == id }
    private fun <T> onWorker(block: suspend () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching { runBlocking { block() } } }
        waitUntil { result != null }
        return result!!.getOrThrow()
    }
    private fun open(start: (Activity) -> Unit): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        start(host)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun inboxLoadsThroughGraphQLAndAnOpenedNotificationIsSavedAsRead() {
        module.activate()
        val activity = open { module.showNotifications(it) }
        val root = activity.window.decorView
        waitUntil { findText(root, "Your order has shipped") != null }
        assertTrue(texts(root).containsAll(listOf("Support case closed", "Points credited")))

        var row: View = findText(root, "Your order has shipped")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        waitUntil { notification("n-1")["status"].asString == "READ" && activity.findViewById<WebView>(R.id.webview) != null }
        val shown = shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data
        assertTrue(shown, shown.contains("Order 1001 left the warehouse."))
    }

    @Test
    fun unreadCountSumsTheServices() {
        module.activate()
        assertEquals(2, onWorker { module.getNumberOfUnreadNotifications() })
        (stored("/notifications") as JsonArray)[0].asJsonObject.addProperty("status", "READ")
        assertEquals(1, onWorker { module.getNumberOfUnreadNotifications() })
    }

    @Test
    fun subscriptionSettingsLoadAndASwitchIsSaved() {
        module.activate()
        val activity = open { module.showSettings(it) }
        val root = activity.window.decorView
        waitUntil { findText(root, "Products") != null }
        val productsRow = generateSequence(findText(root, "Products")) { it.parent as? View }
            .first { it.findViewById<View>(R.id.view_switch) != null }
        productsRow.findViewById<View>(R.id.view_switch).performClick()
        waitUntil {
            (stored("/notifications/subscriptions") as JsonObject).getAsJsonObject("PRODUCTS")
                .getAsJsonObject("productWithdrawal")["MOBILE"].asBoolean.not()
        }
    }

    @Test
    fun deviceMappingAndProfileAttributesFollowSignInAndSignOut() {
        module.activate()
        val devices = { (stored("/notifications/devices") as? JsonArray)?.map { it.asJsonObject }.orEmpty() }
        waitUntil { devices().any { it["installationId"].asString == "push-token" && it["deviceId"].asString == Build.ID } }
        SEBus.publish(SEBusMessage("seidms.authstate.changed", mutableMapOf<String, Any>("accessToken" to "user-token")))
        SEBus.publish(SEBusMessage("seauth.authstate.login.completed"))
        var attributes: Map<String, String?> = emptyMap()
        waitUntil { SFMCSdk.requestSdk { attributes = it.identity.attributes.toMap() }; attributes["federatedId"] == "fed-1" }
        // the sign-in maps the device again; the sign-out below must come after that mapping
        waitUntil { backend.requests.count { it.path!!.endsWith("/v1/it/notification/notifications") } >= 2 }

        var signedOut = false
        module.onBeforeLogout { signedOut = true }
        waitUntil { signedOut && devices().none { it["installationId"].asString == "push-token" } }
        SEBus.publish(SEBusMessage("seauth.authstate.logout.completed"))
        waitUntil { SFMCSdk.requestSdk { attributes = it.identity.attributes.toMap() }; attributes["federatedId"] == "" }
    }

    @Test
    fun debugDialogOpensFromTheInboxMenuInATestEnvironment() {
        module.activate()
        val activity = open { module.showNotifications(it) } as AppCompatActivity
        waitUntil { findText(activity.window.decorView, "Your order has shipped") != null }
        val menu = shadowOf(activity).optionsMenu
        assertTrue(menu.findItem(R.id.toolbar_notifications_debug).isVisible)
        shadowOf(activity).clickMenuItem(R.id.toolbar_notifications_debug)
        waitUntil {
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DebugDialogFragment>().firstOrNull()
            dialog?.dialog?.window?.decorView?.let { view -> texts(view).any { it.contains("NotificationsCenter") } } == true
        }
    }
}
