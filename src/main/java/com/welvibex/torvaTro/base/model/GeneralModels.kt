/*
 * True when a contact title contains "elko", ignoring case; null titles give false.
 */
package com.welvibex.torvaTro.base.model

fun ProfileContact.ProfileContactItem.isElko() = this.title?.contains("elko", true) == true
