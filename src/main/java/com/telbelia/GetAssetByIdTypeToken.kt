/*
 * Keeps the nullable Asset type at runtime for Gson parsing.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Asset

class GetAssetByIdTypeToken : TypeToken<Asset?>()
