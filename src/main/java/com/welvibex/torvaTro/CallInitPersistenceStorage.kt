/*
 * Forwards straight to initPersistenceStorage and does nothing else.
 */
package com.welvibex.torvaTro

internal fun TorvaTroApplication.callInitPersistenceStorage() {
    initPersistenceStorage()
}
