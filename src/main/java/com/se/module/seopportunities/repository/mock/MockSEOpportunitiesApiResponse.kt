/*
 * Holds ready-built instances of the opportunities response models, so that each endpoint has a
 * complete success or failure payload available as a value. The values depend on one another. The
 * dashboard wraps the overview list by index, and the my-opps and details payloads share the
 * reference, close-date and stage constants declared at the top, so editing one constant changes
 * every payload that uses it. Most endpoints come in pairs that differ mainly in isSuccess, and
 * the failure side sets little beyond that flag.
 */
package com.se.module.seopportunities.repository.mock

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.se.module.seopportunities.model.SEOpportunitiesPaginationModel
import com.se.module.seopportunities.model.dashboard.SEOpportunitiesDashboardData
import com.se.module.seopportunities.model.dashboard.SEOpportunitiesDashboardItemData
import com.se.module.seopportunities.model.dashboard.SEOpportunitiesModel
import com.se.module.seopportunities.model.dashboard.SEOpportunitiesRecordData
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsData
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsItemData
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsRecordData
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsRecordItem
import com.se.module.seopportunities.model.response.SEOpportunitiesGenericResponse
import com.se.module.seopportunities.model.response.config.SEOpportunitiesConfigInfoDashboardData
import com.se.module.seopportunities.model.response.config.SEOpportunitiesConfigInfoData
import com.se.module.seopportunities.model.response.config.SEOpportunitiesConfigInfoFieldData
import com.se.module.seopportunities.model.response.config.SEOpportunitiesConfigInfoRecordData
import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData
import com.se.module.seopportunities.model.response.details.SEOpportunitiesOpportunityDetails
import com.se.module.seopportunities.model.response.details.SEOpportunitiesRelatedData
import com.se.module.seopportunities.model.response.details.SEOpportunitiesSubRecordData
import com.se.module.seopportunities.model.response.programs.SEOpportunitiesProgramFieldData
import com.se.module.seopportunities.model.response.programs.SEOpportunitiesProgramRecordData
import com.se.module.seopportunities.model.response.programs.SEOpportunitiesProgramRelatedData
import com.se.module.seopportunities.model.response.programs.SEOpportunitiesProgramSubFieldData
import com.se.module.seopportunities.model.response.programs.SEOpportunitiesProgramSubRecordData
import com.se.module.seopportunities.model.response.programs.SEOpportunitiesProgramsEntityData

/**
 * Kotlin builds this object once, on the first read of any non-const member. At that moment every
 * val below is constructed, including the Gson parsing of the inline JSON and the indexed reads of
 * the overview list. An error in any one of them therefore fails that first access of the whole
 * object, not just the member at fault.
 */
object MockSEOpportunitiesApiResponse {
    /**
     * Being const, reads of this value are inlined at compile time and never trigger
     * initialization of the object.
     */
    const val MOCK_API_RESPONSE_DELAY = 50L

    /**
     * Shared by every my-opps record and by the details record, so all of them show the same
     * reference and close date and move together when these change.
     */
    const val COMMON_REFERENCE = "OP-250223-14698059"
    const val COMMON_CLOSE_DATE = "2025-03-13 00:00:00"
    const val COMMON_AMOUNT = "111.00"
    /**
     * Stage text given to seven of the ten my-opps records; the other three use the literal
     * "Pending".
     */
    const val CLOSE_STATE_SE = "Closed - Cancelled by SE"

