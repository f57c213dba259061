/*
 * Gives PlacePhysicalOrderPostConsumer its parse target, the RewardsApiResponseFormat also used
 * for digital orders.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.RewardsApiResponseFormat

class PlacePhysicalOrderTypeToken: TypeToken<RewardsApiResponseFormat>()
