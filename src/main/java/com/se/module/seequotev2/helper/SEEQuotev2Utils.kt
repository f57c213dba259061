package com.se.module.seequotev2.helper

import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module

object SEEQuotev2Utils {

    val baseUrl: String
        get() {
            // The URL is picked on every read, so changing the module environment takes effect on
            // the next call.
            return when (SEEQuotev2Module.env) {
                SEEQuotev2Module.Environment.PROD -> "https://gw.quote-portal.example/"
                SEEQuotev2Module.Environment.PREPROD -> "https://uat1.quote-portal.example/apigateway/"
                SEEQuotev2Module.Environment.DEV -> "https://int-dev-gateway.quote-portal.example/"
                else -> ""
            }
        }

    /**
     * Derived from baseUrl, so the CDN host follows the environment.
     */
    val cDNUrl: String
        get() {
            return baseUrl.replace("apigateway/","").replace("gw.","").replace("dev-gateway","dev-web")
        }

}
