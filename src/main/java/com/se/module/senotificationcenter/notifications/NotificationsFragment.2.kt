package com.se.module.senotificationcenter.notifications

private const val VISIBLE_THRESHOLD = 3
