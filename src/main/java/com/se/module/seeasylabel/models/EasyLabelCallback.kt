/*
 * A generic single-method callback that receives one element of type T.
 */
package com.se.module.seeasylabel.models

interface EasyLabelCallback<T> {
    fun perform(elem: T)
}
