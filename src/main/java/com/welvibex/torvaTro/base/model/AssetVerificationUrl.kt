package com.welvibex.torvaTro.base.model

/**
 * The page that verifies an installed asset, as POST /assets/verification-url returns it.
 */
class AssetVerificationUrl(var url: String? = null)
