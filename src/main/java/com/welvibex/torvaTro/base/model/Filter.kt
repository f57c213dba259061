/*
 * Three optional identifiers, each null unless supplied.
 */
package com.welvibex.torvaTro.base.model

data class Filter(val charId: String? = null, val tabCharId: String? = null, val valueId: String? = null)
