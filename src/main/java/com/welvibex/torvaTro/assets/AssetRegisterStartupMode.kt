package com.welvibex.torvaTro.assets

/**
 * How asset registration starts: creating a new asset, editing one, or registering from a
 * deeplink.
 */
enum class AssetRegisterStartupMode {
    // create as new
    ASSET_CREATE,
    // create new from catalog search
    ASSET_CREATE_FROM_CATALOG,
    // create new from extended catalog search
    ASSET_CREATE_FROM_EXTENDED_CATALOG,
    // edit asset
    ASSET_EDIT,
    // edit asset by SN
    ASSET_EDIT_FROM_SN,
    // edit asset from catalog
    ASSET_EDIT_FROM_CATALOG,
    // register asset from deeplink
    ASSET_REGISTER_FROM_DEEPLINK
}
