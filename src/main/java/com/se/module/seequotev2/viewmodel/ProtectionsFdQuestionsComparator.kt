/*
 * Orders protection questions by ascending sequence, with a null sequence, if present, placed
 * first.
 */
package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.model.product.FdQuestion

internal class ProtectionsFdQuestionsComparator : Comparator<FdQuestion> {
    override fun compare(a: FdQuestion, b: FdQuestion): Int = compareValues(a.sequence, b.sequence)
}
