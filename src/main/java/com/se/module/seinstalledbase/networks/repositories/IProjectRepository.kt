/*
 * Declares suspending project reads addressed by a caller-built HttpUrl: a non-null list and a
 * nullable single Project.
 */
package com.se.module.seinstalledbase.networks.repositories

import com.se.module.seinstalledbase.models.Project
import okhttp3.HttpUrl

interface IProjectRepository {

    suspend fun getProjects(
        httpUrl: HttpUrl
    ): List<Project>

    suspend fun getProjectDetail(
        httpUrl: HttpUrl
    ): Project?
}
