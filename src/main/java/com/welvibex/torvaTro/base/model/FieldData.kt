/*
 * Read-only pairing of an optional title with a value of type T.
 */
package com.welvibex.torvaTro.base.model

interface FieldData<out T> {

    val title: String?
    val `val`: T
}
