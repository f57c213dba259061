/*
 * Returns a canned site list in place of a network call: getSites logs the request, waits 800 ms
 * on the injected dispatcher and parses the JSON stored under the sites key with Gson.
 */
package com.se.module.seinstalledbase.networks.repositories.mock

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.models.Site
import com.se.module.seinstalledbase.networks.repositories.ISiteRepository
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.SEModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

class MockSiteRepository(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val mockApiResponse: HashMap<String, String> = MockApiResponse.mockApiResponseMaps
) : ISiteRepository {

    override suspend fun getSites(httpUrl: HttpUrl): List<Site> {
        return withContext(ioDispatcher) {
            SEBusLog.logDebug("SEInstalledBaseOkHttpClientMock","[Request] GET: $httpUrl", SEInstalledBaseModule.getInstance() as SEModule)
            delay(800)
            var response = mockApiResponse.getOrDefault("sites", "")
            return@withContext try {
                val gsonObj = object: TypeToken<List<Site>>() {}
                // Typed nullable because Gson returns null for empty input, as when the sites key
                // is missing; orEmpty then turns that into an empty list.
                val list:List<Site>? = Gson().fromJson<List<Site>>(response, gsonObj.type)
                SEBusLog.logInfo("SEInstalledBaseOkHttpClientMock","[Response] $list", SEInstalledBaseModule.getInstance() as SEModule)
                list.orEmpty()
            } catch (e: Exception) {
                MockHelper.handleErrorResponse(response, e)
                // Parse failures also yield an empty list, so this method never returns null.
                emptyList()
            }
        }
    }
}
