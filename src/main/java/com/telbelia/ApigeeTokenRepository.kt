/*
 * Declares the suspend contract for obtaining an Apigee access token from a nullable notifications
 * config.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.ApigeeTokenResponse
import com.welvibex.torvaTro.base.model.NotificationsApigeeConfig

interface ApigeeTokenRepository {
    suspend fun generateApigeeAccessToken(apigeeConfig: NotificationsApigeeConfig?): ApigeeTokenResponse?
}
