/*
 * Turns each backend user, onboarding, case and account request into a suspend function by
 * wrapping a callback-based Amplify REST call in suspendCoroutine. Every method follows the same
 * path. It asks the injected AmplifySDK to build request options for a path, with a JSON body
 * through createOptionsWithBody or with null through createOptions. It sends them through
 * Amplify.API get, post or put and resumes the suspended caller from one of two callbacks. A
 * successful response is logged and parsed with the shared gson instance into the declared return
 * type, while a parse error, a non-successful status or the library's own failure callback resumes
 * the caller with an exception instead.
 */
package com.telbelia

import com.amplifyframework.core.Amplify
import com.google.gson.reflect.TypeToken
import com.fenmeria.AuthData
import com.welvibex.torvaTro.base.model.AwsUser
import com.welvibex.torvaTro.base.model.BFOUser
import com.welvibex.torvaTro.base.model.Case
import com.welvibex.torvaTro.base.model.GuestLockedFeature
import com.welvibex.torvaTro.base.model.MySeAdditionalInfo
import com.welvibex.torvaTro.base.model.QualificationCheck
import com.welvibex.torvaTro.base.model.SegmentResponse
import com.welvibex.torvaTro.base.model.TrainingAccountInformation
import com.welvibex.torvaTro.base.model.network.EmailSuggestionsResponse
import com.welvibex.torvaTro.base.model.network.OnboardingMarkVisitRequest
import com.welvibex.torvaTro.base.model.network.OnboardingResponse
import com.welvibex.torvaTro.base.model.network.SearchUserRequest
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.EmptyObject
import com.welvibex.torvaTro.kinvey.createOptions
import com.welvibex.torvaTro.kinvey.createOptionsWithBody
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no state beyond amplifySDK, which is only used to build request options; the requests
 * themselves go through the global Amplify.API entry point, so the Amplify API category has to be
 * configured before any method here runs.
 */
class UserRepositoryImpl(private val amplifySDK: AmplifySDK) : UserRepository {

