/*
 * Implements CollectionsRepository by turning callback-based Amplify REST calls into suspend
 * functions. Each method builds a path and optional parameter map, gets request options from the
 * AmplifySDK extensions, and suspends in suspendCoroutine while Amplify.API runs the call. The
 * endpoint-specific consumer later decodes the body and resumes the coroutine, and
 * GetErrorConsumer or PostErrorConsumer receives the same continuation for failures Amplify
 * reports. getRecentlyViewed adds a local cache: within 24 hours of the last sync it reads
 * RecentlyViewedDao instead of the network; otherwise it fetches, stores the rows, then records
 * the sync time.
 */
package com.telbelia

import android.text.format.DateUtils
import com.amplifyframework.core.Amplify
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.AdditionalService
import com.welvibex.torvaTro.base.model.AreaOfFocusModel
import com.welvibex.torvaTro.base.model.CompanyDUNS
import com.welvibex.torvaTro.base.model.CompanyName
import com.welvibex.torvaTro.base.model.CountryModel
import com.welvibex.torvaTro.base.model.HomeTilesData
import com.welvibex.torvaTro.base.model.Profile
import com.welvibex.torvaTro.base.model.RecentlyViewed
import com.welvibex.torvaTro.base.model.RecommendedApp
import com.welvibex.torvaTro.base.model.UserNotificationConfig
import com.welvibex.torvaTro.base.model.network.CompanyNameRequest
import com.welvibex.torvaTro.base.model.network.MarkPrivacyNoticeReadRequest
import com.welvibex.torvaTro.base.model.network.Sort
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.GetErrorConsumer
import com.welvibex.torvaTro.kinvey.PostErrorConsumer
import com.welvibex.torvaTro.kinvey.createOptions
import com.welvibex.torvaTro.kinvey.createOptionsWithBody
import com.welvibex.torvaTro.persistance.RecentlyViewedDao
import com.welvibex.torvaTro.utils.PreferenceHelpers
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Date
import kotlin.coroutines.suspendCoroutine

