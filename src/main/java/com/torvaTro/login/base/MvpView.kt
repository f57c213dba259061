package com.torvaTro.login.base

/**
 * View interface in MVP.
 */
interface MvpView
