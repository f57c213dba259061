/*
 * Names RewardsApiResponseFormat as the Gson target for place-digital-order responses.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.RewardsApiResponseFormat

class PlaceDigitalOrderTypeToken: TypeToken<RewardsApiResponseFormat>()
