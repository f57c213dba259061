/*
 * Holds one process-wide token; a null token counts as expired, since null != false.
 */
package com.welvibex.torvaTro.utils

import com.welvibex.torvaTro.base.model.ApigeeTokenResponse

object ApigeeTokenManager {

    var apigeeToken: ApigeeTokenResponse? = null

    fun isAccessTokenExpired() = apigeeToken?.isAccessTokenExpired() != false
}
