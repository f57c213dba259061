package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

/**
 * ***************************************************************************************
 * <h>DwellingSelectionChanged</h>
 *
 *  This class used for Creating Data Dwelling Selection Changed
 * ***************************************************************************************
 */
data class DwellingSelectionChanged(

    @SerializedName("DwellingSelectionTypeChanged")
    var dwellingSelectionTypeChanged : Int? = null,

    @SerializedName("DwellingTypeId")
    var dwellingTypeId : Int? = null,

    @SerializedName("DwellingSizeId")
    var dwellingSizeId : Int? = null

)
