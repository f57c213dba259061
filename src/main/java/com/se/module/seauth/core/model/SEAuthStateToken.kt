/*
 * Serializable holder of the access and ID tokens, plus a nullable refresh token.
 */
package com.se.module.seauth.core.model

import java.io.Serializable

data class SEAuthStateToken(val accessToken: String,
                            val idToken: String,
                            val refreshToken: String?): Serializable
