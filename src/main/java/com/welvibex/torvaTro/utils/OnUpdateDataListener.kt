/*
 * Generic callback that receives a newly updated value of type T.
 */
package com.welvibex.torvaTro.utils

interface OnUpdateDataListener<T> {
    fun onUpdate(newData: T)
}
