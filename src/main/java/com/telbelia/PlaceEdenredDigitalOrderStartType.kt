/*
 * Subclassing TypeToken captures PlaceEdenredOrderResponse as a Type that Gson parses into.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.PlaceEdenredOrderResponse

class PlaceEdenredDigitalOrderStartType: TypeToken<PlaceEdenredOrderResponse>()
