/*
 * Describes one form input: its name, type and whether required.
 */
package com.welvibex.torvaTro.base.model

data class FormField(val required: Boolean, val fieldType: String, val fieldName: String)
