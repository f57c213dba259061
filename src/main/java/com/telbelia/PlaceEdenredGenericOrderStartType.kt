/*
 * Same PlaceEdenredOrderResponse target as PlaceEdenredDigitalOrderStartType, kept as a separate
 * TypeToken subclass.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.PlaceEdenredOrderResponse

class PlaceEdenredGenericOrderStartType: TypeToken<PlaceEdenredOrderResponse>()
