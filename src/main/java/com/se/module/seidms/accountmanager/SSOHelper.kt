/*
 * Runs a silent single sign-on: it turns an existing access token into a session cookie, replays
 * the AppAuth authorization request over OkHttp, and follows HTTP and JavaScript redirects until
 * the app redirect URL appears. It then exchanges the authorization code for tokens.
 * runSSOAndSaveAccount drives the chain: prepareSSOCookie, then callSSOWebPageRequest and
 * followSSORedirections (which call each other once per hop), then performSSOTokenExchange, and
 * finally AuthenticatorHelper.createNewAccount. Every stage reports through callbacks, and
 * failures arrive as an AuthState carrying an AuthorizationException rather than as thrown
 * exceptions. authStateToSSOAuthStateResult converts a finished AuthState into an
 * SSOAuthStateToken and saves the profile, cookie and tokens to preferences.
 */
package com.se.module.seidms.accountmanager

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.se.module.seidms.AuthentModule
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.exception.SSOServiceException
import com.se.module.seidms.helpers.EventDataHelper
import com.se.module.seidms.helpers.OkHttpHelper
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.model.BaseCredential
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.profile.ProfileStorage
import com.se.module.seidms.utils.URLUtils
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule
import java.net.HttpCookie
import java.util.regex.Pattern
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import okhttp3.Headers
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

internal object SSOHelper {

    /**
     * Marker text that a page body must contain before findWebSSOLocationRedirection runs its
     * regex search.
     */
    private const val REDIRECT_ON_LOAD_JS_FUNCTION_NAME = "redirectOnLoad"
    /**
     * Used as the error field of every AuthorizationException raised while following the SSO page
     * chain or exchanging the code.
     */
    private const val SSO_FAILED_ERROR = "SSO request failed"

    private const val TAG = "SSOHelper"

    /**
     * Parses the endpoints JSON, then delegates; a parse error or any exception from the delegate
     * becomes a failed Result wrapped by SSOServiceException instead of propagating.
     */
    fun authStateToSSOAuthStateResult(
        context: Context,
        authState: AuthState,
        clientEndpointsJson: String
    ): Result<SSOAuthStateToken> {
        return try {
            val clientEndpoints = ClientEndpointsConfiguration.jsonDeserialize(clientEndpointsJson)
            authStateToSSOAuthStateResult(context, authState, clientEndpoints)
        } catch (e: Exception) {
            Result.failure(SSOServiceException.fromException(e))
        }
    }

    /**
     * Fails if the AuthState carries an authorization exception or has no access token; otherwise
     * it replaces the stored profile and writes the cookie and tokens. An auth-state-changed event
     * is emitted on every path, success or failure.
     */
    fun authStateToSSOAuthStateResult(
        context: Context,
        authState: AuthState,
        clientEndpointsConfiguration: ClientEndpointsConfiguration
    ): Result<SSOAuthStateToken> {
        // Stays empty on both failure paths and when no id token exists, so those events carry no
        // profile details.
        var details: MutableMap<String, Any?> = mutableMapOf()
        if (authState.authorizationException != null) {
            // auth failed
            EventDataHelper.generateAuthStateChangedEvent(details, authState)
            return Result.failure(SSOServiceException.fromException(authState.authorizationException!!))
        }

        val accessToken = authState.accessToken
        // Null and empty tokens are both treated as a failed authentication.
        if (accessToken.isNullOrEmpty()) {
            EventDataHelper.generateAuthStateChangedEvent(details, authState)
            return Result.failure(
                SSOServiceException.fromException(SEAuthentModuleException("accessToken is null"))
            )
        }
        // no error during authentication
        val ssoAuthToken = SSOAuthStateToken(
            accessToken,
            authState.idToken,
            authState.refreshToken
        )
        // The old profile is cleared first, so an AuthState without an id token cannot leave a
        // previous user's profile behind.
        ProfileStorage.removeProfileFromCIAMPreferences(context)

        ProfileStorage.storeCookieIntoCIAMPreferences(
            context, clientEndpointsConfiguration, "/", 0, true
        )
        ProfileStorage.storeTokenIntoCIAMPreferences(context, ssoAuthToken)
        // Without an id token the tokens are still saved, but the event is sent with empty
        // details.
        if (ssoAuthToken.idToken != null) {
            details = ProfileStorage.storeProfileIntoCIAMPreferences(ssoAuthToken.idToken, context).toMutableMap()
        } else {
            SEIDMSLog.warn("no idToken found")
        }
        EventDataHelper.generateAuthStateChangedEvent(details, authState)
        return Result.success(ssoAuthToken)
    }

