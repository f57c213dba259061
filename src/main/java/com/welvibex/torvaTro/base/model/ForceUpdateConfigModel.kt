/*
 * Pairs optional config data with optional shop secrets; both default null.
 */
package com.welvibex.torvaTro.base.model

data class ForceUpdateConfigModel(val config: ConfigData? = null, val eshopSecrets: EShopSecrets? = null)
