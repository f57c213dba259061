package com.se.module.seidms.helpers

import android.net.Uri
import com.se.module.seidms.exception.SSOServiceException
import com.se.module.seidms.model.ClientEndpointsConfiguration
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.AuthorizationServiceDiscovery
import org.json.JSONException

/**
 * Helper for generating a [ClientEndpointsConfiguration] object with all the different endpoints
 */
internal object AutoDiscoveryHelper {

    private const val TAG = "AutoDiscoveryHelper"
    private const val REVOCATION_ENDPOINT_KEY = "revocation_endpoint"

    /**
     * The presence of this scope name in scopes_supported marks the Global platform, and its
     * absence marks China.
     */
    const val CHATTER_API = "chatter_api"
    private const val CHINA_REVOKE_ENDPOINT_SUFFIX = "/accessmanager/oauth2/se/revoke"
    private const val CHINA_USER_INFO_ENDPOINT_SUFFIX = "/accessmanager/oauth2/se/userinfo"
    private const val GLOBAL_REVOKE_ENDPOINT_SUFFIX = "/identity/services/oauth2/revoke"
    private const val GLOBAL_USER_INFO_ENDPOINT_SUFFIX = "/identity/services/oauth2/userinfo"

    /**
     * Method to perform Auto Discovery to generate a [ClientEndpointsConfiguration] object with all the
     * different endpoints.
     *
     * Auto Discovery process:
     * 1. Fetch the discovery document
     * 2. Use the discovery document to generate a [ClientEndpointsConfiguration] object
     *
     * @param discoveryUri Uri of the Auto Discovery endpoint
     * @param environment Environment code stored in the generated configuration
     * @param callback Callback with the result of the Auto Discovery process
     */
    fun performAutoDiscovery(
        discoveryUri: Uri,
        environment: Int,
        callback: (result: Result<ClientEndpointsConfiguration>) -> Unit,
    ) {
        AuthorizationServiceConfiguration.fetchFromUrl(
            discoveryUri,
            { serviceConfiguration, exception ->
                when {
                    // This is true whenever an exception is present, even if a configuration was
                    // also delivered, because the exception is checked first.
                    exception?.let { true } ?: false ->
                        callback(Result.failure(
                            SSOServiceException.autodiscoveryEx(exception?.errorDescription, exception)
                        ))

                    // This branch covers both a null configuration and a configuration without a
                    // discovery document, so the !! below cannot fail.
                    serviceConfiguration?.discoveryDoc == null ->
                        callback(Result.failure(
                            SSOServiceException.autodiscoveryEx("discoveryDoc is null", exception)
                        ))

                    else -> {
                        // Only the configuration generation sits inside the try. An exception
                        // thrown by the callback itself is therefore not caught here, and the
                        // callback runs once per request.
                        val result: Result<ClientEndpointsConfiguration> = try {
                            Result.success(
                                generateClientConfiguration(
                                    serviceConfiguration!!,
                                    environment,
                                )
                            )
                        } catch (ex: Exception) {
                            Result.failure(ex)
                        }
                        callback(result)
                    }
                }
            },
            { uri -> URL(uri.toString()).openConnection() as HttpsURLConnection },
        )
    }

    /**
     * Method to generate a [ClientEndpointsConfiguration] object with all the different endpoints
     * from an [AuthorizationServiceConfiguration] object.
     *
     * @param serviceConfiguration Service configuration object
     * @param environment Environment code stored in the generated configuration
     */
    @Throws(SSOServiceException::class)
    fun generateClientConfiguration(
        serviceConfiguration: AuthorizationServiceConfiguration,
        environment: Int,
    ): ClientEndpointsConfiguration {
        val tokenEndpoint = serviceConfiguration.tokenEndpoint.toString()
        val discoveryAuthorizationEndpoint = serviceConfiguration.authorizationEndpoint
        val authorityHost = "${discoveryAuthorizationEndpoint.scheme}://${discoveryAuthorizationEndpoint.authority}"
        // This is checked again because the function can be called directly with a configuration
        // that has no discovery document.
        val discoveryDoc = serviceConfiguration.discoveryDoc ?: throw SSOServiceException.autodiscoveryEx("discoveryDoc is null", null)
        // a discovery document without the chatter_api scope is treated as the China platform
        val isChina = !discoveryDoc.scopesSupported.contains(CHATTER_API)
        val userInfoEndpoint = getUserInfoEndpoint(discoveryDoc, authorityHost, isChina)
        val revokeEndpoint = getRevokeEndpoint(discoveryDoc, authorityHost, isChina)

        val message =
            """[AutoDiscoveryHelper] authorityHost=$authorityHost
                    discoveryAuthorizationEndpoint=$discoveryAuthorizationEndpoint
                    revokeEndpoint=$revokeEndpoint
                    tokenEndpoint=$tokenEndpoint
                    isChina=$isChina
                    userInfoEndpoint=$userInfoEndpoint
                    """.trimIndent()
        SEIDMSLog.verbose(message)

        return ClientEndpointsConfiguration(
            authority = authorityHost,
            authorizationEndpoint = discoveryAuthorizationEndpoint.toString(),
            revokeEndpoint = revokeEndpoint,
            tokenEndpoint = tokenEndpoint,
            userInfoEndpoint = userInfoEndpoint,
            isChina = isChina,
            environment = environment,
        )
    }

    /**
     * A userinfo endpoint from the discovery document always wins. Otherwise the suffix depends on
     * the platform, e.g. for China, authorityHost + "/accessmanager/oauth2/se/userinfo".
     */
    private fun getUserInfoEndpoint(
        discoveryDoc: AuthorizationServiceDiscovery?,
        authorityHost: String,
        isChina: Boolean
    ) = discoveryDoc?.userinfoEndpoint?.toString()
        ?: if (isChina) "$authorityHost${CHINA_USER_INFO_ENDPOINT_SUFFIX}" else "$authorityHost${GLOBAL_USER_INFO_ENDPOINT_SUFFIX}"

    private fun getRevokeEndpoint(
        discoveryDoc: AuthorizationServiceDiscovery?,
        authorityHost: String,
        isChina: Boolean
    ): String {
        val revocationEndpointFromDiscoveryDoc =
            try {
                // getString throws JSONException when the key is absent. That case is logged and
                // turned into null, so the platform fallback below applies.
                discoveryDoc?.docJson?.getString(REVOCATION_ENDPOINT_KEY)
            } catch (je: JSONException) {
                SEIDMSLog.error("[$TAG] $REVOCATION_ENDPOINT_KEY parameter not found")
                null
            }

        return revocationEndpointFromDiscoveryDoc
            ?: if (isChina) "$authorityHost${CHINA_REVOKE_ENDPOINT_SUFFIX}" else "$authorityHost${GLOBAL_REVOKE_ENDPOINT_SUFFIX}"
    }
}
