/*
 * Declares one top-level String that is always null, since val cannot change.
 */
package com.welvibex.torvaTro.base.model

val result: String? = null