    /**
     * Seven overview rows. createdDate advances by one day per row at the same time of day, and
     * amount rises by ten per row, from 10.00 to 70.00, as one string that combines currency code
     * and figure. Rows 3, 4, 6 and 7 omit activityDate and take the constructor default, so the
     * list covers rows with and without that field. The first row's name is several times longer
     * than the others.
     */
    val MOCK_OPPORTUNITIES_OVERVIEW_LIST = listOf<SEOpportunitiesModel>(
        SEOpportunitiesModel(
            activityDate = "2025-02-07",
            amount = "USD 10.00",
            createdDate = "2025-02-07 10:23:05",
            id = "00T8V000069BjA2UAK1",
            name = "Test pass Opp 1- test company long title to test truncation",
            type = "Standard",
        ),
        SEOpportunitiesModel(
            activityDate = "2025-02-07",
            amount = "USD 20.00",
            createdDate = "2025-02-08 10:23:05",
            id = "00T8V000069BjA2UAK2",
            name = "Test pass Opp 2- test company",
            type = "Standard",
        ),
        SEOpportunitiesModel(
            amount = "USD 30.00",
            createdDate = "2025-02-09 10:23:05",
            id = "00T8V000069BjA2UAK3",
            name = "Test pass Opp 3- test company",
            type = "Standard",
        ),
        SEOpportunitiesModel(
            amount = "USD 40.00",
            createdDate = "2025-02-10 10:23:05",
            id = "00T8V000069BjA2UAK4",
            name = "Test pass Opp 4- test company",
            type = "Standard",
        ),
        SEOpportunitiesModel(
            activityDate = "2025-02-07",
            amount = "USD 50.00",
            createdDate = "2025-02-11 10:23:05",
            id = "00T8V000069BjA2UAK5",
            name = "Test pass Opp 5- test company",
            type = "Standard",
        ),
        SEOpportunitiesModel(
            amount = "USD 60.00",
            createdDate = "2025-02-12 10:23:05",
            id = "00T8V000069BjA2UAK6",
            name = "Test pass Opp 6- test company",
            type = "Standard",
        ),
        SEOpportunitiesModel(
            amount = "USD 70.00",
            createdDate = "2025-02-13 10:23:05",
            id = "00T8V000069BjA2UAK7",
            name = "Test pass Opp 7- test company",
            type = "Standard",
        )
    )

    /**
     * Typed empty list for the no-results case; emptyList returns an immutable list, so nothing
     * can be appended to it.
     */
    val MOCK_OPPORTUNITIES_OVERVIEW_EMPTY_LIST = emptyList<SEOpportunitiesModel>()


    /**
     * Builds one dashboard item whose recordData wraps overview rows 0 through 6 in order. Because
     * the rows are taken by index, shrinking the overview list below seven entries makes the
     * object's initialization throw IndexOutOfBoundsException. Growing the list adds nothing here
     * unless another indexed line is added.
     */
    val MOCK_OPPORTUNITIES_DASHBOARD_DATA = SEOpportunitiesDashboardData(
        dashboardData =  arrayListOf(SEOpportunitiesDashboardItemData(recordData = arrayListOf(
            SEOpportunitiesRecordData(MOCK_OPPORTUNITIES_OVERVIEW_LIST[0]),
            SEOpportunitiesRecordData(MOCK_OPPORTUNITIES_OVERVIEW_LIST[1]),
            SEOpportunitiesRecordData(MOCK_OPPORTUNITIES_OVERVIEW_LIST[2]),
            SEOpportunitiesRecordData(MOCK_OPPORTUNITIES_OVERVIEW_LIST[3]),
            SEOpportunitiesRecordData(MOCK_OPPORTUNITIES_OVERVIEW_LIST[4]),
            SEOpportunitiesRecordData(MOCK_OPPORTUNITIES_OVERVIEW_LIST[5]),
            SEOpportunitiesRecordData(MOCK_OPPORTUNITIES_OVERVIEW_LIST[6]),
            ))),
        isSuccess = true
    )

    /**
     * Failure counterpart: only isSuccess is set, so dashboardData and every other field take the
     * constructor defaults.
     */
    val MOCK_OPPORTUNITIES_DASHBOARD_DATA_FAILED_CASE = SEOpportunitiesDashboardData(
        isSuccess = false
    )

    /**
     * Acceptance and rejection share this payload. It carries Unit as its data type and an empty
     * errorMessages list, so it differs from the error response only in isSuccess.
     */
    val MOCK_ACCEPT_REJECT_OPPORTUNITY_SUCCESS_RESPONSE = SEOpportunitiesGenericResponse<Unit>(
        isSuccess = true,
        errorMessages = arrayListOf()
    )

