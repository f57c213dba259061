/*
 * Keeps the nullable Asset type at runtime so Gson can deserialize it.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Asset

class CreateAssetTypeToken : TypeToken<Asset?>()
