/*
 * Supplies a fixed fallback list of two home tiles, trainings and assets, both disabled and aimed
 * at phones and tablets on both platforms.
 */
package com.welvibex.torvaTro.utils

import com.welvibex.torvaTro.base.model.HomeTile

/**
 * Each call builds a new list; the assets tile has no url.
 */
fun defaultTileList() = listOf(
    HomeTile(
        name = "trainings",
        title = "landing_page_trainings",
        icon = "https://myapp.example/img/tiles/trainings.png",
        url = "https://community.example/identity/idp/login?app=APP_ID_PLACEHOLDER",
        openExternally = false,
        availability = "disabled",
        deviceType = listOf("tablet", "phone"),
        platformType = listOf("ios", "android")
    ),
    HomeTile(
        name = "assets",
        title = "my_corner_my_assets",
        icon = "https://myapp.example/img/tiles/assets.png",
        url = null,
        openExternally = false,
        availability = "disabled",
        deviceType = listOf("tablet", "phone"),
        platformType = listOf("ios", "android")
    )
)
