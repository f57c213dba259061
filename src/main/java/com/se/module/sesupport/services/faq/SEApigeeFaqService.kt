/*
 * Fetches FAQ content from the Apigee-backed API, using a POST for keyword search and GETs for
 * details and popular lists. Each call first runs retrieveApigeeToken and then builds headers from
 * apigeeAccessToken, so the token step must come first. Country and language go through
 * CountryLanguageHelper with the configured mapping. Search uses the module's current locale,
 * while the detail and popular URLs use the values passed in. A missing body or a Gson failure is
 * logged, turned into null, and then raised as SESupportModuleException. Exceptions from the HTTP
 * call itself are not caught here.
 */
package com.se.module.sesupport.services.faq

import android.app.Activity

import com.google.gson.Gson
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.activities.faq.SEFaqListActivity
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.ApigeeHelper
import com.se.module.sesupport.helpers.CountryLanguageHelper
import com.se.module.sesupport.helpers.OkHttpHelper
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.model.faq.FaqData
import com.se.module.sesupport.model.faq.apimodel.FacetsOptions
import com.se.module.sesupport.model.faq.apimodel.FaqAllPopularItemsApiModel
import com.se.module.sesupport.model.faq.apimodel.FaqDetailsApiModel
import com.se.module.sesupport.model.faq.apimodel.FaqPagination
import com.se.module.sesupport.model.faq.apimodel.FaqSearchAPIResponseApiModel
import com.se.module.sesupport.model.faq.apimodel.FaqSearchRequest
import com.se.module.sesupport.services.BaseApigeeService

import java.io.Reader

