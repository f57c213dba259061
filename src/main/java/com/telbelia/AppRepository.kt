/*
 * Declares a suspend call that fetches the app's force-update configuration.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.ForceUpdateConfigModel

interface AppRepository {
    suspend fun checkForceUpdate(): ForceUpdateConfigModel
}
