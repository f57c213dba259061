/*
 * Predicate matching a value whose id is n/a in any letter case, so N/A matches too.
 */
package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.model.group.Value

internal val CriteriaNotApplicableMatcher: (Value) -> Boolean = {
    it.valueId.equals("n/a", true)
}
