/*
 * Shared helpers for the mock repositories. One slices an in-memory list by a 1-based page number.
 * The other turns a canned error payload into a thrown API exception.
 */
package com.se.module.seinstalledbase.networks.repositories.mock

import com.google.gson.Gson
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseApiException
import com.se.module.seinstalledbase.models.apigee.ApigeeError
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.SEModule

@Suppress("UNCHECKED_CAST")
internal object MockHelper {

    const val MOCK_NAME = "SEInstalledBaseOkHttpClientMock"

    /**
     * The page number is 1-based. For example, 25 items with page 3 and size 10 give start 20, and
     * the end is clamped from 30 to 25, so five items come back. Page 4 starts at 30, which is
     * past the end, so it returns an empty list.
     */
    fun <T> getPageData(from: List<T> = emptyList(), page: Int, size: Int): List<T> {
        val startIndex = (page - 1) * size
        var endIndex = startIndex + size
        if (endIndex > from.size) {
            endIndex = from.size
        }
        // if out of page
        if (startIndex > endIndex) {
            return emptyList()
        }
        return from.subList(startIndex, endIndex)
    }

    /**
     * This never returns normally. A null parse, such as from an empty string, or any code other
     * than the two listed ends in UnknownException wrapping ex.
     */
    fun handleErrorResponse(response: String, ex: Exception) {
        val error = Gson().fromJson(response, ApigeeError::class.java)
        SEBusLog.logInfo(
            MOCK_NAME, "[Response] API error code `${error?.code}` with msg `${error?.developerMessage}`",
            SEInstalledBaseModule.instance as SEModule
        )

        when (error?.code) {
            "BAD_REQUEST" -> throw SEInstalledBaseApiException.BadRequestException(400, error!!, ex)
            "UNAUTHORIZED" -> throw SEInstalledBaseApiException.UnauthorizedException(401, error!!, ex)
            else -> throw SEInstalledBaseApiException.UnknownException(cause = ex)
        }
    }
}
