package com.welvibex.torvaTro

import com.welvibex.torvaTro.utils.AuthenticationManager

internal fun TorvaTroApplication.initAuthModuleOnMain() {
    // Builds a manager tied to this application and user, then starts the auth module.
    AuthenticationManager(this, user).initAuthModule()
}
