/*
 * Promo banner data whose availableFor text is mapped to a visibility rule that says whether
 * guests or logged-in users may see it.
 */
package com.welvibex.torvaTro.base.model

data class MonthlyPromo(
    var url: String?,
    var imageUrl: String?,
    var title: String?,
    var ctaText: String?,
    var isPrmRequired: Boolean?,
    var availableFor: String?,
    var label: String?,
    var ssoRequired: Boolean?,
    var targetAppName: String? = null
) {
    /**
     * Treats a missing flag as false.
     */
    val isPRMRequire: Boolean
        get() = isPrmRequired ?: false

    /**
     * A null or unknown availableFor falls back to All, so the banner shows to everyone.
     */
    fun accessibility(): BannerVisibility =
        BannerVisibility.values().find { it.key == availableFor } ?: BannerVisibility.All

    enum class BannerVisibility(internal val key: String, val guestCanSee: Boolean, val loggedCanSee: Boolean) {
        All("all", guestCanSee = true, loggedCanSee = true),
        Logged("logged", guestCanSee = false, loggedCanSee = true),
        Guest("guest", guestCanSee = true, loggedCanSee = false),
        GuestReadOnly("guest_read_only", guestCanSee = true, loggedCanSee = true);
    }
}
