package com.welvibex.torvaTro

import com.welvibex.torvaTro.utils.AuthenticationManager

internal fun TorvaTroApplication.initAuthModule() {
    // Builds a manager tied to this application and user_2, then starts the auth module.
    AuthenticationManager(this, user_2).initAuthModule()
}
