/*
 * Simulates the project list and project detail endpoints from canned JSON. Both methods log the
 * request, move to the injected dispatcher, wait 800 ms and parse the entry for their key. The
 * list call also pages the parsed list through the shared paging helper, using query parameters
 * from the URL. Parse or shape failures in either call go to the shared error mapper, which
 * throws.
 */
package com.se.module.seinstalledbase.networks.repositories.mock

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.networks.repositories.IProjectRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockHelper.MOCK_NAME
import com.se.module.seinstalledbase.networks.repositories.mock.MockHelper.getPageData
import com.se.module.seinstalledbase.networks.repositories.mock.MockHelper.handleErrorResponse
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.SEModule

import java.util.HashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl

internal class MockProjectRepository(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mockApiResponse: HashMap<String, String> = MockApiResponse.mockApiResponseMaps
) : IProjectRepository {

    override suspend fun getProjects(httpUrl: HttpUrl): List<Project> {
        // The paging parameters are read before the coroutine switch. A non-numeric value throws
        // NumberFormatException here, outside the try block, so it bypasses the error mapper.
        // Absent values default to page 1 with a size of 10.
        val page = httpUrl.queryParameter("next-page")?.toInt() ?: 1
        val size = httpUrl.queryParameter("page-size")?.toInt() ?: 10

        SEBusLog.logDebug(
            MOCK_NAME,
            "Request: GET $httpUrl",
            SEInstalledBaseModule.instance as SEModule
        )

        return withContext(ioDispatcher) {
            delay(800)
            val response = mockApiResponse.getOrDefault("projects", "")
            try {
                // The TypeToken keeps the generic element type, so Gson builds Project objects
                // rather than untyped maps.
                val projects = Gson().fromJson<List<Project>>(
                    response,
                    object : TypeToken<List<Project>>() {}.type
                )

                // An empty response makes projects null, and the !! throws into the catch. For
                // example, 12 projects with next-page=2 and page-size=5 return indices 5 to 9.
                val res = getPageData(projects!!, page, size)

                SEBusLog.logInfo(
                    MOCK_NAME, "[Response] $res",
                    SEInstalledBaseModule.instance as SEModule
                )

                res
            } catch (ex: Exception) {
                handleErrorResponse(response, ex)
                emptyList()
            }
        }
    }

    override suspend fun getProjectDetail(httpUrl: HttpUrl): Project? {
        SEBusLog.logDebug(
            MOCK_NAME, "Request: GET $httpUrl",
            SEInstalledBaseModule.instance as SEModule
        )

        return withContext(ioDispatcher) {
            delay(800)

            val response = mockApiResponse.getOrDefault("project", "")
            try {
                val res = Gson().fromJson(response, Project::class.java)
                // The result is unused. The line fails when assetCount is absent, so the payload
                // is treated as an error body.
                res.assetCount!!.length
                SEBusLog.logInfo(
                    MOCK_NAME, "[Response] $res",
                    SEInstalledBaseModule.instance as SEModule
                )

                res
            } catch (ex: Exception) {
                handleErrorResponse(response, ex)
                null
            }
        }
    }
}
