/*
 * Holds one shared module that forwards each public call to the services in its list that
 * implement the matching capability type, picked with filterIsInstance or an is check. Activating
 * subscribes bus handlers for auth and user-profile topics, then launches a device-mapping INSERT
 * and syncs attributes; deactivating removes those subscriptions. All coroutines run in one
 * main-dispatcher scope with a SupervisorJob, so one failing child leaves its siblings running,
 * and destroy cancels that scope. The isMappingSynchronized flag links the two auth flows: it is
 * set when listeners first hear of an auth change and cleared after the pre-logout round.
 */
package com.se.module.senotificationcenter

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.se.module.senotificationcenter.bus.AttributesBusHandler
import com.se.module.senotificationcenter.bus.EventTrackingBusHandler
import com.se.module.senotificationcenter.bus.LoginBusHandler
import com.se.module.senotificationcenter.bus.LogoutBusHandler
import com.se.module.senotificationcenter.exception.SENotificationsModuleException
import com.se.module.senotificationcenter.helper.SFMCAttributesSynchronizer
import com.se.module.senotificationcenter.notifications.NotificationsActivity
import com.se.module.senotificationcenter.services.SEAttributesService
import com.se.module.senotificationcenter.services.SEAuthStateListener
import com.se.module.senotificationcenter.services.SEDeviceMappingService
import com.se.module.senotificationcenter.services.SEEventTrackingService
import com.se.module.senotificationcenter.services.SENotificationsService
import com.se.module.senotificationcenter.services.sfmc.SFMCService
import com.se.module.senotificationcenter.subscriptions.SubscriptionsActivity
import com.se.module.senotificationcenter.type.NotificationDeviceOperationType
import com.se.module.senotificationcenter.utils.NetworkUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SENotificationCenterModule private constructor(
    context: Context, moduleName: String
) : SEModule(context, moduleName) {
    companion object {
        @Volatile
        private var sharedInstance: SENotificationCenterModule? = null

        fun createInstance(
            context: Context, services: List<SENotificationsService>
        ): SENotificationCenterModule {
            // Double-checked locking: the services list is assigned inside the lock right after
            // construction, and a later call returns the existing instance and ignores its
            // services argument.
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: SENotificationCenterModule(
                    context, "senotificationcenter"
                ).also {
                    sharedInstance = it
                    sharedInstance!!.services = services
                }
            }
        }

        fun getInstance(): SENotificationCenterModule? {
            return sharedInstance
        }

        @get:JvmName("instanceOrNull")
        val instance: SENotificationCenterModule? get() = sharedInstance

        /**
         * Both properties read and write the live instance, so using them before createInstance or
         * after destroy throws a NullPointerException.
         */
        var language: String
            get() = getInstance()!!.language
            set(value) {
                getInstance()!!.language = value
            }

        var country: String
            get() = getInstance()!!.country
            set(value) {
                getInstance()!!.country = value
            }
    }

    /**
     * True from the first forwarded auth change until onBeforeLogout finishes; it gates both
     * onAuthStateChanged and onBeforeLogout.
     */
    private var isMappingSynchronized = false
    internal lateinit var services : List<SENotificationsService>
    /**
     * Deferreds from the latest unread-count request, kept so that a newer request can cancel
     * them.
     */
    private var unreadNotificationList: MutableList<Deferred<Int>> = mutableListOf()
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    internal var attributesBusHandler = AttributesBusHandler()
    internal var eventTrackingBusHandler = EventTrackingBusHandler()
    internal var loginBusHandler = LoginBusHandler()
    internal var logoutBusHandler = LogoutBusHandler()

    override fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        // Subscriptions are added only when coming from DEACTIVATED, so activating a module that
        // is already active does not subscribe the handlers a second time.
        if (activationState == ActivationState.DEACTIVATED) {
            initSubscriptions()
        }

        SENotificationCenterLog.logInfo("Module_activated")
        this.mode = mode
        activationState = ActivationState.ACTIVATED
        // Runs on every activation, so each activate sends a fresh INSERT mapping and attribute
        // sync even if the module was already active.
        postActivate()
    }

    private fun postActivate() {
        services.filterIsInstance<SEDeviceMappingService>().forEach {
            // Each mapping service gets its own coroutine; the result is only logged and never
            // changes module state.
            scope.launch {
                it.updateNotificationMobileDeviceMapping(
                    NotificationDeviceOperationType.INSERT, { result ->
                        SENotificationCenterLog.logVerbose("[activate] insert device mapping: $result")
                    })
            }
        }
        SFMCAttributesSynchronizer.syncSFMCAttributes(appContext)
    }

    override fun deactivate(reason: String) {
        removeSubscriptions()
        SENotificationCenterLog.logInfo("Module_deactivated")
        activationState = ActivationState.DEACTIVATED
    }

    /**
     * Acts on the shared instance rather than this, so once it is nulled getInstance returns null
     * and createInstance builds a new module.
     */
    override fun destroy() {
        // The scope is cancelled first, so coroutines launched on it afterwards, including any
        // from deactivate, never start.
        sharedInstance?.scope?.cancel()
        sharedInstance?.deactivate("destroy")
        sharedInstance?.isMappingSynchronized = false
        sharedInstance = null
    }

    fun showNotifications(context: Context) {
        if (activationState == ActivationState.ACTIVATED) {
            context.startActivity(NotificationsActivity.getIntent(context))
        } else {
            SENotificationCenterLog.logWarn("Module_deactivated")
        }
    }

    fun showSettings(context: Context) {
        if (activationState == ActivationState.ACTIVATED) {
            if (NetworkUtils.isNetworkAvailable(appContext)) {
                context.startActivity(SubscriptionsActivity.getIntent(context))
            } else {
                NetworkUtils.openNoNetworkDialog(context)
            }
        } else {
            SENotificationCenterLog.logWarn("Module_deactivated")
        }
    }

    @Throws(SENotificationsModuleException::class)
    suspend fun getNumberOfUnreadNotifications(): Int {
        // Error code 1 means no network and code 0 means the module is not activated.
        if (activationState == ActivationState.ACTIVATED) {
            if (!NetworkUtils.isNetworkAvailable(appContext)) {
                throw SENotificationsModuleException("Network issue", 1)
            }
            // Cancels the previous request's deferreds, so a caller still awaiting them gets a
            // CancellationException instead of a count.
            unreadNotificationList.forEach { it.cancel() }
            unreadNotificationList.clear()
            services.forEach {
                unreadNotificationList.add(scope.async {
                    it.getUnreadNotifications()
                })
            }
            // awaitAll fails as soon as any service fails; otherwise the counts are added, e.g.
            // services returning 3 and 4 give 7, and an empty service list gives 0.
            return unreadNotificationList.awaitAll().sum()
        } else {
            throw SENotificationsModuleException("Module_deactivated", 0)
        }
    }

    fun setAttributes(attributes: Map<String, Any?>) {
        services.filterIsInstance<SEAttributesService>().forEach {
            it.setAttributes(attributes)
        }
    }

    fun trackEvent(eventName: String, attributes: Map<String, Any?>?) {
        services.filterIsInstance<SEEventTrackingService>().forEach {
            it.trackEvent(eventName, attributes)
        }
    }

    fun enableMarketingPush() {
        services.filterIsInstance<SFMCService>().forEach {
            it.enableMarketingPush()
        }
    }

    fun disableMarketingPush() {
        services.filterIsInstance<SFMCService>().forEach {
            it.disableMarketingPush()
        }
    }

    /**
     * Stops at the first service that reports true, so later services are not queried.
     */
    suspend fun isMarketingPushEnabled() : Boolean {
        services.filterIsInstance<SFMCService>().forEach {
            if (it.isMarketingPushEnabled()) {
                return true
            }
        }
        return false
    }

    /**
     * The first service that claims the message ends the loop; false means no marketing service
     * handled it.
     */
    fun handleMarketingPushMessage(remoteMessage: RemoteMessage): Boolean {
        services.filterIsInstance<SFMCService>().forEach {
            if (it.handleMarketingPushMessage(remoteMessage)) {
                return true
            }
        }
        return false
    }

    fun updatePushNotificationToken(token: String) {
        // Only the first marketing service receives the token, and nothing happens if there is
        // none.
        services.filterIsInstance<SFMCService>().firstOrNull()?.updatePushNotificationToken(token)
    }

    // ========== SUBSCRIPTIONS ==========

    private fun initSubscriptions() {
        // Only reacts to an SEBusMessage whose data holds a non-null accessToken; other messages
        // on this topic are ignored.
        subscribe("seidms.authstate.changed", "seidms.authstate.changed") {
            if (it is SEBusMessage &&
                it.data["accessToken"] != null) {
                onAuthStateChanged()
            }
        }
        subscribe(
            "senotificationcenter.userprofilesetattributes",
            "senotificationcenter.userprofilesetattributes",
            attributesBusHandler
        )
        subscribe(
            "senotificationcenter.usereventtracking",
            "senotificationcenter.usereventtracking",
            eventTrackingBusHandler
        )
        subscribe(
            "seauth.authstate.login.completed",
            "seauth.authstate.login.completed",
            loginBusHandler
        )
        subscribe(
            "seauth.authstate.logout.completed",
            "seauth.authstate.logout.completed",
            logoutBusHandler
        )
    }

    private fun removeSubscriptions() {
        unsubscribe("seidms.authstate.changed")
        unsubscribe("senotificationcenter.userprofilesetattributes")
        unsubscribe("senotificationcenter.usereventtracking")
        unsubscribe("seauth.authstate.login.completed")
        unsubscribe("seauth.authstate.logout.completed")
    }

    /**
     * If no auth change has been forwarded since the last reset, the callback gets an empty map at
     * once and no listener is asked.
     */
    fun onBeforeLogout(callback: (Map<String, Int>) -> Unit) {
        scope.launch {
            if (!isMappingSynchronized) {
                callback(mutableMapOf())
                return@launch
            }

            val result: MutableMap<String, Int> = mutableMapOf()

            val servicesList = mutableListOf<SENotificationsService>()
            services.forEach {
                if (it is SEAuthStateListener) {
                    servicesList.add(it)
                }
            }

            // One count per auth listener; with none, await returns immediately and the callback
            // gets an empty map.
            val latch = CountDownLatch(servicesList.size)
            servicesList.forEach {
                (it as SEAuthStateListener).onBeforeLogout { number ->
                    result[it.providerName] = number
                    latch.countDown()
                }
            }
            // The wait runs on the IO dispatcher so the main thread is not blocked; after 10
            // seconds it gives up and the map holds only the providers that answered.
            if (!withContext(Dispatchers.IO) { latch.await(10000, TimeUnit.MILLISECONDS) }) {
                SENotificationCenterLog.logDebug("onBeforeLogout latch.await timeout")
            }

            // Cleared after the wait, so the next auth change notifies the listeners again.
            isMappingSynchronized = false
            callback(result)
        }
    }

    /**
     * Only the first call after a reset reaches the listeners; later calls do nothing until
     * onBeforeLogout or destroy clears the flag.
     */
    internal fun onAuthStateChanged() {
        if (!isMappingSynchronized) {
            isMappingSynchronized = true
            services.filterIsInstance<SEAuthStateListener>().forEach {
                // Each listener runs in its own coroutine, so a slow or failing listener does not
                // hold up the others.
                scope.launch {
                    it.onAuthStateChanged()
                }
            }
        }
    }
}
