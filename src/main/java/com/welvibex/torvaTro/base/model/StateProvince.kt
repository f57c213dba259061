/*
 * State or province choice exposed as field data; a null value falls back to the title, and a null
 * name to empty.
 */
package com.welvibex.torvaTro.base.model

class StateProvince(name:String, value:String = ""): FieldData<String> {

    var name: String? = name
    var value: String? = value

    override val title: String get() = name ?: ""

    override val `val`: String get() {
        return value ?: title
    }

    override fun toString(): String {
        return title
    }
}
