/*
 * Holds one mutable, nullable flag telling whether an asset is enabled.
 */
package com.welvibex.torvaTro.base.model

data class ProfileAsset(var isEnabled: Boolean?)