class CollectionsRepositoryImpl(
    private val amplifySDK: AmplifySDK,
    private val recentlyViewedDao:RecentlyViewedDao
) : CollectionsRepository {

    /**
     * Every consumer built in this class gets customGson = null, so decoding falls back to the
     * shared gson. The path string is also the log tag inside the consumer.
     */
    override suspend fun getCountries(): List<CountryModel> = suspendCoroutine { cont ->
        val path = "/collection/countries"
        val apiOptions = amplifySDK.createOptions(path, null)
        Amplify.API.get(
            apiOptions,
            GetCountriesConsumer<List<CountryModel>>(path, null, cont),
            GetErrorConsumer(cont, path)
        )
    }

    override suspend fun getCountries(code: String): List<CountryModel> =
        suspendCoroutine { cont ->
            val path = "/collection/countries"
            // Same endpoint as the no-argument overload, with code passed as the countryCode entry
            // of the parameter map, decoded through a separate consumer.
            val apiOptions = amplifySDK.createOptions(path, mapOf("countryCode" to code))
            Amplify.API.get(
                apiOptions,
                GetCountriesByCodeConsumer<List<CountryModel>>(path, null, cont),
                GetErrorConsumer(cont, path)
            )
        }

    override suspend fun getNotificationConfig(
        countryId: String,
        profileType: String
    ): UserNotificationConfig = suspendCoroutine { cont ->
        val path = "/collection/notification-config"
        // profileType is sent under the key "profile", not under its own parameter name.
        val apiOptions = amplifySDK.createOptions(
            path, mapOf(
                "countryId" to countryId,
                "profile" to profileType
            )
        )
        Amplify.API.get(
            apiOptions,
            GetNotificationConfigConsumer<UserNotificationConfig>(path, null, cont),
            GetErrorConsumer(cont, path)
        )
    }

    override suspend fun getProfiles(
        countryId: String
    ): List<Profile> = suspendCoroutine { cont ->
        val path = "/collection/profile"
        val apiOptions = amplifySDK.createOptions(
            path, mapOf(
                "countryId" to countryId
            )
        )
        Amplify.API.get(
            apiOptions,
            GetProfilesConsumer<List<Profile>>(path, null, cont),
            GetErrorConsumer(cont, path)
        )
    }

    override suspend fun getCompanyRegistrationProfiles(countryId: String): List<Profile> = suspendCoroutine { cont ->
        val path = "/collection/profile"
        // Hits the same /collection/profile path as getProfiles but adds the fixed entry
        // isCompanyRegistration = "false" and decodes through its own consumer.
        val apiOptions = amplifySDK.createOptions(
            path, mapOf(
                "countryId" to countryId,
                "isCompanyRegistration" to "false"
            )
        )
        Amplify.API.get(
            apiOptions,
            GetCompanyRegistrationProfilesConsumer<List<Profile>>(path, null, cont),
            GetErrorConsumer(cont, path)
        )
    }

    @Throws(UnsupportedEncodingException::class)
    override suspend fun getCompanyNames(searchCompanyNameRequest: CompanyNameRequest): List<CompanyName> = suspendCoroutine { cont ->
        val path = "/user/companies?searchTerm=${URLEncoder.encode(searchCompanyNameRequest.searchTerm, "utf-8")}"
        val apiOptions = amplifySDK.createOptions(
            path, null
        )
        Amplify.API.get(
                apiOptions,
            GetCompanyNamesConsumer<List<CompanyName>>(path, null, cont),
            GetErrorConsumer(cont, path)
        )
    }

    override suspend fun getCompanyDUNS(
        termOfSearch: String,
        duns: String
    ): CompanyDUNS = suspendCoroutine { cont ->
        val path = "/user/company" + "/$duns"
        val apiOptions = amplifySDK.createOptions(
            path, mapOf(
                "searchTerm" to termOfSearch
            )
        )
        Amplify.API.get(
            apiOptions,
            GetCompanyDunsConsumer<CompanyDUNS>(path, null, cont),
            GetErrorConsumer(cont, path)
        )
    }

    override suspend fun getAreaOfFocus(
        countryId: String,
        profileTitle: String
    ): List<AreaOfFocusModel> = suspendCoroutine { cont ->
        val path = "/collection/area-of-focus"
        val apiOptions = amplifySDK.createOptions(
            path, mapOf(
                "countryId" to countryId,
                "title" to profileTitle
            )
        )
        Amplify.API.get(
            apiOptions,
            GetAreaOfFocusConsumer<List<AreaOfFocusModel>>(path, null, cont),
            GetErrorConsumer(cont, path)
        )
    }

    override suspend fun getHomeTiles(): HomeTilesData = suspendCoroutine { cont ->
        val path = "collection/tiles"
        val apiOptions = amplifySDK.createOptions(
            path, null
        )
        Amplify.API.get(
            apiOptions,
            GetHomeTilesConsumer<HomeTilesData>(path, null, cont),
            GetErrorConsumer(cont, path)
        )
    }

    /**
     * The only POST here: the request object goes to createOptionsWithBody, and the result is
     * typed Any to match PrivacyNoticeEvidencePostTypeToken.
     */
    override suspend fun markPrivacyNoticeEvidenceOpened(
        markPrivacyNoticeReadRequest: MarkPrivacyNoticeReadRequest
    ) = suspendCoroutine<Any> { cont ->
        val path = "/collection/privacy-notice-evidence"
        val apiOptions = amplifySDK.createOptionsWithBody(
            path, markPrivacyNoticeReadRequest
        )
        Amplify.API.post(
            apiOptions,
            PrivacyNoticeEvidencePostConsumer<Any>(path, cont),
            PostErrorConsumer(cont, path)
        )
    }

    override suspend fun getAdditionalServices(): List<AdditionalService> = suspendCoroutine { cont ->
        val path = "/collection/additional-services"
        val apiOptions = amplifySDK.createOptions(
            path, null
        )
        Amplify.API.get(
            apiOptions,
            GetAdditionalServicesConsumer<List<AdditionalService>>(path, null, cont),
            GetErrorConsumer(cont, path)
        )
    }

    override suspend fun getRecommendedApps(): List<RecommendedApp> = suspendCoroutine { cont ->
        val path = "/collection/recommended-apps"
        val apiOptions = amplifySDK.createOptions(
            path, null
        )
        Amplify.API.get(
            apiOptions,
            GetRecommendedAppsConsumer<List<RecommendedApp>>(path, null, cont),
            GetErrorConsumer(cont, path)
        )
    }

    /**
     * Returns recently viewed items sorted newest first by updatedAt, from the local DAO or the
     * network. Each failure caught here logs the trace and returns whatever result holds, sorted.
     */
    override suspend fun getRecentlyViewed(): List<RecentlyViewed> {
        // Starts empty, so a failure before any data arrives yields an empty list.
        var result = listOf<RecentlyViewed>()
        try {
            //show data from db if 24 hour sync from backend is not passed
            val currentTime = Date().time
            val lastSyncTime =
                PreferenceHelpers.fetchRecentlyViewedSyncTime(TorvaTroApplication.instance)
            // Example: last sync at 10:00 and now 09:00 the next day gives 23 hours, below
            // DateUtils.DAY_IN_MILLIS (86,400,000 ms), so cached rows are returned without a
            // request; at 10:01 the API is called.
            if (currentTime - lastSyncTime < DateUtils.DAY_IN_MILLIS) {
                result = recentlyViewedDao.getAll()
                return result.sortedWith(RecentlyViewedDescendingComparator())
            }
            //call api
            result = suspendCoroutine<List<RecentlyViewed>> {
                val path = "/collection/recently-viewed"
                val apiOptions = amplifySDK.createOptions(
                    path, mapOf(
                        "createdAt" to Sort.Direction.DESC.value.toString(),
                        "updatedAt" to Sort.Direction.DESC.value.toString()
                    )
                )
                Amplify.API.get(
                    apiOptions,
                    GetRecentlyViewedConsumer<List<RecentlyViewed>>(path, null, it),
                    GetErrorConsumer(it, path)
                )
            }
            //update data to db
            try {
                // Stored before the sync time is refreshed, so if insertion fails, the early
                // return below keeps the old timestamp and the next call fetches again.
                recentlyViewedDao.insertAll(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return result.sortedWith(RecentlyViewedDescendingComparator())
            }
            //refresh timer
            try {
                // Uses currentTime taken before the request, so the 24-hour window counts from
                // when this fetch began.
                PreferenceHelpers.refreshRecentlyViewedSyncTime(TorvaTroApplication.instance,currentTime)
            } catch (e: Exception) {
                e.printStackTrace()
                return result.sortedWith(RecentlyViewedDescendingComparator())
            }
            return result.sortedWith(RecentlyViewedDescendingComparator())
        } catch (e: Exception) {
            e.printStackTrace()
            // result holds whatever was assigned before the failure, often the initial empty list.
            return result.sortedWith(RecentlyViewedDescendingComparator())
        }
    }

}
