/*
 * Holds two required container names plus optional URLs; omitting the cart flag in a constructor
 * call gives false.
 */
package com.welvibex.torvaTro.base.model

data class Config(
    val ezselector_default_container: String,
    val ezselector_account_container: String,
    val selectAndConfigUrl: String?,
    val safeRepositoryUrl: String?,
    val trainingsSearchURL: String?,
    val isCartAvailable: Boolean? = false,
)