    /**
     * Same shape as the success response with isSuccess false; errorMessages is empty too, so this
     * payload carries no message text.
     */
    val MOCK_ACCEPT_REJECT_OPPORTUNITY_ERROR_RESPONSE = SEOpportunitiesGenericResponse<Unit>(
        isSuccess = false,
        errorMessages = arrayListOf()
    )


    /**
     * Ten records on one page; the pagination values are written as fixed numbers and are not
     * derived from the size of recordData. All ten records share one id, currency, close date and
     * reference, and are told apart by the number at the end of the name. Amounts are 111.00,
     * except record 9 at 101.00 and record 10 at 811.00. Records 2, 4 and 5 are pending and the
     * rest carry CLOSE_STATE_SE.
     */
    val MOCK_OPPORTUNITIES_MYOPPS_DATA = SEOpportunitiesMyOppsData(
        isSuccess = true,
        entityData= SEOpportunitiesMyOppsItemData(
            pagination = SEOpportunitiesPaginationModel(
                totalRecords = 1,
                pageNumber = 1
            ),
            recordData = arrayListOf(SEOpportunitiesMyOppsRecordData(
                SEOpportunitiesMyOppsRecordItem(
                    channelPartnerStage = CLOSE_STATE_SE,
                    closedate = COMMON_CLOSE_DATE,
                    currencyIsoCode = "USD",
                    id = "0067800000ADYfpAAH",
                    name = "PS5 - Allen Park Test Lab 1",
                    amount = "111.00",
                    seReference = COMMON_REFERENCE
                ),

                ),
            SEOpportunitiesMyOppsRecordData(
                SEOpportunitiesMyOppsRecordItem(
                    channelPartnerStage = "Pending",
                    closedate = COMMON_CLOSE_DATE,
                    currencyIsoCode = "USD",
                    id = "0067800000ADYfpAAH",
                    name = "PS5 - Allen Park Test Lab 2",
                    amount = "111.00",
                    seReference = COMMON_REFERENCE
                ),

                ),
            SEOpportunitiesMyOppsRecordData(
                SEOpportunitiesMyOppsRecordItem(
                    channelPartnerStage = CLOSE_STATE_SE,
                    closedate = COMMON_CLOSE_DATE,
                    currencyIsoCode = "USD",
                    id = "0067800000ADYfpAAH",
                    name = "PS5 - Allen Park Test Lab 3",
                    amount = "111.00",
                    seReference = COMMON_REFERENCE
                ),

                ),
            SEOpportunitiesMyOppsRecordData(
                SEOpportunitiesMyOppsRecordItem(
                    channelPartnerStage = "Pending",
                    closedate = COMMON_CLOSE_DATE,
                    currencyIsoCode = "USD",
                    id = "0067800000ADYfpAAH",
                    name = "PS5 - Allen Park Test Lab 4",
                    amount = "111.00",
                    seReference = COMMON_REFERENCE
                ),

                ),
            SEOpportunitiesMyOppsRecordData(
                SEOpportunitiesMyOppsRecordItem(
                    channelPartnerStage = "Pending",
                    closedate = COMMON_CLOSE_DATE,
                    currencyIsoCode = "USD",
                    id = "0067800000ADYfpAAH",
                    name = "PS5 - Allen Park Test Lab 5",
                    amount = "111.00",
                    seReference = COMMON_REFERENCE
                ),

                ),
            SEOpportunitiesMyOppsRecordData(
                SEOpportunitiesMyOppsRecordItem(
                    channelPartnerStage = CLOSE_STATE_SE,
                    closedate = COMMON_CLOSE_DATE,
                    currencyIsoCode = "USD",
                    id = "0067800000ADYfpAAH",
                    name = "PS5 - Allen Park Test Lab 6",
                    amount = "111.00",
                    seReference = COMMON_REFERENCE
                ),

                ),
            SEOpportunitiesMyOppsRecordData(
                SEOpportunitiesMyOppsRecordItem(
                    channelPartnerStage = CLOSE_STATE_SE,
                    closedate = COMMON_CLOSE_DATE,
                    currencyIsoCode = "USD",
                    id = "0067800000ADYfpAAH",
                    name = "PS5 - Allen Park Test Lab 7",
                    amount = "111.00",
                    seReference = COMMON_REFERENCE
                ),

                ),
            SEOpportunitiesMyOppsRecordData(
                SEOpportunitiesMyOppsRecordItem(
                    channelPartnerStage = CLOSE_STATE_SE,
                    closedate = COMMON_CLOSE_DATE,
                    currencyIsoCode = "USD",
                    id = "0067800000ADYfpAAH",
                    name = "PS5 - Allen Park Test Lab 8",
                    amount = "111.00",
                    seReference = COMMON_REFERENCE
                ),

                ),
            SEOpportunitiesMyOppsRecordData(
                SEOpportunitiesMyOppsRecordItem(
                    channelPartnerStage = CLOSE_STATE_SE,
                    closedate = COMMON_CLOSE_DATE,
                    currencyIsoCode = "USD",
                    id = "0067800000ADYfpAAH",
                    name = "PS5 - Allen Park Test Lab 9",
                    amount = "101.00",
                    seReference = COMMON_REFERENCE
                ),

                ),
            SEOpportunitiesMyOppsRecordData(
                SEOpportunitiesMyOppsRecordItem(
                    channelPartnerStage = CLOSE_STATE_SE,
                    closedate = COMMON_CLOSE_DATE,
                    currencyIsoCode = "USD",
                    id = "0067800000ADYfpAAH",
                    name = "PS5 - Allen Park Test Lab 10",
                    amount = "811.00",
                    seReference = COMMON_REFERENCE
                ),

                ),

            )
        )
    )