    /**
     * The callback gets the AuthState when the account is created, null when account creation
     * fails, or the error-carrying AuthState from the cookie or SSO steps.
     */
    fun runSSOAndSaveAccount(
        activity: Activity,
        accessToken: String,
        clientCredential: BaseCredential,
        endpointsConfiguration: ClientEndpointsConfiguration,
        callback: (AuthState?) -> Unit
    ) {
        SEBusAnalytics.logEvent("seidms", "AUTH_SSO", Bundle(), AuthentModule.getInstance() as SEModule?)
        val serviceConfig = AuthorizationServiceConfiguration(
            Uri.parse(endpointsConfiguration.authorizationEndpoint),
            Uri.parse(endpointsConfiguration.tokenEndpoint)
        )
        val authRequestBuilder = AuthorizationRequest.Builder(
            serviceConfig,
            clientCredential.clientId,
            ResponseTypeValues.CODE,
            Uri.parse(clientCredential.redirectUrl)
        )

        // Only China endpoints get an explicit scope; other requests are built with no scope set.
        if (endpointsConfiguration.isChina) {
            authRequestBuilder.setScope("openid profile uid web")
        }
        val authRequest = authRequestBuilder.build()
        // 1. prepare cookie to SSO silently
        prepareSSOCookie(accessToken, endpointsConfiguration) {
            if (it.isSuccess) {
                val cookie = it.getOrThrow()
                // Only the name and value go into the header; the domain and path set on the
                // cookie are not sent.
                val requestHeaders = Headers.Builder().add(
                    "Cookie", "${cookie.name}=${cookie.value}"
                ).build()
                // 1. execute the silent authentication web request using
                // okhttp and follow user behaviour redirections
                // 2. when redirected to the redirectUri, retrieve the token
                callSSOWebPageRequest(
                    activity as Context, authRequest, authRequest.toUri().toString(),
                    requestHeaders, clientCredential
                ) { result ->
                    if (result != null && result.authorizationException == null) {
                        // 3. if the token has been returned, create a new account into
                        // the account manager
                        val authState = result
                        AuthenticatorHelper.createNewAccount(
                            authState,
                            endpointsConfiguration,
                            clientCredential,
                            activity
                        ) { accountCreationResult ->
                            // null is returned when the account creation fails
                            if (accountCreationResult.isSuccess) {
                                callback(authState)
                            }
                            if (accountCreationResult.exceptionOrNull() != null) {
                                callback(null)
                            }
                        }
                    } else {
                        // A null result or one with an error is passed through unchanged.
                        callback(result)
                    }
                }
            }

            // On the China path, failures are built by createAuthorizationError, and the other
            // path never fails, so the failures reaching this cast are AuthorizationExceptions.
            it.exceptionOrNull()?.let { exc ->
                callback(createAuthStateWithError(exc as AuthorizationException))
            }
        }
    }

