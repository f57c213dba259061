/*
 * Wraps one status string, which AssetStatus.typeOf can map to a constant.
 */
package com.se.module.seinstalledbase.models

data class AssetStatusResponse(val status: String)
