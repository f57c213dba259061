/*
 * Holds an electrician's name, phone number, company name and image path as plain strings.
 */
package com.se.module.seeasylabel.models

data class ElectricianInfo(val name: String,
                           val phoneNo: String,
                           val companyName: String,
                           val imagePath: String)