    /**
     * The cookie's domain is taken from the authorization endpoint. The China path needs a network
     * call before the callback fires, while the other path calls back at once with a sid cookie
     * holding the access token.
     */
    fun prepareSSOCookie(
        accessToken: String,
        endpointsConfiguration: ClientEndpointsConfiguration,
        callback: (Result<HttpCookie>) -> Unit
    ) {
        val targetUrlDomain = URLUtils.getDomainName(endpointsConfiguration.authorizationEndpoint)
        if (endpointsConfiguration.isChina) {
            // 1. call the oauth2iplanet endpoint to retrieve the iPlanetDirectoryPro cookie
            getIPlanetDirectoryPro(endpointsConfiguration.authority, accessToken) {
                if (it.isSuccess) {
                    val iPlanetDirectoryProValue = it.getOrThrow()
                    val iPlanetDirectoryProCookie = createSSOCookie(
                        "iPlanetDirectoryPro",
                        iPlanetDirectoryProValue,
                        targetUrlDomain
                    )
                    // return the iPlanetDirectoryProCookie
                    callback(Result.success(iPlanetDirectoryProCookie))
                }

                // Inside run, message is the throwable's own message; it becomes the error
                // description, and the throwable becomes the cause.
                it.exceptionOrNull()?.run {
                    // return an error
                    callback(
                        Result.failure(
                            createAuthorizationError(
                                0,
                                "Failed to get iPlanetDirectoryPro " +
                                        "from oauth2iplanet endpoint",
                                message,
                                this
                            )
                        )
                    )
                }
            }
        } else {
            // create a cookie named sid with the accessToken as value
            val sidCookie = createSSOCookie("sid", accessToken, targetUrlDomain)
            // return the sidCookie
            callback(Result.success(sidCookie))
        }
    }

    /**
     * POSTs an empty body with the bearer token to the oauth2iplanet path under the authority. It
     * reports the iPlanetDirectoryPro string from the JSON reply, or the failure.
     */
    private fun getIPlanetDirectoryPro(
        authorityUrl: String,
        token: String,
        callback: (Result<String>) -> Unit
    ) {
        // A zero-length body with no media type; the Content-Length header below states the same
        // zero length explicitly.
        val body = ByteArray(0).toRequestBody(null, 0, 0)
        val headers = Headers.Builder()
            .add("Content-Length", "0")
            .add("Authorization", "Bearer $token")
            .build()

        // 2. execute request
        @Suppress("SpellCheckingInspection")
        OkHttpHelper.post(
            "$authorityUrl/services/apexrest/oauth2iplanet",
            headers = headers,
            payload = body
        ) {
            if (it.isSuccess) {
                // get the JSONObject from the response
                try {
                    // A null body becomes an empty string, which JSONObject rejects; a missing key
                    // makes getString throw. Both cases reach the catch as failures.
                    val oauth2iplanetResponse = JSONObject(it.getOrThrow().body?.string() ?: "")
                    val iPlanetDirectoryProValue = oauth2iplanetResponse.getString(
                        "iPlanetDirectoryPro"
                    )
                    callback(Result.success(iPlanetDirectoryProValue))
                } catch (e: Exception) {
                    callback(Result.failure(e))
                }
            }
            it.exceptionOrNull()?.let { exc ->
                callback(Result.failure(exc))
            }
        }
    }

    /**
     * With the defaults, the cookie gets path "/" and version 0.
     */
    fun createSSOCookie(
        name: String,
        value: String,
        domain: String,
        path: String = "/",
        version: Int = 0
    ): HttpCookie {
        val httpCookie = HttpCookie(name, value)
        httpCookie.domain = domain
        httpCookie.path = path
        httpCookie.version = version
        return httpCookie
    }

    /**
     * The secure attribute is always appended; a cookie sid=abc with domain d and path / gives
     * "sid=abc; domain=d; path=/; secure".
     */
    fun createCookieString(httpCookie: HttpCookie): String {
        return "${httpCookie.name}=${httpCookie.value}; domain=${httpCookie.domain}; " +
                "path=${httpCookie.path}; secure"
    }

    /**
     * Performs the request with OkHttp and follows the SSO redirections
     * until the app redirect uri is reached.
     */
    internal fun callSSOWebPageRequest(
        context: Context,
        authRequest: AuthorizationRequest,
        requestUrl: String,
        headers: Headers,
        clientCredential: BaseCredential,
        ssoPerformedCallback: (AuthState?) -> Unit
    ) {
        // The cookie headers are sent only when the request URL's domain matches the authorization
        // endpoint's domain; requests to any other host in the redirect chain go out with empty
        // headers.
        OkHttpHelper.get(
            requestUrl,
            headers = if (URLUtils.getDomainName(requestUrl) ==
                URLUtils.getDomainName(authRequest.configuration.authorizationEndpoint.toString())
            ) headers else Headers.Builder().build()
        ) {
            if (it.isSuccess) {
                val response = it.getOrThrow()
                followSSORedirections(
                    context,
                    response,
                    authRequest,
                    headers,
                    clientCredential,
                    ssoPerformedCallback
                )
            }
            // A transport failure ends the flow with code 0 and the exception text in the
            // description.
            it.exceptionOrNull()?.let { e ->
                ssoPerformedCallback(
                    createAuthStateWithError(0, SSO_FAILED_ERROR, "[$TAG] SSO failed: $e")
                )
            }
        }
    }

