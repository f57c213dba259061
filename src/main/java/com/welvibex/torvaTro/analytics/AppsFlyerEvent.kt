package com.welvibex.torvaTro.analytics

/**
 * Where a sign-in started from, reported to AppsFlyer under [eventName] once the user is in.
 */
enum class AppsFlyerEvent(val eventName: String) {
    GUEST("af_login_guest"),
    LOGIN("af_login"),
    GUEST_TO_LOGIN("af_guest_to_login"),
    GUEST_TO_REGISTER("af_guest_to_register"),
    MY_ACCOUNT("af_login_my_account"),
    PROJECTS("af_login_projects")
}
