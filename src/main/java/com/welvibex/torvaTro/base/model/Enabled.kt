/*
 * Wraps a single non-null Boolean result flag.
 */
package com.welvibex.torvaTro.base.model

data class Enabled(
    val result: Boolean
)
