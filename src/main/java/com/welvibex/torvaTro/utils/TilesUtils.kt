package com.welvibex.torvaTro.utils

import com.welvibex.torvaTro.base.model.HomeTile

/**
 * Fallback tiles, both disabled and opened natively. Only trainings has an href and isInternalTile
 * = true; assets leaves both null.
 */
fun defaultTileList() = listOf(
    HomeTile(
        tileName = "trainings",
        tileLabel = "landing_page_trainings",
        iconURL = "https://myapp.example/img/tiles/trainings.png",
        href = "https://community.example/identity/idp/login?app=APP_ID_PLACEHOLDER",
        windowTarget = "native",
        tileState = "disabled",
        allowedDevices = listOf("tablet", "phone"),
        allowedPlatforms = listOf("ios", "android"),
        textLabel = false,
        orderId = null,
        popupText = null,
        isInternalTile = true,
        isAutoClosableOnInternalLink = false
    ),
    HomeTile(
        tileName = "assets",
        tileLabel = "my_corner_my_assets",
        iconURL = "https://myapp.example/img/tiles/assets.png",
        href = null,
        windowTarget = "native",
        tileState = "disabled",
        allowedDevices = listOf("tablet", "phone"),
        allowedPlatforms = listOf("ios", "android"),
        textLabel = false,
        orderId = null,
        popupText = null,
        isInternalTile = null,
        isAutoClosableOnInternalLink = false
    )
)
