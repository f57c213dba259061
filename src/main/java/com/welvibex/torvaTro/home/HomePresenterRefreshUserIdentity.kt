package com.welvibex.torvaTro.home

/**
 * Forces a reload of the home tiles once the user identity has been refreshed.
 */
internal fun HomePresenter.reloadTilesAfterIdentityRefresh() {
    // Runs once the identity refresh finishes, so the tiles reflect the refreshed user.
    this.loadTiles(true)
}
