/*
 * Runs deleteImage in a child coroutine and suspends until it finishes; failures propagate to the
 * caller.
 */
package com.welvibex.torvaTro.projects.cartdetails

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun CartDetailsPresenter.deleteImageAsync(headerMap: HashMap<String, String>, fileId: String) {
    coroutineScope {
        val result = async { deleteImage(headerMap, fileId) }.await()
    }
}
