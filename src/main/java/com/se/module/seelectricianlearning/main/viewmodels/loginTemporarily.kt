/*
 * Runs a temporary sign-in through the module repository and turns its typed response into either
 * a callback or an exception. The response's ResponseType picks the branch. Success casts the
 * payload to SignInModel and merges a userId entry into the headers. Informational, redirection,
 * client and server responses each throw, and every throw lands in the single catch at the end.
 * Country and loc stay persisted even when the request fails, because they are written before the
 * call.
 */
package com.se.module.seelectricianlearning.main.viewmodels

import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.learning.models.SignInModel
import com.se.module.seelectricianlearning.network.ClientError
import com.se.module.seelectricianlearning.network.ClientException
import com.se.module.seelectricianlearning.network.ResponseType
import com.se.module.seelectricianlearning.network.ServerError
import com.se.module.seelectricianlearning.network.ServerException
import com.se.module.seelectricianlearning.network.Successful
import com.se.module.seelectricianlearning.utils.SEUtils
import kotlinx.coroutines.CancellationException
import okhttp3.RequestBody

/**
 * Temporary sign-in: stores country and loc, POSTs the body, then passes the response headers plus
 * userId to function. Every exception but cancellation, including those thrown below, is caught
 * and only printed, so callers never see a failure; function is just not called.
 */
suspend fun NavigationHostViewModel.loginTemporarily(
    country: String,
    loc: String,
    body: RequestBody,
    function: (headers: Map<String, List<String>>) -> Unit,
) {

    try {
        SEUtils.putPersistentData("country", country)
        SEUtils.putPersistentData("loc", loc)

        // A null response skips the when entirely, so neither the callback runs nor an exception
        // is thrown.
        val seElectricianLearningApiResponse =
            SEElectricianLearningModule.getRepositoryInstance().handleTemporaryLogin("/api/v1/convergence/auth/signin-temp", null, body, null, "POST")

        seElectricianLearningApiResponse?.let {
            when (it.responseType) {

                ResponseType.Successful -> {

                    // These casts assume the Successful subtype and a SignInModel payload; a
                    // mismatch raises ClassCastException, which the catch below only prints.
                    val responseSuccessful = (it as Successful<*>)

                    val models = responseSuccessful.data as SignInModel

                    // If the response headers already contain a userId key, plus keeps this
                    // one-element list, because entries on the right override those on the left.
                    val userIdNameValuePair = "userId" to listOf(models._id)

                    // Response headers plus the signed-in user's id
                    val completed =
                        responseSuccessful.headers.plus(
                            mutableMapOf(
                                userIdNameValuePair
                            )
                        )

                    function(completed)
                }
                ResponseType.Informational -> {

                    throw UnsupportedOperationException("Client does not support Informational responses.")
                }
                ResponseType.Redirection -> {

                    throw UnsupportedOperationException("Client does not support Redirection responses.")
                }
                ResponseType.ClientError -> {

                    val clientException: ClientError = it as ClientError

                    throw ClientException(
                        "Client error : ${clientException.statusCode} ${clientException.message}", clientException.statusCode
                        ,it
                    )
                }
                else -> {

                    // Every remaining response type is cast to ServerError, so any other subtype
                    // raises ClassCastException instead of ServerException.
                    val serverException: ServerError = it as ServerError

                    throw ServerException(
                        "Server error : ${serverException.statusCode} ${serverException.message}", serverException.statusCode,
                        it
                    )
                }
            }
        }
    } catch (e: Exception) {
       // Rethrowing cancellation lets coroutine cancellation propagate instead of being printed
       // like the other errors.
       if (e is CancellationException) throw e
       e.printStackTrace()
    }
}
