/*
 * Each constant pairs a timing category with the display string stored in its category property.
 */
package com.welvibex.torvaTro.analytics

enum class TimingCategory(val category: String) {
  CATEGORY_FETCH("Fetch"),
  CATEGORY_FETCH_ONE("FetchOne"),
  CATEGORY_UPDATE("Update"),
  CATEGORY_ADD("Add"),
  CATEGORY_REMOVE("Remove"),
  CATEGORY_LOGIN("Login");
}
