/*
 * JSON model with one flag, isEnabled, which stays false when the field is absent.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key

class DealerProfile : GenericJson() {
    @Key
    var isEnabled: Boolean = false

}
