/*
 * Contract for getting a fresh ApigeeToken asynchronously through a Result callback.
 */
package com.se.module.seauth.core.services

import android.content.Context

import com.se.module.seauth.core.model.apigee.ApigeeToken

interface SEApigeeTokenService {
    fun refreshApigeeToken(context: Context, callback: (Result<ApigeeToken>) -> Unit)
}
