package com.se.module.seinstalledbase.models.base

/**
 * This class represents api page response coming from APIs
 *
 * @property page - current page number
 * @property response - generic representation of API response
 */
data class SEInstalledBaseApiPageResponse<T>(
    val page: Int,
    val response: T
)
