package com.welvibex.torvaTro.base.model

/**
 * The user's asset settings; termsAccepted is the name stored in the user record.
 */
class AssetOptions(var termsAccepted: Boolean = false)
