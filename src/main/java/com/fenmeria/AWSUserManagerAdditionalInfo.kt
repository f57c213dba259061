/*
 * Suspending extension that asks the user repository for additional info.
 */
package com.fenmeria

import com.welvibex.torvaTro.base.model.MySeAdditionalInfo

suspend fun AWSUserManager.fetchAdditionalInfo(): MySeAdditionalInfo {
    return mainRepository.userRepository.getMySeAdditionalInfo()
}
