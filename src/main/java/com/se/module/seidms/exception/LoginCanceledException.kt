package com.se.module.seidms.exception

/** The user left the sign-in page without signing in. */
class LoginCanceledException : SEAuthentModuleException("Login canceled")
