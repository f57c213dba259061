/*
 * Wraps the logging module and turns authentication errors into user-facing text and app-level
 * exception types. The logging helpers read, toggle and build the logger module instance, and they
 * switch WebView content debugging on or off together with logging. For an Amplify auth failure,
 * mapAndLogAwsException first asks getSimplifiedMessage for a message and code pair and logs them.
 * It then hands the same exception to mapAuthExceptionToCoreException, which returns a wrapper
 * type that getSimplifiedMessage also recognises later. mapAuthErrorToMsg is a separate path for
 * the other auth module's exceptions and works by matching fragments of their message text.
 */
package com.welvibex.torvaTro.utils

import android.app.Application
import android.content.Context
import android.util.Log
import android.webkit.WebView

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.exceptions.service.AliasExistsException
import com.amplifyframework.auth.cognito.exceptions.service.CodeDeliveryFailureException
import com.amplifyframework.auth.cognito.exceptions.service.CodeExpiredException
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.FailedAttemptsLimitExceededException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidAccountTypeException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidParameterException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import com.amplifyframework.auth.cognito.exceptions.service.LimitExceededException
import com.amplifyframework.auth.cognito.exceptions.service.PasswordResetRequiredException
import com.amplifyframework.auth.cognito.exceptions.service.ResourceNotFoundException
import com.amplifyframework.auth.cognito.exceptions.service.UserCancelledException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.cognito.exceptions.service.UsernameExistsException
import com.amplifyframework.auth.exceptions.SessionExpiredException
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.exceptions.UnknownException
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.qrcode.tocase.R
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.selogger.SELoggerModule
import com.se.module.selogger.services.BugfenderService

import org.json.JSONObject

fun isBugfenderEnabled(context: Context): Boolean {
    // Stays false when no logger module instance exists yet, because the let block then never
    // runs.
    var isBugfenderEnabled = false
    // Compares the activation state by its name string, so only the state named ACTIVATED counts
    // as enabled and any other state gives false.
    SELoggerModule.getInstance()?.let { selmInstance ->
        isBugfenderEnabled = selmInstance.activationState.name == "ACTIVATED"
    }
    return isBugfenderEnabled
}

/**
 * Keeps WebView remote debugging in step with logging: true enables both and false disables both.
 * Remote debugging is a process-wide switch, so it affects every WebView in the app.
 */
fun activateBugFender(activate: Boolean, context: Context) {
    if (activate) {
        WebView.setWebContentsDebuggingEnabled(true)
        // Activate Se module to log
        getSEModuleInstance(context).activate()
    } else {
        // The string user_denied is passed to the module as the reason for deactivating.
        WebView.setWebContentsDebuggingEnabled(false)
        // Deactivate Se module for not logging
        getSEModuleInstance(context).deactivate("user_denied")
    }
}

fun getSEModuleInstance(
    context: Context
): SELoggerModule {
    // Builds the module from the given context, the application instance and a Bugfender service
    // set up with the token string resource. Both branches of activateBugFender call this before
    // activating or deactivating.
    val seLoggerModule = SELoggerModule.createInstance(
        context,
        TorvaTroApplication.getInstance() as Application,
        BugfenderService(
            context.getString(R.string.se_bugfender_token),
            false
        )
    )
    return seLoggerModule
}

/**
 * Returns a pair of a user-facing message and a short code naming the category. The Amplify
 * exception and its AmplifyCoreException counterpart map to the same pair, so this works on raw
 * errors and on already-mapped ones.
 */
