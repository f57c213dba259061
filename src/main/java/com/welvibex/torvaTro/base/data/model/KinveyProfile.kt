/*
 * Holds a profile record for the JSON collection named by COLLECTION_NAME, with nested phone,
 * chat, asset, dealer and offline-catalog data; every field is nullable except the two flags,
 * which default to false.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key
import java.io.Serializable

class KinveyProfile : GenericJson(), Serializable {

    companion object {
        const val COLLECTION_NAME = "profiles"
    }

    @Key
    var _id: String? = null

    @Key
    var label: String? = null
    @Key
    var title: String? = null
    @Key
    var country: String? = null
    @Key
    var countryId: String? = null
    @Key
    var phoneNumber: ArrayList<ProfilePhoneNumber>? = null
    @Key
    var chat: ArrayList<ProfileChat>? = null
    @Key
    var asset: Asset? = null
    @Key
    var retailorLocator: Boolean = false
    @Key
    var hideEmailToDistributor: Boolean = false
    @Key
    var dealer: DealerProfile? = null
    @Key
    var offlineCatalog: OfflineCatalog? = null

    /**
     * Its nullable isEnabled keeps an absent key distinct from false.
     */
    class Asset {
        @Key
        var isEnabled: Boolean? = null
    }
}
