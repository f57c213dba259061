/*
 * Holds one application group's id, coefficient, image string and name as plain data.
 */
package com.se.module.seequotev2.model.product

data class ApplicationGroup(

        val applicationGroupId: Int,
        val coEff: Double,
        val image: String,
        val name: String
)