fun getSimplifiedMessage(throwable: Throwable): Pair<String, String> {
    return when {
        // The nested checks give signed-out, invalid account type, session expired and unknown
        // exception precedence, in that order, over the flat type match below. Each else branch at
        // the bottom answers the check that opened its level.
        throwable !is SignedOutException && throwable !is AmplifyCoreException.SignedOutException -> {
            when {
                throwable !is InvalidAccountTypeException && throwable !is AmplifyCoreException.InvalidAccountTypeException -> {
                    when {
                        throwable !is SessionExpiredException && throwable !is AmplifyCoreException.SessionExpiredException -> {
                            when {
                                // AmplifyCoreException.Unknown, the catch-all from
                                // mapAuthExceptionToCoreException, is not UnknownException, so it
                                // passes this check and lands in the final else, which reuses its
                                // message.
                                throwable !is UnknownException && throwable !is AmplifyCoreException.UnknownException -> {
                                    when (throwable) {
                                        is UserNotFoundException, is AmplifyCoreException.UserNotFoundException -> {
                                            "User not found. Please check your credentials." to "UserNotFoundException"
                                        }

                                        is UserNotConfirmedException, is AmplifyCoreException.UserNotConfirmedException -> {
                                            "User not confirmed. Please confirm your account." to "UserNotConfirmedException"
                                        }

                                        is UsernameExistsException, is AmplifyCoreException.UsernameExistsException -> {
                                            "Username already exists. Please choose a different username." to "UsernameExistsException"
                                        }

                                        is AliasExistsException, is AmplifyCoreException.AliasExistsException -> {
                                            "Alias already exists. Please choose a different alias." to "AliasExistsException"
                                        }

                                        is CodeDeliveryFailureException, is AmplifyCoreException.CodeDeliveryFailureException -> {
                                            "Failed to deliver code. Please try again." to "CodeDeliveryFailureException"
                                        }

                                        is CodeMismatchException, is AmplifyCoreException.CodeMismatchException -> {
                                            "Code mismatch. Please check the code and try again." to "CodeMismatchException"
                                        }

                                        is CodeExpiredException, is AmplifyCoreException.CodeExpiredException -> {
                                            "Code has expired. Please request a new code." to "CodeExpiredException"
                                        }

                                        is InvalidParameterException, is AmplifyCoreException.InvalidParameterException -> {
                                            "Invalid parameter. Please check your input." to "InvalidParameterException"
                                        }

                                        is InvalidPasswordException, is AmplifyCoreException.InvalidPasswordException -> {
                                            "Invalid password. Please check your password." to "InvalidPasswordException"
                                        }

                                        is LimitExceededException, is AmplifyCoreException.LimitExceededException -> {
                                            "Limit exceeded. Please try again later." to "LimitExceededException"
                                        }

                                        is PasswordResetRequiredException, is AmplifyCoreException.PasswordResetRequiredException -> {
                                            "Password reset required. Please reset your password." to "PasswordResetRequiredException"
                                        }

                                        is ResourceNotFoundException, is AmplifyCoreException.ResourceNotFoundException -> {
                                            "Resource not found. Please try again." to "ResourceNotFoundException"
                                        }

                                        is FailedAttemptsLimitExceededException, is AmplifyCoreException.FailedAttemptsLimitExceededException -> {
                                            "Failed attempts limit exceeded. Please try again later." to "FailedAttemptsLimitExceededException"
                                        }

                                        is UserCancelledException, is AmplifyCoreException.UserCancelledException -> {
                                            "User cancelled the operation. Please try again." to "UserCancelledException"
                                        }

                                        is AmplifyCoreException.CognitoTokenException -> {
                                            "AWS user fetch failed. Please try again." to "CognitoTokenException"
                                        }

                                        is AmplifyCoreException.Internal -> {
                                            "AWS Internal error. Please try again." to "AwsInternalError"
                                        }

                                        else -> {
                                            // For an API exception the server message is read from
                                            // its data as JSON, so data {"message":"Bad input"}
                                            // yields Bad input paired with UnknownException. Data
                                            // that is not JSON, or that lacks a message key,
                                            // throws here, and the result falls back to the
                                            // exception message and then to the generic text.
                                            val errorMessage = if (throwable is AmplifyCoreException.ApiException) {
                                                try {
                                                    JSONObject(
                                                        throwable.data
                                                    ).getString("message")
                                                } catch (e: Exception) {
                                                    throwable.message
                                                        ?: "An unknown error occurred. Please try again."
                                                }
                                            } else {
                                                throwable.message
                                                    ?: "An unknown error occurred. Please try again."
                                            }
                                            // Every path through this branch reports the code
                                            // UnknownException, whatever the concrete type.
                                            errorMessage to "UnknownException"
                                        }
                                    }
                                }

                                else -> {
                                    "An unknown error occurred. Please try again." to "UnknownException"
                                }
                            }
                        }

                        else -> {
                            "Session has expired. Please sign in again." to "SessionExpiredException"
                        }
                    }
                }

                else -> {
                    "Invalid account type. Please contact support." to "InvalidAccountTypeException"
                }
            }
        }

        else -> {
            "You have been signed out. Please sign in again." to "SignedOutException"
        }
    }
}

/**
 * Maps an auth module exception to a short message by a case-insensitive substring search in its
 * message. The first matching fragment wins, and no match gives the generic text. The message must
 * be non-null, because each check dereferences it with !!, so a null message throws
 * NullPointerException.
 */
fun mapAuthErrorToMsg(exception: SEAuthException): String {
    return when {
        exception.message!!.contains("Federated ID is null or empty", true) ->
            "FedID missing."

        exception.message!!.contains("The user closed the browser app", true) ->
            "Browser session closed by user."

        exception.message!!.contains("getIdentity error: no valid apigee token", true) ->
            "No valid Apigee token found."

        exception.message!!.contains("getIdentity error: access token is empty", true) ->
            "Access token is missing."

        exception.message!!.contains(
            "getIdentity error: response could not be parsed or is null",
            true
        ) ->
            "The response could not be parsed."

        // The getAILs fragments differ from the getIdentity ones only by their prefix. The prefix
        // must stay part of each fragment for the two sources to keep their own texts.
        exception.message!!.contains("getAILs error: no valid apigee token", true) ->
            "No AILs & no valid Apigee token found."

        exception.message!!.contains("getAILs error: access token is empty", true) ->
            "No AILs & Access token is missing."

        exception.message!!.contains(
            "getAILs error: response could not be parsed or is null",
            true
        ) ->
            "No AILs & res could not be parsed."

        exception.message!!.contains(
            "updateIdentity error: apigee token could not be generated",
            true
        ) ->
            "Apigee token could not be generated."

        exception.message!!.contains("updateIdentity error: no access token found", true) ->
            "No access token found."

        exception.message!!.contains(
            "saveIdentity error: response could not be parsed or is null",
            true
        ) ->
            "Failed to save identity. The response could not be parsed."

        else ->
            "An unexpected error occurred. Please try again."
    }
}

