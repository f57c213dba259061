/*
 * Lazily builds one shared Picasso with a default OkHttpClient, logging enabled, and a listener
 * that logs each failed load's URI and exception. getInstance constructs the private class only
 * for its init side effect, which sets mInstance. Only the first caller's context is used.
 */
package com.se.module.seelectricianrewards.network

import android.content.Context
import android.util.Log
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient

internal class SEElectricianRewardsPicassoTrustAll private constructor(context: Context) {
    companion object {
        private var mInstance: Picasso? = null
        private val TAG = "SEElectricianRewardsPicassoTrustAll"
       
        fun getInstance(context: Context): Picasso? {
            if (mInstance == null) {
                SEElectricianRewardsPicassoTrustAll(context)
            }
            return mInstance
        }
    }

    init {
        val client = OkHttpClient()
        
        mInstance =
            Picasso.Builder(context).downloader(OkHttp3Downloader(client)).listener { picasso, uri, exception ->
                Log.d(TAG, exception.toString())
                Log.d(TAG, uri.toString())
            }.loggingEnabled(true).build()
    }

}
