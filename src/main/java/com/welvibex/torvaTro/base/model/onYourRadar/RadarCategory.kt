/*
 * Pairs each radar category's API key with a map key, and those map keys equal the RadarTab keys.
 */
package com.welvibex.torvaTro.base.model.onYourRadar

enum class RadarCategory(val apiKey: String, val mapKey: String) {
    WHATS_NEW("new", "whats_new"),
    TOOLS_RESOURCES("resources", "tools"),
    PRODUCTS_APPLICATIONS("offerings", "products"),
    ADDITIONAL_SERVICES("extras", "services");
}
