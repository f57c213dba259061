/*
 * Integer codes 0 to 3 for deployment environments; Env lets lint reject other ints and is not
 * kept after compiling.
 */
package com.se.module.seauth.core

import androidx.annotation.IntDef

object Environments {
    const val ENV_DEV = 0
    const val ENV_UAT = 1
    const val ENV_PREPROD = 2
    const val ENV_PROD = 3

    @IntDef(
        ENV_DEV, ENV_UAT, ENV_PREPROD, ENV_PROD
    )
    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class Env
}
