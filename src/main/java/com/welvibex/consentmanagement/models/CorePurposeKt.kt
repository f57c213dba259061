/*
 * Maps each CorePurpose to a Purpose, keeping Id, Label, Description and checked, in list order.
 */
@file:JvmName("CorePurposeKt")

package com.welvibex.consentmanagement.models

fun List<CorePurpose>.toPurposes(): ArrayList<Purpose> {
    return ArrayList(map { Purpose(
            it.Id,
            it.Label,
            it.Description,
            it.checked
    ) })
}
