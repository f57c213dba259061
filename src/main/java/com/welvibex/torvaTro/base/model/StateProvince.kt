package com.welvibex.torvaTro.base.model

class StateProvince(name:String, value:String = ""): FieldData<String> {

    var name: String? = name
    var value: String? = value

    override fun getTitle(): String {
        return name ?:""
    }

    override fun getVal(): String {
        // Falls back to the title only when value is null; an empty value is returned as is.
        return value ?: getTitle()
    }

    override fun toString(): String {
        return getTitle()
    }
}
