/*
 * Enumerates the two profile entry points: user profile and progressive profile.
 */
package com.se.module.seauth.auth0.profile

enum class ProfileEntryPoint {
    USER_PROFILE,
    PROGRESSIVE_PROFILE
}
