/*
 * Searches a company reference service for organizations that match a country, an optional name
 * and an optional registration number, and turns the matches into selectable search items. It
 * fetches an access token, sends a GET request with query parameters, parses the streamed JSON
 * body, then maps, filters and numbers the candidates. An empty body or a parse error is logged
 * and gives an empty list, not an exception.
 */
package com.se.module.seauth.auth0.helpers

import com.google.gson.GsonBuilder
import com.se.module.seauth.auth0.model.SECompany
import com.se.module.seauth.auth0.model.SearchItem
import com.se.module.seauth.auth0.model.apimodels.DnBIdentityApiModel
import com.se.module.seauth.core.helpers.ApigeeHelper
import com.se.module.seauth.core.helpers.AuthHelper
import com.se.module.seauth.core.helpers.OkHttpHelper
import com.se.module.seauth.core.helpers.SEAuthLog
import java.io.IOException
import java.io.Reader

internal object CompanyApiHelper {

    private val searchCompaniesUrl get() = "${ApiGatewayBaseUrlProvider.baseApiUrl}/v1/reference-data/dnb-identiy/identity-resolutions"

    @Throws(IOException::class)
    suspend fun searchCompanies(countryCode: String?, name: String?, taxId: String?): List<SearchItem> {
       // The country parameter is always put, even when null, while name and registrationNumber
       // are added only when non-empty, so ("FR", "", null) sends only the country.
       val param = linkedMapOf<String, String?>().apply {
           put("countryISOAlpha2Code", countryCode)
           if (!name.isNullOrEmpty()) put("name", name)
           if (!taxId.isNullOrEmpty()) put("registrationNumber", taxId)
       }
        val accessToken = AuthHelper.getApigeeToken()

        val response = OkHttpHelper.get(
            url = searchCompaniesUrl,
            headers = ApigeeHelper.buildApigeeHeader(accessToken),
            queryParameters = param
        )
        // The reader is declared outside the try so that finally can close it after parsing
        // succeeds or throws.
        var reader: Reader? = null
        val dnbIdentityApiModel = try {
            reader = response.body?.charStream()
            if (reader != null) {
                GsonBuilder().serializeNulls().create().fromJson(reader, DnBIdentityApiModel::class.java)
            } else {
                SEAuthLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SEAuthLog.error(e.toString())
            null
        } finally {
            reader?.close()
        }

        // Missing address parts become empty strings, so a description can read ", , FR, ".
        return dnbIdentityApiModel?.matchCandidates?.map {
            SECompany(
                name = it.organization?.primaryName,
                street = it.organization?.primaryAddress?.streetAddress?.line1 ?: "",
                city = it.organization?.primaryAddress?.addressLocality?.name ?: "",
                countryCode = it.organization?.primaryAddress?.addressCountry?.isoAlpha2Code ?: "",
                zipCode = it.organization?.primaryAddress?.postalCode ?: "",
                stateOrProvinceCode = it.organization?.primaryAddress?.addressRegion?.abbreviatedName ?: "",
                taxId = it.organization?.registrationNumbers?.firstOrNull()?.registrationNumber
            )
        }?.filter { !it.name.isNullOrEmpty() }?.mapIndexed { index, company ->
            SearchItem(
                id = index.toString(),
                title = company.name!!,
                description = "${company.street}, ${company.city}, ${company.countryCode}, ${company.stateOrProvinceCode}",
                element = company
            )
        } ?: emptyList()
    }
}
