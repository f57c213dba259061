/*
 * Carries a single flag saying whether the dwelling size was changed.
 */
package com.se.module.seequotev2.model.backendV2

data class DwellingConfigurationSettings(
    val isDwellingSizeChanged : Boolean
) {

}
