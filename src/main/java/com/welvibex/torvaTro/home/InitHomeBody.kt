/*
 * Extension on HomePresenter that passes the refresh flag straight to initHome.
 */
package com.welvibex.torvaTro.home

internal fun HomePresenter.initHomeBody(doRefresh: Boolean) =
        initHome(doRefresh)
