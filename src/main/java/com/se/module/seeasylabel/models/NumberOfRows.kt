/*
 * Describes a panel by its number of rows. The label it builds depends on the country currently
 * set in OfferRepository and on the panel type.
 */
package com.se.module.seeasylabel.models

import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository

class NumberOfRows(val rows: Int) : PanelDescription {
    override val int: Int get() {
        return rows
    }

    override fun getShortName(panelType: PanelTypes): String {
        // Examples: 42 rows in the US gives "30 - 42". 24 rows in CA gives "20 - 24", or "24" for
        // a QO panel. In MX, a QOD panel with 1, 2, 3, 4, 6 or 8 rows gives a form like "3F/3S".
        // Every other case gives just the row count.
        if (rows == 42 && OfferRepository.currentCountry == BaseOffer.BaseCountry.US) return "30 - $rows"
        if ((rows == 1 || rows == 2 || rows == 3 || rows == 4 || rows == 6 || rows == 8) && OfferRepository.currentCountry == BaseOffer.BaseCountry.MX && panelType.name == "QOD") {
            return "${rows}F/${rows}S"
        }
        if (rows == 24 && OfferRepository.currentCountry == BaseOffer.BaseCountry.CA) {
            if (panelType == PanelTypes.QO) return "24"
            return "20 - $rows"
        }
        return "$rows"
    }

}