    /**
     * Failure counterpart with only isSuccess set; entityData falls back to the constructor
     * default.
     */
    val MOCK_OPPORTUNITIES_MYOPPS_FAILED_DATA = SEOpportunitiesMyOppsData(
        isSuccess = false
    )

    /**
     * The record type is written with its full package because the dashboard
     * SEOpportunitiesRecordData is imported under the same short name; without the qualifier the
     * dashboard class would be used. The field data is positional, 33 arguments: slot 4 is the
     * close date, 6 the stage, 7 the currency, 11 the id, 14 the name, 15 the amount and 33 the
     * reference. Each related record is a JsonElement tree that Gson parses from inline text,
     * where JSON nulls stay as JsonNull members.
     */
    val MOCK_OPPORTUNITIES_DETAILS_SUCCESS_DATA = SEOpportunitiesGenericResponse<SEOpportunitiesOpportunityDetails>(
        isSuccess = true,
        entityData = SEOpportunitiesOpportunityDetails(
            entityName = "Opportunity",
            pagination = SEOpportunitiesPaginationModel(
                totalRecords = 1,
                pageNumber = 1
            ),
            recordData = arrayListOf(
                com.se.module.seopportunities.model.response.details.SEOpportunitiesRecordData(SEOpportunitiesFieldData(
                    null, null, null,
                    COMMON_CLOSE_DATE,
                    null,
                    "Pending",
                    "USD",
                    null, null, null,
                    "0067800000ADYfpAAH",
                    null, null,
                    "PS5 - Allen Park Test Lab 4",
                    "111.00",
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    COMMON_REFERENCE
                ),
                    relatedData = arrayListOf(
                        SEOpportunitiesRelatedData(
                            entityName = "ContactRole",
                            recordData = arrayListOf(SEOpportunitiesSubRecordData(
                                Gson().fromJson(
                                    """
                                {
                               "contactEmail": "sample.contact@mail.example",
                               "contactName": "Sample Contact",
                               "contactid": "0037800000O8lQVAAZ",
                               "role": "Primary Partner Contact",
                               "opportunityid": "0067800000ADo5mAAD",
                               "id": "00K780000056zx0EAA"
                                }""".trimIndent(),
                                    JsonElement::class.java
                                )
                            ), )),
                        SEOpportunitiesRelatedData("VCP", recordData = arrayListOf(SEOpportunitiesSubRecordData(
                            Gson().fromJson(
                                """
                                {
                             "contactPhone": null,
                             "leadingPartner": "true",
                             "accountPhone": null,
                             "email": "sample.contact@mail.example",
                             "accountName": "sampleaccount",
                             "contactName": "Sample Contact",
                             "contactId": "0037800000O8lQVAAZ",
                             "contactRole": "Primary Partner Contact",
                             "valueChainPlayer": "Primary Partner Contact:<br>Contact Name: Sample Contact,  Contact Email: sample.contact@mail.example,  Contact Address:Address Line 1 City   Saudi Arabia,  Account Name: sampleaccount",
                             "id": "a0Q78000003iAbUEAU"
                             }
                        """.trimIndent(),
                                JsonElement::class.java
                            )
                        ))),
                        SEOpportunitiesRelatedData("OpportunityProduct", recordData = arrayListOf(SEOpportunitiesSubRecordData(
                            Gson().fromJson(
                                """
                             {
                                "commercialReference": null,
                                "productFamily": null,
                                "lineStatus": "Pending",
                                "productBU": "DIGITAL ENERGY",
                                "isxNumber": null,
                                "opportunityId": "0067800000ADo5mAAD",
                                "unitForQuantity": null,
                                "productLine": "DBIBS - DB SERVICES",
                                "lastModifiedByName": "Alex Sample",
                                "createdByName": "Alex Sample",
                                "createdById": "00578000002I1siAAC",
                                "quantity": "1",
                                "partnerProductLine": "DBIBS",
                                "name": "OL-43631392",
                                "id": "a0W78000000mbBIEAY"
                        }
                        """.trimIndent(),
                                JsonElement::class.java
                            )
                        )))
                    )
                )
            )
        )
    )

