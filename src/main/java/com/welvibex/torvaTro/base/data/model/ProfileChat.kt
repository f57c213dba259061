/*
 * Describes a chat entry that may nest child entries, and derives its checks from which keys are
 * present.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key
import com.welvibex.torvaTro.more.chat.request.Session
import java.io.Serializable

class ProfileChat : GenericJson(), Serializable {

    @Key
    var pictureUrl: String? = null
    @Key
    var title: String? = null
    @Key
    var pod: String? = null
    @Key
    var buttonId: String? = null
    @Key
    var deploymentId: String? = null
    @Key
    var countryId: String? = null
    @Key
    var orgId: String? = null
    @Key
    var children: List<ProfileChat>? = null

    /**
     * Not keyed, so status is local state starting at Session.STATUS_INIT.
     */
    var status: Int = Session.STATUS_INIT

    /**
     * An entry is valid with at least one child or a pod, so an empty children list with no pod is
     * invalid.
     */
    val isValid: Boolean
        get() = (children != null && children!!.isNotEmpty()) || pod != null

    val isAvailable: Boolean
        get() = buttonId != null

    val isStubbed: Boolean
        get() = pod == null && orgId == null
}
