package com.welvibex.torvaTro.base.model

/**
 * Model having just one field that holds the user's PRM status.
 */
class PrmStatusWrapper {
    /**
     * Stays null until assigned, so readers must handle a missing status.
     */
    var prmStatus: PrmStatus? = null
}
