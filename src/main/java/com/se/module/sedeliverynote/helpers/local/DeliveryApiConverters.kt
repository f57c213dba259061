/*
 * Room type converter that stores a DeliveryApi object as a JSON text column through Gson and
 * reads it back, building a new Gson on each call.
 */
package com.se.module.sedeliverynote.helpers.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.se.module.sedeliverynote.model.deliveriApi.DeliveryApi

class DeliveryApiConverters {
    @TypeConverter
    fun fromDeliveryApi(deliveryApi: DeliveryApi?): String? {
        return Gson().toJson(deliveryApi)
    }

    @TypeConverter
    fun toDeliveryApi(data: String?): DeliveryApi? {
        return Gson().fromJson(data, DeliveryApi::class.java)
    }
}
