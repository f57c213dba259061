package com.welvibex.torvaTro.base.model

/**
 * Where the e-shop reports back: its address and key, as the secrets payload carries them.
 */
data class EShopWebhook(val url: String? = null, val apiKey: String? = null)
