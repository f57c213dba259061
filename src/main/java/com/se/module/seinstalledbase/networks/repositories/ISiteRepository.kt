/*
 * Declares one suspending call that returns a non-null List of Site for the given HttpUrl.
 */
package com.se.module.seinstalledbase.networks.repositories

import com.se.module.seinstalledbase.models.Site
import okhttp3.HttpUrl

interface ISiteRepository {

    suspend fun getSites(
        httpUrl: HttpUrl
    ): List<Site>
}
