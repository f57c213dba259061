/*
 * Captures CartFileResponse as a Type object that Gson can parse into.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.network.CartFileResponse

class CartFileLinkType : TypeToken<CartFileResponse>() {
}