internal class SEApigeeFaqService(
    private val faqConfig: FaqConfig
) : BaseApigeeService(), SEFaqService {
    /**
     * Uses a getter, so baseApiUrl is read on every search rather than captured at construction.
     */
    private val faqSearchUrl: String
        get() = "$baseApiUrl/v1/reference-data/universal-search/search"

    /**
     * Only launches the FAQ list screen; it makes no network call.
     */
    override fun showMenu(activity: Activity) {
        activity.startActivity(SEFaqListActivity.createIntent(activity))
    }

    @Throws(Exception::class)
    override suspend fun searchFaq(query: String): List<FaqData> {
        // Must run before the headers are built, because buildApigeeHeaders reads
        // apigeeAccessToken on the next lines.
        retrieveApigeeToken()

        // Prepare API request details
        val apiUrl = faqSearchUrl
        val headers = ApigeeHelper.buildApigeeHeaders(apigeeAccessToken)
        // Sent as a URL query parameter alongside the JSON body.
        val queryParams = mapOf("ui-component" to "tab-FAQ")
        val payload = createFaqSearchPayload(query)
        val requestBody = Gson().toJson(payload)

        // Make the POST request
        val response = OkHttpHelper.post(apiUrl, headers, queryParams, requestBody)

        // Parse the response
        var responseBody: Reader? = null
        // The try yields null both when the body is missing and when Gson throws. The finally
        // block then closes the reader in every case, including after a parse exception.
        val apiResponse = try {
            responseBody = response.body?.charStream()
            responseBody?.let {
                Gson().fromJson(it, FaqSearchAPIResponseApiModel::class.java)
            } ?: run {
                SESupportLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SESupportLog.error(e.toString())
            null
        } finally {
            responseBody?.close()
        }

        // Any null from the parse step becomes one SESupportModuleException, so callers see a
        // single failure type for unreadable responses.
        return apiResponse?.let {
            FaqData.from(it)
        } ?: throw SESupportModuleException("Failed to parse FAQ Search response")
    }

    /**
     * A null country or language falls back through getFaqSearchLocale inside buildDetailFaqUrl.
     */
    override suspend fun getFaqDetail(faqId: String, country: String?, language: String?): FaqData {
        // Get Access Token
        retrieveApigeeToken()

        // Prepare API request details
        val apiUrl = buildDetailFaqUrl(faqId, country, language)
        val headers = ApigeeHelper.buildApigeeHeaders(apigeeAccessToken)

        // Make the GET request
        val response = OkHttpHelper.get(apiUrl, headers)

        // Parse the response
        var responseBody: Reader? = null
        val apiResponse = try {
            responseBody = response.body?.charStream()
            responseBody?.let {
                Gson().fromJson(it, FaqDetailsApiModel::class.java)
            } ?: run {
                SESupportLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SESupportLog.error(e.toString())
            null
        } finally {
            responseBody?.close()
        }

        return apiResponse?.let {
            FaqData.from(it)
        } ?: throw SESupportModuleException("Failed to parse FAQ details")
    }

    /**
     * Calls buildPopularFaqUrl with no arguments, so both locale inputs are null and the fallback
     * and configured mapping decide the path.
     */
    override suspend fun getPopularFaq(): List<FaqData> {
        // Get Access Token
        retrieveApigeeToken()

        // Prepare API request details
        val apiUrl = buildPopularFaqUrl()
        val headers = ApigeeHelper.buildApigeeHeaders(apigeeAccessToken)

        // Make the GET request
        val response = OkHttpHelper.get(apiUrl, headers)

        // Parse the response
        var responseBody: Reader? = null
        val apiResponse = try {
            responseBody = response.body?.charStream()
            responseBody?.let {
                Gson().fromJson(it, FaqAllPopularItemsApiModel::class.java)
            } ?: run {
                SESupportLog.error("reader is null")
                null
            }

        } catch (e: Exception) {
            SESupportLog.error(e.toString())
            null
        } finally {
            responseBody?.close()
        }

        return apiResponse?.let {
            FaqData.from(it)
        } ?: throw SESupportModuleException("Failed to parse popular FAQ")
    }

    // region Helpers
    internal fun createFaqSearchPayload(query: String): FaqSearchRequest {
        // Search ignores any per-call locale and always starts from the module-wide countryCode
        // and language.
        val (country, language) = CountryLanguageHelper.getFaqSearchLocale(
            SESupportModule.countryCode,
            SESupportModule.language,
            faqConfig.countryLanguageMapping
        )

        // Requests only the first page of 10 results (offset 0) from the fixed searcher, with
        // facets not fetched.
        return FaqSearchRequest(
            searcher = "restricted/faq",
            country = country,
            language = language,
            term = query,
            pagination = FaqPagination(limit = 10, offset = 0),
            facetsOptions = FacetsOptions(fetch = false)
        )
    }

    internal fun buildPopularFaqUrl(
        country: String? = null,
        language: String? = null
    ): String {
        val (countryWithFallback, languageWithFallback) = CountryLanguageHelper.getFaqSearchLocale(
            country,
            language,
            faqConfig.countryLanguageMapping
        )
        // The language segment of the path comes from formatLanguageForFaqDetails, not from the
        // raw resolved language.
        val languageWithUnderscore = CountryLanguageHelper.formatLanguageForFaqDetails(languageWithFallback)
        return "$baseApiUrl/v1/customer-support/product/faq/all/popular/$countryWithFallback/$languageWithUnderscore"
    }

    internal fun buildDetailFaqUrl(
        faqId: String,
        country: String? = null,
        language: String? = null
    ): String {
        val (countryWithFallback, languageWithFallback) = CountryLanguageHelper.getFaqSearchLocale(
            country,
            language,
            faqConfig.countryLanguageMapping
        )
        val languageWithUnderscore = CountryLanguageHelper.formatLanguageForFaqDetails(languageWithFallback)
        // For faqId "123" and a resolved country "FR", the path ends with /details/123/FR/
        // followed by the formatted language.
        return "$baseApiUrl/v1/customer-support/product/faq/details/$faqId/$countryWithFallback/$languageWithUnderscore"
    }
    // endregion
}
