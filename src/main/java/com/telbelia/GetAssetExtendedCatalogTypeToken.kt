/*
 * Keeps List<Asset.Component?>? at runtime for Gson list parsing.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Asset

class GetAssetExtendedCatalogTypeToken : TypeToken<List<Asset.Component?>?>()
