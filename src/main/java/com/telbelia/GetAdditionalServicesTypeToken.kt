/*
 * Subclassing TypeToken keeps List<AdditionalService> available to Gson despite erasure.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.AdditionalService

class GetAdditionalServicesTypeToken : TypeToken<List<AdditionalService>>()
