/*
 * Retrofit interface for one POST that searches content delivery cards. It sends caller-supplied
 * headers, query parameters and a SegmentRequest body, and decodes the reply as
 * CMSPromoBannerResponse.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.CMSPromoBannerResponse
import com.welvibex.torvaTro.base.model.network.SegmentRequest
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface CMSRepository {

    @POST("/v2/customer-journey/content-delivery/cards/search")
    suspend fun getSDLCMSPromoBanners(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, String>,
        @Body body: SegmentRequest
    ): CMSPromoBannerResponse

}
