/*
 * Sends the given body as a POST to the identity-provider auth path through the module's shared
 * repository, and returns its typed API response or null.
 */
package com.se.module.seelectricianlearning.main.viewmodels

import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.network.SEElectricianLearningApiResponse
import okhttp3.RequestBody

suspend fun serverAuthenticationResponse(requestBody: RequestBody): SEElectricianLearningApiResponse? {
     return SEElectricianLearningModule
            .getRepositoryInstance()
            .getServerAuthentication(
                "/api/v1/convergence/auth/idp",
                null,
                requestBody,
                null,
                "POST"
            )
}
