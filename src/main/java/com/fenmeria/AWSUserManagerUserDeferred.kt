/*
 * Suspending extension that returns the repository's user, which may be null.
 */
package com.fenmeria

import com.welvibex.torvaTro.base.model.AwsUser

suspend fun AWSUserManager.fetchUser(): AwsUser? {
    return mainRepository.userRepository.getUser()
}