    /**
     * The type argument must be written out because no entityData is passed from which it could be
     * inferred.
     */
    val MOCK_OPPORTUNITIES_DETAILS_FAILED_DATA = SEOpportunitiesGenericResponse<SEOpportunitiesOpportunityDetails>(
        isSuccess = false
    )

    /**
     * Standalone field data with 33 positional arguments in the same slot order as the details
     * record: close date in slot 4, stage 6, currency 7, id 11, name 14, amount 15 and reference
     * 33. Slot 29 repeats the slot 15 amount. Since strings and nulls fill the slots alike, a
     * value moved by one position may land in a neighbouring field without a compile error, so
     * count slots when editing.
     */
    val MOCK_OPPORTUNITIES_FIELD_DATA = SEOpportunitiesFieldData(
        "0017800000VkECRAA3", "Test UAT Company", "ID",
        "2025-03-31 00:00:00",
        "Saudi Arabia", "Pending", "SAR",
        "Hello, this is an opportunity",
        "Test UAT Company", null,
        "0067800000AE206AAD",
        "2025-03-24 09:39:22", null,
        "AT, Panels - Test UAT Company", "44112200.00",
        "Simple", "Advertisement",
        "Standard",
        null, null, null, null,
        "00578000002IFMFAA4", "Sam Example",
        "Passed to Partner",
        "a447800000067rsAAA", "a7H780000008tJfEAI",
        "SA-Power Products-PB-P-Account-torvaTro Panel Builder Program",
        "44112200.00",
        "10", null,
        "SE resource issue",
        "OP-250321-14723412",
    )

