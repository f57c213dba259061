/*
 * Holds one AssetToRegister in process memory: saving replaces any earlier value, get returns it
 * or null, and clean clears it.
 */
package com.welvibex.torvaTro.assets.register

import com.welvibex.torvaTro.base.model.AssetToRegister

object AssetRegistrationManager {

	private var savedAssetToRegister: AssetToRegister? = null

	fun saveAssetToRegister(assetToRegister: AssetToRegister) {
		savedAssetToRegister = assetToRegister
	}

	fun getAssetToRegister(): AssetToRegister? {
		return savedAssetToRegister
	}

	fun cleanAssetToRegister() {
		savedAssetToRegister = null
	}
}
