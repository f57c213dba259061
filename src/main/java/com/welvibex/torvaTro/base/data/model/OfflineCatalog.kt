/*
 * Carries a single enabled flag, false unless the JSON sets it.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key

class OfflineCatalog : GenericJson() {
    @Key
    var isEnabled = false
}