    /**
     * The program record's own fieldData uses all defaults, and the content sits in one related
     * entity, "Opp_Stage", with one stage entry. Its reason packs eight options into one
     * comma-joined string with no space after each comma. None of the options contains a comma, so
     * splitting on "," gives exactly eight entries with their inner spaces intact. The generic
     * type is inferred from entityData.
     */
    val MOCK_PROGRAMS_DATA_SUCCESS = SEOpportunitiesGenericResponse(
        isSuccess = true, entityData = SEOpportunitiesProgramsEntityData(
            entityName = "Programs", pagination = SEOpportunitiesPaginationModel(
                totalRecords = 1,
                pageNumber = 1
            ), recordData = arrayListOf(
                SEOpportunitiesProgramRecordData(

                    fieldData = SEOpportunitiesProgramFieldData(),

                    relatedData = arrayListOf(
                        SEOpportunitiesProgramRelatedData(

                            entityName = "Opp_Stage",

                            recordData = arrayListOf(

                                SEOpportunitiesProgramSubRecordData(

                                    fieldData = SEOpportunitiesProgramSubFieldData(

                                        reason = "Asset Issue - Wrong Lifecycle Status,Asset Issue - Asset moved from Location,Duplicate,No acceptable Offer from SE,No Bid decision (S1),No Go decision (S0),No real opportunity / out of SE strategy,Relationship Issue with SE",

                                        stageName = "Cancelled by Schneider", ),

                                )
                            ),

                            )
                    ),

                    )
            )
        )
    )

    /**
     * Type argument given explicitly because a null entityData leaves nothing to infer it from.
     */
    val MOCK_PROGRAMS_DATA_FAILED = SEOpportunitiesGenericResponse<SEOpportunitiesProgramsEntityData>(
        isSuccess = false, entityData = null
    )

    /**
     * One config entity, "Country", with a single record holding a two-letter country code, an id
     * and a display name; errorMessages is empty.
     */
    val MOCK_CONFIG_INFO_DATA_SUCCESS = SEOpportunitiesConfigInfoData(
        dashboardData = arrayListOf(
            SEOpportunitiesConfigInfoDashboardData(
                entityName = "Country", pagination = SEOpportunitiesPaginationModel(
                    totalRecords = 1,
                    pageNumber = 1
                ), recordData = arrayListOf(
                    SEOpportunitiesConfigInfoRecordData(
                        fieldData = SEOpportunitiesConfigInfoFieldData(
                            countryCode = "IN",
                            id = "a0HA0000002zu1VMAQ",
                            name = "India",
                        )
                    )
                )
            )
        ), errorMessages = emptyList(), isSuccess = true, requestType = "CONFIG_INFO"
    )

    /**
     * dashboardData is null here rather than an empty list, so readers must handle null.
     * requestType matches the success payload, so the two differ only in data and isSuccess.
     */
    val MOCK_CONFIG_INFO_DATA_ERROR = SEOpportunitiesConfigInfoData(
        dashboardData = null, errorMessages = emptyList(), isSuccess = false, requestType = "CONFIG_INFO"
    )

    /**
     * A mutable ArrayList holding one success response, built with apply so that the list itself
     * is the value. The object keeps this single list for the life of the process, so an add or
     * remove made through it is seen by every later reader. Unlike the accept/reject responses,
     * save results come wrapped in a list.
     */
    val MOCK_SAVE_RECORD_DATA_SUCCESS = arrayListOf<SEOpportunitiesGenericResponse<Unit>>().apply {
        add(SEOpportunitiesGenericResponse(entityData = Unit, errorMessages = arrayListOf(), isSuccess = true))
    }

    /**
     * Same one-element list shape as the success case, with isSuccess false; entityData is still
     * Unit and errorMessages is empty.
     */
    val MOCK_SAVE_RECORD_DATA_ERROR = arrayListOf<SEOpportunitiesGenericResponse<Unit>>().apply {
        add(SEOpportunitiesGenericResponse(entityData = Unit, errorMessages = arrayListOf(), isSuccess = false))
    }

    /**
     * A raw string, so no escapes are processed and the text keeps its line breaks and
     * indentation. With no trimIndent call it starts directly at the brace. It contains no
     * templates, which lets it be const. The code is the JSON string "500", not a number, so it
     * parses as text.
     */
    const val MOCK_SERVER_ERROR = """{
  "code": "500",
  "developerMessage": "Error",
  "moreInfo": "Error",
  "userMessage": "Error"
}"""

}
