/*
 * Holds the app context and search configuration and lazily builds two shared values from them:
 * one Gson that parses availability and search-result responses with custom deserializers, and the
 * session transfer URL.
 */
package com.se.module.sesearch.core.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.SearchConfiguration
import com.se.module.sesearch.core.network.custom_parser.ProductAvailabilityResponseDeserializer
import com.se.module.sesearch.core.network.custom_parser.SearchResultMapDeserializer
import com.se.module.sesearch.data.responses.ProductAvailabilityResponse
import com.se.module.sesearch.data.responses.SearchResultResponse

class CoreModule(
    internal val context: Context,
    internal val searchConfiguration: SearchConfiguration
) {
    private val gsonLazy = singleton {
        GsonBuilder()
            .registerTypeAdapter(ProductAvailabilityResponse::class.java, ProductAvailabilityResponseDeserializer())
            .registerTypeAdapter(SearchResultResponse::class.java, SearchResultMapDeserializer())
            .create()
    }
    val gson: Gson by gsonLazy

    private val sessionTransferUrlLazy = singleton {
        // Built once on first read, so later country changes are not picked up. With base URL B
        // and country "FR" it gives B + "/fr/idms/session/transfer?callback="; with no eShop
        // configuration or base URL it is empty, and with no country the segment is blank, giving
        // B + "//idms...".
        searchConfiguration.eShopConfiguration?.baseUrl?.plus("/")?.plus(SESearchModule.getInstance()?.country?.lowercase() ?: "")?.plus("/idms/session/transfer?callback=") ?: ""
    }
    val sessionTransferUrl: String
        get() = sessionTransferUrlLazy.value

}
