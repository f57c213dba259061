/*
 * Profile attribute keys for Marketing Cloud. Each value is the exact key string written on the
 * profile, so changing a value changes which attribute receives the data.
 */
package com.se.module.senotificationcenter.services.sfmc

const val SFMC_USER_LANGUAGE_ATTRIBUTE_NAME: String = "user_language"
const val SFMC_USER_COMPANY_ATTRIBUTE_NAME: String = "user_company_name"
const val SFMC_USER_COUNTRY_ATTRIBUTE_NAME: String = "user_country"
const val SFMC_USER_BUSINESS_TYPE_ATTRIBUTE_NAME: String = "user_customer_type"
const val SFMC_USER_AREA_OF_FOCUS_ATTRIBUTE_NAME: String = "user_area_of_focus"
const val SFMC_USER_FIRSTNAME_ATTRIBUTE_NAME: String = "firstname"
const val SFMC_USER_LASTNAME_ATTRIBUTE_NAME: String = "lastname"
const val SFMC_USER_REGISTRATION_SOURCE_ATTRIBUTE_NAME: String = "user_registered_via_the_app"
const val SFMC_FEDERATED_ATTRIBUTE_NAME: String = "federatedId"
