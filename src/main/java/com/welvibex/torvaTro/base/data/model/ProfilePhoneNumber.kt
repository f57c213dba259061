/*
 * Describes a phone contact entry mapped from JSON, which can nest further entries of the same
 * type to form a tree.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key

import java.io.Serializable

class ProfilePhoneNumber : GenericJson(), Serializable {
    @Key
    var title : String? = null

    @Key
    var pictureUrl : String? = null

    @Key
    var phoneNumber : String? = null

    @Key
    var phoneExtension : String? = null

    @Key
    var phoneInfo : String? = null

    @Key
    var children : ArrayList<ProfilePhoneNumber>? = null
}
