/*
 * Integer codes identifying notification module failures: module deactivated, network issue.
 */
package com.se.module.senotificationcenter.exception

const val ERROR_SENOTIFICATIONS_MODULE_DEACTIVATED = 0
const val ERROR_NETWORK_ISSUE = 1
