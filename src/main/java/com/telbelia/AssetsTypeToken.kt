/*
 * Gives Gson the full List<Asset> type that erasure would otherwise drop.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Asset

class AssetsTypeToken: TypeToken<List<Asset>>()
