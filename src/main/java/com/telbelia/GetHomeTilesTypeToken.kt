/*
 * Gives Gson the single-object HomeTilesData type for decoding the tiles response.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.HomeTilesData

class GetHomeTilesTypeToken : TypeToken<HomeTilesData>()
