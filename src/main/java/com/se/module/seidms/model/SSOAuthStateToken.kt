/*
 * Carries access, ID and refresh tokens as a Serializable value, and reads back a Result wrapping
 * it from a Bundle or Intent entry under the key ARG_AUTH_STATE. Both readers report through a
 * Result: a stored Result is returned as is, whether success or failure. A missing or non-Result
 * value becomes a general failure, and an exception raised while reading is wrapped by
 * SSOServiceException.fromException.
 */
package com.se.module.seidms.model

import android.content.Intent
import android.os.Bundle
import com.se.module.seidms.exception.SSOServiceException
import java.io.Serializable

/**
 * Internal class used to pass the authentication tokens
 * through a Bundle or an Intent with Android's IPC mechanism.
 *
 */
data class SSOAuthStateToken(val accessToken: String,
                             val idToken: String?,
                             val refreshToken: String?) : Serializable {

    internal companion object {

        @Suppress("UNCHECKED_CAST")
        internal fun fromBundle(bundle: Bundle): Result<SSOAuthStateToken> {
            return try {
                // Because of type erasure, the as? cast only checks that the value is a Result,
                // and its payload type goes unchecked, which is why UNCHECKED_CAST is suppressed.
                val resultAuthState = bundle.getSerializable("ARG_AUTH_STATE") as? Result<SSOAuthStateToken>
                if (resultAuthState != null) {
                    resultAuthState
                } else {
                    Result.failure(
                        SSOServiceException.generalEx("Bundle contains null SSOAuthStateToken result", null)
                    )
                }
            } catch (e: Exception) {
                Result.failure(
                    SSOServiceException.fromException(e)
                )
            }
        }

        @Suppress("UNCHECKED_CAST")
        internal fun fromIntent(intent: Intent?): Result<SSOAuthStateToken> {
            // A null intent fails here before any extra is read, with its own message, unlike the
            // null-value case below.
            if (intent == null) {
                return Result.failure(
                    SSOServiceException.generalEx("Intent is null", null)
                )
            }
            return try {
                // Same erasure rule as in fromBundle: only the Result wrapper is checked, so both
                // readers treat a non-Result extra like a missing one.
                val resultAuthState = intent.getSerializableExtra("ARG_AUTH_STATE") as? Result<SSOAuthStateToken>
                if (resultAuthState != null) {
                    resultAuthState
                } else {
                    Result.failure(
                        SSOServiceException.generalEx("Intent contains null SSOAuthStateToken result", null)
                    )
                }
            } catch (e: Exception) {
                Result.failure(
                    SSOServiceException.fromException(e)
                )
            }
        }
    }
}
