/*
 * Names the two kinds of parent an asset can belong to.
 */
package com.se.module.seinstalledbase.models

enum class AssetParent(val value: String) {
    SITE("site"),
    SWB("SWB")
}
