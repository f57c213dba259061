/*
 * Returns userManager.getRefreshedUser's result unchanged.
 */
package com.welvibex.torvaTro.home

internal suspend fun HomePresenter.refreshUserBody() = userManager.getRefreshedUser()
