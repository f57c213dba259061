/*
 * Publishes the current AuthState tokens on SEBus under the topic seidms.authstate.changed, with
 * the AuthentModule instance as sender.
 */
package com.se.module.seidms.helpers

import com.se.module.seidms.AuthentModule
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import net.openid.appauth.AuthState

/**
 * Object to manage data inside events, e.g., [SEBusMessage]
 */
internal object EventDataHelper {

    fun generateAuthStateChangedEvent(data: MutableMap<String, Any?>, authState: AuthState) {
        data["accessToken"] = authState.accessToken
        data["idToken"] = authState.idToken
        data["refreshToken"] = authState.refreshToken

        // The caller's map is mutated in place. Tokens can be null, and the unchecked cast lets
        // those nulls reach subscribers.
        @Suppress("UNCHECKED_CAST")
        val authStateChangedEvent: SEBusMessage = SEBusMessage(
            topic = "seidms.authstate.changed", sender = AuthentModule.getInstance(),
            data = data as MutableMap<String, Any>
        )
        SEBus.publish(authStateChangedEvent)
    }
}
