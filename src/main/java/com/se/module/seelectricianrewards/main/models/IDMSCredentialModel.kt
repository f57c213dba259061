package com.se.module.seelectricianrewards.main.models

/** The identity tokens and mobile number sent to auth/idp. */
data class IDMSCredentialModel(
    val accessToken: String,
    val refreshToken: String,
    val idToken: String,
    val mobileNumber: String?
)
