/*
 * Models a menu tree in which each node may nest child Menu nodes to any depth.
 */
package com.se.module.sesupport.model.onlinecase

data class Menu(
    val label: String?,
    val index: String?,
    val id: String?,
    val menu: List<Menu>?
)