    /**
     * Handles one hop of the chain. If the response reaches the app redirect URL, it goes to the
     * token exchange; if it points to another page, it fetches that page through
     * callSSOWebPageRequest; otherwise it ends with an error. The original headers travel with
     * each hop.
     */
    fun followSSORedirections(
        context: Context,
        response: Response,
        authRequest: AuthorizationRequest,
        headers: Headers,
        clientCredential: BaseCredential,
        ssoPerformedCallback: (AuthState?) -> Unit
    ) {
        val redirectUrlUri = clientCredential.redirectUrl
        var redirectLocationUri: String? = null
        var webSSORedirectLocation: String? = null
        // The body is read once and kept as a string, because an OkHttp response body can be
        // consumed only once and both searches below need it.
        val body = response.body?.string() ?: ""
        SEIDMSLog.verbose("followSSORedirections body: $body")

        // Only redirect responses are checked. A Location header that starts with the redirect URL
        // is the app callback; any other location becomes the next web hop.
        if (response.isRedirect) {
            // search for a known redirectUri
            webSSORedirectLocation = response.header("location")
            if (webSSORedirectLocation?.startsWith(redirectUrlUri) == true) {
                redirectLocationUri = webSSORedirectLocation
                webSSORedirectLocation = null
            }
        }
        // found the app callback uri for the sso
        val clientCallbackUri = if (!redirectLocationUri.isNullOrEmpty()) {
            redirectLocationUri
        } else {
            findAppSSORedirection(body, clientCredential)
        }

        if (!clientCallbackUri.isNullOrEmpty()) {
            // retrieve the token
            performSSOTokenExchange(
                context,
                clientCallbackUri,
                response,
                authRequest,
                clientCredential,
                ssoPerformedCallback
            )
        } else {
            // The JavaScript redirect is searched for only when no HTTP Location gave a next hop.
            if (webSSORedirectLocation.isNullOrEmpty()) {
                // no redirection to follow and no valid app ssoRedirection,
                // search for the newLocation on web pages
                webSSORedirectLocation = findWebSSOLocationRedirection(body)
            }
            // Relative locations are resolved against the current request URL; if resolution
            // returns null, the raw location string is used.
            if (!webSSORedirectLocation.isNullOrEmpty()) {
                // follow the WebLocation as continuation of the silent authentication
                callSSOWebPageRequest(
                    context,
                    authRequest,
                    response.request.url.resolve(webSSORedirectLocation)?.toString()
                        ?: webSSORedirectLocation,
                    headers,
                    clientCredential,
                    ssoPerformedCallback
                )
            } else {
                // no redirection or match found, end the process with an error
                ssoPerformedCallback(
                    createAuthStateWithError(
                        response.code,
                        SSO_FAILED_ERROR,
                        "No redirections and matches " +
                                "not found for redirectUri [$redirectUrlUri] in body:\n" +
                                body
                    )
                )
            }
        }
    }

    /**
     * Returns the argument of the first window.location.replace('...'); call, but only when the
     * body contains redirectOnLoad. A null body, a missing marker or no match all return null; for
     * example, "redirectOnLoad(); window.location.replace('/next');" yields "/next".
     */
    fun findWebSSOLocationRedirection(body: String?): String? {
        // search in the body for a window.location.replace('<url>'); call
        // using the regexp below
        // window.location.replace\('*(.*)'\);
        var matchValue: String? = null
        body?.run {
            if (!contains(REDIRECT_ON_LOAD_JS_FUNCTION_NAME)) {
                // does not contain the function, nothing to find
                return matchValue
            }
            // The unescaped dots match any character; '* allows any number of quotes; the greedy
            // (.*) stops at the last "');" on the same line, because . does not cross newlines.
            val pattern = Pattern.compile("window.location.replace\\('*(.*)'\\);")
            val matcher = pattern.matcher(this)
            if (matcher.find()) {
                matchValue = matcher.toMatchResult().group(1)
            }
        }
        return matchValue
    }

