/*
 * Declares suspending reads of reference data for company registration, home screen content and
 * user settings, plus one write that records a privacy notice as opened. Every method suspends, so
 * callers must invoke them from a coroutine. The interface does not fix how data is fetched.
 */
package com.telbelia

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

import java.io.UnsupportedEncodingException

interface CollectionsRepository {

    @Throws(UnsupportedEncodingException::class)
    suspend fun getCompanyNames(
        searchCompanyNameRequest: CompanyNameRequest
    ): List<CompanyName>

    suspend fun getCompanyDUNS(
        termOfSearch: String,
        duns: String
    ): CompanyDUNS

    suspend fun getCountries(): List<CountryModel>

    /**
     * This overload of getCountries takes a code string, while the parameterless form takes no
     * argument.
     */
    suspend fun getCountries(
        code: String
    ): List<CountryModel>

    suspend fun getCompanyRegistrationProfiles(
        countryId: String
    ): List<Profile>

    /**
     * Needs both a country identifier and a profile title, unlike the profile lookups that take
     * only the country.
     */
    suspend fun getAreaOfFocus(countryId: String,profileTitle:String): List<AreaOfFocusModel>

    suspend fun getAdditionalServices(): List<AdditionalService>

    suspend fun getProfiles(countryId: String): List<Profile>

    suspend fun getHomeTiles(): HomeTilesData

    suspend fun getNotificationConfig(
        countryId: String,
        profileType: String
    ): UserNotificationConfig

    suspend fun getRecommendedApps(): List<RecommendedApp>

    suspend fun getRecentlyViewed(): List<RecentlyViewed>

    /**
     * The Any return type gives callers nothing typed, so they can rely only on normal completion
     * or a thrown error.
     */
    suspend fun markPrivacyNoticeEvidenceOpened(
        markPrivacyNoticeReadRequest: MarkPrivacyNoticeReadRequest
    ): Any
}
