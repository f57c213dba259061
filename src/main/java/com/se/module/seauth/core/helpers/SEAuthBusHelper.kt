/*
 * Publishes auth lifecycle events on SEBus, each with a fixed topic and the SEAuthModule instance
 * as sender; only the auth-state change carries data.
 */
package com.se.module.seauth.core.helpers

import com.se.module.seauth.core.SEAuthModule
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage

object SEAuthBusHelper {

    fun generateLoginCompletedEvent() {
        SEBus.publish(
            SEBusMessage(
                topic = "seauth.authstate.login.completed",
                sender = SEAuthModule.getInstance()
            )
        )
    }

    fun generateLogoutCompletedEvent() {
        SEBus.publish(
            SEBusMessage(
                topic = "seauth.authstate.logout.completed",
                sender = SEAuthModule.getInstance()
            )
        )
    }

    fun generateUserInformationUpdatedEvent() {
        SEBus.publish(
            SEBusMessage(
                topic = "seauth.authstate.userInformation.updated",
                sender = SEAuthModule.getInstance()
            )
        )
    }

    /**
     * Sends the access, ID and refresh tokens under fixed keys, or an empty map when there is no
     * auth state, so a null state still publishes a change on the seidms topic.
     */
    fun generateAuthStateChangedEvent(authState: SEAuthStateToken?) {
        val data = if(authState != null) mutableMapOf(
            "accessToken" to authState.accessToken,
            "idToken" to authState.idToken,
            "refreshToken" to authState.refreshToken,
        ) else mutableMapOf()

        // The suppression covers the unchecked cast from the inferred map type to the
        // MutableMap<String, Any> that the message takes.
        @Suppress("UNCHECKED_CAST")
        SEBus.publish(
            SEBusMessage(
                topic = "seidms.authstate.changed",
                sender = SEAuthModule.getInstance(),
                data = data as MutableMap<String, Any>
            )
        )
    }

}
