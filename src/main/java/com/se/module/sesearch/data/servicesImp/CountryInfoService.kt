/*
 * Serves a country's pin code list from a one-entry in-memory cache and falls back to the remote
 * data source, turning its ApiResult into a Kotlin Result. Lookups run under a mutex, so cache
 * reads and refills never interleave between coroutines. The preferred pin code is read and
 * written through the preference store with the injected context.
 */
package com.se.module.sesearch.data.servicesImp

import android.content.Context
import com.se.module.sesearch.core.network.ApiResult
import com.se.module.sesearch.core.network.exception.toSearchModuleException
import com.se.module.sesearch.core.sharedPreferences.SESearchPreference
import com.se.module.sesearch.core.sharedPreferences.SESearchPrefs
import com.se.module.sesearch.data.dataSource.CountryInfoRemoteDataSource
import com.se.module.sesearch.data.responses.PincodesResponse
import com.se.module.sesearch.domain.services.SECountryInfoService
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class CountryInfoService(
    private val context: Context,
    private val countryInfoRemoteDataSource: CountryInfoRemoteDataSource,
    private val preferenceStore: SESearchPrefs = SESearchPreference,
): SECountryInfoService {
    // Holds the pin codes of the last fetched country only; cleared on every remote fetch.
    private val pinCodesCache = mutableMapOf<String, PincodesResponse>()
    /**
     * A second caller for the same country waits here, then reads the cache instead of fetching
     * again.
     */
    private val mutex: Mutex = Mutex()
    override suspend fun getPinCodesForCountry(countryCode: String): Result<PincodesResponse> {
        return mutex.withLock {
            if (pinCodesCache.containsKey(countryCode)) {
                pinCodesCache[countryCode]?.let { return@withLock Result.success(it) }
            }
            // On a miss the map is emptied whichever way the call ends, so after a failure the
            // next call fetches again.
            countryInfoRemoteDataSource.getPinCodesForCountry(countryCode).run {
                when (this) {
                    is ApiResult.Error -> {
                        pinCodesCache.clear()
                        Result.failure(error.toSearchModuleException())
                    }

                    is ApiResult.Success -> {
                        pinCodesCache.clear()
                        // Items are stored sorted by city, so every cached read returns the same
                        // order; a null item list stays null.
                        val response = this.value.copy(items = this.value.items?.sortedBy { it.city })
                        pinCodesCache[countryCode] = response
                        Result.success(response)
                    }
                }
            }
        }
    }

    override fun savePreferredPinCode(pinCode: String) {
        preferenceStore.savePreferredPincode(context, pinCode)
    }
    override fun getPreferredPinCode(): String? {
        return preferenceStore.getPreferredPinCode(context)
    }

}
