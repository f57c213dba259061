// Stand-in for the Salesforce Marketing Cloud core SDK (not served here): configure makes it ready
// and runs the requests queued before; the push module, identity and events are kept in memory.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import org.json.JSONArray
import org.json.JSONObject

class SFMCSdk private constructor() {
    val identity = Identity()
    private val push = PushModule()

    fun mp(block: (PushModule) -> Unit) = block(push)

    val sdkState: JSONObject
        get() = JSONObject().put("PUSH", JSONObject()
            .put("initConfig", config?.pushModuleConfig?.applicationId)
            .put("initStatus", push.initializationStatus.status)
            .put("PushMessageManager", JSONObject().put("pushEnabled", push.pushMessageManager.isPushEnabled))
            .put("RegistrationManager", JSONObject().put("attributes", JSONObject(identity.attributes)))
            .put("InAppMessageManager", JSONObject().put("messages", JSONArray())))

    class Identity {
        val attributes = mutableMapOf<String, String?>()
        fun setProfileAttributes(values: Map<String, String?>) { attributes += values }
    }

    class InitializationStatus(val status: Int)

    class ModuleIdentity(val applicationId: String, val profileId: String, val installationId: String)

    class PushModule {
        var initializationStatus = InitializationStatus(0)
            internal set
        val pushMessageManager = PushMessageManager()
        /**
         * installationId is always "local" in this stub, while the SDK reports an identifier for
         * the app install.
         */
        val moduleIdentity: ModuleIdentity
            get() = ModuleIdentity(config?.pushModuleConfig?.applicationId ?: "", instance.identity.attributes["contactKey"] ?: "", "local")
    }

    companion object {
        private val instance = SFMCSdk()
        private var config: SFMCSdkModuleConfig? = null
        private val pending = mutableListOf<() -> Unit>()
        val trackedEvents = mutableListOf<Event>()

        @JvmStatic
        fun configure(context: Context, moduleConfig: SFMCSdkModuleConfig, onInit: (InitializationStatus) -> Unit) {
            val queued = synchronized(pending) {
                config = moduleConfig
                instance.push.initializationStatus = InitializationStatus(1)
                pending.toList().also { pending.clear() }
            }
            onInit(instance.push.initializationStatus)
            queued.forEach { it() }
        }

        @JvmStatic
        fun requestSdk(block: (SFMCSdk) -> Unit) = whenReady { block(instance) }

        /**
         * Events only pile up in trackedEvents in this stub; the SDK passes them on to its modules
         * instead.
         */
        @JvmStatic
        fun track(vararg events: Event) { synchronized(trackedEvents) { trackedEvents += events } }

        internal fun whenReady(block: () -> Unit) {
            val ready = synchronized(pending) { (config != null).also { if (!it) pending += block } }
            if (ready) block()
        }
    }
}
