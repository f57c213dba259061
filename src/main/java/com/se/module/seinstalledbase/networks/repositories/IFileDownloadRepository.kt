/*
 * Declares one suspending download call that takes an HttpUrl and returns a nullable Long.
 */
package com.se.module.seinstalledbase.networks.repositories

import okhttp3.HttpUrl

interface IFileDownloadRepository {

    suspend fun downloadFile(httpUrl: HttpUrl): Long?
}
