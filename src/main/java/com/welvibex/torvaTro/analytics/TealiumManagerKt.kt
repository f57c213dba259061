/*
 * Lookup tables from app event names to Tealium names. tealiumEventMap feeds plain events and
 * tealiumCTAMap feeds CTA clicks. Several names can share a target: select_item and nodes_click
 * both become product_select.
 */
@file:JvmName("TealiumManagerKt")

package com.welvibex.torvaTro.analytics

val tealiumEventMap: Map<String, String> = mapOf(
  "login" to "login", // Login event
  "sign_up" to "sign_up", // Signup event
  "search" to "search",
  "search_suggest_click" to "search_result_click",
  "download" to "download_document",
  "video_view_started" to "video_started",
  "view_item" to "product_view",
  "select_item" to "product_select",
  "nodes_click" to "product_select",
  )

val tealiumCTAMap: Map<String, String> = mapOf(
  "notification_list_click" to "notification",
  "product_selector_click" to "product_selector_click",
  "discover_click" to "discover_click",
  "add_to_wishlist" to "add_to_wishlist",
  "add_to_project_click" to "add_to_project_click",
  "add_to_cart" to "add_to_cart",
  "remove_from_cart" to "remove_from_cart"


)
