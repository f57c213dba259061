/*
 * Wraps a nullable consent flag, so null remains distinct from false.
 */
package com.welvibex.torvaTro.base.model.network

data class UserAcceptedAnalytics(val value: Boolean?)
