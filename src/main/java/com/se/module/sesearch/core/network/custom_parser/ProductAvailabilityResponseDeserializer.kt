/*
 * Builds a ProductAvailabilityResponse from a JSON object whose members each hold an array,
 * producing one Product per member in key order with that key and its vendors. A non-object root
 * or a non-array member makes Gson's accessor throw, and an empty object gives an empty list.
 */
package com.se.module.sesearch.core.network.custom_parser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.se.module.sesearch.data.responses.Product
import com.se.module.sesearch.data.responses.ProductAvailabilityResponse
import com.se.module.sesearch.data.responses.Vendor
import java.lang.reflect.Type

class ProductAvailabilityResponseDeserializer :
    JsonDeserializer<ProductAvailabilityResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProductAvailabilityResponse {

        val root = json.asJsonObject
        val result = mutableListOf<Product>()

        for ((key, value) in root.entrySet()) {
            val array = value.asJsonArray
            val vendors = mutableListOf<Vendor>()

            for (vendorJson in array) {
                // Deserializing through the context lets any adapters the calling Gson has
                // registered for Vendor apply.
                val vendor: Vendor = context.deserialize<Vendor>(vendorJson, Vendor::class.java)
                vendors.add(vendor)
            }

            result.add(Product(key, vendors))
        }

        return ProductAvailabilityResponse(result)
    }
}