    /**
     * Sends a POST to /user with EmptyObject as the body and returns the AwsUser parsed from the
     * reply body.
     */
    override suspend fun createGuestUser(): AwsUser {
        // suspendCoroutine does not react to cancellation, so the caller stays suspended until
        // Amplify invokes one of the two callbacks; each branch below resumes exactly once,
        // because a second resume on the same continuation throws IllegalStateException.
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptionsWithBody("/user", EmptyObject)
            // The first lambda receives every HTTP response, including error statuses; the second
            // receives only failures where no usable response exists, so an error status arrives
            // in the first lambda, not the second.
            Amplify.API.post(requestOptions, {
                // Success is decided from the status code alone; the body is only parsed on this
                // branch and is otherwise passed through as text.
                if (it.code.isSuccessful) {
                    // The try covers both the debug log and the parse, so malformed or unexpected
                    // JSON becomes a failed Result instead of an exception thrown on Amplify's
                    // callback thread, where the suspended caller would never see it.
                    val result = try {
                        logd("response: post /user\n${it.data.asString()}")
                        // The anonymous TypeToken subclass captures the full target type for Gson;
                        // for a plain class like AwsUser it is equivalent to passing the class,
                        // and it keeps the same pattern as the list-returning methods.
                        Result.success(gson.fromJson<AwsUser>(it.data.asString(), object : TypeToken<AwsUser>() {}.type))
                    } catch (e: Throwable) {
                        // The value returned by logError is used as the Result failure, so it is a
                        // Throwable, and it is what the caller will receive when resumeWith
                        // rethrows it.
                        Result.failure<AwsUser>(e.logError("post /user"))
                    }
                    // resumeWith hands back either outcome: a success becomes the suspend
                    // function's return value, and a failure is rethrown at the caller's await
                    // point.
                    continuation.resumeWith(result)
                } else {
                    // A non-successful status is not parsed; the raw code and body text are packed
                    // into ApiException so the caller can inspect the server's error reply.
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("post /user")
                    )
                }
            }, {
                // Transport-level failures are forwarded unchanged and, unlike the branches above,
                // are not passed through logError here.
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * Same flow as createGuestUser, but POSTs to /user/login with authData serialized as the
     * request body and returns the AwsUser from the reply.
     */
    override suspend fun createSchneiderUser(authData: AuthData): AwsUser {
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptionsWithBody("/user/login", authData)
            Amplify.API.post(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: post /user/login\n${it.data.asString()}")
                        Result.success(gson.fromJson<AwsUser>(it.data.asString(), object : TypeToken<AwsUser>() {}.type))
                    } catch (e: Throwable) {
                        Result.failure<AwsUser>(e.logError("post /user/login"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("post /user/login")
                    )
                }
            }, {
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * PUTs the given user to /user and returns the AwsUser the server sends back, parsed fresh
     * from the reply rather than the argument itself.
     */
    override suspend fun updateUser(user: AwsUser): AwsUser {
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptionsWithBody("/user", user)
            Amplify.API.put(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: put /user\n${it.data.asString()}")
                        Result.success(gson.fromJson<AwsUser>(it.data.asString(), object : TypeToken<AwsUser>() {}.type))
                    } catch (e: Throwable) {
                        Result.failure<AwsUser>(e.logError("put /user"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("put /user")
                    )
                }
            }, {
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * Plain GET of /user; createOptions receives null as its second argument, the form every GET
     * in this class uses.
     */
    override suspend fun getUser(): AwsUser {
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptions("/user", null)
            Amplify.API.get(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: get /user\n${it.data.asString()}")
                        Result.success(gson.fromJson<AwsUser>(it.data.asString(), object : TypeToken<AwsUser>() {}.type))
                    } catch (e: Throwable) {
                        Result.failure<AwsUser>(e.logError("get /user"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("get /user")
                    )
                }
            }, {
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * POSTs the search request to /user/search-email and returns the matching suggestions as a
     * list.
     */
    override suspend fun searchEmails(searchUserRequest: SearchUserRequest) : List<EmailSuggestionsResponse> {
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptionsWithBody("/user/search-email", searchUserRequest)
            Amplify.API.post(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: post /user/search-email\n${it.data.asString()}")
                        // The TypeToken keeps the element type EmailSuggestionsResponse, which
                        // erasure would otherwise drop; with a raw List type Gson would build
                        // generic maps instead of EmailSuggestionsResponse objects.
                        val itemType = object : TypeToken<List<EmailSuggestionsResponse>>() {}.type
                        Result.success(gson.fromJson<List<EmailSuggestionsResponse>>(it.data.asString(), itemType))
                    } catch (e: Throwable) {
                        Result.failure<List<EmailSuggestionsResponse>>(e.logError("post /user/search-email"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("post /user/search-email")
                    )
                }
            }, {
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * POSTs the visit request to /user/onboardings-completed and returns nothing useful to the
     * caller, yet still waits for and checks the server's reply.
     */
    override suspend fun markOnboardingVisited(onboardingVisited: OnboardingMarkVisitRequest){
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptionsWithBody(
                "/user/onboardings-completed", onboardingVisited)

            Amplify.API.post(requestOptions, {
                    if (it.code.isSuccessful) {
                        val result = try {
                            logd("response: post /user/onboardings-completed\n${it.data.asString()}")
                            // The reply is still run through Gson against Unit inside the try, so
                            // any exception that parse throws turns the call into a failure even
                            // though the value is discarded.
                            val itemType = object : TypeToken<Unit>() {}.type
                            Result.success(gson.fromJson<Unit>(it.data.asString(), itemType))
                        } catch (e: Throwable) {
                            Result.failure<Unit>(
                                e.logError("post /user/onboardings-completed"))
                        }
                        continuation.resumeWith(result)
                    } else {
                        continuation.resumeWithException(
                            AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("post /user/onboardings-completed")
                        )
                    }
                }, {
                    continuation.resumeWithException(it)
                })
        }
    }

    /**
     * GETs /collection/onboardings and returns the parsed list, again using a TypeToken so the
     * elements come out as OnboardingResponse.
     */
    override suspend fun getOnboarding(): List<OnboardingResponse> {
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptions("/collection/onboardings", null)

            Amplify.API.get(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: get /collection/onboardings\n${it.data.asString()}")
                        val itemType = object : TypeToken<List<OnboardingResponse>>() {}.type
                        Result.success(gson.fromJson<List<OnboardingResponse>>(it.data.asString(), itemType))
                    } catch (e: Throwable) {
                        Result.failure<List<OnboardingResponse>>(e.logError("get /collection/onboardings"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("get /collection/onboardings")
                    )
                }
            },{
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * POSTs the case to /cases and returns the Case the server replies with, so any fields the
     * server fills in come from that reply.
     */
    override suspend fun saveCase(case: Case): Case {
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptionsWithBody("/cases", case)
            Amplify.API.post(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: post /cases\n${it.data.asString()}")
                        Result.success(gson.fromJson<Case>(it.data.asString(), object : TypeToken<Case>() {}.type))
                    } catch (e: Throwable) {
                        Result.failure<Case>(e.logError("post /cases"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("post /cases")
                    )
                }
            },{
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * Despite reading data, this sends a PUT to /user/features with EmptyObject as the body, and
     * parses the reply as MySeAdditionalInfo.
     */
    override suspend fun getMySeAdditionalInfo(): MySeAdditionalInfo {
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptionsWithBody("/user/features",
                EmptyObject)

            Amplify.API.put(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: put /user/features\n${it.data.asString()}")
                        Result.success(gson.fromJson<MySeAdditionalInfo>(it.data.asString(),
                            object : TypeToken<MySeAdditionalInfo>() {}.type))
                    } catch (e: Throwable) {
                        Result.failure<MySeAdditionalInfo>(e.logError("put /user/features"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("put /user/features")
                    )
                }
            },{
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * GETs user/guest/locked-features, written without a leading slash, and returns the list; the
     * log and error tags repeat the path exactly as passed to createOptions.
     */
    override suspend fun getGuestLockedFeatures(): List<GuestLockedFeature> {
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptions("user/guest/locked-features", null)

            Amplify.API.get(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: get user/guest/locked-features\n${it.data.asString()}")
                        val itemType = object : TypeToken<List<GuestLockedFeature>>() {}.type
                        Result.success(gson.fromJson<List<GuestLockedFeature>>(it.data.asString(), itemType))
                    } catch (e: Throwable) {
                        Result.failure<List<GuestLockedFeature>>(e.logError("get user/guest/locked-features"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("get user/guest/locked-features")
                    )
                }
            },{
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * POSTs EmptyObject to user/request-account-deletion; the caller gets Unit on a successful
     * status and an exception otherwise.
     */
    override suspend fun requestAccountDeletion() {
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptionsWithBody("user/request-account-deletion",
                EmptyObject)
            Amplify.API.post(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: post user/request-account-deletion\n${it.data.asString()}")
                        // As in markOnboardingVisited, the body is parsed into Unit only so that a
                        // parse exception still fails the call.
                        Result.success(gson.fromJson<Unit>(it.data.asString(), object : TypeToken<Unit>() {}.type))
                    } catch (e: Throwable) {
                        Result.failure<Unit>(e.logError("post user/request-account-deletion"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("post user/request-account-deletion")
                    )
                }
            },{
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * Returns the company information for one account id, fetched with a GET whose path embeds
     * that id.
     */
    override suspend fun getCompanyInformation(accountId: String): TrainingAccountInformation {
        // The path is built once before suspending so the request, the debug log and every error
        // tag share the same string; for accountId "42" all three use
        // "user/companies/accounts/42". The id is inserted exactly as given.
        val path = "user/companies/accounts/$accountId"
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptions(path, null)

            Amplify.API.get(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: get $path\n${it.data.asString()}")
                        // TrainingAccountInformation is a single object, so this TypeToken only
                        // mirrors the shared pattern rather than preserving a generic type.
                        val itemType = object : TypeToken<TrainingAccountInformation>() {}.type
                        Result.success(gson.fromJson<TrainingAccountInformation>(it.data.asString(), itemType))
                    } catch (e: Throwable) {
                        Result.failure<TrainingAccountInformation>(e.logError("get $path"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("get $path")
                    )
                }
            },{
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * GETs user/sdlsegments and parses the reply as one SegmentResponse object.
     */
    override suspend fun getSDLSegments(): SegmentResponse {
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptions("user/sdlsegments", null)

            Amplify.API.get(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: get user/sdlsegments\n${it.data.asString()}")
                        Result.success(gson.fromJson<SegmentResponse>(it.data.asString(), object : TypeToken<SegmentResponse>() {}.type))
                    } catch (e: Throwable) {
                        Result.failure<SegmentResponse>(e.logError("get user/sdlsegments"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("get user/sdlsegments")
                    )
                }
            },{
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * GETs user/bfo-account/qualification-check and returns the parsed QualificationCheck; no
     * request body or parameters are sent.
     */
    override suspend fun qualificationCheck(): QualificationCheck {
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptions("user/bfo-account/qualification-check", null)

            Amplify.API.get(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: get user/bfo-account/qualification-check\n${it.data.asString()}")
                        val itemType = object : TypeToken<QualificationCheck>() {}.type
                        Result.success(gson.fromJson<QualificationCheck>(it.data.asString(), itemType))
                    } catch (e: Throwable) {
                        Result.failure<QualificationCheck>(e.logError("get user/bfo-account/qualification-check"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("get user/bfo-account/qualification-check")
                    )
                }
            },{
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * POSTs EmptyObject to user/bfo-user and returns the BFOUser parsed from the reply.
     */
    override suspend fun createBFOUser(): BFOUser {
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptionsWithBody("user/bfo-user", EmptyObject)
            Amplify.API.post(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: post user/bfo-user\n${it.data.asString()}")
                        Result.success(gson.fromJson<BFOUser>(it.data.asString(), object : TypeToken<BFOUser>() {}.type))
                    } catch (e: Throwable) {
                        Result.failure<BFOUser>(e.logError("post user/bfo-user"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("post user/bfo-user")
                    )
                }
            }, {
                continuation.resumeWithException(it)
            })
        }
    }

    /**
     * POSTs EmptyObject to user/refresh-identity and returns an AwsUser, the same type getUser and
     * createGuestUser produce, parsed from this endpoint's reply.
     */
    override suspend fun refreshIdentity(): AwsUser {
        return suspendCoroutine { continuation ->
            val requestOptions = amplifySDK.createOptionsWithBody(
                "user/refresh-identity",
                EmptyObject)
            Amplify.API.post(requestOptions, {
                if (it.code.isSuccessful) {
                    val result = try {
                        logd("response: post user/refresh-identity\n${it.data.asString()}")
                        Result.success(gson.fromJson<AwsUser>(it.data.asString(), object : TypeToken<AwsUser>() {}.type))
                    } catch (e: Throwable) {
                        Result.failure<AwsUser>(e.logError("post user/refresh-identity"))
                    }
                    continuation.resumeWith(result)
                } else {
                    continuation.resumeWithException(
                        AmplifyCoreException.ApiException(it.code, it.data.asString()).logError("post user/refresh-identity")
                    )
                }
            },{
                // As in every method here, the failure callback is the only path that does not log
                // the error before resuming the caller.
                continuation.resumeWithException(it)
            })
        }
    }
}
