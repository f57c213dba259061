package com.welvibex.torvaTro.base

/**
 * Marked interface to be used as a base view for MVP interfaces.
 */
interface MvpView
