/*
 * View type codes that the guided search list adapter uses.
 */
package com.se.module.sesearch.ui.guidedSearch

const val DOCUMENT_VIEW_TYPE = 0
const val CATEGORY_VIEW_TYPE = 1
const val DIVIDER_VIEW_TYPE = 2
