/*
 * Lists which audiences may see a feature, matched by key against the availableFor text of
 * HomeFeatures.
 */
package com.welvibex.torvaTro.base.model

enum class FeatureAccessibility(internal val key: String, val guestCanSee: Boolean, val loggedCanSee: Boolean) {

    All("all", true, true),

    Logged("logged", false, true),

    Guest("guest", true, false),

    GuestReadOnly("guest_read_only", true, false),

}
