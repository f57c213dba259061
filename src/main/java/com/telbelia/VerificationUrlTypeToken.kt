/*
 * Gives Gson the AssetVerificationUrl type used when parsing the POST response.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.AssetVerificationUrl

class VerificationUrlTypeToken: TypeToken<AssetVerificationUrl>()
