package com.se.module.sedeliverynote.activities.fragments

import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails

// Units still to check in come first, then by box number.
class HandlingUnitDetailsComparator : Comparator<HandlingUnitDetails> {
    override fun compare(a: HandlingUnitDetails, b: HandlingUnitDetails): Int =
        compareValuesBy(a, b, { it.currentStatus == "Checked In" }, { it.boxNumber })
}
