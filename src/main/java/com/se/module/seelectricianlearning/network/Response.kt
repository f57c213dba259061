package com.se.module.seelectricianlearning.network

/**
 * Representation for a response from network invocation. Refer [okhttp3.Response]
 */
sealed interface Response
