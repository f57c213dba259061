/*
 * Sets the 5000 millisecond limit that the interceptor waits for a token refresh.
 */
package com.se.module.senotificationcenter.services.notificationcenter.apollo

internal const val TIMEOUT: Long = 5000
