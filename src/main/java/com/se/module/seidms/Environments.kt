package com.se.module.seidms

import kotlin.annotation.AnnotationRetention

object Environments {
    /**
     * Development environment; AccountTypes gives it the SIT account type, the same one used for
     * unknown values.
     */
    const val ENV_DEV = 0

    /**
     * UAT env for non-prod
     */
    const val ENV_UAT = 1

    /**
     * PreProduction env (PPR)
     */
    const val ENV_PREPROD = 2

    /**
     * Production env
     */
    const val ENV_PROD = 3

    /**
     * Defines the Environments annotation.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class Env
}
