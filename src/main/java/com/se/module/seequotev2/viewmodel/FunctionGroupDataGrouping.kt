/*
 * Groups strings by the string itself, so eachCount gives how often each distinct value occurs,
 * for example [a, b, a] gives {a=2, b=1}.
 */
package com.se.module.seequotev2.viewmodel

import kotlin.collections.Grouping

internal class FunctionGroupDataGrouping(private val mList: Iterable<String>) : Grouping<String, String> {
    override fun sourceIterator(): Iterator<String> {
        return mList.iterator()
    }

    override fun keyOf(element: String): String {
        return element
    }
}
