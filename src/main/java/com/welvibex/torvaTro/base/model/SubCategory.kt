package com.welvibex.torvaTro.base.model

/**
 * A sub-category of a catalogue category, stored as JSON inside the category row.
 */
class SubCategory(var id: String = "", var subCategoryName: String? = null)