/**
 * Extension for AuthException that logs and maps in one call. With tag Auth and path /signIn the
 * log tag is Auth/signIn: and the text is, for example, UserNotFoundException: User not found.
 * Please check your credentials.
 */
fun AuthException.mapAndLogAwsException(
    tag: String,
    path: String
): AmplifyCoreException {
    val exception = this
    // The message comes from the raw exception before mapping. A case that mapping later turns
    // into CognitoTokenException or Internal by its message text is therefore logged under its
    // original type or message.
    val errorMessageAndCode = getSimplifiedMessage(exception)
    val errorMessage = errorMessageAndCode.first
    val errorCode = errorMessageAndCode.second
    Log.e("$tag$path:", "$errorCode: $errorMessage")
    // The caller receives the mapped exception; the logging step does not change it.
    return mapAuthExceptionToCoreException(exception)
}

/**
 * Converts an Amplify AuthException into the matching AmplifyCoreException. Type-based cases wrap
 * the original exception, and any other type falls back to AmplifyCoreException.Unknown.
 */
fun mapAuthExceptionToCoreException(exception: AuthException): AmplifyCoreException {
    // The message checks run before the type match. An exception of any type whose message or
    // cause message contains one of these fragments is classified by that text, not by its type.
    return when {
        // The substring match ignores case, and the elvis false treats a null message or a null
        // cause as no match instead of throwing.
        exception.message?.contains(
            "You must be signed-in with Cognito Userpools to be able to use getTokens",
            ignoreCase = true
        ) ?: false -> AmplifyCoreException.CognitoTokenException("User must be signed in with Cognito Userpools to use getTokens.")
        exception.cause?.message?.contains(
            "Failed to retrieve Cognito User Pools token",
            ignoreCase = true
        ) ?: false -> AmplifyCoreException.CognitoTokenException("Failed to retrieve Cognito User Pools token")
        // A timeout reported in the cause message becomes Internal, which getSimplifiedMessage
        // shows as the AWS internal error text.
        exception.cause?.message?.contains(
            "com.amazonaws.AmazonClientException: Unable to execute HTTP request: timeout",
            ignoreCase = true
        ) ?: false -> AmplifyCoreException.Internal("AWS request timed out. Please retry")
        else -> when (exception) {
            is UserNotFoundException -> AmplifyCoreException.UserNotFoundException(exception)
            is UserNotConfirmedException -> AmplifyCoreException.UserNotConfirmedException(
                exception
            )

            is UsernameExistsException -> AmplifyCoreException.UsernameExistsException(exception)
            is AliasExistsException -> AmplifyCoreException.AliasExistsException(exception)
            is CodeDeliveryFailureException -> AmplifyCoreException.CodeDeliveryFailureException(
                exception
            )

            is CodeMismatchException -> AmplifyCoreException.CodeMismatchException(exception)
            is CodeExpiredException -> AmplifyCoreException.CodeExpiredException(exception)
            is InvalidParameterException -> AmplifyCoreException.InvalidParameterException(exception)
            is InvalidPasswordException -> AmplifyCoreException.InvalidPasswordException(exception)
            is LimitExceededException -> AmplifyCoreException.LimitExceededException(exception)
            is PasswordResetRequiredException -> AmplifyCoreException.PasswordResetRequiredException(
                exception
            )

            is ResourceNotFoundException -> AmplifyCoreException.ResourceNotFoundException(
                exception
            )

            is FailedAttemptsLimitExceededException -> AmplifyCoreException.FailedAttemptsLimitExceededException(
                exception
            )

            is UserCancelledException -> AmplifyCoreException.UserCancelledException(
                exception
            )

            is SignedOutException -> AmplifyCoreException.SignedOutException(
                exception
            )

            is InvalidAccountTypeException -> AmplifyCoreException.InvalidAccountTypeException(
                exception
            )

            is SessionExpiredException -> AmplifyCoreException.SessionExpiredException(
                exception
            )

            is UnknownException -> AmplifyCoreException.UnknownException(
                exception
            )

            else -> AmplifyCoreException.Unknown(exception)
        }
    }
}
