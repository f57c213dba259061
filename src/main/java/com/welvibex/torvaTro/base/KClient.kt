package com.welvibex.torvaTro.base

import com.google.api.client.util.ArrayMap

/**
 * Erasure means only the ArrayMap class is checked, not its key or value types; anything else
 * yields null.
 */
fun Any.asStringAnyArrayMap(): ArrayMap<String, Any>? {
    return this as? ArrayMap<String, Any>
}
