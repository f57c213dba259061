/*
 * Lists the delivery channels a subscription can cover.
 */
package com.se.module.senotificationcenter.subscriptions

enum class Channel { EMAIL, InAPP, MOBILE }
