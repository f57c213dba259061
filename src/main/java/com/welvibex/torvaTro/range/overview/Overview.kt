/*
 * A serializable list row that pairs a mutable row type with its string data. The nested enum
 * gives each type an int code and maps codes back to types through a table filled once when the
 * companion loads.
 */
package com.welvibex.torvaTro.range.overview

import java.io.Serializable

class Overview(type: Type, data: String) : Serializable {
    var type: Type = type
    var data: String = data

    enum class Type constructor(val type: Int){
        TYPE_HEADER(0), TYPE_ITEM(1);

        companion object {
            private val lookup = HashMap<Int, Type>()

            init {
                for (type in Type.values()) {
                    lookup.put(type.type, type)
                }
            }

            /**
             * Returns null for a code with no matching entry, such as 2, so callers must handle
             * the missing case.
             */
            operator fun get(value: Int): Type? {
                return lookup[value]
            }
        }
    }
}