    /**
     * Builds a regex from the redirect URL followed by URL characters, ending on a character that
     * is not punctuation such as "." or ",", so trailing sentence punctuation in the page is left
     * out.
     */
    private fun findAppSSORedirection(body: String, clientCredential: BaseCredential): String? {
        val pattern = Pattern.compile(
            clientCredential.redirectUrl
                    + "?[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"
        )
        val matcher = pattern.matcher(body)
        return if (matcher.find()) {
            // group() with no index returns the whole match, which is the full callback URL with
            // its query.
            matcher.toMatchResult().group()
        } else null
    }

    /**
     * Parses the callback URL against the original request. It fails early if there is no
     * authorization code; otherwise it asks AppAuth to exchange the code, and the callback gets an
     * AuthState holding both the authorization response and the token result or exception.
     */
    fun performSSOTokenExchange(
        context: Context,
        redirectLocationUri: String,
        response: Response,
        authRequest: AuthorizationRequest,
        clientCredential: BaseCredential,
        ssoPerformedCallback: (AuthState?) -> Unit
    ) {
        // found the app callback uri, exchange the authorization code
        // to retrieve user tokens
        val authResponse = AuthorizationResponse
            .Builder(authRequest)
            .fromUri(Uri.parse(redirectLocationUri))
            .build()

        // With no code, the error query parameter is reported if present; otherwise the response's
        // own string form is used.
        if (authResponse.authorizationCode == null) {
            // an error has occurred, ends the authentication
            val responseErrorMessage = authResponse.additionalParameters["error"]
                ?: response.toString()
            ssoPerformedCallback(
                createAuthStateWithError(
                    response.code,
                    SSO_FAILED_ERROR,
                    responseErrorMessage
                )
            )
            return
        }
        // client authentication used for the token request
        val clientAuthentication = SSOClientAuthentication.getClientAuthentication(
            clientCredential.clientSecret,
            clientCredential.clientAuthenticationType
        )
        // The token request passes through AuthenticatorHelper.removeScope with the service
        // configuration before it is sent.
        val exchangeAuthTokenRequest = AuthenticatorHelper.removeScope(
            authResponse.createTokenExchangeRequest(), authRequest.configuration
        )
        val authorizationService = AuthorizationService(context)
        authorizationService.performTokenRequest(
            exchangeAuthTokenRequest,
            clientAuthentication
        ) { tokenResponse, ex ->
            if (tokenResponse != null) {
                // exchange succeeded
                SEIDMSLog.debug("SSO exchange token success")
            } else if (ex != null) {
                SEIDMSLog.error("SSO exchange token failed: $ex")
            }
            // Built from whichever of tokenResponse or ex is set, so the caller checks
            // authorizationException to tell success from failure.
            ssoPerformedCallback(AuthState(authResponse, tokenResponse, ex))
        }

        authorizationService.dispose()
    }

    /**
     * Always of type OAuth authorization error, with no error URI; code 0 is used when no HTTP
     * status applies.
     */
    internal fun createAuthorizationError(
        code: Int,
        error: String,
        errorDescription: String?,
        cause: Throwable? = null
    ): AuthorizationException {
        return AuthorizationException(
            AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR,
            code,
            error,
            errorDescription,
            null,
            cause
        )
    }

    /**
     * An AuthState with no response and only this exception, so authStateToSSOAuthStateResult and
     * runSSOAndSaveAccount treat it as a failure.
     */
    private fun createAuthStateWithError(
        code: Int,
        error: String,
        errorDescription: String?,
        cause: Throwable? = null
    ) = AuthState(
        null,
        createAuthorizationError(code, error, errorDescription, cause)
    )

    /**
     * Wraps an existing AuthorizationException the same way as the overload above.
     */
    internal fun createAuthStateWithError(authEx: AuthorizationException) = AuthState(
        null,
        authEx
    )
}
