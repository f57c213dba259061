/*
 * Works out which legacy live chat buttons named in the routing rules have an agent available
 * right now. checkCategoriesAvailability collects unique button ids from the rules, including
 * nested menus, and builds the query and a version header. It then hands them to
 * checkLiveAgentAvailabilityAndSwitchServer, which sends a GET request and parses the JSON reply
 * with Gson. The reply's messages decide the outcome: return the available ids, throw an error, or
 * switch server. A server switch overwrites the passed-in config's liveAgentHostname and calls the
 * method again with the same headers and query.
 */
package com.se.module.sesupport.services.chat

import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.google.gson.Gson
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.OkHttpHelper
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.model.chat.AvailabilityResults
import com.se.module.sesupport.model.chat.RoutingRule
import com.se.module.sesupport.model.chat.SEChatAvailability

import java.io.Reader

import okhttp3.Headers

internal class LegacyLiveChatAvailabilityChecker : ChatAvailabilityChecker {
    override suspend fun checkCategoriesAvailability(
        legacyLiveChatConfig: LegacyLiveChatSalesforceConfig,
        routingRules: List<RoutingRule>
    ): ArrayList<String> {
        val buttonIds = extractButtonIds15FromRoutingRules(routingRules)
        // No ids means no request is sent, and the caller gets an empty list.
        if (buttonIds.isEmpty()) return arrayListOf()

        val xAgentHeaders = buildXAgentHeader()
        // The ids are sent as one bracketed list: ids a and b become "[a,b]".
        val queryParams = mutableMapOf(
            "org_id" to legacyLiveChatConfig.organizationId,
            "deployment_id" to legacyLiveChatConfig.deploymentId,
            "Availability.ids" to buttonIds.joinToString(separator = ",", prefix = "[", postfix = "]"),
            "Availability.needEstimatedWaitTime" to "0"
        )
        return checkLiveAgentAvailabilityAndSwitchServer(
            legacyLiveChatConfig,
            0,
            xAgentHeaders,
            queryParams
        )
    }

    /**
     * The same header object is reused for every request, including requests made after a server
     * switch.
     */
    private fun buildXAgentHeader(): Headers {
        return Headers.Builder()
            .add(X_LIVEAGENT_API_VERSION_HEADER, X_LIVEAGENT_API_VERSION_VALUE)
            .build()
    }

    @VisibleForTesting
    internal suspend fun checkLiveAgentAvailabilityAndSwitchServer(
        legacyLiveChatConfig: LegacyLiveChatSalesforceConfig,
        numberOfRetries: Int,
        headers: Headers,
        queryParams: Map<String, String>
    ): ArrayList<String> {
        var retries = numberOfRetries
        val liveAgentBaseUrl = getLiveAgentBaseUrl(legacyLiveChatConfig)
        // The retry count starts at 0 and goes up by one on each SwitchServer. At most three
        // requests are sent; a fourth call throws code 1131 before any request goes out.
        if (retries >= MAX_RETRIES) {
            throw SESupportModuleException(
                "LiveChat Availability request max number of retries reached. Current liveAgentBaseUrl: $liveAgentBaseUrl",
                1131
            )
        }
        val httpResponse = OkHttpHelper.get(liveAgentBaseUrl, headers, queryParams)
        // The reader is declared outside the try so that finally can close it. A missing body or a
        // parse exception turns into null, which is then thrown as code 1130.
        var reader: Reader? = null
        val chatAvailability = try {
            reader = httpResponse.body?.charStream()
            if (reader != null) {
                Gson().fromJson<SEChatAvailability>(reader, SEChatAvailability::class.java)
            } else {
                SESupportLog.error("reader is null")
                null
            }
        } catch (ex: java.lang.Exception) {
            SESupportLog.error("$ex")
            null
        } finally {
            reader?.close()
        }

        if (chatAvailability == null) throw SESupportModuleException(
            "Legacy LiveChat Availability response parsing error: $httpResponse",
            1130
        )

        SESupportLog.debug("$chatAvailability")
        // Messages are read in order, and types other than the three handled here are skipped. The
        // first Availability message returns from the whole method. If no handled type is found,
        // code 1134 is thrown.
        chatAvailability.messages.forEach {
            when (it.type) {
                "Availability" -> return filterAvailableButtonIds(it.message)
                "Error" -> {
                    throw SESupportModuleException(
                        "Legacy LiveChat Availability Error: ${it.message.text}",
                        1133
                    )
                }
                "SwitchServer" -> {
                    val newUrl = it.message.newUrl
                    SESupportLog.debug("Legacy LiveChat Availability SwitchServer => $newUrl")
                    if (newUrl.isNullOrEmpty()) throw SESupportModuleException(
                        "Found LiveChat Availability SwitchServer but no newUrl",
                        1132
                    )
                    // Only the host part of newUrl is kept. The config is changed in place, so the
                    // caller sees the new hostname afterwards.
                    legacyLiveChatConfig.liveAgentHostname = "${Uri.parse(newUrl).host}"
                    retries++
                    return checkLiveAgentAvailabilityAndSwitchServer(
                        legacyLiveChatConfig,
                        retries,
                        headers,
                        queryParams
                    )
                }
            }
        }
        throw SESupportModuleException(
            "Unknown LiveChat Availability type: $chatAvailability",
            1134
        )
    }

    @VisibleForTesting
    internal fun getLiveAgentBaseUrl(liveChatConfig: LegacyLiveChatSalesforceConfig) =
        "${liveChatConfig.liveAgentBaseUrl}/rest/Visitor/Availability"

    /**
     *  Extract Available Ids
     */
    @VisibleForTesting
    internal fun filterAvailableButtonIds(message: AvailabilityResults?): ArrayList<String> {
        // A null message or null results gives an empty list. An isAvailable of null counts as
        // unavailable.
        val allAvailableIds = message?.results
            ?.filter { it.isAvailable == true }
            ?.map { it.id }
            ?: listOf()
        return ArrayList(allAvailableIds)
    }

    /**
     * Take routingRules List and extract the ChatButtonIds, including nested menus, as a non-duplicates list of 15-character ids
     */
    @VisibleForTesting
    internal fun extractButtonIds15FromRoutingRules(routingRules: List<RoutingRule>): List<String> {
        val output = arrayListOf<String>()
        routingRules.forEach {
            when {
                // isLegacyLiveChat is checked first, so a rule that is both legacy and has a menu
                // adds only its own button ids. The !! throws if that rule's list is null.
                it.isLegacyLiveChat -> output.addAll(it.chatButtonIds!!)
                it.hasMenu() -> output.addAll(extractButtonIds15FromRoutingRules(it.menu!!))
            }
        }
        // Duplicates are removed after takeId15 is applied, so ids that map to the same value
        // appear once, kept in the order first seen.
        return output.map { SalesforceChatService.takeId15(it) }
            .toSet()
            .toList()
    }

    companion object {
        /**
         * This limit counts calls, not switches, so it allows two server switches before the
         * error.
         */
        private const val MAX_RETRIES = 3
        private const val X_LIVEAGENT_API_VERSION_HEADER = "X-LIVEAGENT-API-VERSION"
        private const val X_LIVEAGENT_API_VERSION_VALUE = "54"
    }
}
