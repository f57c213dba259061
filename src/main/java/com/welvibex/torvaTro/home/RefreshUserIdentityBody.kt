/*
 * Delegates to userManager.getRefreshedUser and returns whatever it yields.
 */
package com.welvibex.torvaTro.home

internal suspend fun HomePresenter.refreshUserIdentityBody() = userManager.getRefreshedUser()
