/*
 * Loads home-screen promo banners and passes them to prepareMonthlyPromoBanner. A cached list is
 * reused unless a refresh is forced. Otherwise the code builds segments, an access token, headers
 * and fixed query parameters, queries the CMS repository, and caches the result before use.
 * Failures other than cancellation fall back to prepareMonthlyPromoBanner with null.
 */
package com.welvibex.torvaTro.home

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.welvibex.torvaTro.base.model.CMSPromoBannerResponse
import com.welvibex.torvaTro.base.model.SegmentResponse
import com.welvibex.torvaTro.home.utils.ApiResponseCache
import com.welvibex.torvaTro.projects.getApigeeConfigNotifications

internal suspend fun HomePresenter.loadCMSBannersBody(forceRefresh: Boolean, handleDeeplink: Boolean) {
    // Gives null when the cache holds nothing under this key, which forces a network load below.
    val cachedCMS = ApiResponseCache.get("cms_banners_cache_key") as List<CMSPromoBannerResponse.PromoBannerItem>?
    val useCache = !forceRefresh && cachedCMS != null

    if (useCache) {
        prepareMonthlyPromoBanner(handleDeeplink, cachedCMS)
    } else {
        try {
            // Guests and logged-out users get segments derived locally from country and profile
            val segments = if (!userManager.isUserLoggedIn || userManager.isGuestUser) {
                val country = userManager.countryCode
                val routeId = userManager.profile?.code
                // For example, country "FR" with profile code "R1" gives segments "FR-R1" and
                // "FR-Country", and a null profile gives "FR-null".
                SegmentResponse(listOf("$country-$routeId", "${userManager.countryCode}-Country"))
            } else {
                mainRepository.userRepository.getSDLSegments()
            }

            // A missing locale sends an empty language value in the query.
            val language = userManager.builderLocale ?: ""

            // A new token is requested on each non-cached load, before the headers that embed it
            // are built.
            val apigeeToken = mainRepository.apigeeTokenRepository.generateApigeeAccessToken(getApigeeConfigNotifications())
            val headers = mapOf(
                "X-IDMS-Authorization" to "torvaTro_App",
                "Authorization" to "Bearer ${apigeeToken?.accessToken}"
            )

            // Asks for the first page of up to 30 app banners, sorted ascending by DisplayOrder.
            val queries = mapOf(
                "page" to "0",
                "orderby" to "DisplayOrder",
                "order" to "ASC",
                "category" to "torvaTro_App",
                "subcategory" to "AppBanner",
                "language" to language,
                "size" to "30",
                "limit" to "30"
            )

            val bannersResponse = mainRepository.cMSRepository.getSDLCMSPromoBanners(
                headers, queries, segments.toRequest()
            )

            // The list, which may be null, is stored with the expiry from getNext5AMOr24h, so
            // later non-forced calls within that window reuse it.
            ApiResponseCache.store("cms_banners_cache_key", bannersResponse?.promoBanners, ApiResponseCache.getNext5AMOr24h())
            prepareMonthlyPromoBanner(handleDeeplink, bannersResponse?.promoBanners)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of being
            // treated as a load failure.
            if (e is CancellationException) throw e
            Log.e("HomePresenter", "Error loading CMS Banners", e)
            // Any other error still lets the banner step run, with no list.
            prepareMonthlyPromoBanner(handleDeeplink, null)
        }
    }
}
