/*
 * Calls the global address find and retrieve endpoints under the configured gateway base URL, with
 * a freshly fetched Apigee token in the request headers. Both public methods read the response
 * body once into a string and try to parse it as the success shape. If that yields nothing usable,
 * they parse the same string as the error shape and throw it as SEAuthException. Private parsers
 * turn a parsed payload into search items or a single address item.
 */
package com.se.module.seauth.auth0.helpers

import com.google.gson.GsonBuilder
import com.se.module.seauth.auth0.model.SearchItem
import com.se.module.seauth.auth0.model.apimodels.GlobalAddressDetailsItem
import com.se.module.seauth.auth0.model.apimodels.GlobalAddressDetailsResponse
import com.se.module.seauth.auth0.model.apimodels.GlobalAddressErrorResponse
import com.se.module.seauth.auth0.model.apimodels.GlobalAddressSearchResponse
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.helpers.ApigeeHelper
import com.se.module.seauth.core.helpers.AuthHelper
import com.se.module.seauth.core.helpers.OkHttpHelper
import com.se.module.seauth.core.helpers.SEAuthLog
import java.io.IOException
import java.io.Reader
import java.net.URLEncoder

internal object AddressApiHelper {

    /**
     * Computed on every read, so a base URL saved later is picked up; reading it throws
     * IllegalStateException while no base URL is stored.
     */
    private val addressDetailsUrl: String
        get() = "${ApiGatewayBaseUrlProvider.baseApiUrl}/rest/mdm/address/1.0/globaladdresses/retrieve"

    private val autoCompleteAddressUrl: String
        get() = "${ApiGatewayBaseUrlProvider.baseApiUrl}/rest/mdm/address/1.0/globaladdresses/find"

    @Throws(SEAuthException::class, IOException::class)
    suspend fun autocompleteAddress(
        text: String?,
        container: String?,
        countryCode: String?,
        languageCode: String?
    ): List<SearchItem>? {

        val params: MutableMap<String, String?> = mutableMapOf()
        params["Limit"] = "10"
        // Countries and Language are put in the map even when null, unlike text and Container
        // below, which are added only when non-empty.
        params["Countries"] = countryCode
        params["Language"] = languageCode

        if (!text.isNullOrEmpty()) {
            // URLEncoder percent-encodes the text with UTF-8 and turns a space into + before it
            // reaches OkHttpHelper.
            params["text"] = URLEncoder.encode(text, "UTF-8")
        }
        if (!container.isNullOrEmpty()) {
            params["Container"] = container
        }

        val token = AuthHelper.getApigeeToken()

        val response = OkHttpHelper.get(
            autoCompleteAddressUrl,
            ApigeeHelper.buildApigeeHeader(token),
            params,
            false
        )

        // The body is read into a string once because an OkHttp body can be consumed only once,
        // and the text may need parsing twice: first as success, then as error. A missing body
        // leaves bodyText null, and both parses then yield null.
        val bodyText = response.body?.string()
        var successReader: Reader? = null
        val success = try {
            successReader = bodyText?.reader()
            if (successReader != null) {
                val gson = GsonBuilder().serializeNulls().create()
                // Gson returns null for an empty body, and any parse exception is logged and
                // turned into null, so both cases fall through to the error path.
                gson.fromJson(successReader, GlobalAddressSearchResponse::class.java)
            } else {
                SEAuthLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SEAuthLog.error("${e}")
            null
        } finally {
            successReader?.close()
        }
        // Here success is decided only by a non-null parse; the HTTP status is not consulted,
        // unlike in getAddressDetails.
        success?.let {
            return parseSearchResults(it)
        }

        // No usable success payload: read the body again as an error response
        var errorReader: Reader? = null
        val error = try {
            errorReader = bodyText?.reader()
            if (errorReader != null) {
                val gson = GsonBuilder().serializeNulls().create()
                gson.fromJson(errorReader, GlobalAddressErrorResponse::class.java)
            } else {
                SEAuthLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SEAuthLog.error("${e}")
            null
        } finally {
            errorReader?.close()
        }
        // The caller gets the error's toString() text, or Unknown error when the body was absent,
        // empty or could not be parsed as the error shape.
        throw SEAuthException((error?.toString() ?: "Unknown error"))

    }

    @Throws(SEAuthException::class, IOException::class)
    suspend fun getAddressDetails(id: String?): GlobalAddressDetailsItem? {

        val params: MutableMap<String, String?> = mutableMapOf()
        // Only Id is sent, and a null id goes into the map as it is.
        params["Id"]= id

        val token = AuthHelper.getApigeeToken()

        val response = OkHttpHelper.get(
            addressDetailsUrl,
            ApigeeHelper.buildApigeeHeader(token),
            params,
            false
        )

        val bodyText = response.body?.string()
        var successReader: Reader? = null
        val success = try {
            successReader = bodyText?.reader()
            if (successReader != null) {
                val gson = GsonBuilder().serializeNulls().create()
                gson.fromJson(successReader, GlobalAddressDetailsResponse::class.java)
            } else {
                SEAuthLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SEAuthLog.error("${e}")
            null
        } finally {
            successReader?.close()
        }
        // Success needs both a parsed payload and a 2xx status, so an error status whose body
        // still parses takes the error path.
        success?.takeIf { response.isSuccessful }?.let {
            return parseAddressDetails(it)
        }

        // No usable success payload: read the body again as an error response
        var errorReader: Reader? = null
        val error = try {
            errorReader = bodyText?.reader()
            if (errorReader != null) {
                val gson = GsonBuilder().serializeNulls().create()
                gson.fromJson(errorReader, GlobalAddressErrorResponse::class.java)
            } else {
                SEAuthLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SEAuthLog.error("${e}")
            null
        } finally {
            errorReader?.close()
        }
        throw SEAuthException((error?.toString() ?: "Unknown error"))
    }

    private fun parseSearchResults(data: GlobalAddressSearchResponse): List<SearchItem> {
        // A payload without items gives an empty list.
        val items = data.items ?: return emptyList()
        return items.mapNotNull { item ->
            val id = item.id
            val text = item.text

            // Entries missing an id or text are dropped. For items (a, Main St, Container) and
            // ("", X, other), the result holds one SearchItem with id and element a, title Main St
            // and hasSubItems true.
            if (id.isNullOrEmpty() || text.isNullOrEmpty()) return@mapNotNull null

            SearchItem(
                id = item.id,
                title = item.text,
                element = item.id,
                hasSubItems = item.type == "Container"
            )
        }
    }

    private fun parseAddressDetails(data: GlobalAddressDetailsResponse): GlobalAddressDetailsItem? {
        // Only the first item is used; null or empty items gives null, which getAddressDetails
        // returns without throwing.
        return data.items?.getOrNull(0)
    }


}
