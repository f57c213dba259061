/*
 * Dealer settings holding a zip code toggle and an optional regexp string.
 */
package com.welvibex.torvaTro.base.model

data class Dealer(val zipCode: ZipCode) {

    data class ZipCode(val isEnabled: Boolean, val regexp: String?)
}
