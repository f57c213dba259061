/*
 * Tests the notification center module built from two services, a notification center service and
 * an SFMC service, against a local backend. setUp stores a federated id and environment in
 * persistent preferences, signs in, creates the module, and sets language, country and the push
 * token. Suspend calls run on a separate worker thread through onWorker. Some tests edit the
 * backend's stored JSON in place to change what later requests return. The tests cover the summed
 * unread count, device mapping and SFMC profile attributes across bus sign-in and sign-out, and
 * paging past a notification without a send time.
 */
package com.se.module.senotificationcenter

import android.app.Application
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.JsonArray
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.senotificationcenter.services.notificationcenter.SENotificationCenterService
import com.se.module.senotificationcenter.services.sfmc.SFMCService
import com.se.module.testsupport.signIn
import com.se.module.testsupport.startBackend
import com.se.module.testsupport.waitUntil
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        // The federated id stored here is what the SFMC profile is later expected to report as
        // federatedId "fed-1".
        SEPersistentData.putString(app, "ciam_userprofile_preferences", "federatedId", "fed-1")
        SEPersistentData.putString(app, "settings_preferences", "seenvironment", "uat")
        val sfmc = SFMCService(app, "sfmc-app", "sfmc-token", "sender", "https://mc.example", "message-id",
            listOf("https"), listOf("www.example"), false, android.R.drawable.ic_dialog_info)
        module = SENotificationCenterModule.createInstance(app, listOf(SENotificationCenterService(app, "mobile-app", 20), sfmc))
        module.language = "en"
        module.country = "IN"
        // The push token becomes the installationId the device mapping test looks for.
        module.updatePushNotificationToken("push-token")
    }

    @After
    fun tearDown() = module.destroy()

    /**
     * Returns the backend's live stored value, not a copy, so edits to the returned JsonArray
     * change later responses.
     */
    private fun stored(path: String) = backend.store[path]
    /**
     * Runs the suspend block on a new thread inside runBlocking and waits for its Result.
     * getOrThrow rethrows any failure on the test thread.
     */
    private fun <T> onWorker(block: suspend () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching { runBlocking { block() } } }
        waitUntil { result != null }
        return result!!.getOrThrow()
    }

    @Test
    fun unreadCountSumsTheServices() {
        module.activate()
        // 2 unread at first, and 1 after the first stored notification is marked READ: the count
        // is fetched again on each call.
        assertEquals(2, onWorker { module.getNumberOfUnreadNotifications() })
        (stored("/notifications") as JsonArray)[0].asJsonObject.addProperty("status", "READ")
        assertEquals(1, onWorker { module.getNumberOfUnreadNotifications() })
    }

    @Test
    fun deviceMappingAndProfileAttributesFollowSignInAndSignOut() {
        module.activate()
        val devices = { (stored("/notifications/devices") as? JsonArray)?.map { it.asJsonObject }.orEmpty() }
        // The device must be mapped with the push token as installationId and Build.ID as
        // deviceId.
        waitUntil { devices().any { it["installationId"].asString == "push-token" && it["deviceId"].asString == Build.ID } }
        // An access token on the IDMS auth-state topic followed by a login-completed message makes
        // the module act as signed in.
        SEBus.publish(SEBusMessage("seidms.authstate.changed", mutableMapOf<String, Any>("accessToken" to "user-token")))
        SEBus.publish(SEBusMessage("seauth.authstate.login.completed"))
        var attributes: Map<String, String?> = emptyMap()
        // Reads the SFMC identity attributes on each check until federatedId matches the stored
        // "fed-1".
        waitUntil { SFMCSdk.requestSdk { attributes = it.identity.attributes.toMap() }; attributes["federatedId"] == "fed-1" }
        // the sign-in maps the device again; the sign-out below must come after that mapping
        waitUntil { backend.requests.count { it.path!!.endsWith("/v1/it/notification/notifications") } >= 2 }

        var signedOut = false
        // The callback must have run and the push-token device must be gone before logout is
        // announced on the bus.
        module.onBeforeLogout { signedOut = true }
        waitUntil { signedOut && devices().none { it["installationId"].asString == "push-token" } }
        SEBus.publish(SEBusMessage("seauth.authstate.logout.completed"))
        // After logout, the SFMC profile's federatedId must be reset.
        waitUntil { SFMCSdk.requestSdk { attributes = it.identity.attributes.toMap() }; attributes["federatedId"] == "" }
    }

    /** A full server page keeps paging on even when one of its notifications has no send time. */
    @Test
    fun pagingGoesOnPastANotificationWithoutSendTime() {
        // A page size of 2 makes one server page "full" with just two notifications.
        val service = SENotificationCenterService(app, "mobile-app", 2)
        onWorker { service.getUnreadNotifications() } // the first request loads the stored notifications
        (stored("/notifications") as JsonArray)[0].asJsonObject.remove("sendTime")
        val titles = mutableListOf<String?>()
        val status = listOf(com.se.module.senotificationcenter.notifications.model.NotificationStatus.READ,
            com.se.module.senotificationcenter.notifications.model.NotificationStatus.UNREAD)
        // Both READ and UNREAD statuses are requested. Each delivered page appends its titles to
        // the list.
        val pages = service.getNotifications(
            com.se.module.senotificationcenter.notifications.NotificationsConfig(status)) { items -> titles += items.map { it.title } }
        // Collecting the flow twice must give both titles in order, including the one whose
        // sendTime was removed.
        onWorker { pages.collect(); pages.collect() }
        assertEquals(listOf("Support case closed", "Points credited"), titles)
    }
}
