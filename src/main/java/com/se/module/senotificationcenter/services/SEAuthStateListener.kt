/*
 * Suspending auth hooks; the pre-logout hook reports an Int through its callback.
 */
package com.se.module.senotificationcenter.services

interface SEAuthStateListener {
    suspend fun onAuthStateChanged()
    suspend fun onBeforeLogout(callback :(Int) -> Unit)
}
